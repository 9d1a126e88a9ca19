/*
 * Holds an atom's atomic number, set number and residue numbers, which painters use for colouring,
 * and maps atomic numbers to covalent radii.
 */
package beldetia.struc;

/**
 * The radius table starts with a 0 at index 0, followed by 118 entries, so atomic numbers 1 to 118
 * have radii.
 */
public class MolAtom {
    // Single-bond covalent radii in picometres by atomic number (Pyykkö and Atsumi, 2009).
    private static final int[] COVALENT_RADII = {0,
        32, 46, 133, 102, 85, 75, 71, 63, 64, 67, 155, 139, 126, 116, 111, 103, 99, 96,
        196, 171, 148, 136, 134, 122, 119, 116, 111, 110, 112, 118, 124, 121, 121, 116, 114, 117,
        210, 185, 163, 154, 147, 138, 128, 125, 125, 120, 128, 136, 142, 140, 140, 136, 133, 131,
        232, 196, 180, 163, 176, 174, 173, 172, 168, 169, 168, 167, 166, 165, 164, 170, 162,
        152, 146, 137, 131, 129, 122, 123, 124, 133, 144, 144, 151, 145, 147, 142,
        223, 201, 186, 175, 169, 170, 171, 172, 166, 166, 168, 168, 165, 167, 173, 176, 161,
        157, 149, 143, 141, 134, 129, 128, 121, 122, 136, 143, 162, 175, 165, 157};

    /**
     * All fields default to 0, and MolPainter ignores the set number while it is 0.
     */
    private int atno = 0;

    private int setSeq = 0;

    private int residueType = 0;

    private int residueSeq = 0;

    public MolAtom(int atno) {
        this.atno = atno;
    }

    /** Single-bond covalent radius in ångström, or 0 where the table holds none. */
    public static double covalentRadiusOf(int atno, int bondOrder) {
        // Zero, negative numbers and 119 upward return 0 rather than throwing an index exception;
        // carbon, 6, reads 75 pm and returns 0.75.
        return atno > 0 && atno < COVALENT_RADII.length ? COVALENT_RADII[atno] / 100.0 : 0;
    }

    public int getAtno() {
        return atno;
    }

    public int getSetSeq() {
        return setSeq;
    }

    public void setSetSeq(int setSeq) {
        this.setSeq = setSeq;
    }

    public int getResidueType() {
        return residueType;
    }

    public void setResidueType(int residueType) {
        this.residueType = residueType;
    }

    public int getResidueSeq() {
        return residueSeq;
    }

    public void setResidueSeq(int residueSeq) {
        this.residueSeq = residueSeq;
    }
}
