/*
 * Defines the base type for condition providers read from JSON, together with eight nested
 * deserializer and provider pairs, one per value type from Boolean to String, each keyed
 * "condition_value_" plus the type name. Each deserializer passes its JSON element to getFromJson,
 * and when that yields a ConditionID it stores the ID in a fresh provider; otherwise it returns
 * null. handleData then takes a ConditionProviderHandler of the matching value type. The boolean
 * and byte providers respond by injecting an anonymous ConditionProvider that looks up their
 * stored ID in a ConditionDataContainer on every request.
 */
package com.ixnotec.vlib.registry.condition.provider.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ixnotec.vlib.core.io.json.ITypedDeserializer;
import com.ixnotec.vlib.registry.condition.data.ConditionDataContainer;
import com.ixnotec.vlib.registry.condition.data.base.ConditionID;
import com.ixnotec.vlib.registry.condition.provider.ConditionProvider;
import com.ixnotec.vlib.registry.condition.provider.ConditionProvider.ConditionProviderHandler;

import java.lang.reflect.Type;

/**
 * PARENT_OBJECT is the type handleData receives; the nested typed providers bind it to
 * ConditionProviderHandler of their own value type, so the compiler ties each provider to a
 * handler of the same type.
 */
public abstract class JConditionProvider<PARENT_OBJECT> {

  /**
   * Shared by all eight nested deserializers to turn a JSON element into an ID; a JSON string such
   * as "x" is handed to ConditionID.fromString as the text x.
   */
  protected static ConditionID getFromJson(JsonElement ele) {
    // Both checks are needed: a JSON number such as 5 or a boolean such as true is a primitive but
    // not a string, so it falls through to null instead of being read as ID text.
    if (ele.isJsonPrimitive() && ele.getAsJsonPrimitive().isString()) {
      return ConditionID.fromString(ele.getAsString());
    }
    // Reached for numbers, booleans, arrays, objects and JSON null alike; callers treat this null
    // as no provider.
    return null;
  }

  /**
   * Subclasses attach their behaviour to the parent here; the boolean and byte subclasses do it by
   * calling injectHandler on the handler they receive.
   */
  public abstract void handleData(PARENT_OBJECT parent);

  /**
   * Every other pair below follows this same shape, changing only the key, the provider class and
   * the value type of the handler.
   */
  public static class BooleanProviderDeserializer implements ITypedDeserializer<BooleanProviderDeserializer.BooleanProvider> {

      @Override
      public TypeToken<BooleanProvider> getTypeToken() {
        return TypeToken.get(BooleanProvider.class);
      }

      @Override
      public String getTypeIdentifier() {
        return "condition_value_boolean";
      }

      @Override
      public BooleanProvider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // Any element that is not a JSON string gives a null ID here, so malformed input produces
        // a null result rather than a JsonParseException.
        ConditionID cid = JConditionProvider.getFromJson(json);

        if (cid != null) {
          BooleanProvider bp = new BooleanProvider();
          // The protected field is set directly because the provider has no constructor taking an
          // ID; this assignment is where the provider gets the ID it later looks up.
          bp.id = cid;
          return bp;
        }
        // Returned both for non-string input and whenever fromString itself gives null, so callers
        // cannot tell those two cases apart.
        return null;
      }

      public static class BooleanProvider extends JConditionProvider<ConditionProviderHandler<Boolean>> {

        /**
         * Read by the anonymous ConditionProvider through its enclosing instance each time request
         * runs, so the value used is whatever the field holds at that moment, not a copy taken at
         * injection time.
         */
        protected ConditionID id;

        @Override
        public void handleData(ConditionProviderHandler<Boolean> parent) {
          // A new anonymous ConditionProvider is built and passed to the parent on every call, so
          // calling handleData twice hands the parent two separate handler objects.
          parent.injectHandler(new ConditionProvider<Boolean>() {
            @Override
            public Boolean request(ConditionDataContainer dataContainer) {
              // The lookup runs on each request against whichever container the caller passes, so
              // one provider can serve many containers; getValue is called directly on whatever
              // getBooleanCondition returns for the stored ID.
              return dataContainer.getBooleanCondition(id).getValue();
            }
          });
        }
      }
  }

  /**
   * Byte counterpart of the boolean pair, keyed condition_value_byte; deserialization follows the
   * same string-only rule.
   */
  public static class ByteProviderDeserializer implements ITypedDeserializer<ByteProviderDeserializer.ByteProvider> {

    @Override
    public TypeToken<ByteProvider> getTypeToken() {
      return TypeToken.get(ByteProvider.class);
    }

    @Override
    public String getTypeIdentifier() {
      return "condition_value_byte";
    }

    @Override
    public ByteProvider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      ConditionID cid = JConditionProvider.getFromJson(json);

      if (cid != null) {
        ByteProvider bp = new ByteProvider();
        bp.id = cid;
        return bp;
      }
      return null;
    }

    /**
     * Bound to a handler of Byte, so the anonymous ConditionProvider it injects must return Byte
     * values.
     */
    public static class ByteProvider extends JConditionProvider<ConditionProviderHandler<Byte>> {
      protected ConditionID id;

      @Override
      public void handleData(ConditionProviderHandler<Byte> parent) {
        parent.injectHandler(new ConditionProvider<Byte>() {
          @Override
          public Byte request(ConditionDataContainer dataContainer) {
            // Same per-request lookup as the boolean provider, reading the byte condition for the
            // stored ID from the container supplied at call time.
            return dataContainer.getByteCondition(id).getValue();
          }
        });
      }
    }
  }

  /**
   * Short counterpart, keyed condition_value_short; a JSON string yields a ShortProvider holding
   * the parsed ID, anything else yields null.
   */
  public static class ShortProviderDeserializer implements ITypedDeserializer<ShortProviderDeserializer.ShortProvider> {

    @Override
    public TypeToken<ShortProvider> getTypeToken() {
      return TypeToken.get(ShortProvider.class);
    }

    @Override
    public String getTypeIdentifier() {
      return "condition_value_short";
    }

    @Override
    public ShortProvider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      ConditionID cid = JConditionProvider.getFromJson(json);

      if (cid != null) {
        ShortProvider sp = new ShortProvider();
        sp.id = cid;
        return sp;
      }
      return null;
    }

    /**
     * Bound to a handler of Short; its ID field is filled only by the deserializer above.
     */
    public static class ShortProvider extends JConditionProvider<ConditionProviderHandler<Short>> {
      protected ConditionID id;

      @Override
      public void handleData(ConditionProviderHandler<Short> parent) {

      }
    }
  }

  /**
   * Integer counterpart, keyed condition_value_int; the provider binds its handler to Integer, the
   * boxed type, since generics cannot take int.
   */
  public static class IntProviderDeserializer implements ITypedDeserializer<IntProviderDeserializer.IntProvider> {

    @Override
    public TypeToken<IntProvider> getTypeToken() {
      return TypeToken.get(IntProvider.class);
    }

    @Override
    public String getTypeIdentifier() {
      return "condition_value_int";
    }

    @Override
    public IntProvider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      ConditionID cid = JConditionProvider.getFromJson(json);

      if (cid != null) {
        IntProvider ip = new IntProvider();
        ip.id = cid;
        return ip;
      }
      return null;
    }

    public static class IntProvider extends JConditionProvider<ConditionProviderHandler<Integer>> {
      protected ConditionID id;

      @Override
      public void handleData(ConditionProviderHandler<Integer> parent) {

      }
    }
  }

  /**
   * Long counterpart, keyed condition_value_long, with the same string-only parsing through
   * getFromJson.
   */
  public static class LongProviderDeserializer implements ITypedDeserializer<LongProviderDeserializer.LongProvider> {

    @Override
    public TypeToken<LongProvider> getTypeToken() {
      return TypeToken.get(LongProvider.class);
    }

    @Override
    public String getTypeIdentifier() {
      return "condition_value_long";
    }

    @Override
    public LongProvider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      ConditionID cid = JConditionProvider.getFromJson(json);

      if (cid != null) {
        LongProvider lp = new LongProvider();
        lp.id = cid;
        return lp;
      }

      return null;
    }

    public static class LongProvider extends JConditionProvider<ConditionProviderHandler<Long>> {
      protected ConditionID id;

      @Override
      public void handleData(ConditionProviderHandler<Long> parent) {

      }
    }
  }

  /**
   * Float counterpart, keyed condition_value_float; the JSON must hold the condition ID as a
   * string, not a float literal.
   */
  public static class FloatProviderDeserializer implements ITypedDeserializer<FloatProviderDeserializer.FloatProvider> {

    @Override
    public TypeToken<FloatProvider> getTypeToken() {
      return TypeToken.get(FloatProvider.class);
    }

    @Override
    public String getTypeIdentifier() {
      return "condition_value_float";
    }

    @Override
    public FloatProvider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      ConditionID cid = JConditionProvider.getFromJson(json);

      if (cid != null) {
        FloatProvider fp = new FloatProvider();
        fp.id = cid;
        return fp;
      }

      return null;
    }

    public static class FloatProvider extends JConditionProvider<ConditionProviderHandler<Float>> {
      protected ConditionID id;

      @Override
      public void handleData(ConditionProviderHandler<Float> parent) {

      }
    }
  }

  /**
   * Double counterpart, keyed condition_value_double, following the same parse-then-store
   * sequence.
   */
  public static class DoubleProviderDeserializer implements ITypedDeserializer<DoubleProviderDeserializer.DoubleProvider> {

    @Override
    public TypeToken<DoubleProvider> getTypeToken() {
      return TypeToken.get(DoubleProvider.class);
    }

    @Override
    public String getTypeIdentifier() {
      return "condition_value_double";
    }

    @Override
    public DoubleProvider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      ConditionID cid = JConditionProvider.getFromJson(json);

      if (cid != null) {
        DoubleProvider dp = new DoubleProvider();
        dp.id = cid;
        return dp;
      }
      return null;
    }

    public static class DoubleProvider extends JConditionProvider<ConditionProviderHandler<Double>> {
      protected ConditionID id;

      @Override
      public void handleData(ConditionProviderHandler<Double> parent) {

      }
    }
  }

  /**
   * String counterpart, keyed condition_value_string; the JSON string here is the condition ID,
   * not the string value the condition will supply.
   */
  public static class StringProviderDeserializer implements ITypedDeserializer<StringProviderDeserializer.StringProvider> {

    @Override
    public TypeToken<StringProvider> getTypeToken() {
      return TypeToken.get(StringProvider.class);
    }

    @Override
    public String getTypeIdentifier() {
      return "condition_value_string";
    }

    @Override
    public StringProvider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      ConditionID cid = JConditionProvider.getFromJson(json);

      if (cid != null) {
        StringProvider stp = new StringProvider();
        stp.id = cid;
        return stp;
      }
      return null;
    }

    /**
     * Bound to a handler of String; like the other typed providers, it keeps the parsed ID in a
     * protected field set by its deserializer.
     */
    public static class StringProvider extends JConditionProvider<ConditionProviderHandler<String>> {
      protected ConditionID id;

      @Override
      public void handleData(ConditionProviderHandler<String> parent) {

      }
    }
  }



}
