// Stand-in for Minecraft's TagParser: reads the text form of NBT (SNBT). A malformed text throws IllegalArgumentException.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TagParser {

    private static final Pattern INT = Pattern.compile("[-+]?\\d+");
    private static final Pattern DECIMAL = Pattern.compile("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");

    private final String s;
    private int pos;

    private TagParser(String s) {
        this.s = s;
    }

    /** parseTag */
    public static CompoundTag m_129359_(String text) {
        TagParser p = new TagParser(text);
        Tag tag = p.value();
        p.skip();
        if (!(tag instanceof CompoundTag c) || p.pos != text.length()) {
            // Minecraft's TagParser throws the checked CommandSyntaxException for a malformed
            // text; this stub throws the unchecked IllegalArgumentException instead.
            throw p.error("Expected one compound");
        }
        return c;
    }

    /** parseTag, under its intermediary name */
    public static CompoundTag method_10718(String text) {
        return m_129359_(text);
    }

    private Tag value() {
        skip();
        if (peek() == '{') {
            return compound();
        }
        if (peek() == '[') {
            return list();
        }
        if (peek() == '"' || peek() == '\'') {
            return new ValueTag(ValueTag.STRING, quoted());
        }
        return typed(plain());
    }

    private CompoundTag compound() {
        CompoundTag c = new CompoundTag();
        pos++;
        skip();
        while (peek() != '}') {
            String key = peek() == '"' || peek() == '\'' ? quoted() : plain();
            skip();
            expect(':');
            c.m_128365_(key, value());
            if (!next()) {
                break;
            }
        }
        expect('}');
        return c;
    }

    private Tag list() {
        pos++;
        skip();
        // Only the I; prefix is read here; Minecraft's parser also reads B; and L; arrays, which
        // in this stub reach the ordinary list branch and fail at the semicolon.
        if (s.startsWith("I;", pos)) {
            pos += 2;
            List<Integer> ints = new ArrayList<>();
            skip();
            while (peek() != ']') {
                ints.add(Integer.parseInt(plain()));
                if (!next()) {
                    break;
                }
            }
            expect(']');
            return new ValueTag(ValueTag.INT_ARRAY, ints.stream().mapToInt(Integer::intValue).toArray());
        }
        ListTag list = new ListTag();
        while (peek() != ']') {
            list.add(value());
            if (!next()) {
                break;
            }
        }
        expect(']');
        return list;
    }

    /** After an element: true when a comma follows. */
    private boolean next() {
        skip();
        if (peek() == ',') {
            pos++;
            skip();
            return true;
        }
        return false;
    }

    private Tag typed(String t) {
        char last = Character.toLowerCase(t.charAt(t.length() - 1));
        String body = t.substring(0, t.length() - 1);
        if (INT.matcher(body).matches() && (last == 'b' || last == 's' || last == 'l')) {
            return last == 'b' ? new ValueTag(ValueTag.BYTE, Byte.parseByte(body))
                    : last == 's' ? new ValueTag(ValueTag.SHORT, Short.parseShort(body))
                    : new ValueTag(ValueTag.LONG, Long.parseLong(body));
        }
        if (DECIMAL.matcher(body).matches() && (last == 'f' || last == 'd')) {
            return last == 'f' ? new ValueTag(ValueTag.FLOAT, Float.parseFloat(body)) : new ValueTag(ValueTag.DOUBLE, Double.parseDouble(body));
        }
        // Minecraft's parser keeps a number that overflows its type as a string tag; here the
        // parse call throws NumberFormatException instead, for example on 3000000000 or 200b.
        if (INT.matcher(t).matches()) {
            return new ValueTag(ValueTag.INT, Integer.parseInt(t));
        }
        if (DECIMAL.matcher(t).matches()) {
            return new ValueTag(ValueTag.DOUBLE, Double.parseDouble(t));
        }
        if (t.equals("true") || t.equals("false")) {
            return new ValueTag(ValueTag.BYTE, (byte) (t.equals("true") ? 1 : 0));
        }
        return new ValueTag(ValueTag.STRING, t);
    }

    private String plain() {
        int start = pos;
        while (pos < s.length() && (Character.isLetterOrDigit(s.charAt(pos)) || "._+-".indexOf(s.charAt(pos)) >= 0)) {
            pos++;
        }
        if (start == pos) {
            throw error("Expected a value");
        }
        return s.substring(start, pos);
    }

    private String quoted() {
        char q = s.charAt(pos++);
        StringBuilder b = new StringBuilder();
        while (pos < s.length() && s.charAt(pos) != q) {
            char c = s.charAt(pos++);
            b.append(c == '\\' && pos < s.length() ? s.charAt(pos++) : c);
        }
        expect(q);
        return b.toString();
    }

    private void expect(char c) {
        skip();
        if (peek() != c) {
            throw error("Expected '" + c + "'");
        }
        pos++;
    }

    private char peek() {
        return pos < s.length() ? s.charAt(pos) : '\0';
    }

    private void skip() {
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
            pos++;
        }
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + " at " + pos + ": " + s);
    }
}
