// Stand-in for Minecraft's single-value NBT tags (ByteTag, ShortTag, IntTag, LongTag, FloatTag, DoubleTag, StringTag, IntArrayTag) in one class.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.Objects;
import java.util.regex.Pattern;

final class ValueTag implements Tag {

    static final byte BYTE = 1, SHORT = 2, INT = 3, LONG = 4, FLOAT = 5, DOUBLE = 6, STRING = 8, INT_ARRAY = 11;
    private static final Pattern PLAIN = Pattern.compile("[A-Za-z0-9._+-]+");

    final byte id;
    final Object value;

    ValueTag(byte id, Object value) {
        this.id = id;
        this.value = value;
    }

    Number number() {
        return value instanceof Number n ? n : 0;
    }

    @Override
    public byte m_7060_() {
        return id;
    }

    @Override
    public Tag m_6426_() {
        return id == INT_ARRAY ? new ValueTag(id, ((int[]) value).clone()) : this;
    }

    @Override
    public String m_7916_() {
        return id == STRING ? (String) value : toString();
    }

    @Override
    public String toString() {
        return switch (id) {
            case BYTE -> value + "b";
            case SHORT -> value + "s";
            case LONG -> value + "L";
            case FLOAT -> value + "f";
            case DOUBLE -> value + "d";
            case STRING -> quote((String) value);
            case INT_ARRAY -> "[I;" + String.join(",", Arrays.stream((int[]) value).mapToObj(String::valueOf).toList()) + "]";
            default -> String.valueOf(value);
        };
    }

    static String quote(String s) {
        // Always uses double quotes and escapes inner ones; Minecraft's StringTag switches to
        // single quotes when the text holds a double quote but no single quote.
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static String key(String s) {
        return PLAIN.matcher(s).matches() ? s : quote(s);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueTag t && t.id == id && Objects.deepEquals(t.value, value);
    }

    @Override
    public int hashCode() {
        return id == INT_ARRAY ? Arrays.hashCode((int[]) value) : Objects.hashCode(value);
    }
}
