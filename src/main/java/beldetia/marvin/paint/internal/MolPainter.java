/*
 * Chooses an atom's colour from the display options: a set colour first, then a residue hue, and
 * otherwise a fixed colour per element.
 */
package beldetia.marvin.paint.internal;

import beldetia.struc.Document;
import beldetia.struc.MolAtom;

import java.awt.Color;

public class MolPainter {
    private PainterCommon common = null;

    public MolPainter(int dispopts) {
        common = new PainterCommon(dispopts);
    }

    public PainterCommon getCommon() {
        return common;
    }

    /** Depends only on the key that Spacefill caches the sphere image by. */
    public Color getColor(MolAtom atom, Document document) {
        int dispopts = common.getDispopts();
        // Masking with 192 keeps bits 6-7, so modes 0 and 64 both fall through to the element
        // colours.
        int colorMode = dispopts & 192;

        // A set colour needs both a nonzero set number and bit 256, and it outranks every colour
        // mode.
        if (atom.getSetSeq() != 0 && (dispopts & 256) != 0) {
            return document.getSetColor(atom.getSetSeq());
        } else if (colorMode == 128) {
            return residueColor(atom.getResidueType());
        } else if (colorMode == 192) {
            // Only the low seven bits count, so residue sequence 129 is coloured like 1.
            return residueColor(atom.getResidueSeq() & 0x7f);
        }
        switch (atom.getAtno()) {
        case 1: return Color.white;
        case 6: return Color.gray;
        case 7: return Color.blue;
        case 8: return Color.red;
        case 9: case 17: return Color.green;
        case 15: return Color.orange;
        case 16: return Color.yellow;
        case 35: return new Color(166, 41, 41);
        case 53: return new Color(148, 0, 148);
        default: return Color.pink;
        }
    }

    /**
     * The hue is residue/24, and Color uses only its fractional part, so hues cycle every 24
     * residues.
     */
    private static Color residueColor(int residue) {
        return Color.getHSBColor(residue / 24f, 0.8f, 1f);
    }
}
