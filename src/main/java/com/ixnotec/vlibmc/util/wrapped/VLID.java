/*
 * Extends ResourceLocation as a VLID that also implements INamespaceLocation, and offers static
 * from factories that make a VLID from strings, other locations, blocks, items, fluids, levels and
 * resource keys. The null-guarded factories return null when given null, and the string ones also
 * return null for an empty string, instead of throwing. The two-argument factory is the only one
 * with no such check.
 */
package com.ixnotec.vlibmc.util.wrapped;

import com.ixnotec.vlib.util.StringUtil;
import com.ixnotec.vlib.util.id.INamespaceLocation;
import com.ixnotec.vlibmc.util.game.ResourceUtil;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public class VLID extends ResourceLocation implements INamespaceLocation {

    public VLID(String location) {
        super(location);
    }

    public VLID(String namespace, String path) {
        super(namespace, path);
    }

    @Override
    public String getNamespace() {
        return this.m_135827_();
    }

    @Override
    public String getLocation() {
        return this.m_135815_();
    }

    /**
     * Joins the same two parts that getNamespace and getLocation return, separated by a dot.
     */
    public String toLangString() {
        return this.m_135827_() + "." + this.m_135815_();
    }

    public static VLID from(String location) {
        if (StringUtil.isNullOrEmpty(location)) { return null; }
        return new VLID(location);
    }

    /**
     * Unlike the other factories, this one passes both parts straight to the constructor with no
     * null or empty check.
     */
    public static VLID from(String namespace, String path) {
        return new VLID(namespace, path);
    }

    /**
     * Goes through toString and the single-string constructor, so any ResourceLocation, including
     * a plain one, comes back as a new VLID.
     */
    public static VLID from(ResourceLocation id) {
        if (id == null) { return null; }
        return new VLID(id.toString());
    }

    /**
     * Returns null early for a null block; otherwise the ID from ResourceUtil is handed to another
     * from overload.
     */
    public static VLID from(Block blk) {
        if (blk == null) { return null; }
        return VLID.from(ResourceUtil.getID(blk));
    }

    public static VLID from(Item itm) {
        if (itm == null) { return null; }
        return VLID.from(ResourceUtil.getID(itm));
    }

    public static VLID from(Fluid fluid) {
        if (fluid == null) { return null; }
        return VLID.from(ResourceUtil.getID(fluid));
    }

    public static VLID from(Level level) {
        if (level == null) { return null; }
        return VLID.from(level.m_46472_().m_135782_());
    }

    public static VLID from(ResourceKey<?> resourceKey) {
        if (resourceKey == null) { return null; }
        return VLID.from(resourceKey.m_135782_());
    }

    /**
     * Behaves the same as from(String): it gives null for null or empty input, and otherwise a new
     * VLID.
     */
    public static VLID fromOrNull(String id) {
        if (StringUtil.isNullOrEmpty(id)) { return null; }
        return new VLID(id);
    }

}
