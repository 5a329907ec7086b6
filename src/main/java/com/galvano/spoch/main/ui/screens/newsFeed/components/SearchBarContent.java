/*
 * Decoration content for the news feed search field. Given the caller's inner text field, it lays
 * out the query, a placeholder, a search icon and a clear icon through TextFieldDefaults. The
 * query string comes from the shared query state. That same state goes to ClearIconContent with
 * the keyboard controller and clear callback, so the clear icon's visibility and action work on
 * the same text. An interaction source is created on first composition and reused after that.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ContentLambda;

public final class SearchBarContent implements Function3 {
    public final MutableState queryState;
    public final long tint;
    public final SoftwareKeyboardController keyboardController;
    public final Function0 onClearClick;

    public SearchBarContent(long tint, MutableState queryState, SoftwareKeyboardController keyboardController, Function0 onClearClick) {
        this.queryState = queryState;
        this.tint = tint;
        this.keyboardController = keyboardController;
        this.onClearClick = onClearClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Function2 innerTextField = (Function2) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        // If the caller did not report on innerTextField (bits 6 clear), an instance comparison
        // sets 4 for a new lambda or 2 for the same one.
        if ((changed & 6) == 0) {
            changed |= composer.changedInstance(innerTextField) ? 4 : 2;
        }
        // The body can be skipped only when the masked flags are 18: an unchanged innerTextField
        // (2) plus bit 16, with the force bit clear. A new innerTextField (4) always runs the
        // body.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
            MutableState queryState = this.queryState;
            String query = (String) queryState.getValue();
            androidx.appcompat.app.c visualTransformation = VisualTransformation.Companion.b;
            // Remember the interaction source across recompositions
            Object interactionSource = composer.rememberedValue();
            // No key is given, so the source is never replaced and interaction state built on it
            // lasts across recompositions.
            if (interactionSource == Composer.Companion.getEmpty()) {
                interactionSource = InteractionSourceKt.a();
                composer.updateRememberedValue(interactionSource);
            }
            MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) interactionSource;
            Dp.Companion dpCompanion = Dp.Companion;
            PaddingValuesImpl contentPadding = PaddingKt.a(0);
            // The caller's inner text field is wrapped in a composable lambda with its own fixed
            // key, so the decoration can place it.
            ComposableLambdaImpl innerTextFieldLambda = ComposableLambdaKt.c(550699981, new ContentLambda(innerTextField, 9), composer);
            long tint = this.tint;
            // The tint is read once and given to both icon lambdas, so the search and clear icons
            // share one colour. The icon lambdas follow the shared placeholder in the argument
            // list.
            textFieldDefaults.c(query, innerTextFieldLambda, true, true, visualTransformation, mutableInteractionSource, false, null,
                    ComposableSingletons$NewsFeedTopBarKt.placeholder,
                    ComposableLambdaKt.c(992787653, new SearchIconContent(tint), composer),
                    ComposableLambdaKt.c(370051127, new ClearIconContent(tint, queryState, keyboardController, onClearClick), composer),
                    null, null, contentPadding, composer, 906194352, 27654, 6336);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
