/*
 * Module named "workspace" that registers a test block, a ticking block entity type and a menu
 * type, all under the same id. Its client side adds a renderer and a screen for them. The static
 * fields stay null until the common callback has run, and the block entity and menu constructors
 * read them through get().
 */
package com.ixnotec.vlibmc.workspace;

import com.ixnotec.vlibmc.VLibMod;
import com.ixnotec.vlibmc.mod.ModModule;
import com.ixnotec.vlibmc.mod.registry.RegObject;
import com.ixnotec.vlibmc.ui.VLMenuType;
import com.ixnotec.vlibmc.workspace.testnet.ScreenedBlockEntity;
import com.ixnotec.vlibmc.workspace.testnet.ScreenedBlockEntityRenderer;
import com.ixnotec.vlibmc.workspace.testnet.ScreenedEntityBlock;
import com.ixnotec.vlibmc.workspace.testnet.ScreenedEntityBlockMenu;
import com.ixnotec.vlibmc.workspace.testnet.ScreenedEntityBlockScreen;
import com.ixnotec.vlibmc.world.level.blockentity.base.VLTickingBlockEntityType;

public class VLWorkspace extends ModModule {

	public static RegObject<ScreenedEntityBlock> SCREENED_ENTITY_BLOCK;
	public static VLTickingBlockEntityType<ScreenedBlockEntity> SCREENED_BLOCK_ENTITY_TYPE;
	public static VLMenuType<ScreenedEntityBlockMenu> SCREENED_MENU_TYPE;

	public VLWorkspace() {
		super("workspace");
	}

	@Override
	public void setupModule() {
		// The block is registered before the block entity type because the type takes
		// SCREENED_ENTITY_BLOCK as its valid block.
		addCommonAssets((cfg, reg) -> {
			SCREENED_ENTITY_BLOCK = reg.regBlock(VLibMod.id("screened_entity_block"), ScreenedEntityBlock::new);
			SCREENED_BLOCK_ENTITY_TYPE = reg.regTickingBlockEntityType(VLibMod.id("screened_entity_block"), ScreenedBlockEntity::new, SCREENED_ENTITY_BLOCK);
			SCREENED_MENU_TYPE = reg.regMenuType(VLibMod.id("screened_entity_block"), ScreenedEntityBlockMenu::new);
		});


		// Reads the block entity type and menu type fields, so these client registrations depend
		// on the common callback having assigned them first.
		addClientAssets((cfg, reg) -> {
			reg.regBlockEntityRenderer(SCREENED_BLOCK_ENTITY_TYPE, ScreenedBlockEntityRenderer::new);
			reg.regScreen(SCREENED_MENU_TYPE, ScreenedEntityBlockScreen::new);
		});
	}
}
