package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import app.util.LibraryInternals;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.math.MathKt;

/**
 * Layout callback that reports a popup origin and a square size to the callback in the order (x,
 * y, width, height).
 */
public final class ActionBarPositionListener implements Function1 {
    public final int yOffset;
    public final Function4 callback;
    public final boolean showAbove;
    public final float sizePx;

    public ActionBarPositionListener(int yOffset, Function4 callback, boolean showAbove, float sizePx) {
        this.yOffset = yOffset;
        this.callback = callback;
        this.showAbove = showAbove;
        this.sizePx = sizePx;
    }

    @Override
    public final Object invoke(Object coordinatesObj) {
        LayoutCoordinates coordinates = (LayoutCoordinates) coordinatesObj;
        coordinates.getClass();
        float f = this.yOffset;
        // Offset(0, yOffset) packed as two float bit patterns
        long packedOffset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(f) & 0xffffffffL;
        Offset.Companion offsetCompanion = Offset.Companion;
        // localToWindow, the window position the current bar (AiSummaryActionBar.kt) reads through
        // positionInWindow; its JVM name is mangled (Offset is a value class).
        long position = LibraryInternals.<Long>call(coordinates, LayoutCoordinates.class, "localToWindow-MK-Hz9U", packedOffset);

        // The high 32 bits of the result are read as x and the low 32 bits as y, matching how the
        // argument was packed.
        Float x = Float.intBitsToFloat((int) (position >> 32));
        // Without showAbove the popup is shifted 110 px further down
        Float y = this.showAbove ? Float.intBitsToFloat((int) (position & 0xffffffffL)) : Float.intBitsToFloat((int) (position & 0xffffffffL)) + 110;
        float sizePx = this.sizePx;

        // Width and height both come from sizePx, so the reported box is always square. For
        // example, 43.6 rounds to 44 for both. roundToInt throws on NaN.
        Integer width = MathKt.roundToInt(sizePx);
        Integer height = MathKt.roundToInt(sizePx);

        this.callback.invoke(x, y, width, height);
        return Unit.INSTANCE;
    }
}
