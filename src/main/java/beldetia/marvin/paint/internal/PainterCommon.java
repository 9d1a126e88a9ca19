package beldetia.marvin.paint.internal;

public class PainterCommon {
    private int dispopts = 0;

    public PainterCommon(int dispopts) {
        this.dispopts = dispopts;
    }

    /** Bits 6-7: colour mode 0, 64, 128 or 192; bit 256: colour by set. */
    public int getDispopts() {
        return dispopts;
    }
}
