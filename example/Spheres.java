/*
 * Renders each command-line atomic number as a sphere through Spacefill and saves it as an ARGB
 * PNG under target, printing either a no-image notice or the file and its size.
 */
import beldetia.marvin.modules.Spacefill;
import beldetia.marvin.paint.internal.MolPainter;
import beldetia.struc.MolAtom;
import beldetia.struc.MoleculeGraph;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.File;
import javax.imageio.ImageIO;

/** Writes the sphere of each atomic number given to target/atom-N.png. */
public class Spheres {
    public static void main(String[] args) throws Exception {
        Spacefill spacefill = new Spacefill(Color.black, new MolPainter(0), 20);
        MoleculeGraph graph = new MoleculeGraph();

        for (String arg : args) {
            // Each argument must parse as an integer, or a NumberFormatException stops the whole
            // run.
            Image image = spacefill.getAtomImage(new MolAtom(Integer.parseInt(arg)), graph);
            if (image == null) {
                System.out.println("atomic number " + arg + ": no image");
                continue;
            }
            // Width and height of -1 grab the full image, and forcing RGB makes getPixels an int
            // array of default ARGB values that setRGB then copies row by row.
            PixelGrabber grabber = new PixelGrabber(image, 0, 0, -1, -1, true);
            grabber.grabPixels();
            int width = grabber.getWidth();
            BufferedImage png = new BufferedImage(width, width, BufferedImage.TYPE_INT_ARGB);
            png.setRGB(0, 0, width, width, (int[]) grabber.getPixels(), 0, width);
            File file = new File("target/atom-" + arg + ".png");
            ImageIO.write(png, "png", file);
            System.out.println(file + ": " + width + "x" + width);
        }
    }
}
