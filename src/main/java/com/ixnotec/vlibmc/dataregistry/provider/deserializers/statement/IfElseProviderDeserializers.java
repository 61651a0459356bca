/*
 * Turns a JSON object that holds a left operand, a relational operator, a right operand and two
 * result branches into a typed IfElseProvider, with one deserializer constant per result variant.
 * Each deserializer first resolves the deserializer Type of all four nested objects. It rejects
 * the input when the two operands report different data types, or when either branch is not
 * compatible with the required result type, and only then builds the nested providers through the
 * deserialization context. Input that is not an object or lacks any of the five keys yields null;
 * failures after that point surface as JsonParseException.
 */
package com.ixnotec.vlibmc.dataregistry.provider.deserializers.statement;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.util.logic.operators.RelationalOperator;
import com.ixnotec.vlibmc.dataregistry.provider.Provider;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.DeserializerUtil;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.ProviderDeserializer;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.ProviderDeserializerRegistry;
import com.ixnotec.vlibmc.dataregistry.provider.statement.Comparator;
import com.ixnotec.vlibmc.dataregistry.provider.statement.IfElseProvider;
import com.ixnotec.vlibmc.world.container.fluid.IFluidStack;

import java.lang.reflect.Type;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_3611;
import net.minecraft.class_6862;

/**
 * Each public constant below is an anonymous ProviderDeserializer subclass bound to one
 * IfElseProvider variant and one "if_else:" identifier. What they share is the five key names and
 * the private hasAllRequired gate at the end of the class.
 */
public class IfElseProviderDeserializers {

    /**
     * Keys of the five members an if_else object must carry. hasAllRequired tests exactly these
     * names and every deserialize method reads them, so renaming one here changes both what is
     * required and what is read.
     */
    private static final String LEFT_IDENTIFIER = "left";
    private static final String RIGHT_IDENTIFIER = "right";
    private static final String OPERATOR_IDENTIFIER = "operator";
    /**
     * The branch keys are the strings "true" and "false", so in JSON they are ordinary member
     * names such as "true": {...}, not boolean literals.
     */
    private static final String TRUE_IDENTIFIER = "true";
    private static final String FALSE_IDENTIFIER = "false";

    /**
     * Variant whose branches produce java.lang.Boolean. The constructor pairs
     * IfElseProvider.Boolean.class with "if_else:boolean", and getTypeIdentifier() of this
     * instance is what the method later passes to getReturnDataType to learn the result data type.
     */
    public static final ProviderDeserializer<IfElseProvider.Boolean> BOOLEAN = new ProviderDeserializer<>(
            IfElseProvider.Boolean.class,
            "if_else:boolean") {

        // Works in three phases: a structural check that returns null, plain key extraction, then
        // a guarded phase. In the guarded phase every Type is resolved and validated before any
        // nested provider is deserialized, so a type mismatch aborts before any sub-tree is built.
        @Override
        public IfElseProvider.Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // The || short-circuits, so the JsonObject cast in the hasAllRequired argument runs
            // only for object input. A JSON array, a primitive, or an object missing for example
            // "false" all return null, and Gson passes that null through as the deserialized value
            // instead of raising an error.
            if (!json.isJsonObject() || !hasAllRequired((JsonObject) json)) {
                return null;
            }
            JsonObject jo = (JsonObject) json;

            // These reads sit outside the try block. Any exception JsonUtil raises for a member of
            // the wrong shape therefore propagates as it is and is not wrapped by the catch below.
            String operator = JsonUtil.getAsString(jo.get(OPERATOR_IDENTIFIER));

            JsonObject ol = JsonUtil.getAsJsonObject(jo, LEFT_IDENTIFIER);
            JsonObject or = JsonUtil.getAsJsonObject(jo, RIGHT_IDENTIFIER);

            JsonObject ot = JsonUtil.getAsJsonObject(jo, TRUE_IDENTIFIER);
            JsonObject of = JsonUtil.getAsJsonObject(jo, FALSE_IDENTIFIER);

            try {

                // The operator string is parsed before any type lookup, so a bad operator fails
                // first, and whatever getFromString throws is wrapped by the catch.
                RelationalOperator ro = RelationalOperator.getFromString(operator);

                // The required result data type comes from this deserializer's own identifier, not
                // from the JSON. The true and false branches are therefore held to the variant the
                // caller asked for, whatever the nested objects declare.
                String returnDataType = DeserializerUtil.getReturnDataType(getTypeIdentifier());

                // Resolves which deserializer each nested object names without deserializing it
                // yet. The same Types drive both checks below and the later context.deserialize
                // calls, so an object and the Type it is built with cannot drift apart.
                Type tl = DeserializerUtil.getDeserializerTypeFromObject(ol);
                Type tr = DeserializerUtil.getDeserializerTypeFromObject(or);
                Type tt = DeserializerUtil.getDeserializerTypeFromObject(ot);
                Type tf = DeserializerUtil.getDeserializerTypeFromObject(of);

                // Only the two operands are reduced to data type strings. The branches are instead
                // checked against returnDataType through isCompatibleDeserializer, which is a
                // registry decision and not a plain string equality here.
                String ldt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tl);
                String rdt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tr);

                // The operands must report the same data type string because a single Comparator,
                // chosen below from ldt alone, compares both sides. For example, operands whose
                // deserializers yield different data types produce the message "IfElse has
                // mismatched test data types: <ldt> != <rdt>".
                if (!ldt.equals(rdt)) {
                    throw new JsonParseException("IfElse has mismatched test data types: " + ldt + " != " + rdt);
                }

                // Both branches must pass because either one may be returned. With && the false
                // branch is checked only after the true branch passes, but the message is the same
                // either way and names only the required type, not the offending branch.
                if (!(ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tt, returnDataType)
                        && ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tf, returnDataType))) {
                    throw new JsonParseException("IfElse has mismatched return data types: Required: " + returnDataType);
                }

                // After the equality check ldt equals rdt, so choosing the comparator from the
                // left side gives the same result as choosing it from the right.
                Comparator<?> comparator = Comparator.getFromID(ldt);

                // Nested objects go back through the Gson context with the Type resolved above. A
                // nested if_else object can therefore re-enter a deserializer from this class, and
                // the tree is built depth first in the order left, right, true, false.
                Provider<?> pl = context.deserialize(ol, tl);
                Provider<?> pr = context.deserialize(or, tr);

                // Because of erasure, the declared Provider<Boolean> is not checked at run time.
                // The isCompatibleDeserializer check above is what ties these two branch providers
                // to the Boolean result.
                Provider<java.lang.Boolean> pt = context.deserialize(ot, tt);
                Provider<java.lang.Boolean> pf = context.deserialize(of, tf);

                // Constructor arguments are ordered comparator, left operand, operator, right
                // operand, then the true and false branches, matching the infix reading "left op
                // right ? true : false".
                return new IfElseProvider.Boolean<>(comparator, pl, ro, pr, pt, pf);

            } catch (Exception e) {
                // catch (Exception) also catches the two JsonParseExceptions thrown above. Callers
                // therefore see a mismatch as the cause of this outer exception, whose own message
                // is the cause's toString().
                throw new JsonParseException(e);
            }

        }
    };

    /**
     * Variant whose branches produce java.lang.Byte, paired with "if_else:byte". Only the provider
     * class, the identifier and the branch generic differ from the Boolean variant.
     */
    public static final ProviderDeserializer<IfElseProvider.Byte> BYTE = new ProviderDeserializer<>(
            IfElseProvider.Byte.class,
            "if_else:byte") {

        @Override
        public IfElseProvider.Byte deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Returning null rather than throwing means a malformed if_else entry deserializes to
            // null. A caller that needs the provider has to test for null itself, since no message
            // explains the miss.
            if (!json.isJsonObject() || !hasAllRequired((JsonObject) json)) {
                return null;
            }
            JsonObject jo = (JsonObject) json;

            String operator = JsonUtil.getAsString(jo.get(OPERATOR_IDENTIFIER));

            JsonObject ol = JsonUtil.getAsJsonObject(jo, LEFT_IDENTIFIER);
            JsonObject or = JsonUtil.getAsJsonObject(jo, RIGHT_IDENTIFIER);

            JsonObject ot = JsonUtil.getAsJsonObject(jo, TRUE_IDENTIFIER);
            JsonObject of = JsonUtil.getAsJsonObject(jo, FALSE_IDENTIFIER);

            try {

                RelationalOperator ro = RelationalOperator.getFromString(operator);

                // The result type for this variant is derived from its byte identifier. A branch
                // whose deserializer yields some other data type fails the check below unless the
                // registry counts it as compatible.
                String returnDataType = DeserializerUtil.getReturnDataType(getTypeIdentifier());

                Type tl = DeserializerUtil.getDeserializerTypeFromObject(ol);
                Type tr = DeserializerUtil.getDeserializerTypeFromObject(or);
                Type tt = DeserializerUtil.getDeserializerTypeFromObject(ot);
                Type tf = DeserializerUtil.getDeserializerTypeFromObject(of);

                String ldt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tl);
                String rdt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tr);

                // Example: if the left operand resolves to one data type and the right to another,
                // this check throws before the branch Types are even examined. Input with both an
                // operand fault and a branch fault therefore reports only the operand fault.
                if (!ldt.equals(rdt)) {
                    throw new JsonParseException("IfElse has mismatched test data types: " + ldt + " != " + rdt);
                }

                if (!(ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tt, returnDataType)
                        && ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tf, returnDataType))) {
                    throw new JsonParseException("IfElse has mismatched return data types: Required: " + returnDataType);
                }

                Comparator<?> comparator = Comparator.getFromID(ldt);

                Provider<?> pl = context.deserialize(ol, tl);
                Provider<?> pr = context.deserialize(or, tr);

                // The branches are typed Byte, while the operands above stay Provider<?> because
                // the values being compared need not be bytes.
                Provider<java.lang.Byte> pt = context.deserialize(ot, tt);
                Provider<java.lang.Byte> pf = context.deserialize(of, tf);

                return new IfElseProvider.Byte<>(comparator, pl, ro, pr, pt, pf);

            } catch (Exception e) {
                throw new JsonParseException(e);
            }

        }
    };

    /**
     * Variant whose branches produce java.lang.Short, paired with "if_else:short" and
     * IfElseProvider.Short.class.
     */
    public static final ProviderDeserializer<IfElseProvider.Short> SHORT = new ProviderDeserializer<>(
            IfElseProvider.Short.class,
            "if_else:short") {

        @Override
        public IfElseProvider.Short deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // hasAllRequired checks only that the keys are present. A member such as "left" set to
            // JSON null or to a string still passes here and is left to the JsonUtil reads that
            // follow.
            if (!json.isJsonObject() || !hasAllRequired((JsonObject) json)) {
                return null;
            }
            JsonObject jo = (JsonObject) json;

            String operator = JsonUtil.getAsString(jo.get(OPERATOR_IDENTIFIER));

            JsonObject ol = JsonUtil.getAsJsonObject(jo, LEFT_IDENTIFIER);
            JsonObject or = JsonUtil.getAsJsonObject(jo, RIGHT_IDENTIFIER);

            JsonObject ot = JsonUtil.getAsJsonObject(jo, TRUE_IDENTIFIER);
            JsonObject of = JsonUtil.getAsJsonObject(jo, FALSE_IDENTIFIER);

            try {

                // Unlike the member reads above, this parse runs inside the try. An unrecognised
                // operator string therefore reaches the caller as a JsonParseException and not as
                // whatever getFromString raised.
                RelationalOperator ro = RelationalOperator.getFromString(operator);

                String returnDataType = DeserializerUtil.getReturnDataType(getTypeIdentifier());

                Type tl = DeserializerUtil.getDeserializerTypeFromObject(ol);
                Type tr = DeserializerUtil.getDeserializerTypeFromObject(or);
                Type tt = DeserializerUtil.getDeserializerTypeFromObject(ot);
                Type tf = DeserializerUtil.getDeserializerTypeFromObject(of);

                // getDataReturnType maps each operand's deserializer Type to the data type string
                // it yields. The registry singleton is fetched again for each call rather than
                // held in a local.
                String ldt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tl);
                String rdt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tr);

                if (!ldt.equals(rdt)) {
                    throw new JsonParseException("IfElse has mismatched test data types: " + ldt + " != " + rdt);
                }

                // This is a negated conjunction: the exception fires if the true branch, the false
                // branch, or both are incompatible with returnDataType.
                if (!(ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tt, returnDataType)
                        && ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tf, returnDataType))) {
                    throw new JsonParseException("IfElse has mismatched return data types: Required: " + returnDataType);
                }

                Comparator<?> comparator = Comparator.getFromID(ldt);

                Provider<?> pl = context.deserialize(ol, tl);
                Provider<?> pr = context.deserialize(or, tr);

                // The Short branch providers are built only after every check has passed, so no
                // nested work is done for input that is rejected on types.
                Provider<java.lang.Short> pt = context.deserialize(ot, tt);
                Provider<java.lang.Short> pf = context.deserialize(of, tf);
                return new IfElseProvider.Short<>(comparator, pl, ro, pr, pt, pf);

            } catch (Exception e) {
                throw new JsonParseException(e);
            }

        }
    };

    /**
     * Variant whose branches produce java.lang.Integer, paired with "if_else:int" and
     * IfElseProvider.Int.class.
     */
    public static final ProviderDeserializer<IfElseProvider.Int> INT = new ProviderDeserializer<>(
            IfElseProvider.Int.class,
            "if_else:int") {

        @Override
        public IfElseProvider.Int deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // Example: {"left":{...},"right":{...},"operator":"...","true":{...}} has four of the
            // five keys, so hasAllRequired returns false and this method returns null without
            // reading any member.
            if (!json.isJsonObject() || !hasAllRequired((JsonObject) json)) {
                return null;
            }
            JsonObject jo = (JsonObject) json;

            String operator = JsonUtil.getAsString(jo.get(OPERATOR_IDENTIFIER));

            JsonObject ol = JsonUtil.getAsJsonObject(jo, LEFT_IDENTIFIER);
            JsonObject or = JsonUtil.getAsJsonObject(jo, RIGHT_IDENTIFIER);

            JsonObject ot = JsonUtil.getAsJsonObject(jo, TRUE_IDENTIFIER);
            JsonObject of = JsonUtil.getAsJsonObject(jo, FALSE_IDENTIFIER);

            try {

                RelationalOperator ro = RelationalOperator.getFromString(operator);

                // returnDataType is computed once per call and reused for both branch checks
                // below.
                String returnDataType = DeserializerUtil.getReturnDataType(getTypeIdentifier());

                Type tl = DeserializerUtil.getDeserializerTypeFromObject(ol);
                Type tr = DeserializerUtil.getDeserializerTypeFromObject(or);
                Type tt = DeserializerUtil.getDeserializerTypeFromObject(ot);
                Type tf = DeserializerUtil.getDeserializerTypeFromObject(of);

                String ldt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tl);
                String rdt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tr);

                // String.equals is case-sensitive and exact, so data type strings that differ only
                // in case or whitespace count as a mismatch.
                if (!ldt.equals(rdt)) {
                    throw new JsonParseException("IfElse has mismatched test data types: " + ldt + " != " + rdt);
                }

                if (!(ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tt, returnDataType)
                        && ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tf, returnDataType))) {
                    throw new JsonParseException("IfElse has mismatched return data types: Required: " + returnDataType);
                }

                // The Comparator<?> wildcard keeps the operand type open. IfElseProvider.Int
                // receives it together with the two Provider<?> operands and ro, so the operand
                // type is not fixed by the Int result.
                Comparator<?> comparator = Comparator.getFromID(ldt);

                Provider<?> pl = context.deserialize(ol, tl);
                Provider<?> pr = context.deserialize(or, tr);

                // If either branch's context.deserialize fails, the catch wraps the failure, so no
                // partially built IfElseProvider.Int is ever returned.
                Provider<java.lang.Integer> pt = context.deserialize(ot, tt);
                Provider<java.lang.Integer> pf = context.deserialize(of, tf);

                return new IfElseProvider.Int<>(comparator, pl, ro, pr, pt, pf);

            } catch (Exception e) {
                throw new JsonParseException(e);
            }

        }
    };

    /**
     * Variant whose branches produce java.lang.Long, paired with "if_else:long" and
     * IfElseProvider.Long.class.
     */
    public static final ProviderDeserializer<IfElseProvider.Long> LONG = new ProviderDeserializer<>(
            IfElseProvider.Long.class,
            "if_else:long") {

        @Override
        public IfElseProvider.Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (!json.isJsonObject() || !hasAllRequired((JsonObject) json)) {
                return null;
            }
            JsonObject jo = (JsonObject) json;

            String operator = JsonUtil.getAsString(jo.get(OPERATOR_IDENTIFIER));

            JsonObject ol = JsonUtil.getAsJsonObject(jo, LEFT_IDENTIFIER);
            JsonObject or = JsonUtil.getAsJsonObject(jo, RIGHT_IDENTIFIER);

            JsonObject ot = JsonUtil.getAsJsonObject(jo, TRUE_IDENTIFIER);
            JsonObject of = JsonUtil.getAsJsonObject(jo, FALSE_IDENTIFIER);

            try {

                RelationalOperator ro = RelationalOperator.getFromString(operator);

                String returnDataType = DeserializerUtil.getReturnDataType(getTypeIdentifier());

                // There are four separate lookups, one per nested object. The true and false Types
                // never have to equal each other; each only has to be compatible with the result
                // type, so the two branches may use different provider kinds.
                Type tl = DeserializerUtil.getDeserializerTypeFromObject(ol);
                Type tr = DeserializerUtil.getDeserializerTypeFromObject(or);
                Type tt = DeserializerUtil.getDeserializerTypeFromObject(ot);
                Type tf = DeserializerUtil.getDeserializerTypeFromObject(of);

                String ldt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tl);
                String rdt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tr);

                // Operand mismatches are rejected here, while the JSON is being loaded, rather
                // than being left for the moment the provider is used.
                if (!ldt.equals(rdt)) {
                    throw new JsonParseException("IfElse has mismatched test data types: " + ldt + " != " + rdt);
                }

                if (!(ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tt, returnDataType)
                        && ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tf, returnDataType))) {
                    throw new JsonParseException("IfElse has mismatched return data types: Required: " + returnDataType);
                }

                Comparator<?> comparator = Comparator.getFromID(ldt);

                Provider<?> pl = context.deserialize(ol, tl);
                Provider<?> pr = context.deserialize(or, tr);

                // Long branch providers. The unchecked assignment from context.deserialize relies
                // on the compatibility check above, as in every other variant.
                Provider<java.lang.Long> pt = context.deserialize(ot, tt);
                Provider<java.lang.Long> pf = context.deserialize(of, tf);

                return new IfElseProvider.Long<>(comparator, pl, ro, pr, pt, pf);

            } catch (Exception e) {
                throw new JsonParseException(e);
            }

        }
    };

    /**
     * Variant whose branches produce java.lang.Float, paired with "if_else:float" and
     * IfElseProvider.Float.class.
     */
    public static final ProviderDeserializer<IfElseProvider.Float> FLOAT = new ProviderDeserializer<>(
            IfElseProvider.Float.class,
            "if_else:float") {

        @Override
        public IfElseProvider.Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (!json.isJsonObject() || !hasAllRequired((JsonObject) json)) {
                return null;
            }
            JsonObject jo = (JsonObject) json;

            String operator = JsonUtil.getAsString(jo.get(OPERATOR_IDENTIFIER));

            JsonObject ol = JsonUtil.getAsJsonObject(jo, LEFT_IDENTIFIER);
            JsonObject or = JsonUtil.getAsJsonObject(jo, RIGHT_IDENTIFIER);

            JsonObject ot = JsonUtil.getAsJsonObject(jo, TRUE_IDENTIFIER);
            JsonObject of = JsonUtil.getAsJsonObject(jo, FALSE_IDENTIFIER);

            // Everything from here on runs under one catch. Operator parsing, registry lookups,
            // both validations and the nested deserialization all report their failures as
            // JsonParseException.
            try {

                RelationalOperator ro = RelationalOperator.getFromString(operator);

                String returnDataType = DeserializerUtil.getReturnDataType(getTypeIdentifier());

                Type tl = DeserializerUtil.getDeserializerTypeFromObject(ol);
                Type tr = DeserializerUtil.getDeserializerTypeFromObject(or);
                Type tt = DeserializerUtil.getDeserializerTypeFromObject(ot);
                Type tf = DeserializerUtil.getDeserializerTypeFromObject(of);

                String ldt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tl);
                String rdt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tr);

                if (!ldt.equals(rdt)) {
                    throw new JsonParseException("IfElse has mismatched test data types: " + ldt + " != " + rdt);
                }

                if (!(ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tt, returnDataType)
                        && ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tf, returnDataType))) {
                    throw new JsonParseException("IfElse has mismatched return data types: Required: " + returnDataType);
                }

                Comparator<?> comparator = Comparator.getFromID(ldt);

                // The left operand is deserialized before the right, and both before the branches.
                // When several sub-trees are bad, the first one in that order is the error
                // reported.
                Provider<?> pl = context.deserialize(ol, tl);
                Provider<?> pr = context.deserialize(or, tr);

                Provider<java.lang.Float> pt = context.deserialize(ot, tt);
                Provider<java.lang.Float> pf = context.deserialize(of, tf);

                // Same argument order as every variant: comparator, left, operator, right, true
                // branch, false branch.
                return new IfElseProvider.Float<>(comparator, pl, ro, pr, pt, pf);

            } catch (Exception e) {
                throw new JsonParseException(e);
            }

        }
    };

    /**
     * Variant whose branches produce java.lang.Double, paired with "if_else:double" and
     * IfElseProvider.Double.class.
     */
    public static final ProviderDeserializer<IfElseProvider.Double> DOUBLE = new ProviderDeserializer<>(
            IfElseProvider.Double.class,
            "if_else:double") {

        @Override
        public IfElseProvider.Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (!json.isJsonObject() || !hasAllRequired((JsonObject) json)) {
                return null;
            }
            JsonObject jo = (JsonObject) json;

            String operator = JsonUtil.getAsString(jo.get(OPERATOR_IDENTIFIER));

            JsonObject ol = JsonUtil.getAsJsonObject(jo, LEFT_IDENTIFIER);
            JsonObject or = JsonUtil.getAsJsonObject(jo, RIGHT_IDENTIFIER);

            JsonObject ot = JsonUtil.getAsJsonObject(jo, TRUE_IDENTIFIER);
            JsonObject of = JsonUtil.getAsJsonObject(jo, FALSE_IDENTIFIER);

            try {

                RelationalOperator ro = RelationalOperator.getFromString(operator);

                String returnDataType = DeserializerUtil.getReturnDataType(getTypeIdentifier());

                Type tl = DeserializerUtil.getDeserializerTypeFromObject(ol);
                Type tr = DeserializerUtil.getDeserializerTypeFromObject(or);
                Type tt = DeserializerUtil.getDeserializerTypeFromObject(ot);
                Type tf = DeserializerUtil.getDeserializerTypeFromObject(of);

                String ldt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tl);
                String rdt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tr);

                if (!ldt.equals(rdt)) {
                    throw new JsonParseException("IfElse has mismatched test data types: " + ldt + " != " + rdt);
                }

                // Worked case: if the registry accepts both branch Types for returnDataType, both
                // calls return true and the negated && is false, so construction continues. If
                // either call returns false, the negation turns true and the exception is thrown.
                if (!(ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tt, returnDataType)
                        && ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tf, returnDataType))) {
                    throw new JsonParseException("IfElse has mismatched return data types: Required: " + returnDataType);
                }

                Comparator<?> comparator = Comparator.getFromID(ldt);

                Provider<?> pl = context.deserialize(ol, tl);
                Provider<?> pr = context.deserialize(or, tr);

                Provider<java.lang.Double> pt = context.deserialize(ot, tt);
                Provider<java.lang.Double> pf = context.deserialize(of, tf);

                return new IfElseProvider.Double<>(comparator, pl, ro, pr, pt, pf);

            } catch (Exception e) {
                // Because JsonParseException is itself an Exception, a mismatch thrown above
                // arrives here and is wrapped again. The descriptive text then lives in
                // getCause(), not in the outer message.
                throw new JsonParseException(e);
            }

        }
    };

    /**
     * Variant whose branches produce java.lang.Character, paired with "if_else:char" and
     * IfElseProvider.Char.class.
     */
    public static final ProviderDeserializer<IfElseProvider.Char> CHAR = new ProviderDeserializer<>(
            IfElseProvider.Char.class,
            "if_else:char") {

        @Override
        public IfElseProvider.Char deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (!json.isJsonObject() || !hasAllRequired((JsonObject) json)) {
                return null;
            }
            JsonObject jo = (JsonObject) json;

            String operator = JsonUtil.getAsString(jo.get(OPERATOR_IDENTIFIER));

            JsonObject ol = JsonUtil.getAsJsonObject(jo, LEFT_IDENTIFIER);
            JsonObject or = JsonUtil.getAsJsonObject(jo, RIGHT_IDENTIFIER);

            JsonObject ot = JsonUtil.getAsJsonObject(jo, TRUE_IDENTIFIER);
            JsonObject of = JsonUtil.getAsJsonObject(jo, FALSE_IDENTIFIER);

            try {

                RelationalOperator ro = RelationalOperator.getFromString(operator);

                // Because returnDataType is derived from the identifier rather than written out, a
                // new variant copied from this block only needs its class, identifier and branch
                // generic changed for the checks to stay consistent.
                String returnDataType = DeserializerUtil.getReturnDataType(getTypeIdentifier());

                Type tl = DeserializerUtil.getDeserializerTypeFromObject(ol);
                Type tr = DeserializerUtil.getDeserializerTypeFromObject(or);
                Type tt = DeserializerUtil.getDeserializerTypeFromObject(ot);
                Type tf = DeserializerUtil.getDeserializerTypeFromObject(of);

                String ldt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tl);
                String rdt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tr);

                if (!ldt.equals(rdt)) {
                    throw new JsonParseException("IfElse has mismatched test data types: " + ldt + " != " + rdt);
                }

                if (!(ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tt, returnDataType)
                        && ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tf, returnDataType))) {
                    throw new JsonParseException("IfElse has mismatched return data types: Required: " + returnDataType);
                }

                Comparator<?> comparator = Comparator.getFromID(ldt);

                Provider<?> pl = context.deserialize(ol, tl);
                Provider<?> pr = context.deserialize(or, tr);

                // Provider<Character> uses the boxed type because generic parameters cannot be the
                // primitive char.
                Provider<java.lang.Character> pt = context.deserialize(ot, tt);
                Provider<java.lang.Character> pf = context.deserialize(of, tf);

                return new IfElseProvider.Char<>(comparator, pl, ro, pr, pt, pf);

            } catch (Exception e) {
                throw new JsonParseException(e);
            }

        }
    };

    /**
     * Variant whose branches produce java.lang.String, paired with "if_else:string" and
     * IfElseProvider.String.class.
     */
    public static final ProviderDeserializer<IfElseProvider.String> STRING = new ProviderDeserializer<>(
            IfElseProvider.String.class,
            "if_else:string") {

        @Override
        public IfElseProvider.String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (!json.isJsonObject() || !hasAllRequired((JsonObject) json)) {
                return null;
            }
            JsonObject jo = (JsonObject) json;

            String operator = JsonUtil.getAsString(jo.get(OPERATOR_IDENTIFIER));

            JsonObject ol = JsonUtil.getAsJsonObject(jo, LEFT_IDENTIFIER);
            JsonObject or = JsonUtil.getAsJsonObject(jo, RIGHT_IDENTIFIER);

            JsonObject ot = JsonUtil.getAsJsonObject(jo, TRUE_IDENTIFIER);
            JsonObject of = JsonUtil.getAsJsonObject(jo, FALSE_IDENTIFIER);

            try {

                RelationalOperator ro = RelationalOperator.getFromString(operator);

                String returnDataType = DeserializerUtil.getReturnDataType(getTypeIdentifier());

                Type tl = DeserializerUtil.getDeserializerTypeFromObject(ol);
                Type tr = DeserializerUtil.getDeserializerTypeFromObject(or);
                Type tt = DeserializerUtil.getDeserializerTypeFromObject(ot);
                Type tf = DeserializerUtil.getDeserializerTypeFromObject(of);

                String ldt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tl);
                String rdt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tr);

                // String-typed operands go through the same equality check. How they are compared
                // at use time depends on the Comparator that getFromID returns for that data type.
                if (!ldt.equals(rdt)) {
                    throw new JsonParseException("IfElse has mismatched test data types: " + ldt + " != " + rdt);
                }

                if (!(ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tt, returnDataType)
                        && ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tf, returnDataType))) {
                    throw new JsonParseException("IfElse has mismatched return data types: Required: " + returnDataType);
                }

                Comparator<?> comparator = Comparator.getFromID(ldt);

                Provider<?> pl = context.deserialize(ol, tl);
                Provider<?> pr = context.deserialize(or, tr);

                // The branch generic is written as java.lang.String in full, which keeps it
                // distinct from IfElseProvider.String, the result class returned below.
                Provider<java.lang.String> pt = context.deserialize(ot, tt);
                Provider<java.lang.String> pf = context.deserialize(of, tf);

                return new IfElseProvider.String<>(comparator, pl, ro, pr, pt, pf);

            } catch (Exception e) {
                throw new JsonParseException(e);
            }

        }
    };

    /**
     * Variant whose branches produce class_1792 values, paired with "if_else:item" and
     * IfElseProvider.Item.class.
     */
    public static final ProviderDeserializer<IfElseProvider.Item> ITEM = new ProviderDeserializer<>(
            IfElseProvider.Item.class,
            "if_else:item") {

        @Override
        public IfElseProvider.Item deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (!json.isJsonObject() || !hasAllRequired((JsonObject) json)) {
                return null;
            }
            JsonObject jo = (JsonObject) json;

            String operator = JsonUtil.getAsString(jo.get(OPERATOR_IDENTIFIER));

            JsonObject ol = JsonUtil.getAsJsonObject(jo, LEFT_IDENTIFIER);
            JsonObject or = JsonUtil.getAsJsonObject(jo, RIGHT_IDENTIFIER);

            JsonObject ot = JsonUtil.getAsJsonObject(jo, TRUE_IDENTIFIER);
            JsonObject of = JsonUtil.getAsJsonObject(jo, FALSE_IDENTIFIER);

            try {

                RelationalOperator ro = RelationalOperator.getFromString(operator);

                String returnDataType = DeserializerUtil.getReturnDataType(getTypeIdentifier());

                Type tl = DeserializerUtil.getDeserializerTypeFromObject(ol);
                Type tr = DeserializerUtil.getDeserializerTypeFromObject(or);
                Type tt = DeserializerUtil.getDeserializerTypeFromObject(ot);
                Type tf = DeserializerUtil.getDeserializerTypeFromObject(of);

                String ldt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tl);
                String rdt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tr);

                if (!ldt.equals(rdt)) {
                    throw new JsonParseException("IfElse has mismatched test data types: " + ldt + " != " + rdt);
                }

                if (!(ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tt, returnDataType)
                        && ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tf, returnDataType))) {
                    throw new JsonParseException("IfElse has mismatched return data types: Required: " + returnDataType);
                }

                Comparator<?> comparator = Comparator.getFromID(ldt);

                // Even here the operands stay Provider<?>. An item result can be selected by
                // comparing two providers of some other data type, and only the branches must fit
                // the item result type.
                Provider<?> pl = context.deserialize(ol, tl);
                Provider<?> pr = context.deserialize(or, tr);

                // class_1792 branch providers, checked for compatibility against the item result
                // type before this point.
                Provider<class_1792> pt = context.deserialize(ot, tt);
                Provider<class_1792> pf = context.deserialize(of, tf);

                return new IfElseProvider.Item<>(comparator, pl, ro, pr, pt, pf);

            } catch (Exception e) {
                throw new JsonParseException(e);
            }

        }
    };

    /**
     * Variant whose branches produce class_3611 values, paired with "if_else:fluid" and
     * IfElseProvider.Fluid.class.
     */
    public static final ProviderDeserializer<IfElseProvider.Fluid> FLUID = new ProviderDeserializer<>(
            IfElseProvider.Fluid.class,
            "if_else:fluid") {

        @Override
        public IfElseProvider.Fluid deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // The null return happens before any registry access, so input rejected on structure
            // costs only the five key lookups in hasAllRequired.
            if (!json.isJsonObject() || !hasAllRequired((JsonObject) json)) {
                return null;
            }
            JsonObject jo = (JsonObject) json;

            String operator = JsonUtil.getAsString(jo.get(OPERATOR_IDENTIFIER));

            JsonObject ol = JsonUtil.getAsJsonObject(jo, LEFT_IDENTIFIER);
            JsonObject or = JsonUtil.getAsJsonObject(jo, RIGHT_IDENTIFIER);

            JsonObject ot = JsonUtil.getAsJsonObject(jo, TRUE_IDENTIFIER);
            JsonObject of = JsonUtil.getAsJsonObject(jo, FALSE_IDENTIFIER);

            try {

                RelationalOperator ro = RelationalOperator.getFromString(operator);

                String returnDataType = DeserializerUtil.getReturnDataType(getTypeIdentifier());

                Type tl = DeserializerUtil.getDeserializerTypeFromObject(ol);
                Type tr = DeserializerUtil.getDeserializerTypeFromObject(or);
                Type tt = DeserializerUtil.getDeserializerTypeFromObject(ot);
                Type tf = DeserializerUtil.getDeserializerTypeFromObject(of);

                String ldt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tl);
                String rdt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tr);

                if (!ldt.equals(rdt)) {
                    throw new JsonParseException("IfElse has mismatched test data types: " + ldt + " != " + rdt);
                }

                if (!(ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tt, returnDataType)
                        && ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tf, returnDataType))) {
                    throw new JsonParseException("IfElse has mismatched return data types: Required: " + returnDataType);
                }

                Comparator<?> comparator = Comparator.getFromID(ldt);

                Provider<?> pl = context.deserialize(ol, tl);
                Provider<?> pr = context.deserialize(or, tr);

                // class_3611 branch providers. The operand side, built just above, is independent
                // of this type.
                Provider<class_3611> pt = context.deserialize(ot, tt);
                Provider<class_3611> pf = context.deserialize(of, tf);

                return new IfElseProvider.Fluid<>(comparator, pl, ro, pr, pt, pf);

            } catch (Exception e) {
                throw new JsonParseException(e);
            }

        }
    };

    /**
     * Variant whose branches produce class_1799 values, paired with "if_else:itemstack" and
     * IfElseProvider.ItemStack.class.
     */
    public static final ProviderDeserializer<IfElseProvider.ItemStack> ITEMSTACK = new ProviderDeserializer<>(
            IfElseProvider.ItemStack.class,
            "if_else:itemstack") {

        @Override
        public IfElseProvider.ItemStack deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (!json.isJsonObject() || !hasAllRequired((JsonObject) json)) {
                return null;
            }
            JsonObject jo = (JsonObject) json;

            String operator = JsonUtil.getAsString(jo.get(OPERATOR_IDENTIFIER));

            JsonObject ol = JsonUtil.getAsJsonObject(jo, LEFT_IDENTIFIER);
            JsonObject or = JsonUtil.getAsJsonObject(jo, RIGHT_IDENTIFIER);

            JsonObject ot = JsonUtil.getAsJsonObject(jo, TRUE_IDENTIFIER);
            JsonObject of = JsonUtil.getAsJsonObject(jo, FALSE_IDENTIFIER);

            try {

                RelationalOperator ro = RelationalOperator.getFromString(operator);

                String returnDataType = DeserializerUtil.getReturnDataType(getTypeIdentifier());

                Type tl = DeserializerUtil.getDeserializerTypeFromObject(ol);
                Type tr = DeserializerUtil.getDeserializerTypeFromObject(or);
                Type tt = DeserializerUtil.getDeserializerTypeFromObject(ot);
                Type tf = DeserializerUtil.getDeserializerTypeFromObject(of);

                String ldt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tl);
                String rdt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tr);

                if (!ldt.equals(rdt)) {
                    throw new JsonParseException("IfElse has mismatched test data types: " + ldt + " != " + rdt);
                }

                if (!(ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tt, returnDataType)
                        && ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tf, returnDataType))) {
                    throw new JsonParseException("IfElse has mismatched return data types: Required: " + returnDataType);
                }

                Comparator<?> comparator = Comparator.getFromID(ldt);

                // The nested deserialization reuses the caller's context, so the adapters
                // registered with the enclosing Gson instance also apply to every sub-tree.
                Provider<?> pl = context.deserialize(ol, tl);
                Provider<?> pr = context.deserialize(or, tr);

                // class_1799 branch providers.
                Provider<class_1799> pt = context.deserialize(ot, tt);
                Provider<class_1799> pf = context.deserialize(of, tf);

                return new IfElseProvider.ItemStack<>(comparator, pl, ro, pr, pt, pf);

            } catch (Exception e) {
                throw new JsonParseException(e);
            }

        }
    };

    /**
     * Variant whose branches produce the project's IFluidStack type, paired with
     * "if_else:fluidstack" and IfElseProvider.FluidStack.class.
     */
    public static final ProviderDeserializer<IfElseProvider.FluidStack> FLUIDSTACK = new ProviderDeserializer<>(
            IfElseProvider.FluidStack.class,
            "if_else:fluidstack") {

        @Override
        public IfElseProvider.FluidStack deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (!json.isJsonObject() || !hasAllRequired((JsonObject) json)) {
                return null;
            }
            JsonObject jo = (JsonObject) json;

            String operator = JsonUtil.getAsString(jo.get(OPERATOR_IDENTIFIER));

            // The same nested JsonObject instances are handed first to
            // getDeserializerTypeFromObject and later to context.deserialize, so both steps see
            // one object per side.
            JsonObject ol = JsonUtil.getAsJsonObject(jo, LEFT_IDENTIFIER);
            JsonObject or = JsonUtil.getAsJsonObject(jo, RIGHT_IDENTIFIER);

            JsonObject ot = JsonUtil.getAsJsonObject(jo, TRUE_IDENTIFIER);
            JsonObject of = JsonUtil.getAsJsonObject(jo, FALSE_IDENTIFIER);

            try {

                RelationalOperator ro = RelationalOperator.getFromString(operator);

                String returnDataType = DeserializerUtil.getReturnDataType(getTypeIdentifier());

                Type tl = DeserializerUtil.getDeserializerTypeFromObject(ol);
                Type tr = DeserializerUtil.getDeserializerTypeFromObject(or);
                Type tt = DeserializerUtil.getDeserializerTypeFromObject(ot);
                Type tf = DeserializerUtil.getDeserializerTypeFromObject(of);

                String ldt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tl);
                String rdt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tr);

                if (!ldt.equals(rdt)) {
                    throw new JsonParseException("IfElse has mismatched test data types: " + ldt + " != " + rdt);
                }

                if (!(ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tt, returnDataType)
                        && ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tf, returnDataType))) {
                    throw new JsonParseException("IfElse has mismatched return data types: Required: " + returnDataType);
                }

                Comparator<?> comparator = Comparator.getFromID(ldt);

                Provider<?> pl = context.deserialize(ol, tl);
                Provider<?> pr = context.deserialize(or, tr);

                // IFluidStack branch providers.
                Provider<IFluidStack> pt = context.deserialize(ot, tt);
                Provider<IFluidStack> pf = context.deserialize(of, tf);

                return new IfElseProvider.FluidStack<>(comparator, pl, ro, pr, pt, pf);

            } catch (Exception e) {
                throw new JsonParseException(e);
            }

        }
    };

    /**
     * Variant whose branches produce class_2487 values. The constant is named NBT, its identifier
     * is "if_else:nbt", and its provider class is IfElseProvider.CompoundNBT, so searches by any
     * one of these names miss the others.
     */
    public static final ProviderDeserializer<IfElseProvider.CompoundNBT> NBT = new ProviderDeserializer<>(
            IfElseProvider.CompoundNBT.class,
            "if_else:nbt") {

        @Override
        public IfElseProvider.CompoundNBT deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (!json.isJsonObject() || !hasAllRequired((JsonObject) json)) {
                return null;
            }
            JsonObject jo = (JsonObject) json;

            String operator = JsonUtil.getAsString(jo.get(OPERATOR_IDENTIFIER));

            JsonObject ol = JsonUtil.getAsJsonObject(jo, LEFT_IDENTIFIER);
            JsonObject or = JsonUtil.getAsJsonObject(jo, RIGHT_IDENTIFIER);

            JsonObject ot = JsonUtil.getAsJsonObject(jo, TRUE_IDENTIFIER);
            JsonObject of = JsonUtil.getAsJsonObject(jo, FALSE_IDENTIFIER);

            try {

                RelationalOperator ro = RelationalOperator.getFromString(operator);

                String returnDataType = DeserializerUtil.getReturnDataType(getTypeIdentifier());

                Type tl = DeserializerUtil.getDeserializerTypeFromObject(ol);
                Type tr = DeserializerUtil.getDeserializerTypeFromObject(or);
                Type tt = DeserializerUtil.getDeserializerTypeFromObject(ot);
                Type tf = DeserializerUtil.getDeserializerTypeFromObject(of);

                String ldt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tl);
                String rdt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tr);

                if (!ldt.equals(rdt)) {
                    throw new JsonParseException("IfElse has mismatched test data types: " + ldt + " != " + rdt);
                }

                if (!(ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tt, returnDataType)
                        && ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tf, returnDataType))) {
                    throw new JsonParseException("IfElse has mismatched return data types: Required: " + returnDataType);
                }

                Comparator<?> comparator = Comparator.getFromID(ldt);

                Provider<?> pl = context.deserialize(ol, tl);
                Provider<?> pr = context.deserialize(or, tr);

                // class_2487 branch providers for the CompoundNBT result.
                Provider<class_2487> pt = context.deserialize(ot, tt);
                Provider<class_2487> pf = context.deserialize(of, tf);

                return new IfElseProvider.CompoundNBT<>(comparator, pl, ro, pr, pt, pf);

            } catch (Exception e) {
                throw new JsonParseException(e);
            }

        }
    };

    /**
     * This is the first of the three tag variants, which share the class_6862 wrapper and differ
     * only in its type argument; here the argument is class_1792 under "if_else:item_tag".
     */
    public static final ProviderDeserializer<IfElseProvider.ItemTag> ITEM_TAG = new ProviderDeserializer<>(
            IfElseProvider.ItemTag.class,
            "if_else:item_tag") {

        @Override
        public IfElseProvider.ItemTag deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (!json.isJsonObject() || !hasAllRequired((JsonObject) json)) {
                return null;
            }
            JsonObject jo = (JsonObject) json;

            String operator = JsonUtil.getAsString(jo.get(OPERATOR_IDENTIFIER));

            JsonObject ol = JsonUtil.getAsJsonObject(jo, LEFT_IDENTIFIER);
            JsonObject or = JsonUtil.getAsJsonObject(jo, RIGHT_IDENTIFIER);

            JsonObject ot = JsonUtil.getAsJsonObject(jo, TRUE_IDENTIFIER);
            JsonObject of = JsonUtil.getAsJsonObject(jo, FALSE_IDENTIFIER);

            try {

                RelationalOperator ro = RelationalOperator.getFromString(operator);

                String returnDataType = DeserializerUtil.getReturnDataType(getTypeIdentifier());

                Type tl = DeserializerUtil.getDeserializerTypeFromObject(ol);
                Type tr = DeserializerUtil.getDeserializerTypeFromObject(or);
                Type tt = DeserializerUtil.getDeserializerTypeFromObject(ot);
                Type tf = DeserializerUtil.getDeserializerTypeFromObject(of);

                String ldt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tl);
                String rdt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tr);

                if (!ldt.equals(rdt)) {
                    throw new JsonParseException("IfElse has mismatched test data types: " + ldt + " != " + rdt);
                }

                if (!(ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tt, returnDataType)
                        && ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tf, returnDataType))) {
                    throw new JsonParseException("IfElse has mismatched return data types: Required: " + returnDataType);
                }

                Comparator<?> comparator = Comparator.getFromID(ldt);

                Provider<?> pl = context.deserialize(ol, tl);
                Provider<?> pr = context.deserialize(or, tr);

                // The nested generic class_6862<class_1792> is erased at run time like every other
                // branch generic, so only the registry check guards it.
                Provider<class_6862<class_1792>> pt = context.deserialize(ot, tt);
                Provider<class_6862<class_1792>> pf = context.deserialize(of, tf);

                return new IfElseProvider.ItemTag<>(comparator, pl, ro, pr, pt, pf);

            } catch (Exception e) {
                throw new JsonParseException(e);
            }

        }
    };

    /**
     * Tag variant with class_2248 as the class_6862 argument, paired with "if_else:block_tag" and
     * IfElseProvider.BlockTag.class.
     */
    public static final ProviderDeserializer<IfElseProvider.BlockTag> BLOCK_TAG = new ProviderDeserializer<>(
            IfElseProvider.BlockTag.class,
            "if_else:block_tag") {

        @Override
        public IfElseProvider.BlockTag deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (!json.isJsonObject() || !hasAllRequired((JsonObject) json)) {
                return null;
            }
            JsonObject jo = (JsonObject) json;

            String operator = JsonUtil.getAsString(jo.get(OPERATOR_IDENTIFIER));

            JsonObject ol = JsonUtil.getAsJsonObject(jo, LEFT_IDENTIFIER);
            JsonObject or = JsonUtil.getAsJsonObject(jo, RIGHT_IDENTIFIER);

            JsonObject ot = JsonUtil.getAsJsonObject(jo, TRUE_IDENTIFIER);
            JsonObject of = JsonUtil.getAsJsonObject(jo, FALSE_IDENTIFIER);

            try {

                RelationalOperator ro = RelationalOperator.getFromString(operator);

                String returnDataType = DeserializerUtil.getReturnDataType(getTypeIdentifier());

                Type tl = DeserializerUtil.getDeserializerTypeFromObject(ol);
                Type tr = DeserializerUtil.getDeserializerTypeFromObject(or);
                Type tt = DeserializerUtil.getDeserializerTypeFromObject(ot);
                Type tf = DeserializerUtil.getDeserializerTypeFromObject(of);

                String ldt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tl);
                String rdt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tr);

                if (!ldt.equals(rdt)) {
                    throw new JsonParseException("IfElse has mismatched test data types: " + ldt + " != " + rdt);
                }

                if (!(ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tt, returnDataType)
                        && ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tf, returnDataType))) {
                    throw new JsonParseException("IfElse has mismatched return data types: Required: " + returnDataType);
                }

                Comparator<?> comparator = Comparator.getFromID(ldt);

                Provider<?> pl = context.deserialize(ol, tl);
                Provider<?> pr = context.deserialize(or, tr);

                // class_6862<class_2248> branch providers.
                Provider<class_6862<class_2248>> pt = context.deserialize(ot, tt);
                Provider<class_6862<class_2248>> pf = context.deserialize(of, tf);

                return new IfElseProvider.BlockTag<>(comparator, pl, ro, pr, pt, pf);

            } catch (Exception e) {
                throw new JsonParseException(e);
            }

        }
    };

    /**
     * Tag variant with class_3611 as the class_6862 argument, paired with "if_else:fluid_tag" and
     * IfElseProvider.FluidTag.class.
     */
    public static final ProviderDeserializer<IfElseProvider.FluidTag> FLUID_TAG = new ProviderDeserializer<>(
            IfElseProvider.FluidTag.class,
            "if_else:fluid_tag") {

        @Override
        public IfElseProvider.FluidTag deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (!json.isJsonObject() || !hasAllRequired((JsonObject) json)) {
                return null;
            }
            JsonObject jo = (JsonObject) json;

            String operator = JsonUtil.getAsString(jo.get(OPERATOR_IDENTIFIER));

            JsonObject ol = JsonUtil.getAsJsonObject(jo, LEFT_IDENTIFIER);
            JsonObject or = JsonUtil.getAsJsonObject(jo, RIGHT_IDENTIFIER);

            JsonObject ot = JsonUtil.getAsJsonObject(jo, TRUE_IDENTIFIER);
            JsonObject of = JsonUtil.getAsJsonObject(jo, FALSE_IDENTIFIER);

            try {

                RelationalOperator ro = RelationalOperator.getFromString(operator);

                String returnDataType = DeserializerUtil.getReturnDataType(getTypeIdentifier());

                Type tl = DeserializerUtil.getDeserializerTypeFromObject(ol);
                Type tr = DeserializerUtil.getDeserializerTypeFromObject(or);
                Type tt = DeserializerUtil.getDeserializerTypeFromObject(ot);
                Type tf = DeserializerUtil.getDeserializerTypeFromObject(of);

                String ldt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tl);
                String rdt = ProviderDeserializerRegistry.getInstance().getDataReturnType(tr);

                if (!ldt.equals(rdt)) {
                    throw new JsonParseException("IfElse has mismatched test data types: " + ldt + " != " + rdt);
                }

                if (!(ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tt, returnDataType)
                        && ProviderDeserializerRegistry.getInstance().isCompatibleDeserializer(tf, returnDataType))) {
                    throw new JsonParseException("IfElse has mismatched return data types: Required: " + returnDataType);
                }

                Comparator<?> comparator = Comparator.getFromID(ldt);

                Provider<?> pl = context.deserialize(ol, tl);
                Provider<?> pr = context.deserialize(or, tr);

                // class_6862<class_3611> branch providers, built last, after the two operand
                // sub-trees.
                Provider<class_6862<class_3611>> pt = context.deserialize(ot, tt);
                Provider<class_6862<class_3611>> pf = context.deserialize(of, tf);

                // This return is reached only when the operator parsed, the operand data types
                // matched, both branches proved compatible and all four nested objects
                // deserialized without throwing.
                return new IfElseProvider.FluidTag<>(comparator, pl, ro, pr, pt, pf);

            } catch (Exception e) {
                throw new JsonParseException(e);
            }

        }
    };

    /**
     * Gate used by every deserialize method above. It checks only that each key is present, not
     * the type of its member, so shape errors are left to the JsonUtil reads and later steps.
     * Adding a key here without a matching read would turn previously accepted input into null
     * results.
     */
    private static boolean hasAllRequired(JsonObject jo) {
        // && stops at the first missing key. The order of the five tests does not change the
        // result, only how many lookups run.
        return jo.has(LEFT_IDENTIFIER) && jo.has(RIGHT_IDENTIFIER) && jo.has(OPERATOR_IDENTIFIER) && jo.has(TRUE_IDENTIFIER) && jo.has(FALSE_IDENTIFIER);
    }

}
