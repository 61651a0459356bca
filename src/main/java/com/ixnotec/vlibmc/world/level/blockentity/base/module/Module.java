/*
 * Composable tick and NBT unit for a block entity: each module runs its own tick, save or load
 * handler, then forwards the same call to its sub-modules in the order they were added, so a whole
 * tree of modules is driven from one root call. Modules are created only through a builder, whose
 * build() makes the instance, fills its fields in addInternals and then runs the optional init
 * callback. Every handler left unset on the builder becomes a no-op default.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base.module;

import com.google.common.collect.Lists;
import com.ixnotec.vlib.util.logic.lambda.Action1a;
import com.ixnotec.vlibmc.world.level.blockentity.base.SaveDataType;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.base.IModuleBuilder;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.base.IModuleTick;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.base.ISidedTickerModule;
import com.ixnotec.vlibmc.world.level.blockentity.base.nbt.IHandleNBTData;
import com.ixnotec.vlibmc.world.level.blockentity.base.nbt.ILoadNBTData;
import com.ixnotec.vlibmc.world.level.blockentity.base.nbt.ISaveNBTData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Module implements IModuleTick, IHandleNBTData {
    /**
     * Sub-modules in insertion order; the copy-on-write list lets each forEach pass iterate a
     * stable snapshot.
     */
    protected volatile CopyOnWriteArrayList<Module> modules;
    protected volatile IModuleTick tick;
    protected volatile ISaveNBTData saveNBT;
    protected volatile ILoadNBTData loadNBT;

    protected Module(){}

    public void moduleTick(final Level world, final BlockPos p, final BlockState state){
        this.tick.moduleTick(world, p, state);
        this.modules.forEach(m -> m.moduleTick(world, p, state));
    }

    /**
     * Every sub-module writes into this same tag, and the value returned by saveNBT is ignored, so
     * the caller always gets back the tag it passed in.
     */
    public CompoundTag save(final CompoundTag nbt, final SaveDataType dataType) {
        this.saveNBT.save(nbt, dataType);
        this.modules.forEach(m -> m.save(nbt, dataType));
        return nbt;
    }

    public void load(final CompoundTag nbt, final SaveDataType dataType) {
        this.loadNBT.load(nbt, dataType);
        this.modules.forEach(m -> m.load(nbt, dataType));
    }

    public static abstract class AbstractBuilder<MODULE extends Module, BUILDER extends AbstractBuilder<MODULE, ?>> implements IModuleBuilder<MODULE, BUILDER> {
        protected List<Module> subModules = Lists.newArrayList();
        private IModuleTick ticker;
        private ISaveNBTData saveNBT;
        private ILoadNBTData loadNBT;
        protected Action1a<MODULE> onModuleInit;

        protected AbstractBuilder(){}

        public BUILDER init(Action1a<MODULE> provider){
            this.onModuleInit = provider;
            return thisBuilder();
        }

        /**
         * A null builder is ignored. The sub-module is built right away, so later changes to that
         * builder do not reach this parent. Sided sub-modules end in a RuntimeException here;
         * SidedTickerModule overrides this method to accept them.
         */
        public BUILDER addModule(IModuleBuilder<? extends Module, ? extends AbstractBuilder> builder) {
            if(builder != null){
                Module m = builder.build();
                subModules.add(m);
                if(m instanceof ISidedTickerModule) throw new RuntimeException("Warning a Module that implements ISidedTickerModule was added to a module without ISidedTickerModule functionality");
            }
            return thisBuilder();
        }

        public BUILDER tick(final IModuleTick ticker){
            this.ticker = ticker;
            return thisBuilder();
        }

        public BUILDER load(final ILoadNBTData nbtLoad) {
            this.loadNBT = nbtLoad;
            return thisBuilder();
        }

        public BUILDER save(final ISaveNBTData nbtSave) {
            this.saveNBT = nbtSave;
            return thisBuilder();
        }

        /**
         * Subclass addInternals overrides set their own fields and then chain up to this class's
         * version, so the init callback always receives a fully wired module.
         */
        public final MODULE build(){
            MODULE m = addInternals(newModule());
            if(this.onModuleInit != null) this.onModuleInit.execute(m);
            return m;
        }

        protected abstract MODULE newModule();

        protected MODULE addInternals(MODULE module){
            // A new list, so modules added to the builder after build() do not change this module.
            module.modules = Lists.newCopyOnWriteArrayList(this.subModules);
            module.tick = ticker != null ? ticker : (w, u, s) -> {};
            // The default save leaves the tag untouched and returns it.
            module.saveNBT = saveNBT != null ? saveNBT : (d, t) -> d;
            module.loadNBT = loadNBT != null ? loadNBT : (o, t) -> {};
            return module;
        }
    }

    public static final class Builder extends AbstractBuilder<Module, Builder> {
        protected Builder(){}

        @Override
        protected Module newModule() {
            return new Module();
        }

        @Override
        public Builder thisBuilder() {
            return this;
        }
    }
}
