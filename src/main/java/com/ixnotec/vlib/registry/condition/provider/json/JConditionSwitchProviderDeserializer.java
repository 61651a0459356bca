/*
 * Implements the ITypedDeserializer contract for the nested JsonConditionSwitchProvider type,
 * pairing a TypeToken of that class with the fixed key "provider_switch".
 */
package com.ixnotec.vlib.registry.condition.provider.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ixnotec.vlib.core.io.json.ITypedDeserializer;

import java.lang.reflect.Type;

public class JConditionSwitchProviderDeserializer implements ITypedDeserializer<JConditionSwitchProviderDeserializer.JsonConditionSwitchProvider> {

  @Override
  public TypeToken<JsonConditionSwitchProvider> getTypeToken() {
    return TypeToken.get(JsonConditionSwitchProvider.class);
  }

  @Override
  public String getTypeIdentifier() {
    return "provider_switch";
  }

  @Override
  public JsonConditionSwitchProvider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    return null;
  }

  /**
   * Unlike the arithmetic and if-else providers, this one binds PARENT_OBJECT to its own class, so
   * handleData receives another JsonConditionSwitchProvider as its parent and any caller must
   * supply one.
   */
  public static class JsonConditionSwitchProvider extends JConditionProvider<JsonConditionSwitchProvider> {


    @Override
    public void handleData(JsonConditionSwitchProvider caller) {

    }
  }
}
