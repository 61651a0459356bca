/*
 * Implements the ITypedDeserializer contract for the nested JsonConfitionIfElseProvider type,
 * pairing a TypeToken of that class with the fixed key "provider_ifelse".
 */
package com.ixnotec.vlib.registry.condition.provider.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ixnotec.vlib.core.io.json.ITypedDeserializer;

import java.lang.reflect.Type;

public class JConditionIfElseProviderDeserializer implements ITypedDeserializer<JConditionIfElseProviderDeserializer.JsonConfitionIfElseProvider> {

  /**
   * TypeToken.get on the plain class is enough here because the nested provider type declares no
   * type parameters of its own.
   */
  @Override
  public TypeToken<JsonConfitionIfElseProvider> getTypeToken() {
    return TypeToken.get(JsonConfitionIfElseProvider.class);
  }

  @Override
  public String getTypeIdentifier() {
    return "provider_ifelse";
  }

  @Override
  public JsonConfitionIfElseProvider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    return null;
  }

  /**
   * Like the arithmetic provider, it extends JConditionProvider without a type argument, so
   * handleData takes an Object parent.
   */
  public static class JsonConfitionIfElseProvider extends JConditionProvider {
    @Override
    public void handleData(Object parent) {

    }
  }
}
