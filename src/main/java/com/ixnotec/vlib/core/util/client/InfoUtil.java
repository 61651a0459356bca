/*
 * Holds a public static flag and builds a text component from two localized strings,
 * info.valkyrielib.shift and info.valkyrielib.forinfo, joined by one space.
 */
package com.ixnotec.vlib.core.util.client;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class InfoUtil {

    public static boolean ENABLE_SHIFT_INFORMATION = true;

    public static boolean isShiftDown() {
        return true;
    }

    public static ITextComponent shiftForInfo() {
        return new StringTextComponent(
                LangUtil.toLoc("info.valkyrielib.shift") + " " +
                LangUtil.toLoc("info.valkyrielib.forinfo")
        );
    }

}
