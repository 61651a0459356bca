/*
 * Builds one-line tooltip text components made of a label, a colon and data, each preceded by its
 * own formatting string. The four-argument form passes an empty colon formatting.
 */
package com.ixnotec.vlib.core.util.tooltip;

import com.ixnotec.vlib.core.util.client.LangUtil;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class TooltipUtils {

    /**
     * With formatting strings a, b and c and data 5, the text is a, then the localized label, then
     * b, then ": ", then c and 5.
     */
    public static ITextComponent createLabeledTooltip(String labelFormatting, String unlocLabel, String colonFormatting, String dataFormatting, String data) {
        return new StringTextComponent(
                labelFormatting + LangUtil.toLoc(unlocLabel) + colonFormatting +
                        ": " +
                        dataFormatting + data
        );
    }

    public static ITextComponent createLabeledTooltip(String labelFormatting, String unlocLabel, String dataFormatting, String data) {
        return createLabeledTooltip(
                labelFormatting,
                unlocLabel,
                "",
                dataFormatting,
                data
        );
    }
}
