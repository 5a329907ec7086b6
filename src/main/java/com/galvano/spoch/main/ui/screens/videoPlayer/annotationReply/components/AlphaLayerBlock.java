/*
 * Acts as a Compose graphics-layer block: invoke casts its single argument to GraphicsLayerScope,
 * writes an alpha of 1.0 or 0.6 chosen by the enabled flag, and returns Unit so it meets the
 * Function1 contract.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlphaLayerBlock implements Function1 {
    public final int variant;
    public final boolean enabled;

    public AlphaLayerBlock(boolean enabled, int variant) {
        this.variant = variant;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object layerScopeArg) {
        // Every variant dims the layer to 60% when not enabled
        GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) layerScopeArg;
        graphicsLayer.setAlpha(this.enabled ? 1.0f : 0.6f);
        return Unit.INSTANCE;
    }
}
