package com.ixnotec.vlibmc.ui;

import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.mod.registry.IRegistryUtil;
import com.ixnotec.vlibmc.mod.registry.RegObject;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/**
 * A menu type to register, made by the mod loader's registry util when the registry sets it up.
 * Its menus are created from the data the server writes when it opens one.
 */
public class VLMenuType<M extends AbstractContainerMenu> extends RegObject<MenuType<M>> {

	public VLMenuType(VLID id, IRegistryUtil.MenuSupplierExtended<M> menuSupplier) {
		super(id, () -> VLibMC.getRegistryUtil().createMenuType(id, menuSupplier));
	}

}
