// Stand-in for Minecraft's CompoundTag: named tags. Getters give 0, "" or an empty compound for a missing key.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Keeps named tags in one map in insertion order. The put methods wrap plain values in ValueTag
 * with a type id. The getters fall back to 0, false, "" or an empty array, list or compound when
 * the key is missing or holds another kind.
 */
public class CompoundTag implements Tag {

    private final Map<String, Tag> tags = new LinkedHashMap<>();

    /** put */
    public Tag m_128365_(String key, Tag tag) {
        return tags.put(key, tag);
    }

    /** putInt */
    public void m_128405_(String key, int value) {
        tags.put(key, new ValueTag(ValueTag.INT, value));
    }

    /** putLong */
    public void m_128356_(String key, long value) {
        tags.put(key, new ValueTag(ValueTag.LONG, value));
    }

    /** putBoolean */
    public void m_128379_(String key, boolean value) {
        tags.put(key, new ValueTag(ValueTag.BYTE, (byte) (value ? 1 : 0)));
    }

    /** putString */
    public void m_128359_(String key, String value) {
        tags.put(key, new ValueTag(ValueTag.STRING, value));
    }

    /** putByte */
    public void m_128344_(String key, byte value) {
        tags.put(key, new ValueTag(ValueTag.BYTE, value));
    }

    /** putIntArray */
    public void m_128408_(String key, java.util.List<Integer> value) {
        tags.put(key, new ValueTag(ValueTag.INT_ARRAY, value.stream().mapToInt(Integer::intValue).toArray()));
    }

    /** get */
    public Tag m_128423_(String key) {
        return tags.get(key);
    }

    /** contains */
    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    /** getAllKeys */
    public Set<String> m_128431_() {
        return tags.keySet();
    }

    /** getInt */
    public int m_128451_(String key) {
        return tags.get(key) instanceof ValueTag v ? v.number().intValue() : 0;
    }

    /** getLong */
    public long m_128454_(String key) {
        return tags.get(key) instanceof ValueTag v ? v.number().longValue() : 0L;
    }

    /** getBoolean */
    public boolean m_128471_(String key) {
        return tags.get(key) instanceof ValueTag v && v.number().byteValue() != 0;
    }

    /** getString */
    public String m_128461_(String key) {
        return tags.get(key) instanceof ValueTag v && v.id == ValueTag.STRING ? (String) v.value : "";
    }

    /** getByte */
    public byte m_128445_(String key) {
        return tags.get(key) instanceof ValueTag v ? v.number().byteValue() : 0;
    }

    /** getIntArray: a copy; empty when missing */
    public int[] m_128465_(String key) {
        // In this stub the result is a clone, so writing to it leaves the stored array unchanged,
        // unlike Minecraft, whose getIntArray hands back the array the tag itself holds.
        return tags.get(key) instanceof ValueTag v && v.id == ValueTag.INT_ARRAY ? ((int[]) v.value).clone() : new int[0];
    }

    /** getList: the list under the key if its elements have the given type id, else an empty one */
    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l && l.stream().allMatch(t -> t.m_7060_() == type) ? l : new ListTag();
    }

    /** getCompound */
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    @Override
    public byte m_7060_() {
        return 10;
    }

    /** copy: a deep copy */
    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    @Override
    public String m_7916_() {
        return toString();
    }

    @Override
    public String toString() {
        return tags.entrySet().stream().map(e -> ValueTag.key(e.getKey()) + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
