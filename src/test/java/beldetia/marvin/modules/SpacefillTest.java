/*
 * Checks Spacefill's sphere images: size from radius and scale, fixed size in residue modes,
 * colour at a highlight point, a highlight that depends on the background, caching, and null for
 * atoms without a radius.
 */
package beldetia.marvin.modules;

import static org.junit.Assert.*;

import beldetia.marvin.paint.internal.MolPainter;
import beldetia.struc.MolAtom;
import beldetia.struc.MoleculeGraph;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.PixelGrabber;
import org.junit.Test;

public class SpacefillTest {
    /**
     * JUnit builds a new instance for each test, so a set colour registered in one test does not
     * reach another.
     */
    private MoleculeGraph graph = new MoleculeGraph();

    /**
     * Residue type and sequence get the same value, so either residue mode sees it.
     */
    private static MolAtom atom(int atno, int setSeq, int residue) {
        MolAtom atom = new MolAtom(atno);
        atom.setSetSeq(setSeq);
        atom.setResidueType(residue);
        atom.setResidueSeq(residue);
        return atom;
    }

    private static int[] pixels(Image image) throws InterruptedException {
        PixelGrabber grabber = new PixelGrabber(image, 0, 0, -1, -1, true);
        grabber.grabPixels();
        return (int[]) grabber.getPixels();
    }

    /**
     * Samples the diagonal pixel a sixth of the width up and left of the centre; for width 30 that
     * is (10,10), index 310.
     */
    private static int highlight(Image image) throws InterruptedException {
        int width = image.getWidth(null);
        int at = width / 2 - width / 6;
        return pixels(image)[width * at + at];
    }

    @Test
    public void elementSphereIsSizedShadedAndCached() throws Exception {
        Spacefill spacefill = new Spacefill(Color.black, new MolPainter(0), 20);
        Image image = spacefill.getAtomImage(atom(6, 0, 0), graph);

        // Carbon's radius 0.75 times scale 20, plus 0.5, truncates to 15, so the image is 30 wide;
        // the alpha of the corner pixel must be 0.
        assertEquals(2 * (int) (0.75 * 20 + 0.5), image.getWidth(null));
        assertEquals(0, pixels(image)[0] >>> 24);
        assertEquals(Color.gray.getRGB(), highlight(image));
        assertSame(image, spacefill.getAtomImage(atom(6, 0, 0), graph));
    }

    @Test
    public void residueModesUseFixedRadiusAndResidueKeys() throws Exception {
        Spacefill byType = new Spacefill(Color.black, new MolPainter(128), 20);
        Image image = byType.getAtomImage(atom(1, 0, 5), graph);

        // In residue mode the width stays 60 whatever the element or residue, and atoms with the
        // same residue get one shared image.
        assertEquals(60, image.getWidth(null));
        assertSame(image, byType.getAtomImage(atom(8, 0, 5), graph));
        assertNotSame(image, byType.getAtomImage(atom(1, 0, 6), graph));
        assertEquals(60, byType.getAtomImage(atom(1, 0, 300), graph).getWidth(null));
        Spacefill bySeq = new Spacefill(Color.black, new MolPainter(192), 20);
        // Residue sequences 1 and 129 share their low seven bits, so they share an image.
        assertSame(bySeq.getAtomImage(atom(1, 0, 1), graph), bySeq.getAtomImage(atom(1, 0, 129), graph));
    }

    @Test
    public void setColourOnlyWhenColouringBySet() throws Exception {
        graph.getDocument().setSetColor(1, new Color(128, 0, 128));
        Image bySet = new Spacefill(Color.black, new MolPainter(256), 20).getAtomImage(atom(6, 1, 0), graph);
        Image byElement = new Spacefill(Color.black, new MolPainter(0), 20).getAtomImage(atom(6, 1, 0), graph);

        assertEquals(new Color(128, 0, 128).getRGB(), highlight(bySet));
        assertEquals(Color.gray.getRGB(), highlight(byElement));
    }

    @Test
    public void lighterBackgroundGivesWhiteHighlight() throws Exception {
        Image image = new Spacefill(Color.white, new MolPainter(0), 20).getAtomImage(atom(6, 0, 0), graph);

        assertEquals(Color.white.getRGB(), highlight(image));
    }

    @Test
    public void noRadiusGivesNoImage() {
        Spacefill spacefill = new Spacefill(Color.black, new MolPainter(0), 20);

        // Atomic numbers 0 and 119 fall outside the radius table, so they get radius 0 and no
        // image.
        assertNull(spacefill.getAtomImage(atom(0, 0, 0), graph));
        assertNull(spacefill.getAtomImage(atom(119, 0, 0), graph));
    }
}
