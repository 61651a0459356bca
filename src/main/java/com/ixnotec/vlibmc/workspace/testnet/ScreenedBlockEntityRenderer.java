/*
 * Client renderer registered for the test block entity; it keeps nothing from its context and
 * draws nothing.
 */
package com.ixnotec.vlibmc.workspace.testnet;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class ScreenedBlockEntityRenderer implements BlockEntityRenderer<ScreenedBlockEntity> {

    public ScreenedBlockEntityRenderer(BlockEntityRendererProvider.Context context) { }

    /**
     * Empty body, so the block entity adds no extra rendering.
     */
    @Override
    public void method_3569(ScreenedBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, int packedOverlay) {

    }
}
