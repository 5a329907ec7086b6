/*
 * Gathers four unrelated one-argument functions, selected by kind. Kind 0 returns
 * ContentType.AnnotationListItem for every index, and kind 1 builds a ControllerView from a
 * Context with five parts set to GONE. Kind 2 calls c(1.0f) on a GraphicsLayerScope. Any other
 * kind calls p2() on a ContentDrawScope and then draws a LinearGradient spanning the last tenth of
 * its height with BlendMode.j.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import android.content.Context;

import androidx.compose.ui.graphics.BlendMode;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.LinearGradient;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.galvano.media.base.enums.Visibility;
import com.galvano.media.ui.ControllerView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ThemedContentLambda implements Function1 {

    public final int kind;

    public ThemedContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Integer) obj).intValue();
                // The index is only unboxed, which still throws ClassCastException for a
                // non-Integer, and every index gets the same content type.
                return ContentType.AnnotationListItem;

            case 1:
                final Context context = (Context) obj;
                final List shimmerColors = AnnoataionReplyLoadingScreenKt.shimmerColors;
                context.getClass();
                // Each call creates a new ControllerView, and all five visibility calls run before
                // it is returned, so the caller receives it with those parts already GONE.
                ControllerView controllerView = new ControllerView(context);
                controllerView.setBottomBarVisibility(Visibility.GONE);
                controllerView.setFullScreenButtonVisibility(Visibility.GONE);
                controllerView.setCloseButtonVisibility(Visibility.GONE);
                controllerView.setInformationBarVisibility(Visibility.GONE);
                controllerView.setTimeBarVisibility(Visibility.GONE);
                return controllerView;

            case 2:
                final GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                layerScope.getClass();
                // Only c(1.0f) is applied; nothing else on the layer scope is touched.
                layerScope.c(1.0f);
                return Unit.INSTANCE;

            default:
                final ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                contentDrawScope.getClass();
                // The gradient spans the last tenth of the drawing height (low 32 bits of the packed size).
                float fadeHeight = Float.intBitsToFloat((int) (contentDrawScope.d() & 0xffffffffL)) * 0.1f;
                Brush.Companion companion = Brush.Companion;
                Color.b.getClass();
                // For a height of 200, fadeHeight is 20, so the gradient runs from 180 to 200,
                // with Color.h first and Color.c_2 second.
                LinearGradient linearGradient = Brush.Companion.a(companion, CollectionsKt.M(new Color[]{Color.a(Color.h), Color.a(Color.c_2)}), Float.intBitsToFloat((int) (contentDrawScope.d() & 0xffffffffL)) - fadeHeight, Float.intBitsToFloat((int) (0xffffffffL & contentDrawScope.d())), 8);
                // p2() runs before DrawScope.M1, so the gradient is painted after, and on top of,
                // whatever p2() draws; swapping the two changes the result.
                contentDrawScope.p2();
                BlendMode.b.getClass();
                DrawScope.M1(contentDrawScope, linearGradient, 0L, 0L, 0.0f, null, null, BlendMode.j, 62);
                return Unit.INSTANCE;
        }
    }
}
