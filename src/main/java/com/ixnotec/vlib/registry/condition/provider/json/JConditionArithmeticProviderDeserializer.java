/*
 * Implements the ITypedDeserializer contract for the nested JsonConditionArithmeticProvider type,
 * pairing a TypeToken of that class with the fixed key "provider_arithmetic".
 */
package com.ixnotec.vlib.registry.condition.provider.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ixnotec.vlib.core.io.json.ITypedDeserializer;

import java.lang.reflect.Type;

public class JConditionArithmeticProviderDeserializer implements ITypedDeserializer<JConditionArithmeticProviderDeserializer.JsonConditionArithmeticProvider> {

  @Override
  public TypeToken<JsonConditionArithmeticProvider> getTypeToken() {
    return TypeToken.get(JsonConditionArithmeticProvider.class);
  }

  /**
   * Returned as a constant literal; each deserializer in this package returns its own literal,
   * such as provider_ifelse, provider_switch or condition_value_boolean.
   */
  @Override
  public String getTypeIdentifier() {
    return "provider_arithmetic";
  }

  @Override
  public JsonConditionArithmeticProvider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    return null;
  }

  /**
   * Extends JConditionProvider without a type argument, so the PARENT_OBJECT of handleData erases
   * to a plain Object parent.
   */
  public static class JsonConditionArithmeticProvider extends JConditionProvider {
    @Override
    public void handleData(Object parent) {
    }
  }
}
