/*
 * Builds translated components from keys of the form modid.base.id. The base comes from a
 * LocalizationType and the mod id defaults to MOD_ID. Each helper fixes one type and hands the
 * joined key to ComponentUtil.createTranslated.
 */
package com.ixnotec.vlibmc.util.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.MutableComponent;

public class LocalizationUtil {


    /**
     * The enum is package-private, so code outside this package cannot name a value to pass to the
     * public getLocalizedString overloads.
     */
    enum LocalizationType{

        TEXT,
        BUTTON_LABEL,
        BUTTON_TOOL_TIP;

        /**
         * All three constants have an entry, so getLocalizationBase never returns null for them.
         */
        private static final Map<LocalizationType,String> localizationBases = new HashMap<>() {
            {
                put(TEXT,"text");
                put(BUTTON_LABEL,"button.label");
                put(BUTTON_TOOL_TIP,"button.tooltip");
            }
        };

        String getLocalizationBase(){
            return localizationBases.get(this);
        }

    }

    public static MutableComponent getLocalizedString(String mod_id, LocalizationType type, String id){
        // For example, BUTTON_LABEL with id "start" and the default mod id yields
        // valkyrielib.button.label.start. A null id is joined as the text null.
        return ComponentUtil.createTranslated(mod_id + "." + type.getLocalizationBase() + "." + id);
    }

    public static MutableComponent getLocalizedString(LocalizationType type, String id){
        return getLocalizedString(MOD_ID, type, id);
    }

    public static MutableComponent getLocalizedTextFromID(String id) {
        return getLocalizedString(LocalizationType.TEXT, id);
    }

    public static MutableComponent getLocalizedTextFromID(String mod_id, String id) {
        return getLocalizedString(mod_id, LocalizationType.TEXT, id);
    }

    public static MutableComponent getLocalizedButtonLabelFromID(String id){
        return getLocalizedString(LocalizationType.BUTTON_LABEL,id);
    }

    public static MutableComponent getLocalizedButtonLabelFromID(String mod_id, String id){
        return getLocalizedString(mod_id, LocalizationType.BUTTON_LABEL,id);
    }

    public static MutableComponent getLocalizedButtonToolTipFromID(String id) {
        return getLocalizedString(LocalizationType.BUTTON_TOOL_TIP, id);
    }

    public static MutableComponent getLocalizedButtonToolTipFromID(String mod_id, String id) {
        return getLocalizedString(mod_id, LocalizationType.BUTTON_TOOL_TIP, id);
    }


    private static final String SEPARATOR = ".";

    private static final String MOD_ID = "valkyrielib";

}
