/*
 * Splits a module tick by side: after the base pass runs the plain tick handler and every
 * sub-module, it calls the server or client handler depending on world.m_5776_(), then the common
 * handler. Each side handler forwards to the sub-modules that implement ISidedTickerModule.
 * Sub-modules added through this builder's addModule are kept in both the base list and the sided
 * list, so a sided sub-module gets moduleTick from the base pass and also the side calls made
 * here.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base.module;

import com.google.common.collect.Lists;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.base.IModuleBuilder;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.base.ISidedTickerModule;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.base.ITickClient;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.base.ITickCommon;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.base.ITickServer;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class SidedTickerModule extends Module implements ITickClient, ITickCommon, ITickServer {
    protected volatile ITickClient clientTick;
    protected volatile ITickCommon commonTick;
    protected volatile ITickServer serverTick;
    protected volatile List<? extends ISidedTickerModule> sidedModules;

    protected SidedTickerModule(){

    }

    @Override
    public void moduleTick(Level world, BlockPos p, BlockState state){
        super.moduleTick(world, p, state);

        // When m_5776_() returns false the server side runs, otherwise the client side; the common
        // tick follows in either case.
        if(!world.m_5776_()){
            this.moduleServerTick(world, p, state);
        } else {
            this.moduleClientTick(world, p, state);
        }

        // Runs after the sided call, so common handlers see any state the server or client handler
        // changed this tick.
        this.moduleCommonTick(world, p, state);
    }

    @Override
    public void moduleClientTick(Level world, BlockPos p, BlockState state) {
        this.clientTick.moduleClientTick(world, p, state);
        // Own handler first, then the sided sub-modules in the order they were added.
        this.sidedModules.forEach(m -> m.moduleClientTick(world, p, state));
    }

    @Override
    public void moduleCommonTick(Level world, BlockPos p, BlockState state) {
        this.commonTick.moduleCommonTick(world, p, state);
        this.sidedModules.forEach(m -> m.moduleCommonTick(world, p, state));
    }

    @Override
    public void moduleServerTick(Level world, BlockPos p, BlockState state) {
        this.serverTick.moduleServerTick(world, p, state);
        this.sidedModules.forEach(m -> m.moduleServerTick(world, p, state));
    }

    public static abstract class AbstractBuilder<MODULE extends SidedTickerModule, BUILDER extends AbstractBuilder<MODULE, ?>> extends Module.AbstractBuilder<MODULE, BUILDER> {
        protected ITickClient tickClient;
        protected ITickCommon tickCommon;
        protected ITickServer tickServer;
        protected List<ISidedTickerModule> sidedModules = Lists.newArrayList();

        protected AbstractBuilder(){ }

        @Override
        protected MODULE addInternals(MODULE module) {
            // Any side left unset falls back to an ::empty method reference, so the tick methods
            // never meet a null handler.
            module.serverTick = tickServer != null ? tickServer : ITickClient::empty;
            module.commonTick = tickCommon != null ? tickCommon : ITickCommon::empty;
            module.clientTick = tickClient != null ? tickClient : ITickServer::empty;
            // Copied, so later addModule calls on this builder do not change the built module.
            module.sidedModules = Lists.newArrayList(this.sidedModules);
            return super.addInternals(module);
        }

        @Override
        public BUILDER addModule(IModuleBuilder<? extends Module, ? extends Module.AbstractBuilder> builder) {
            if(builder != null){
                Module m = builder.build();
                subModules.add(m);
                if(m instanceof ISidedTickerModule) sidedModules.add((ISidedTickerModule)m);
            }
            return thisBuilder();
        }

        public BUILDER clientTick(final ITickClient tick){
            this.tickClient = tick;
            return thisBuilder();
        }

        public BUILDER commonTick(final ITickCommon tick){
            this.tickCommon = tick;
            return thisBuilder();
        }

        public BUILDER serverTick(final ITickServer tick){
            this.tickServer = tick;
            return thisBuilder();
        }
    }

    public static final class Builder extends AbstractBuilder<SidedTickerModule, Builder> {
        protected Builder(){}
        @Override
        protected SidedTickerModule newModule() {
            return new SidedTickerModule();
        }

        @Override
        public Builder thisBuilder() {
            return this;
        }
    }
}
