/*
 * Holds condition data split by value type into eight maps keyed by ConditionID, with one lookup
 * per type that falls back to that type's EMPTY instance when the ID is absent. Copies go through
 * the nested Builder: copy passes every entry's copy() result to it, while copyScoped keeps only
 * entries whose isValidScope accepts the given scope. reloadFromTemplate updates the conditions in
 * place from a template container by matching IDs within each type, and can drop entries the
 * template lacks. The Builder gathers entries and gives its own maps to the container it builds.
 */
package com.ixnotec.vlib.registry.condition.data;

import com.google.common.collect.Maps;
import com.ixnotec.vlib.registry.condition.data.base.ConditionID;
import com.ixnotec.vlib.registry.condition.data.base.ConditionScope;

import java.util.Map;

public class ConditionDataContainer {

    /**
     * One map per value type, each keyed by the condition's ID; the maps are independent, so the
     * same ID may appear in more than one of them.
     */
    private Map<ConditionID, ConditionData.BooleanCondition> bom;
    private Map<ConditionID, ConditionData.ByteCondition> bym;
    private Map<ConditionID, ConditionData.ShortCondition> shm;
    private Map<ConditionID, ConditionData.IntCondition> inm;
    private Map<ConditionID, ConditionData.LongCondition> lom;
    private Map<ConditionID, ConditionData.FloatCondition> flm;
    private Map<ConditionID, ConditionData.DoubleCondition> dom;
    private Map<ConditionID, ConditionData.StringCondition> stm;

    /**
     * Starts with eight empty maps; Builder.build replaces them with the Builder's maps right
     * after construction.
     */
    public ConditionDataContainer() {
        this.bom = Maps.newHashMap();
        this.bym = Maps.newHashMap();
        this.shm = Maps.newHashMap();
        this.inm = Maps.newHashMap();
        this.lom = Maps.newHashMap();
        this.flm = Maps.newHashMap();
        this.dom = Maps.newHashMap();
        this.stm = Maps.newHashMap();
    }

    /**
     * Returns the stored boolean condition for id, or the shared BooleanCondition.EMPTY when this
     * map has no entry; the seven getters below follow the same pattern, each against its own map
     * and EMPTY value.
     */
    public ConditionData.BooleanCondition getBooleanCondition(ConditionID id) {
        return this.getCondition(id, bom, ConditionData.BooleanCondition.EMPTY);
    }

    public ConditionData.ByteCondition getByteCondition(ConditionID id) {
        return this.getCondition(id, bym, ConditionData.ByteCondition.EMPTY);
    }

    public ConditionData.ShortCondition getShortCondition(ConditionID id) {
        return this.getCondition(id, shm, ConditionData.ShortCondition.EMPTY);
    }

    public ConditionData.IntCondition getIntCondition(ConditionID id) {
        return this.getCondition(id, inm, ConditionData.IntCondition.EMPTY);
    }

    public ConditionData.LongCondition getLongCondition(ConditionID id) {
        return this.getCondition(id, lom, ConditionData.LongCondition.EMPTY);
    }

    public ConditionData.FloatCondition getFloatCondition(ConditionID id) {
        return this.getCondition(id, flm, ConditionData.FloatCondition.EMPTY);
    }

    public ConditionData.DoubleCondition getDoubleCondition(ConditionID id) {
        return this.getCondition(id, dom, ConditionData.DoubleCondition.EMPTY);
    }

    public ConditionData.StringCondition getStringCondition(ConditionID id) {
        return this.getCondition(id, stm, ConditionData.StringCondition.EMPTY);
    }

    /**
     * Generic lookup behind the typed getters, checking containsKey before get and otherwise
     * returning the caller's fallback; for example, getIntCondition with an unknown ID yields
     * IntCondition.EMPTY.
     */
    private <T extends ConditionData> T getCondition(ConditionID id, Map<ConditionID, T> conditionMap, T empty) {
        if (conditionMap.containsKey(id)) {
            return conditionMap.get(id);
        }
        return empty;
    }


    /**
     * Builds a new container from only the conditions that accept scope, passing each one's copy()
     * result to the Builder; the result is keyed by each copy's id field, and a null copy is
     * skipped by the Builder.
     */
    public ConditionDataContainer copyScoped(ConditionScope scope) {
        Builder b = Builder.create();
        this.bom.values().stream().filter(c -> c.isValidScope(scope)).forEach(c -> b.addBoolean(c.copy()));
        this.bym.values().stream().filter(c -> c.isValidScope(scope)).forEach(c -> b.addByte(c.copy()));
        this.shm.values().stream().filter(c -> c.isValidScope(scope)).forEach(c -> b.addShort(c.copy()));
        this.inm.values().stream().filter(c -> c.isValidScope(scope)).forEach(c -> b.addInt(c.copy()));
        this.lom.values().stream().filter(c -> c.isValidScope(scope)).forEach(c -> b.addLong(c.copy()));
        this.flm.values().stream().filter(c -> c.isValidScope(scope)).forEach(c -> b.addFloat(c.copy()));
        this.dom.values().stream().filter(c -> c.isValidScope(scope)).forEach(c -> b.addDouble(c.copy()));
        this.stm.values().stream().filter(c -> c.isValidScope(scope)).forEach(c -> b.addString(c.copy()));
        return b.build();
    }

    /**
     * Same as copyScoped but without the scope filter, so every entry of all eight maps is passed
     * through copy() into a new container.
     */
    public ConditionDataContainer copy() {
        Builder b = Builder.create();
        this.bom.values().forEach(c -> b.addBoolean(c.copy()));
        this.bym.values().forEach(c -> b.addByte(c.copy()));
        this.shm.values().forEach(c -> b.addShort(c.copy()));
        this.inm.values().forEach(c -> b.addInt(c.copy()));
        this.lom.values().forEach(c -> b.addLong(c.copy()));
        this.flm.values().forEach(c -> b.addFloat(c.copy()));
        this.dom.values().forEach(c -> b.addDouble(c.copy()));
        this.stm.values().forEach(c -> b.addString(c.copy()));
        return b.build();
    }

    // Iterates over copies so entries can be removed from the live maps
    public void reloadFromTemplate(ConditionDataContainer template, boolean deleteUnspecified) {
        // Each existing boolean condition whose ID the template also has takes the template's
        // parameters through applyParameters; otherwise it is removed only when deleteUnspecified
        // is true, and template IDs this container lacks are never added. Example: with a and b
        // here and b and c in the template, a is removed if deleteUnspecified, b is updated and c
        // is ignored.
        Maps.newHashMap(this.bom).forEach((id, c) -> {
            ConditionData.BooleanCondition ct = template.bom.get(id);
            if (ct != null) c.applyParameters(ct);
            else if (deleteUnspecified) bom.remove(id);
        });

        // The remaining seven blocks repeat the same rule, and matching happens only within one
        // type's maps, so an int condition is never updated from a long template entry that has
        // the same ID.
        Maps.newHashMap(this.bym).forEach((id, c) -> {
            ConditionData.ByteCondition ct = template.bym.get(id);
            if (ct != null) c.applyParameters(ct);
            else if (deleteUnspecified) bym.remove(id);
        });

        Maps.newHashMap(this.shm).forEach((id, c) -> {
            ConditionData.ShortCondition ct = template.shm.get(id);
            if (ct != null) c.applyParameters(ct);
            else if (deleteUnspecified) shm.remove(id);
        });

        Maps.newHashMap(this.inm).forEach((id, c) -> {
            ConditionData.IntCondition ct = template.inm.get(id);
            if (ct != null) c.applyParameters(ct);
            else if (deleteUnspecified) inm.remove(id);
        });

        Maps.newHashMap(this.lom).forEach((id, c) -> {
            ConditionData.LongCondition ct = template.lom.get(id);
            if (ct != null) c.applyParameters(ct);
            else if (deleteUnspecified) lom.remove(id);
        });

        Maps.newHashMap(this.flm).forEach((id, c) -> {
            ConditionData.FloatCondition ct = template.flm.get(id);
            if (ct != null) c.applyParameters(ct);
            else if (deleteUnspecified) flm.remove(id);
        });

        Maps.newHashMap(this.dom).forEach((id, c) -> {
            ConditionData.DoubleCondition ct = template.dom.get(id);
            if (ct != null) c.applyParameters(ct);
            else if (deleteUnspecified) dom.remove(id);
        });

        Maps.newHashMap(this.stm).forEach((id, c) -> {
            ConditionData.StringCondition ct = template.stm.get(id);
            if (ct != null) c.applyParameters(ct);
            else if (deleteUnspecified) stm.remove(id);
        });
    }

    /**
     * Collects conditions per type before creating a container; it is obtained through create()
     * because its constructor is private.
     */
    public static final class Builder {

        private Map<ConditionID, ConditionData.BooleanCondition> bom;
        private Map<ConditionID, ConditionData.ByteCondition> bym;
        private Map<ConditionID, ConditionData.ShortCondition> shm;
        private Map<ConditionID, ConditionData.IntCondition> inm;
        private Map<ConditionID, ConditionData.LongCondition> lom;
        private Map<ConditionID, ConditionData.FloatCondition> flm;
        private Map<ConditionID, ConditionData.DoubleCondition> dom;
        private Map<ConditionID, ConditionData.StringCondition> stm;

        private Builder() {
            this.bom = Maps.newHashMap();
            this.bym = Maps.newHashMap();
            this.shm = Maps.newHashMap();
            this.inm = Maps.newHashMap();
            this.lom = Maps.newHashMap();
            this.flm = Maps.newHashMap();
            this.dom = Maps.newHashMap();
            this.stm = Maps.newHashMap();
        }

        public static Builder create() {
            return new Builder();
        }

        /**
         * Ignores null and stores the condition under its own id field, so adding a second
         * condition with the same ID replaces the first; the other add methods behave the same for
         * their types.
         */
        public void addBoolean(ConditionData.BooleanCondition condition) {
            if (condition != null) this.bom.put(condition.id, condition);
        }

        public void addByte(ConditionData.ByteCondition condition) {
            if (condition != null) this.bym.put(condition.id, condition);
        }

        public void addShort(ConditionData.ShortCondition condition) {
            if (condition != null) this.shm.put(condition.id, condition);
        }

        public void addInt(ConditionData.IntCondition condition) {
            if (condition != null) this.inm.put(condition.id, condition);
        }

        public void addLong(ConditionData.LongCondition condition) {
            if (condition != null) this.lom.put(condition.id, condition);
        }

        public void addFloat(ConditionData.FloatCondition condition) {
            if (condition != null) this.flm.put(condition.id, condition);
        }

        public void addDouble(ConditionData.DoubleCondition condition) {
            if (condition != null) this.dom.put(condition.id, condition);
        }

        public void addString(ConditionData.StringCondition condition) {
            if (condition != null) this.stm.put(condition.id, condition);
        }

        /**
         * The new container holds the Builder's map objects themselves rather than copies of them,
         * so anything added to this Builder after build() also appears in that container.
         */
        public ConditionDataContainer build() {
            ConditionDataContainer cdb = new ConditionDataContainer();
            cdb.bom = this.bom;
            cdb.bym = this.bym;
            cdb.shm = this.shm;
            cdb.inm = this.inm;
            cdb.lom = this.lom;
            cdb.flm = this.flm;
            cdb.dom = this.dom;
            cdb.stm = this.stm;
            return cdb;
        }

    }

}
