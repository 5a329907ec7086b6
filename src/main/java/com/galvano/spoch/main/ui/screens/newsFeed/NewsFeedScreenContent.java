/*
 * Composes the news-feed screen as a Function2 over a Composer and change flags. A pass that runs
 * collects the view model's UI state and remembers a coroutine scope, a nullable value state and a
 * boolean flag state. It creates the feed and tag LazyListStates into the view model when they are
 * absent, launches three effects on the tag list state, and renders NewsFeedScaffold. Remembered
 * slots are read in a fixed order, so adding or moving a remember call shifts every later slot.
 */
package com.galvano.spoch.main.ui.screens.newsFeed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NewsFeedScreenContent implements Function2 {
    public final NewsFeedFragment fragment;

    public NewsFeedScreenContent(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            final NewsFeedFragment newsFeedFragment = this.fragment;
            // collectAsState subscribes to the UI state, so each new state value triggers
            // recomposition of this body.
            State uiState = SnapshotStateKt.collectAsState(newsFeedFragment.getViewModel().getUiState(), null, composer, 0, 1);
            Object rememberedScope = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Created once and kept across passes; a scope from createCompositionCoroutineScope is
            // cancelled when it leaves the composition.
            if (rememberedScope == empty) {
                rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            Object rememberedValueState = composer.rememberedValue();
            if (rememberedValueState == empty) {
                // Starts as null and is handed only to the first tag-list effect.
                rememberedValueState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValueState);
            }
            MutableState valueState = (MutableState) rememberedValueState;
            Object rememberedFlagState = composer.rememberedValue();
            if (rememberedFlagState == empty) {
                // Starts false; the first effect and NewsFeedScaffold both receive this same state
                // object.
                rememberedFlagState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedFlagState);
            }
            MutableState flagState = (MutableState) rememberedFlagState;
            if (newsFeedFragment.getViewModel().getFeedListState() == null) {
                // Each branch passes its own key to startReplaceGroup and closes with
                // endReplaceGroup. Keep the keys distinct per branch.
                composer.startReplaceGroup(880895284);
                // Called inside the group so the remembered list state lives in this branch's
                // slots; once the getter returns it, later passes take the empty else branch.
                newsFeedFragment.getViewModel().setFeedListState(LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(880987540);
                composer.endReplaceGroup();
            }
            if (newsFeedFragment.getViewModel().getTagListState() == null) {
                composer.startReplaceGroup(881053043);
                newsFeedFragment.getViewModel().setTagListState(LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(881146260);
                composer.endReplaceGroup();
            }
            // Read back after the set above; the effects below launch only when this value is
            // non-null.
            LazyListState tagListState = newsFeedFragment.getViewModel().getTagListState();
            // The null branch still opens and closes a group, so both branches keep the same
            // nesting.
            if (tagListState == null) {
                composer.startReplaceGroup(881256619);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(881256620);
                // The bitwise | evaluates every changed call even after one returns true, so each
                // call still advances the composer's change tracking.
                boolean firstEffectChanged = composer.changed(tagListState) | composer.changedInstance(newsFeedFragment) | composer.changedInstance(coroutineScope);
                Object rememberedFirstEffect = composer.rememberedValue();
                if (firstEffectChanged || rememberedFirstEffect == empty) {
                    rememberedFirstEffect = new TrackFirstVisibleIndexEffect(tagListState, newsFeedFragment, coroutineScope, flagState, valueState, null);
                    composer.updateRememberedValue(rememberedFirstEffect);
                }
                Function2 firstEffect = (Function2) rememberedFirstEffect;
                // Keyed on tagListState, so the running effect is cancelled and relaunched only
                // when that list state object changes, not when the lambda is rebuilt.
                EffectsKt.LaunchedEffect(tagListState, firstEffect, composer, 0);
                boolean secondEffectChanged = composer.changed(tagListState) | composer.changedInstance(newsFeedFragment) | composer.changed(uiState);
                Object rememberedSecondEffect = composer.rememberedValue();
                if (secondEffectChanged || rememberedSecondEffect == empty) {
                    // Receives the State object rather than its value, so it can read later UI
                    // states without relaunching.
                    rememberedSecondEffect = new TrackLastVisibleIndexEffect(tagListState, newsFeedFragment, uiState, null);
                    composer.updateRememberedValue(rememberedSecondEffect);
                }
                Function2 secondEffect = (Function2) rememberedSecondEffect;
                EffectsKt.LaunchedEffect(tagListState, secondEffect, composer, 0);
                NewsFeedUiState newsFeedUiState = (NewsFeedUiState) uiState.getValue();
                boolean thirdEffectChanged = composer.changed(uiState) | composer.changed(tagListState);
                Object rememberedThirdEffect = composer.rememberedValue();
                if (thirdEffectChanged || rememberedThirdEffect == empty) {
                    rememberedThirdEffect = new ScrollToTopIfResetEffect(tagListState, uiState, null);
                    composer.updateRememberedValue(rememberedThirdEffect);
                }
                Function2 thirdEffect = (Function2) rememberedThirdEffect;
                // Keyed on the current NewsFeedUiState value, so unlike the first two effects this
                // one restarts whenever a non-equal state arrives.
                EffectsKt.LaunchedEffect(newsFeedUiState, thirdEffect, composer, 0);
                composer.endReplaceGroup();
            }
            // Scaffold with the top bar (back, search) and the feed body; its colour and shape
            // parameters are value classes, so the call lives in Kotlin.
            NewsFeedScaffoldKt.NewsFeedScaffold(newsFeedFragment, uiState, flagState, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
