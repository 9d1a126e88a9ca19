/*
 * Builds and caches shaded sphere images for drawing atoms in space-filling style. The constructor
 * reads the painter's display options once, fixing the color mode and whether set membership
 * drives coloring. getAtomImage then picks a cache slot from the set sequence, residue data or
 * atomic number. On a miss it renders an 8-bit indexed image whose palette blends the atom color
 * with the background or white. Atoms that map to the same slot share one image, including its
 * radius.
 */
package beldetia.marvin.modules;

import beldetia.marvin.paint.internal.MolPainter;
import beldetia.struc.MolAtom;
import beldetia.struc.MoleculeGraph;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.IndexColorModel;
import java.awt.image.MemoryImageSource;

public class Spacefill {
    private Color backgroundColor = null;

    private MolPainter painter = null;

    private double scale = 1.0;

    private transient Image[] atomImages = null;

    private int colorMode = 0;

    private boolean colorBySet = true;

    public Spacefill(Color backgroundColor, MolPainter painter, double scale) {
        this.backgroundColor = backgroundColor;
        this.painter = painter;
        this.scale = scale;
        atomImages = null;
        int dispOptions = painter.getCommon().getDispopts();
        // Keeps only the two bits of value 64 and 128, so colorMode is 0, 64, 128 or 192; any
        // value above 64 later also fixes the sphere radius.
        colorMode = dispOptions & 192;
        colorBySet = ((dispOptions & 256) != 0);
    }

    public Image getAtomImage(MolAtom atom, MoleculeGraph moleculeGraph) {
        int type;
        int setSeq = atom.getSetSeq();

        if ((setSeq != 0) && colorBySet) {
            // Set slots start at 140, past the initial 139 entries, so the first set atom grows
            // the cache: setSeq 1 gives slot 140 and a new length of max(278, 141) = 278.
            type = 139 + setSeq;
        } else {
            if (colorMode == 128) {
                type = atom.getResidueType();
            } else {
                if (colorMode == 192) {
                    // The mask keeps residue-sequence slots within 0 to 127.
                    type = atom.getResidueSeq() & 0x7f;
                } else {
                    type = atom.getAtno();
                }
            }
        }
        if (atomImages == null) {
            atomImages = new Image[139];
        }
        if (type < 0) {
            type = 0;
        }
        if (type >= atomImages.length) {
            // Grows to at least double the length, copying the images already cached.
            Image[] newAtomImages = new Image[Math.max(2 * atomImages.length, type + 1)];

            System.arraycopy(atomImages, 0, newAtomImages, 0, atomImages.length);
            atomImages = newAtomImages;
        }
        if (atomImages[type] == null) {
            Color itemcolor = painter.getColor(atom, moleculeGraph.getDocument());
            int bg_r = backgroundColor.getRed();
            int bg_g = backgroundColor.getGreen();
            int bg_b = backgroundColor.getBlue();
            int ic_r = itemcolor.getRed();
            int ic_g = itemcolor.getGreen();
            int ic_b = itemcolor.getBlue();
            // When the atom color is brighter than the background, the palette runs from the atom
            // color at index 0 to the background at 255; otherwise it runs from white to the atom
            // color.
            boolean lighttodark = (bg_r + bg_g + bg_b) < (ic_r + ic_g + ic_b);
            byte[] r = new byte[256];
            byte[] g = new byte[256];
            byte[] b = new byte[256];

            // color gradient used for shading the sphere
            for (int i = 0; i < 256; i++) {
                double d = i / 256.0;
                if (lighttodark) {
                    r[i] = (byte) (ic_r + (bg_r - ic_r) * d + 0.5);
                    g[i] = (byte) (ic_g + (bg_g - ic_g) * d + 0.5);
                    b[i] = (byte) (ic_b + (bg_b - ic_b) * d + 0.5);
                } else {
                    r[i] = (byte) (255 + (ic_r - 255) * d + 0.5);
                    g[i] = (byte) (255 + (ic_g - 255) * d + 0.5);
                    b[i] = (byte) (255 + (ic_b - 255) * d + 0.5);
                }
            }
            // The last argument makes index 0 transparent, so pixels left at zero outside the
            // circle are not drawn.
            IndexColorModel icm = new IndexColorModel(8, 256, r, g, b, 0);
            // In residue and set modes the radius is 1.5 times scale, so scale 20 gives (int) 30.5
            // = 30 and an image width of 60.
            int radius = (int) ((colorMode > 64 ? 1.5 : MolAtom.covalentRadiusOf(atom.getAtno(), 1)) * scale + 0.5);
            int width = 2 * radius;

            if (width == 0) {
                // Returning here leaves the slot empty, so the rendering is tried again on the
                // next call.
                return null;
            }
            byte[] imgdata = new byte[width * width];
            // Distances are measured from a point a third of the radius up and to the left, which
            // puts the lightest shade there as a highlight.
            int o = radius / 3;

            for (int y = -radius + 1; y <= radius; y++) {
                int r0 = (int) (Math.sqrt(radius * radius - y * y) + 0.5);
                int p = width * (radius + y) + (radius - r0);

                for (int x = -r0; x < r0; x++) {
                    int rr = (int) (Math.sqrt((x + o) * (x + o) + (y + o) * (y + o)) + 0.5);

                    // Zero is replaced by 1 so the highlight pixel stays opaque; for example,
                    // radius 30 and rr 15 give index 87.
                    int value = (rr <= 0 ? 1 : Math.min(255, 175 * rr / radius));
                    imgdata[p++] = (byte) value;
                }
            }
            MemoryImageSource source = new MemoryImageSource(width, width, icm, imgdata, 0, width);
            atomImages[type] = Toolkit.getDefaultToolkit().createImage(source);
        }
        return atomImages[type];
    }
}
