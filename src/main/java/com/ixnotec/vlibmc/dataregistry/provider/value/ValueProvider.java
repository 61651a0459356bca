/*
 * Supplies a value that is looked up in condition data at request time, falling back to a default
 * carried by the provider. request asks the ConditionContainerProvider for the container of the
 * stored ConditionScope. If one exists, it returns that container's condition of the subclass's
 * type for the stored ConditionID; otherwise it returns the default. On the wire, each subclass
 * writes its type identifier from ValueProviderDeserializers, the base class appends the condition
 * ID and scope, and the subclass appends the default. Reading runs the base part and then the
 * readData hook, so the identifier must already have been consumed.
 */
package com.ixnotec.vlibmc.dataregistry.provider.value;

import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;
import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionDataContainer;
import com.ixnotec.vlibmc.dataregistry.conditiondata.base.ConditionID;
import com.ixnotec.vlibmc.dataregistry.conditiondata.base.ConditionScope;
import com.ixnotec.vlibmc.dataregistry.provider.Provider;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.value.ValueProviderDeserializers;

import net.minecraft.class_2540;

public abstract class ValueProvider<RETURN_TYPE> extends Provider<RETURN_TYPE> {

    /**
     * Sent as text through toString and rebuilt with ConditionID.fromString, so those two must
     * round-trip exactly.
     */
    protected ConditionID condition;
    /**
     * Selects which container request asks dataContainer for.
     */
    protected ConditionScope scope;
    /**
     * Returned only when dataContainer has no container for scope; if a container is found, its
     * value wins, even when it differs from this one.
     */
    protected RETURN_TYPE defaultData;

    /**
     * Stores the arguments as given. condition must be non-null by the time of writing, since
     * writePacketData calls its toString.
     */
    public ValueProvider(ConditionID condition, ConditionScope scope, RETURN_TYPE default_data) {
        this.condition = condition;
        this.scope = scope;
        this.defaultData = default_data;
    }

    /**
     * Leaves all three fields unassigned. They are filled only by readPacketData, in the order
     * condition, scope, default.
     */
    public ValueProvider(class_2540 buf) {
        super(buf);
    }

    @Override
    public void writePacketData(class_2540 buf) {
        // Writes only the shared middle section. Subclasses call this after their identifier and
        // before their default, so the field order matches readPacketData.
        buf.method_10814(this.condition.toString());
        buf.method_10817(this.scope);
    }

    @Override
    public void readPacketData(class_2540 buf) {
        // Condition is read before scope, the same order in which they are written.
        this.condition = ConditionID.fromString(buf.method_19772());
        this.scope = buf.method_10818(ConditionScope.class);
        // The default is read last through the subclass hook, matching each subclass, which writes
        // it after super.writePacketData.
        readData(buf);
    }

    /**
     * Must read exactly the default the subclass wrote and nothing more, or later reads from the
     * same buffer lose alignment.
     */
    protected abstract void readData(class_2540 buf);

    public static class Boolean extends ValueProvider<java.lang.Boolean> {

        public Boolean(ConditionID condition, ConditionScope scope, java.lang.Boolean default_data) {
            super(condition, scope, default_data);
        }

        public Boolean(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(ValueProviderDeserializers.BOOLEAN.getTypeIdentifier());
            // Moving this call ahead of the identifier or after the default would break the layout
            // that readPacketData expects.
            super.writePacketData(buf);
            buf.writeBoolean(this.defaultData);
        }

        @Override
        protected void readData(class_2540 buf) {
            this.defaultData = buf.readBoolean();
        }

        @Override
        public java.lang.Boolean request(ConditionContainerProvider dataContainer) {
            // Unlike the raw providers, this dereferences dataContainer, so it must not be null
            // here.
            ConditionDataContainer container = dataContainer.get(this.scope);
            if(container != null) {
                return container.getBooleanCondition(this.condition).getValue();
            }
            // Example: if dataContainer.get(scope) returns null, a provider built with false
            // returns false. If a container is found, its boolean condition for the same ID
            // decides the result instead.
            return defaultData;
        }

    }

    public static class Byte extends ValueProvider<java.lang.Byte> {

        public Byte(ConditionID condition, ConditionScope scope, java.lang.Byte default_data) {
            super(condition, scope, default_data);
        }

        public Byte(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(ValueProviderDeserializers.BYTE.getTypeIdentifier());
            super.writePacketData(buf);
            buf.writeByte(this.defaultData);
        }

        @Override
        protected void readData(class_2540 buf) {
            this.defaultData = buf.readByte();
        }

        @Override
        public java.lang.Byte request(ConditionContainerProvider dataContainer) {
            ConditionDataContainer container = dataContainer.get(this.scope);
            if(container != null) {
                // Each subclass calls the container getter of its own type, here the byte
                // condition, keyed by the same ConditionID.
                return container.getByteCondition(this.condition).getValue();
            }
            return defaultData;
        }

    }

    public static class Short extends ValueProvider<java.lang.Short> {

        public Short(ConditionID condition, ConditionScope scope, java.lang.Short default_data) {
            super(condition, scope, default_data);
        }

        public Short(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(ValueProviderDeserializers.SHORT.getTypeIdentifier());
            super.writePacketData(buf);
            // The Short is unboxed and widened for writeShort, and readShort in readData narrows
            // it back unchanged.
            buf.writeShort(this.defaultData);
        }

        @Override
        protected void readData(class_2540 buf) {
            this.defaultData = buf.readShort();
        }

        @Override
        public java.lang.Short request(ConditionContainerProvider dataContainer) {
            ConditionDataContainer container = dataContainer.get(this.scope);
            if(container != null) {
                return container.getShortCondition(this.condition).getValue();
            }
            return defaultData;
        }

    }

    public static class Int extends ValueProvider<java.lang.Integer> {

        public Int(ConditionID condition, ConditionScope scope, java.lang.Integer default_data) {
            super(condition, scope, default_data);
        }

        public Int(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(ValueProviderDeserializers.INT.getTypeIdentifier());
            super.writePacketData(buf);
            buf.writeInt(this.defaultData);
        }

        @Override
        protected void readData(class_2540 buf) {
            this.defaultData = buf.readInt();
        }

        @Override
        public java.lang.Integer request(ConditionContainerProvider dataContainer) {
            ConditionDataContainer container = dataContainer.get(this.scope);
            if(container != null) {
                return container.getIntCondition(this.condition).getValue();
            }
            // Example: an Int built with default 10 returns 10 whenever there is no container for
            // its scope. Otherwise it returns the container's int condition value, even if that
            // value is 0.
            return defaultData;
        }

    }


    public static class Long extends ValueProvider<java.lang.Long> {

        public Long(ConditionID condition, ConditionScope scope, java.lang.Long default_data) {
            super(condition, scope, default_data);
        }

        public Long(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(ValueProviderDeserializers.LONG.getTypeIdentifier());
            super.writePacketData(buf);
            // Eight bytes, read back by readLong in readData.
            buf.writeLong(this.defaultData);
        }

        @Override
        protected void readData(class_2540 buf) {
            this.defaultData = buf.readLong();
        }

        @Override
        public java.lang.Long request(ConditionContainerProvider dataContainer) {
            ConditionDataContainer container = dataContainer.get(this.scope);
            if(container != null) {
                return container.getLongCondition(this.condition).getValue();
            }
            return defaultData;
        }

    }

    public static class Float extends ValueProvider<java.lang.Float> {

        public Float(ConditionID condition, ConditionScope scope, java.lang.Float default_data) {
            super(condition, scope, default_data);
        }

        public Float(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(ValueProviderDeserializers.FLOAT.getTypeIdentifier());
            super.writePacketData(buf);
            buf.writeFloat(this.defaultData);
        }

        @Override
        protected void readData(class_2540 buf) {
            this.defaultData = buf.readFloat();
        }

        @Override
        public java.lang.Float request(ConditionContainerProvider dataContainer) {
            ConditionDataContainer container = dataContainer.get(this.scope);
            if(container != null) {
                // Only the typed getter differs from the other subclasses; the fallback to
                // defaultData follows the same rule.
                return container.getFloatCondition(this.condition).getValue();
            }
            return defaultData;
        }

    }

    public static class Double extends ValueProvider<java.lang.Double> {

        public Double(ConditionID condition, ConditionScope scope, java.lang.Double default_data) {
            super(condition, scope, default_data);
        }

        public Double(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(ValueProviderDeserializers.DOUBLE.getTypeIdentifier());
            super.writePacketData(buf);
            buf.writeDouble(this.defaultData);
        }

        @Override
        protected void readData(class_2540 buf) {
            this.defaultData = buf.readDouble();
        }

        @Override
        public java.lang.Double request(ConditionContainerProvider dataContainer) {
            ConditionDataContainer container = dataContainer.get(this.scope);
            if(container != null) {
                // Same lookup-then-default pattern, using the container's double condition.
                return container.getDoubleCondition(this.condition).getValue();
            }
            return defaultData;
        }

    }

    public static class Char extends ValueProvider<java.lang.Character> {

        public Char(ConditionID condition, ConditionScope scope, java.lang.Character default_data) {
            super(condition, scope, default_data);
        }

        public Char(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(ValueProviderDeserializers.CHAR.getTypeIdentifier());
            super.writePacketData(buf);
            // Widened to an int for writeChar and narrowed back by readChar, so for example 'A'
            // returns as 'A'.
            buf.writeChar(this.defaultData);
        }

        @Override
        protected void readData(class_2540 buf) {
            this.defaultData = buf.readChar();
        }

        @Override
        public java.lang.Character request(ConditionContainerProvider dataContainer) {
            ConditionDataContainer container = dataContainer.get(this.scope);
            if(container != null) {
                return container.getCharCondition(this.condition).getValue();
            }
            return defaultData;
        }

    }

    public static class String extends ValueProvider<java.lang.String> {

        public String(ConditionID condition, ConditionScope scope, java.lang.String default_data) {
            super(condition, scope, default_data);
        }

        public String(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(ValueProviderDeserializers.STRING.getTypeIdentifier());
            super.writePacketData(buf);
            // The default travels as a third text value, after the identifier and the condition
            // ID, and readData reads it with method_19772.
            buf.method_10814(this.defaultData);
        }

        @Override
        protected void readData(class_2540 buf) {
            this.defaultData = buf.method_19772();
        }

        @Override
        public java.lang.String request(ConditionContainerProvider dataContainer) {
            ConditionDataContainer container = dataContainer.get(this.scope);
            if(container != null) {
                return container.getStringCondition(this.condition).getValue();
            }
            // Returned only when there is no container for scope; a found container's string
            // condition takes precedence.
            return defaultData;
        }

    }

}
