/*
 * Draws a clickable cancel icon as trailing content of the search field, but only while the shared
 * query state holds a non-empty string. The click handler is built from the keyboard controller,
 * the clear callback and the query state, and it is kept across recompositions. The icon vector is
 * built on first use and stored for later calls. For an empty query nothing is drawn.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CancelKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * SearchBarContent builds this with the same query state that its text field reads, so whether the
 * icon shows follows what the user has typed.
 */
public final class ClearIconContent implements Function2 {
    public final SoftwareKeyboardController keyboardController;
    public final Function0 onClearClick;
    public final long tint;
    public final MutableState uiState;

    public ClearIconContent(long tint, MutableState uiState, SoftwareKeyboardController keyboardController, Function0 onClearClick) {
        this.keyboardController = keyboardController;
        this.onClearClick = onClearClick;
        this.tint = tint;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // The body runs unless the changed flags let the caller skip. With changed = 2, (2 & 3) ==
        // 2, so the first argument is false and the composer may skip to the group end.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            State state = this.uiState;
            // The clear icon is only shown while the query is not empty
            if (((String) state.getValue()).length() > 0) {
                composer.N(-987818787);
                Modifier.Companion companion = Modifier.Companion;
                SoftwareKeyboardController keyboardController = this.keyboardController;
                boolean invalid = composer.M(keyboardController);
                Function0 onClearClick = this.onClearClick;
                boolean invalidAny = invalid | composer.M(onClearClick);
                Object onClick = composer.rememberedValue();
                // A new handler is built when either dependency check reports true or nothing is
                // remembered yet. Otherwise the remembered one is reused, so a click always uses
                // the current keyboard controller and callback.
                if (invalidAny || onClick == Composer.Companion.getEmpty()) {
                    onClick = new androidx.compose.foundation.gestures.ThreeValueThunk(3, keyboardController, onClearClick, state);
                    composer.updateRememberedValue(onClick);
                }
                Modifier modifier = ClickableKt.d(companion, false, null, null, (Function0) onClick, 15);
                Icons.Filled filledIcons = Icons.Filled.INSTANCE;
                // The vector is built only when the stored one is null. The result is written back
                // at the end, so later compositions skip building the path.
                ImageVector imageVector = CancelKt.a;
                if (imageVector == null) {
                    Dp.Companion dpCompanion = Dp.Companion;
                    // A 24 by 24 viewport named Filled.Cancel, which holds one filled path made of
                    // the outline below and the cross cut out of it.
                    ImageVector.Builder builder = new ImageVector.Builder("Filled.Cancel", 24.0f, 24.0f, 24.0f, 24.0f,
                            0L, 0, false, 96, null);
                    EmptyList emptyPath = VectorKt.a;
                    long fillColor = Color.c_2;
                    SolidColor fill = new SolidColor(fillColor, null);
                    int strokeJoin = StrokeJoin.d;
                    PathBuilder pathBuilder = new PathBuilder();
                    pathBuilder.h(12.0f, 2.0f);
                    pathBuilder.c(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f);
                    pathBuilder.j(4.47f, 10.0f, 10.0f, 10.0f);
                    pathBuilder.j(10.0f, -4.47f, 10.0f, -10.0f);
                    pathBuilder.i(17.53f, 2.0f, 12.0f, 2.0f);
                    pathBuilder.b();
                    pathBuilder.h(17.0f, 15.59f);
                    pathBuilder.f(15.59f, 17.0f);
                    pathBuilder.f(12.0f, 13.41f);
                    pathBuilder.f(8.41f, 17.0f);
                    pathBuilder.f(7.0f, 15.59f);
                    pathBuilder.f(10.59f, 12.0f);
                    pathBuilder.f(7.0f, 8.41f);
                    pathBuilder.f(8.41f, 7.0f);
                    pathBuilder.f(12.0f, 10.59f);
                    pathBuilder.f(15.59f, 7.0f);
                    pathBuilder.f(17.0f, 8.41f);
                    pathBuilder.f(13.41f, 12.0f);
                    pathBuilder.f(17.0f, 15.59f);
                    pathBuilder.b();
                    ImageVector.Builder.c(builder, pathBuilder.a, fill, strokeJoin);
                    imageVector = builder.d();
                    CancelKt.a = imageVector;
                }
                // Passes the cached vector, the clickable modifier and this tint to IconKt. The
                // description is a fixed literal string, not a localized resource.
                IconKt.b(imageVector, "Localized description", modifier, this.tint, composer, 3120, 0);
                composer.H();
            } else {
                // With an empty query, no icon and no click target are emitted.
                composer.N(-987375797);
                composer.H();
            }
        } else {
            // Inputs are unchanged, so the previously composed icon or empty branch stays as it
            // was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
