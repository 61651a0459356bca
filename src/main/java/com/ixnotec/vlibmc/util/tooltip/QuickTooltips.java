package com.ixnotec.vlibmc.util.tooltip;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.StringUtil;
import com.ixnotec.vlibmc.util.StyleUtil;
import com.ixnotec.vlibmc.util.client.ComponentUtil;
import com.ixnotec.vlibmc.util.client.InputUtil;
import com.ixnotec.vlibmc.util.color.Color;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

import org.lwjgl.glfw.GLFW;

/**
 * Contains many useful tools to assist with making tooltips quickly
 */
public class QuickTooltips {

    /**
     * Creates a new {@link Conditional} tooltip builder
     *
     * @param condition the condition to pass to the tooltip builder
     * @return a new {@link Conditional} tooltip builder
     */
    public static Conditional createConditional(Supplier<Boolean> condition) {
        // The condition is stored, not evaluated; it runs each time the builder is built.
        return new Conditional(condition);
    }

    /**
     * Creates a new {@link List} tooltip builder
     *
     * @return a new {@link List} tooltip builder
     */
    public static List createList() {
        return new List();
    }

    /**
     * Creates a new {@link Map} tooltip builder
     *
     * @return a new {@link Map} tooltip builder
     */
    public static Map createMap() {
        return new Map();
    }

    /**
     * Tooltip helper to create tooltip builders easily
     */
    public static class List implements ITooltipBuilder {

        private ArrayList<Component> tooltips;

        public List() {
            tooltips = new ArrayList<>();
        }

        /**
         * Copies the given entries, so later changes to ttl do not affect this builder; a null
         * list throws.
         */
        public List(java.util.List<Component> ttl) {
            tooltips = new ArrayList<>();
            tooltips.addAll(ttl);
        }

        /**
         * Adds a {@link Component} to this tooltip builder
         *
         * @param tooltip the tooltip
         * @return {@code this}
         */
        public List add(Component tooltip) {
            // Unlike addString, nothing is filtered here; the component is stored as given.
            tooltips.add(tooltip);
            return this;
        }

        /**
         * Adds a {@link String} to this tooltip as a {@link Component}
         *
         * @param tooltip the string to add
         * @return {@code this}
         */
        public List addString(String tooltip) {
            if (!StringUtil.isNullOrEmpty(tooltip)) {
                tooltips.add(ComponentUtil.createStr(tooltip));
            }
            return this;
        }

        @Override
        public void buildTo(java.util.List<Component> tooltips) {
            // Unlike the interface default, a null target is not checked and throws
            // NullPointerException.
            tooltips.addAll(this.tooltips);
        }

        @Override
        public java.util.List<Component> build() {
            // Returns the live backing list, so edits made by the caller change this builder.
            return this.tooltips;
        }

    }

    /**
     * Map version of {@link List}, with components placed by index
     */
    public static class Map implements ITooltipBuilder {

        /**
         * Indices are only keys: gaps produce no blank lines, and setting an index again replaces
         * its component.
         */
        private java.util.Map<Integer, Component> tooltips;

        public Map() {
            tooltips = Maps.newTreeMap();
        }

        public Map(java.util.Map<Integer, Component> ttm) {
            tooltips = Maps.newTreeMap();
            tooltips.putAll(ttm);
        }

        /**
         * Places a {@link Component} to the index slot
         *
         * @param index the index of the {@link Component}
         * @param component the {@link Component} to insert
         * @return {@code this}
         */
        public Map set(int index, Component component) {
            tooltips.put(index, component);
            return this;
        }

        @Override
        public java.util.List<Component> build() {
            java.util.List<Component> l = Lists.newArrayList();
            // Lines come in index order.
            tooltips.values().forEach(l::add);
            return l;
        }

    }

    /**
     * Tooltip builder that yields the true values or the false values depending on its condition
     */
    public static class Conditional implements ITooltipBuilder {

        /**
         * Evaluated again on every build and getState call, so the chosen list can change between
         * calls.
         */
        protected Supplier<Boolean> condition;
        protected java.util.List trueValues;
        protected java.util.List falseValues;

        public Conditional(Supplier<Boolean> condition) {
            this.trueValues = Lists.newArrayList();
            this.falseValues = Lists.newArrayList();
            this.condition = condition;
        }

        /**
         * A null array throws; null elements inside it are stored.
         */
        public Conditional addTrue(Component... all) {
            for (Component tc : all) {
                trueValues.add(tc);
            }
            return this;
        }

        public Conditional addTrue(java.util.List<? extends Component> all) {
            for (Component tc : all) {
                trueValues.add(tc);
            }
            return this;
        }

        /**
         * Null or empty strings are skipped rather than added as blank lines.
         */
        public Conditional addTrue(String str) {
            if (!StringUtil.isNullOrEmpty(str)) {
                trueValues.add(ComponentUtil.createStr(str));
            }
            return this;
        }

        public Conditional addFalse(Component... all) {
            for (Component tc : all) {
                falseValues.add(tc);
            }
            return this;
        }

        public Conditional addFalse(java.util.List<? extends Component> all) {
            for (Component tc : all) {
                falseValues.add(tc);
            }
            return this;
        }

        public Conditional addFalse(String str) {
            if (!StringUtil.isNullOrEmpty(str)) {
                falseValues.add(ComponentUtil.createStr(str));
            }
            return this;
        }

        public boolean getState() {
            return condition.get();
        }

        @Override
        public java.util.List build() {
            // Returns the live list of the chosen branch; edits by the caller change the builder.
            if (condition.get()) {
                return trueValues;
            }
            return falseValues;
        }

    }

    /**
     * True while either the left or the right Shift key is held.
     */
    public static final Supplier<Boolean> SHIFT = new Supplier<Boolean>() {
        @Override
        public Boolean get() {
            return InputUtil.isAnyKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT, GLFW.GLFW_KEY_RIGHT_SHIFT);
        }
    };

    public static final Supplier<Boolean> CTRL = new Supplier<Boolean>() {
        @Override
        public Boolean get() {
            return InputUtil.isAnyKeyDown(GLFW.GLFW_KEY_LEFT_CONTROL, GLFW.GLFW_KEY_RIGHT_CONTROL);
        }
    };

    /**
     * Requires a Shift key and a Control key held at once; either side of each counts.
     */
    public static final Supplier<Boolean> CTRL_SHIFT = new Supplier<Boolean>() {
        @Override
        public Boolean get() {
            return (InputUtil.isAnyKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT, GLFW.GLFW_KEY_RIGHT_SHIFT))
                    && (InputUtil.isAnyKeyDown(GLFW.GLFW_KEY_LEFT_CONTROL, GLFW.GLFW_KEY_RIGHT_CONTROL));
        }
    };

    /**
     * Creates "Shift for more info." with "Shift" in cyan
     * - Uses "label.valkyrielib.shift" for "Shift"
     * - Uses "label.valkyrielib.formoreinfo" for "for more info."
     *
     * @return the resultant component
     */
    public static MutableComponent shiftForInfoTooltip() {
        // The space and the "for more info." part get no style of their own.
        return ComponentUtil.create(
                ComponentUtil.createTranslated("label.valkyrielib.shift").m_6270_(StyleUtil.create(Color.CYAN)),
                ComponentUtil.createStr(" "),
                ComponentUtil.createTranslated("label.valkyrielib.formoreinfo"));
    }

    /**
     * Creates "Ctrl for more info." with "Ctrl" in cyan
     * - Uses "label.valkyrielib.ctrl" for "Ctrl"
     * - Uses "label.valkyrielib.formoreinfo" for "for more info."
     *
     * @return the resultant component
     */
    public static MutableComponent ctrlForInfoTooltip() {
        // Same layout as shiftForInfoTooltip, with the Ctrl label in place of Shift.
        return ComponentUtil.create(
                ComponentUtil.createTranslated("label.valkyrielib.ctrl").m_6270_(StyleUtil.create(Color.CYAN)),
                ComponentUtil.createStr(" "),
                ComponentUtil.createTranslated("label.valkyrielib.formoreinfo"));
    }

    /**
     * Creates "Shift+Ctrl for more info." with "Shift+Ctrl" in cyan
     * - Uses "label.valkyrielib.shift" for "Shift"
     * - Uses "label.valkyrielib.ctrl" for "Ctrl"
     * - Uses "label.valkyrielib.formoreinfo" for "for more info."
     *
     * @return the resultant component
     */
    public static MutableComponent shiftAndCtrlForInfoTooltip() {
        // The plus sign gets the same style as both labels, so the whole key combination reads as
        // one label.
        return ComponentUtil.create(
                ComponentUtil.createTranslated("label.valkyrielib.shift").m_6270_(StyleUtil.create(Color.CYAN)),
                ComponentUtil.createStr("+").m_6270_(StyleUtil.create(Color.CYAN)),
                ComponentUtil.createTranslated("label.valkyrielib.ctrl").m_6270_(StyleUtil.create(Color.CYAN)),
                ComponentUtil.createStr(" "),
                ComponentUtil.createTranslated("label.valkyrielib.formoreinfo"));
    }

}
