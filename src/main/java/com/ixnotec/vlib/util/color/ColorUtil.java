package com.ixnotec.vlib.util.color;

public class ColorUtil {

    /**
     * Packs the channels into one int, red in the highest byte and alpha in the lowest. Only the
     * low 8 bits of each channel are used, so a negative channel cannot spill into the others.
     */
    public static int calcRGBA(int r, int g, int b, int a) {
        return (r & 0xFF) << 24 | (g & 0xFF) << 16 | (b & 0xFF) << 8 | (a & 0xFF);
    }

}
