package com.galvano.spoch.main.ui.screens.newsFeed;

import androidx.compose.foundation.contextmenu.h_2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Composable body of the news feed. It collects uiState, keeps scroll states on the view model and
 * wires three effects to the tag list.
 */
public final class NewsFeedScreenContent implements Function2 {
    public final NewsFeedFragment fragment;

    public NewsFeedScreenContent(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        if (composer.q(flags & 1, (flags & 3) != 2)) {
            OpaqueKey key = ComposerKt.a;
            final NewsFeedFragment newsFeedFragment = this.fragment;
            State uiState = SnapshotStateKt.b(newsFeedFragment.getViewModel().uiState, composer);
            // The slot reads for scope, value state and flag state must stay in this order and
            // unconditional. Stored values are matched by read position.
            Object rememberedScope = composer.y();
            Object empty = Composer.Companion.b;
            if (rememberedScope == empty) {
                // Created only on the first pass, with EmptyCoroutineContext, then reused while
                // this composition lives.
                rememberedScope = EffectsKt.g(EmptyCoroutineContext.a, composer);
                composer.r(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            Object rememberedValueState = composer.y();
            if (rememberedValueState == empty) {
                // valueState starts null and flagState starts false. Both are shared with the
                // first effect, and flagState also with the scaffold body.
                rememberedValueState = SnapshotStateKt.g(null);
                composer.r(rememberedValueState);
            }
            MutableState valueState = (MutableState) rememberedValueState;
            Object rememberedFlagState = composer.y();
            if (rememberedFlagState == empty) {
                rememberedFlagState = SnapshotStateKt.g(false);
                composer.r(rememberedFlagState);
            }
            MutableState flagState = (MutableState) rememberedFlagState;
            // The list states live on the view model, so once set they are reused instead of
            // recreated on later passes.
            if (newsFeedFragment.getViewModel().feedListState == null) {
                // Each branch passes its own key to composer.N and closes with composer.H. Keep
                // the keys distinct per branch.
                composer.N(880895284);
                newsFeedFragment.getViewModel().feedListState = LazyListStateKt.a(0, composer, 3);
                composer.H();
            } else {
                composer.N(880987540);
                composer.H();
            }
            if (newsFeedFragment.getViewModel().tagListState == null) {
                composer.N(881053043);
                newsFeedFragment.getViewModel().tagListState = LazyListStateKt.a(0, composer, 3);
                composer.H();
            } else {
                composer.N(881146260);
                composer.H();
            }
            LazyListState tagListState = newsFeedFragment.getViewModel().tagListState;
            if (tagListState == null) {
                composer.N(881256619);
                composer.H();
            } else {
                composer.N(881256620);
                // The effect is rebuilt when tagListState, the fragment or the scope changes. The
                // non-short-circuit | makes every check run on every pass, even after one is true.
                boolean firstEffectChanged = composer.M(tagListState) | composer.A(newsFeedFragment) | composer.A(coroutineScope);
                Object rememberedFirstEffect = composer.y();
                if (firstEffectChanged || rememberedFirstEffect == empty) {
                    rememberedFirstEffect = new NewsFeedFragment$onCreateView$1$1$1$1$1(tagListState, newsFeedFragment, coroutineScope, flagState, valueState, null);
                    composer.r(rememberedFirstEffect);
                }
                Function2 firstEffect = (Function2) rememberedFirstEffect;
                EffectsKt.d(composer, tagListState, firstEffect);
                boolean secondEffectChanged = composer.M(tagListState) | composer.A(newsFeedFragment) | composer.M(uiState);
                Object rememberedSecondEffect = composer.y();
                if (secondEffectChanged || rememberedSecondEffect == empty) {
                    rememberedSecondEffect = new NewsFeedFragment$onCreateView$1$1$1$2$1(tagListState, newsFeedFragment, uiState, null);
                    composer.r(rememberedSecondEffect);
                }
                Function2 secondEffect = (Function2) rememberedSecondEffect;
                EffectsKt.d(composer, tagListState, secondEffect);
                NewsFeedUiState newsFeedUiState = (NewsFeedUiState) uiState.getValue();
                boolean thirdEffectChanged = composer.M(uiState) | composer.M(tagListState);
                Object rememberedThirdEffect = composer.y();
                if (thirdEffectChanged || rememberedThirdEffect == empty) {
                    rememberedThirdEffect = new NewsFeedFragment$onCreateView$1$1$1$3$1(tagListState, uiState, null);
                    composer.r(rememberedThirdEffect);
                }
                Function2 thirdEffect = (Function2) rememberedThirdEffect;
                // Keyed on the current ui state value, unlike the first two effects, which are
                // keyed on tagListState.
                EffectsKt.d(composer, newsFeedUiState, thirdEffect);
                composer.H();
            }
            ScaffoldKt.a(null, null, ComposableLambdaKt.c(2027041033, new h_2(10, newsFeedFragment, uiState), composer), null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L, ComposableLambdaKt.c(1470086192, new NewsFeedScreenLambda(0, newsFeedFragment, uiState, flagState), composer), composer, 384, 12582912, 131067);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
