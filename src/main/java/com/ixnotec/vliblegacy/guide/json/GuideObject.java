/*
 * Base for guide content objects: each reports a type name and adds its GUI elements to a
 * container under a base address. BLANK is a shared instance whose type is "BLANK" and whose
 * initElement adds nothing. The nested Gson adapter turns any JSON element into BLANK and
 * serializes any object as null.
 */
package com.ixnotec.vliblegacy.guide.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ixnotec.vliblegacy.client.gui.element.container.VLEleContBase;

import java.lang.reflect.Type;

public abstract class GuideObject {

    /**
     * A single shared instance; initElement leaves the given container unchanged.
     */
    public static final GuideObject BLANK = new GuideObject(){

        @Override
        public String getType() {
            return "BLANK";
        }

        @Override
        public void initElement(String baseAddress, VLEleContBase cont) {

        }
    };

    public abstract String getType();

    public abstract void initElement(String baseAddress, VLEleContBase cont);

    public static class GuideObjectSerializer implements JsonSerializer<GuideObject>, JsonDeserializer<GuideObject> {

        @Override
        public GuideObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // Every input, whatever its content or typeOfT, yields the same shared BLANK instance.
            return GuideObject.BLANK;
        }

        @Override
        public JsonElement serialize(GuideObject src, Type typeOfSrc, JsonSerializationContext context) {
            return null;
        }
    }
}
