/*
 * Builds typed ValueProvider objects from JSON with one Gson deserializer for each of nine value
 * kinds: boolean, byte, short, int, long, float, double, char and string. Each deserializer is
 * built with a key made of the "condition" prefix and the kind, such as "condition:int". Every
 * deserializer takes the same path. It reads the id through getID, reads "scope" and "default"
 * through JsonUtil, and builds a provider only when the id parsed. An unknown scope falls back to
 * GLOBAL, while non-object input or an unusable id gives null instead of an exception.
 */
package com.ixnotec.vlibmc.dataregistry.provider.deserializers.value;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlibmc.dataregistry.conditiondata.base.ConditionID;
import com.ixnotec.vlibmc.dataregistry.conditiondata.base.ConditionScope;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.ProviderDeserializer;
import com.ixnotec.vlibmc.dataregistry.provider.value.ValueProvider;

import java.lang.reflect.Type;

public class ValueProviderDeserializers {

	/**
	 * Prefix shared by every deserializer key below, so changing it renames all nine keys at once,
	 * for example "condition:boolean" and "condition:string".
	 */
	public static final String TYPE = "condition";
	public static final String SCOPE_KEY = "scope";
	public static final String DEFAULT_VALUE_KEY = "default";

	/**
	 * Returns null both when "id" is absent and when reading it fails, so callers only have to
	 * check for null. Any exception from getAsString or from ConditionID.fromString is swallowed
	 * here, for example one thrown for a value that cannot be read as a string.
	 */
	public static ConditionID getID(JsonObject jo) {
		if (jo.has("id")) {
			JsonElement vobj = jo.get("id");
			try {
				String idString = vobj.getAsString();
				return ConditionID.fromString(idString);
			} catch (Exception ex) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Template for the eight deserializers that follow: they differ only in the JsonUtil getter
	 * used for the default and in the ValueProvider subclass they build.
	 */
	public static final ProviderDeserializer<ValueProvider.Boolean> BOOLEAN = new ProviderDeserializer<ValueProvider.Boolean>(ValueProvider.Boolean.class, TYPE + ":" + "boolean") {
		@Override
		public ValueProvider.Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = (JsonObject) json;

				ConditionID id = getID(jo);

				// Scope and default are read before the id check, so these reads happen even for
				// objects that end up returning null.
				String scope = JsonUtil.getAsString(jo, SCOPE_KEY);
				boolean dv = JsonUtil.getAsBoolean(jo, DEFAULT_VALUE_KEY);

				if (id != null) {
					// A null lookup result does not discard the entry; the provider is still
					// built, only with GLOBAL scope.
					ConditionScope conditionScope = ConditionScope.getByName(scope);

					if (conditionScope == null) {
						//handle bad scope
						conditionScope = ConditionScope.GLOBAL;
					}
					return new ValueProvider.Boolean(id, conditionScope, dv);
				}
			}
			// Reached for any non-object JSON and for an object whose id is missing or failed to
			// parse; the caller receives null, not a JsonParseException.
			return null;
		}
	};

	/**
	 * Same flow as BOOLEAN, with the default read through getAsByte.
	 */
	public static final ProviderDeserializer<ValueProvider.Byte> BYTE = new ProviderDeserializer<ValueProvider.Byte>(ValueProvider.Byte.class, TYPE + ":" + "byte") {
		@Override
		public ValueProvider.Byte deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = (JsonObject) json;

				ConditionID id = getID(jo);

				String scope = JsonUtil.getAsString(jo, SCOPE_KEY);
				byte dv = JsonUtil.getAsByte(jo, DEFAULT_VALUE_KEY);

				if (id != null) {
					ConditionScope conditionScope = ConditionScope.getByName(scope);
					if (conditionScope == null) {
						//handle bad scope
						conditionScope = ConditionScope.GLOBAL;
					}
					return new ValueProvider.Byte(id, conditionScope, dv);
				}
			}
			return null;
		}
	};

	/**
	 * Same flow as BOOLEAN, with the default read as a short.
	 */
	public static final ProviderDeserializer<ValueProvider.Short> SHORT = new ProviderDeserializer<ValueProvider.Short>(ValueProvider.Short.class, TYPE + ":" + "short") {
		@Override
		public ValueProvider.Short deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = (JsonObject) json;

				ConditionID id = getID(jo);

				String scope = JsonUtil.getAsString(jo, SCOPE_KEY);
				short dv = JsonUtil.getAsShort(jo, DEFAULT_VALUE_KEY);

				if (id != null) {
					ConditionScope conditionScope = ConditionScope.getByName(scope);
					if (conditionScope == null) {
						//handle bad scope
						conditionScope = ConditionScope.GLOBAL;
					}
					return new ValueProvider.Short(id, conditionScope, dv);
				}
			}
			return null;
		}
	};

	/**
	 * Same flow as BOOLEAN, with the default read as an int.
	 */
	public static final ProviderDeserializer<ValueProvider.Int> INT = new ProviderDeserializer<ValueProvider.Int>(ValueProvider.Int.class, TYPE + ":" + "int") {
		@Override
		public ValueProvider.Int deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = (JsonObject) json;

				ConditionID id = getID(jo);

				String scope = JsonUtil.getAsString(jo, SCOPE_KEY);
				int dv = JsonUtil.getAsInt(jo, DEFAULT_VALUE_KEY);

				if (id != null) {
					ConditionScope conditionScope = ConditionScope.getByName(scope);
					if (conditionScope == null) {
						//handle bad scope
						conditionScope = ConditionScope.GLOBAL;
					}
					return new ValueProvider.Int(id, conditionScope, dv);
				}
			}
			return null;
		}
	};

	/**
	 * Same flow as BOOLEAN, with the default read as a long.
	 */
	public static final ProviderDeserializer<ValueProvider.Long> LONG = new ProviderDeserializer<ValueProvider.Long>(ValueProvider.Long.class, TYPE + ":" + "long") {
		@Override
		public ValueProvider.Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = (JsonObject) json;

				ConditionID id = getID(jo);

				String scope = JsonUtil.getAsString(jo, SCOPE_KEY);
				long dv = JsonUtil.getAsLong(jo, DEFAULT_VALUE_KEY);

				if (id != null) {
					ConditionScope conditionScope = ConditionScope.getByName(scope);
					if (conditionScope == null) {
						//handle bad scope
						conditionScope = ConditionScope.GLOBAL;
					}
					return new ValueProvider.Long(id, conditionScope, dv);
				}
			}
			return null;
		}
	};

	/**
	 * Same flow as BOOLEAN, with the default read as a float.
	 */
	public static final ProviderDeserializer<ValueProvider.Float> FLOAT = new ProviderDeserializer<ValueProvider.Float>(ValueProvider.Float.class, TYPE + ":" + "float") {
		@Override
		public ValueProvider.Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = (JsonObject) json;

				ConditionID id = getID(jo);

				String scope = JsonUtil.getAsString(jo, SCOPE_KEY);
				float dv = JsonUtil.getAsFloat(jo, DEFAULT_VALUE_KEY);

				if (id != null) {
					ConditionScope conditionScope = ConditionScope.getByName(scope);
					if (conditionScope == null) {
						//handle bad scope
						conditionScope = ConditionScope.GLOBAL;
					}
					return new ValueProvider.Float(id, conditionScope, dv);
				}
			}
			return null;
		}
	};

	/**
	 * Same flow as BOOLEAN, with the default read as a double.
	 */
	public static final ProviderDeserializer<ValueProvider.Double> DOUBLE = new ProviderDeserializer<ValueProvider.Double>(ValueProvider.Double.class, TYPE + ":" + "double") {
		@Override
		public ValueProvider.Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = (JsonObject) json;

				ConditionID id = getID(jo);

				String scope = JsonUtil.getAsString(jo, SCOPE_KEY);
				double dv = JsonUtil.getAsDouble(jo, DEFAULT_VALUE_KEY);

				if (id != null) {
					ConditionScope conditionScope = ConditionScope.getByName(scope);
					if (conditionScope == null) {
						//handle bad scope
						conditionScope = ConditionScope.GLOBAL;
					}
					return new ValueProvider.Double(id, conditionScope, dv);
				}
			}
			return null;
		}
	};

	/**
	 * Same flow as BOOLEAN, with the default read through getAsChar.
	 */
	public static final ProviderDeserializer<ValueProvider.Char> CHAR = new ProviderDeserializer<ValueProvider.Char>(ValueProvider.Char.class, TYPE + ":" + "char") {
		@Override
		public ValueProvider.Char deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = (JsonObject) json;

				ConditionID id = getID(jo);

				String scope = JsonUtil.getAsString(jo, SCOPE_KEY);
				char dv = JsonUtil.getAsChar(jo, DEFAULT_VALUE_KEY);

				if (id != null) {
					ConditionScope conditionScope = ConditionScope.getByName(scope);
					if (conditionScope == null) {
						//handle bad scope
						conditionScope = ConditionScope.GLOBAL;
					}
					return new ValueProvider.Char(id, conditionScope, dv);
				}
			}
			return null;
		}
	};

	/**
	 * Same flow as BOOLEAN, but the default is a String, read with the same getter used for the
	 * scope.
	 */
	public static final ProviderDeserializer<ValueProvider.String> STRING = new ProviderDeserializer<ValueProvider.String>(ValueProvider.String.class, TYPE + ":" + "string") {
		@Override
		public ValueProvider.String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = (JsonObject) json;

				ConditionID id = getID(jo);

				String scope = JsonUtil.getAsString(jo, SCOPE_KEY);
				// Whatever JsonUtil.getAsString returns for a missing key is passed as-is to the
				// provider.
				String dv = JsonUtil.getAsString(jo, DEFAULT_VALUE_KEY);

				if (id != null) {
					ConditionScope conditionScope = ConditionScope.getByName(scope);
					if (conditionScope == null) {
						//handle bad scope
						conditionScope = ConditionScope.GLOBAL;
					}
					return new ValueProvider.String(id, conditionScope, dv);
				}
			}
			return null;
		}
	};

}
