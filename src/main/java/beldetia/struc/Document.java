/*
 * Keeps a colour per set number for painters that colour atoms by set.
 */
package beldetia.struc;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public class Document {
    private Map<Integer, Color> setColors = new HashMap<>();

    /**
     * Sets with no registered colour fall back to gray.
     */
    public Color getSetColor(int setSeq) {
        return setColors.getOrDefault(setSeq, Color.gray);
    }

    public void setSetColor(int setSeq, Color color) {
        setColors.put(setSeq, color);
    }
}
