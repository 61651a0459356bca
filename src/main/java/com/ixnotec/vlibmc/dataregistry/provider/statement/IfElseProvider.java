/*
 * Produces one of two values: it resolves two test operands from their own providers, compares
 * them with a Comparator under a RelationalOperator, and then resolves only the chosen branch. All
 * six parts are plain fields, set either by the constructor or by readPacketData. writePacketData
 * and readPacketData walk these fields in one fixed order, so the two must change together. The
 * nested subclasses fix the return type and put a type identifier from IfElseProviderDeserializers
 * in front of the serialized fields; readPacketData itself does not read that identifier.
 */
package com.ixnotec.vlibmc.dataregistry.provider.statement;

import com.ixnotec.vlib.util.logic.operators.RelationalOperator;
import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;
import com.ixnotec.vlibmc.dataregistry.provider.Provider;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.DeserializerUtil;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.ProviderDeserializerRegistry;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.statement.IfElseProviderDeserializers;
import com.ixnotec.vlibmc.world.container.fluid.IFluidStack;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3611;
import net.minecraft.class_6862;

public class IfElseProvider<RETURN_VALUE, TEST_VALUE> extends Provider<RETURN_VALUE> {

    /**
     * The two operand providers share TEST_VALUE so that both results can go to the same
     * comparator.
     */
    protected Provider<TEST_VALUE> left;
    protected RelationalOperator testType;
    protected Provider<TEST_VALUE> right;

    /**
     * After readPacketData this can be null if the received ID has no registered Comparator.
     */
    protected Comparator<TEST_VALUE> comparator;
    protected Provider<RETURN_VALUE> trueValue;
    protected Provider<RETURN_VALUE> falseValue;

    /**
     * The constructor takes the comparator first, but on the wire the comparator comes after the
     * right operand.
     */
    public IfElseProvider(Comparator<TEST_VALUE> comparator, Provider<TEST_VALUE> left, RelationalOperator testType, Provider<TEST_VALUE> right, Provider<RETURN_VALUE> trueValue, Provider<RETURN_VALUE> falseValue) {
        this.comparator = comparator;
        this.left = left;
        this.right = right;
        this.testType = testType;

        this.trueValue = trueValue;
        this.falseValue = falseValue;
    }

    @Override
    public RETURN_VALUE request(ConditionContainerProvider dataContainer) {
        // On every call both operands are requested, left before right, and then only one branch
        // provider is requested. For example, with INT, left giving 3, GREATER_THAN and right
        // giving 5, compare returns false, so only falseValue is requested.
        if (comparator.compare(left.request(dataContainer), testType, right.request(dataContainer))) {
            return trueValue.request(dataContainer);
        }
        return falseValue.request(dataContainer);
    }

    @Override
    public void writePacketData(class_2540 buffer) {
        // The registry instance is fetched and thrown away before anything is written;
        // readPacketData does the same before reading.
        ProviderDeserializerRegistry.getInstance();
        // The wire order is left, operator, right, comparator ID, true branch, false branch.
        // readPacketData reads in exactly this order, and reordering either side misaligns every
        // later field.
        left.writePacketData(buffer);
        buffer.method_10817(testType);
        right.writePacketData(buffer);
        // Only the comparator's ID is sent. The receiver turns it back into a comparator through
        // Comparator.getFromID, so both sides need a comparator registered under that ID.
        buffer.method_10814(comparator.getID());
        trueValue.writePacketData(buffer);
        falseValue.writePacketData(buffer);
    }

    @Override
    public void readPacketData(class_2540 buffer) {
        ProviderDeserializerRegistry.getInstance();
        // Each nested provider is read through DeserializerUtil and cast without any runtime check
        // of its type parameter, because generics are erased. A type mismatch only shows up later,
        // when request uses the value.
        left = (Provider<TEST_VALUE>) DeserializerUtil.readProviderFromPacket(buffer);
        testType = buffer.method_10818(RelationalOperator.class);
        right = (Provider<TEST_VALUE>) DeserializerUtil.readProviderFromPacket(buffer);
        // An unknown ID gives null here. The problem then appears as a NullPointerException on the
        // next request, not while reading.
        comparator = Comparator.getFromID(buffer.method_19772());
        trueValue = (Provider<RETURN_VALUE>) DeserializerUtil.readProviderFromPacket(buffer);
        falseValue = (Provider<RETURN_VALUE>) DeserializerUtil.readProviderFromPacket(buffer);
    }

    @Override
    public boolean isValid() {
        // Only the four sub-providers are checked; comparator and testType play no part in this
        // result.
        return (left.isValid() && right.isValid() && trueValue.isValid() && falseValue.isValid());
    }

    /**
     * Named after its return type. The name hides java.lang.Boolean inside IfElseProvider, which
     * is why the type arguments spell out java.lang.Boolean. TEST_VALUE stays free, so a Boolean
     * result can come from comparing any type.
     */
    public static class Boolean<TEST_VALUE> extends IfElseProvider<java.lang.Boolean, TEST_VALUE> {
        public Boolean(Comparator<TEST_VALUE> comparator, Provider<TEST_VALUE> left, RelationalOperator testType, Provider<TEST_VALUE> right, Provider<java.lang.Boolean> trueValue, Provider<java.lang.Boolean> falseValue) {
            super(comparator, left, testType, right, trueValue, falseValue);
        }

        @Override
        public void writePacketData(class_2540 buffer) {
            // The type identifier is written before the fields from super. readPacketData does not
            // read it, so it must already have been read by the time that method runs.
            buffer.method_10814(IfElseProviderDeserializers.BOOLEAN.getTypeIdentifier());
            super.writePacketData(buffer);
        }
    }

    /**
     * The return type and the test type are separate, so this can choose between two bytes based
     * on, for example, a string comparison.
     */
    public static class Byte<TEST_VALUE> extends IfElseProvider<java.lang.Byte, TEST_VALUE> {
        public Byte(Comparator<TEST_VALUE> comparator, Provider<TEST_VALUE> left, RelationalOperator testType, Provider<TEST_VALUE> right, Provider<java.lang.Byte> trueValue, Provider<java.lang.Byte> falseValue) {
            super(comparator, left, testType, right, trueValue, falseValue);
        }

        @Override
        public void writePacketData(class_2540 buffer) {
            buffer.method_10814(IfElseProviderDeserializers.BYTE.getTypeIdentifier());
            super.writePacketData(buffer);
        }
    }

    public static class Short<TEST_VALUE> extends IfElseProvider<java.lang.Short, TEST_VALUE> {
        public Short(Comparator<TEST_VALUE> comparator, Provider<TEST_VALUE> left, RelationalOperator testType, Provider<TEST_VALUE> right, Provider<java.lang.Short> trueValue, Provider<java.lang.Short> falseValue) {
            super(comparator, left, testType, right, trueValue, falseValue);
        }

        @Override
        public void writePacketData(class_2540 buffer) {
            buffer.method_10814(IfElseProviderDeserializers.SHORT.getTypeIdentifier());
            super.writePacketData(buffer);
        }
    }

    /**
     * Named Int rather than Integer, so java.lang.Integer needs no qualification here, unlike the
     * Boolean or Long variants.
     */
    public static class Int<TEST_VALUE> extends IfElseProvider<Integer, TEST_VALUE> {
        public Int(Comparator<TEST_VALUE> comparator, Provider<TEST_VALUE> left, RelationalOperator testType, Provider<TEST_VALUE> right, Provider<Integer> trueValue, Provider<Integer> falseValue) {
            super(comparator, left, testType, right, trueValue, falseValue);
        }

        @Override
        public void writePacketData(class_2540 buffer) {
            buffer.method_10814(IfElseProviderDeserializers.INT.getTypeIdentifier());
            super.writePacketData(buffer);
        }
    }

    /**
     * Like Boolean, this name hides the java.lang class of the same name inside IfElseProvider, so
     * the return type is written out in full.
     */
    public static class Long<TEST_VALUE> extends IfElseProvider<java.lang.Long, TEST_VALUE> {
        public Long(Comparator<TEST_VALUE> comparator, Provider<TEST_VALUE> left, RelationalOperator testType, Provider<TEST_VALUE> right, Provider<java.lang.Long> trueValue, Provider<java.lang.Long> falseValue) {
            super(comparator, left, testType, right, trueValue, falseValue);
        }

        @Override
        public void writePacketData(class_2540 buffer) {
            buffer.method_10814(IfElseProviderDeserializers.LONG.getTypeIdentifier());
            super.writePacketData(buffer);
        }
    }

    public static class Float<TEST_VALUE> extends IfElseProvider<java.lang.Float, TEST_VALUE> {
        public Float(Comparator<TEST_VALUE> comparator, Provider<TEST_VALUE> left, RelationalOperator testType, Provider<TEST_VALUE> right, Provider<java.lang.Float> trueValue, Provider<java.lang.Float> falseValue) {
            super(comparator, left, testType, right, trueValue, falseValue);
        }

        @Override
        public void writePacketData(class_2540 buffer) {
            buffer.method_10814(IfElseProviderDeserializers.FLOAT.getTypeIdentifier());
            super.writePacketData(buffer);
        }
    }

    public static class Double<TEST_VALUE> extends IfElseProvider<java.lang.Double, TEST_VALUE> {
        public Double(Comparator<TEST_VALUE> comparator, Provider<TEST_VALUE> left, RelationalOperator testType, Provider<TEST_VALUE> right, Provider<java.lang.Double> trueValue, Provider<java.lang.Double> falseValue) {
            super(comparator, left, testType, right, trueValue, falseValue);
        }

        @Override
        public void writePacketData(class_2540 buffer) {
            buffer.method_10814(IfElseProviderDeserializers.DOUBLE.getTypeIdentifier());
            super.writePacketData(buffer);
        }
    }

    /**
     * Named Char, so Character can be used unqualified, as with Int.
     */
    public static class Char<TEST_VALUE> extends IfElseProvider<Character, TEST_VALUE> {
        public Char(Comparator<TEST_VALUE> comparator, Provider<TEST_VALUE> left, RelationalOperator testType, Provider<TEST_VALUE> right, Provider<Character> trueValue, Provider<Character> falseValue) {
            super(comparator, left, testType, right, trueValue, falseValue);
        }

        @Override
        public void writePacketData(class_2540 buffer) {
            buffer.method_10814(IfElseProviderDeserializers.CHAR.getTypeIdentifier());
            super.writePacketData(buffer);
        }
    }

    /**
     * This nested String hides java.lang.String throughout IfElseProvider's body, so an
     * unqualified String there names this class. That is why the return type is spelled
     * java.lang.String.
     */
    public static class String<TEST_VALUE> extends IfElseProvider<java.lang.String, TEST_VALUE> {
        public String(Comparator<TEST_VALUE> comparator, Provider<TEST_VALUE> left, RelationalOperator testType, Provider<TEST_VALUE> right, Provider<java.lang.String> trueValue, Provider<java.lang.String> falseValue) {
            super(comparator, left, testType, right, trueValue, falseValue);
        }

        @Override
        public void writePacketData(class_2540 buffer) {
            buffer.method_10814(IfElseProviderDeserializers.STRING.getTypeIdentifier());
            super.writePacketData(buffer);
        }
    }

    /**
     * The variants differ only in return type and in the identifier written ahead of the shared
     * fields; here that identifier is ITEMSTACK.
     */
    public static class ItemStack<TEST_VALUE> extends IfElseProvider<class_1799, TEST_VALUE> {
        public ItemStack(Comparator<TEST_VALUE> comparator, Provider<TEST_VALUE> left, RelationalOperator testType, Provider<TEST_VALUE> right, Provider<class_1799> trueValue, Provider<class_1799> falseValue) {
            super(comparator, left, testType, right, trueValue, falseValue);
        }

        @Override
        public void writePacketData(class_2540 buffer) {
            buffer.method_10814(IfElseProviderDeserializers.ITEMSTACK.getTypeIdentifier());
            super.writePacketData(buffer);
        }
    }

    /**
     * The return type here is IFluidStack from this library, not a Minecraft or Java class.
     */
    public static class FluidStack<TEST_VALUE> extends IfElseProvider<IFluidStack, TEST_VALUE> {
        public FluidStack(Comparator<TEST_VALUE> comparator, Provider<TEST_VALUE> left, RelationalOperator testType, Provider<TEST_VALUE> right, Provider<IFluidStack> trueValue, Provider<IFluidStack> falseValue) {
            super(comparator, left, testType, right, trueValue, falseValue);
        }

        @Override
        public void writePacketData(class_2540 buffer) {
            buffer.method_10814(IfElseProviderDeserializers.FLUIDSTACK.getTypeIdentifier());
            super.writePacketData(buffer);
        }
    }

    public static class Item<TEST_VALUE> extends IfElseProvider<class_1792, TEST_VALUE> {
        public Item(Comparator<TEST_VALUE> comparator, Provider<TEST_VALUE> left, RelationalOperator testType, Provider<TEST_VALUE> right, Provider<class_1792> trueValue, Provider<class_1792> falseValue) {
            super(comparator, left, testType, right, trueValue, falseValue);
        }

        @Override
        public void writePacketData(class_2540 buffer) {
            buffer.method_10814(IfElseProviderDeserializers.ITEM.getTypeIdentifier());
            super.writePacketData(buffer);
        }
    }

    public static class Fluid<TEST_VALUE> extends IfElseProvider<class_3611, TEST_VALUE> {
        public Fluid(Comparator<TEST_VALUE> comparator, Provider<TEST_VALUE> left, RelationalOperator testType, Provider<TEST_VALUE> right, Provider<class_3611> trueValue, Provider<class_3611> falseValue) {
            super(comparator, left, testType, right, trueValue, falseValue);
        }

        @Override
        public void writePacketData(class_2540 buffer) {
            buffer.method_10814(IfElseProviderDeserializers.FLUID.getTypeIdentifier());
            super.writePacketData(buffer);
        }
    }

    /**
     * Writes the identifier from IfElseProviderDeserializers.NBT, whose constant name differs from
     * this class name.
     */
    public static class CompoundNBT<TEST_VALUE> extends IfElseProvider<class_2487, TEST_VALUE> {
        public CompoundNBT(Comparator<TEST_VALUE> comparator, Provider<TEST_VALUE> left, RelationalOperator testType, Provider<TEST_VALUE> right, Provider<class_2487> trueValue, Provider<class_2487> falseValue) {
            super(comparator, left, testType, right, trueValue, falseValue);
        }

        @Override
        public void writePacketData(class_2540 buffer) {
            buffer.method_10814(IfElseProviderDeserializers.NBT.getTypeIdentifier());
            super.writePacketData(buffer);
        }
    }

    /**
     * The return type is class_6862 parameterized with class_1792. BlockTag and FluidTag use the
     * same class_6862 with class_2248 and class_3611, and the three differ only in that parameter
     * and in the identifier they write.
     */
    public static class ItemTag<TEST_VALUE> extends IfElseProvider<class_6862<class_1792>, TEST_VALUE> {
        public ItemTag(Comparator<TEST_VALUE> comparator, Provider<TEST_VALUE> left, RelationalOperator testType, Provider<TEST_VALUE> right, Provider<class_6862<class_1792>> trueValue, Provider<class_6862<class_1792>> falseValue) {
            super(comparator, left, testType, right, trueValue, falseValue);
        }

        @Override
        public void writePacketData(class_2540 buffer) {
            buffer.method_10814(IfElseProviderDeserializers.ITEM_TAG.getTypeIdentifier());
            super.writePacketData(buffer);
        }
    }

    public static class BlockTag<TEST_VALUE> extends IfElseProvider<class_6862<class_2248>, TEST_VALUE> {
        public BlockTag(Comparator<TEST_VALUE> comparator, Provider<TEST_VALUE> left, RelationalOperator testType, Provider<TEST_VALUE> right, Provider<class_6862<class_2248>> trueValue, Provider<class_6862<class_2248>> falseValue) {
            super(comparator, left, testType, right, trueValue, falseValue);
        }

        @Override
        public void writePacketData(class_2540 buffer) {
            buffer.method_10814(IfElseProviderDeserializers.BLOCK_TAG.getTypeIdentifier());
            super.writePacketData(buffer);
        }
    }

    public static class FluidTag<TEST_VALUE> extends IfElseProvider<class_6862<class_3611>, TEST_VALUE> {
        public FluidTag(Comparator<TEST_VALUE> comparator, Provider<TEST_VALUE> left, RelationalOperator testType, Provider<TEST_VALUE> right, Provider<class_6862<class_3611>> trueValue, Provider<class_6862<class_3611>> falseValue) {
            super(comparator, left, testType, right, trueValue, falseValue);
        }

        @Override
        public void writePacketData(class_2540 buffer) {
            // Like every variant, this writes its identifier first. The base writePacketData
            // writes none, so a plain IfElseProvider is serialized without an identifier.
            buffer.method_10814(IfElseProviderDeserializers.FLUID_TAG.getTypeIdentifier());
            super.writePacketData(buffer);
        }
    }
}
