package com.ixnotec.vlibmc.workspace.testnet;

import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_827;

/**
 * Draws nothing, because method_3569 is empty.
 */
public class ScreenedBlockEntityRenderer implements class_827<ScreenedBlockEntity> {

    /**
     * The context is ignored.
     */
    public ScreenedBlockEntityRenderer(class_5614.class_5615 context) { }

    @Override
    public void method_3569(ScreenedBlockEntity blockEntity, float partialTick, class_4587 poseStack, class_4597 multiBufferSource, int packedLight, int packedOverlay) {

    }
}
