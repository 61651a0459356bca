/*
 * Creates block entity types and menu types with Fabric's builders, and registers fuel burn values
 * with Fabric's FuelRegistry. The VLID id given to the two create methods is not used here, and
 * the returned objects are not registered by this class.
 */
package com.ixnotec.vlibfabric.util;

import com.ixnotec.vlibmc.mod.registry.IRegistryUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class FabricRegistryUtil implements IRegistryUtil {

    @Override
    public <E extends BlockEntity, T extends BlockEntityType<E>, B extends Block> T createEntityType(
            VLID id,
            BlockEntityBuilder<E> blockEntityBuilder,
            B... blocks
    ) {
        // The built type is cast unchecked to T, so the caller's T must match the BlockEntityType
        // that the builder returns.
        return (T) FabricBlockEntityTypeBuilder.create((pos, state) -> blockEntityBuilder.create(pos, state), blocks).build();
    }

    @Override
    public <T extends AbstractContainerMenu> MenuType<T> createMenuType(VLID id, MenuSupplierExtended<T> supplier) {
        // ExtendedScreenHandlerType hands the opening-data buffer to supplier.create, so menus can
        // read extra data sent when they open.
        return (MenuType<T>) new ExtendedScreenHandlerType(supplier::create);
    }

    @Override
    public <T extends ItemLike> void setFuelValue(T fuel, int value) {
        FuelRegistry.INSTANCE.add(fuel, value);
    }

}
