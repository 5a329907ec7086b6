/*
 * Supplies the content of one pager page in the AI summary screen. Given the page index and
 * Composer, it reads the current AiSummaryUiState, picks that page's item list and passes it, with
 * the current text, to AiSummaryList. The click handler for that list is built over the view
 * model, player and context. A handler stored earlier is reused unless a composer.A call on one of
 * those three objects returns true or the stored object equals Composer.Companion.b.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import android.content.Context;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.State;

import com.galvano.media.base.GalvanoPlayer;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryViewModel;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import unnamed.ValueUtils;
import app.util.CoroutineStateErrors;

public final class AiSummaryPagerContent implements Function4 {
    public final AiSummaryViewModel viewModel;
    public final GalvanoPlayer player;
    public final Context context;
    /**
     * Read on every invoke, so each call sees the latest state; the constructor takes a
     * MutableState, but only getValue is used here.
     */
    public final State uiState;
    public final MutableState textState;

    public AiSummaryPagerContent(AiSummaryViewModel viewModel, GalvanoPlayer galvanoPlayer, Context context, MutableState uiState, MutableState textState) {
        this.viewModel = viewModel;
        this.player = galvanoPlayer;
        this.context = context;
        this.uiState = uiState;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
        PagerScope scope = (PagerScope) scopeArg;
        int page = (Integer) pageArg;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        scope.getClass();
        OpaqueKey opaqueKey = ComposerKt.a;
        AiSummaryUiState aiSummaryUiState = (AiSummaryUiState) this.uiState.getValue();
        // Each pager page shows its own list from the UI state.
        List items;
        // Index 0 maps to firstPageItems, 1 to secondPageItems and 2 to thirdPageItems. Any other
        // index, such as 3 or -1, goes to CoroutineStateErrors.fail with an "Invalid page index: "
        // message, and invoke then returns null without drawing a list.
        if (page != 0) {
            if (page != 1) {
                if (page != 2) {
                    aiSummaryUiState.getClass();
                    CoroutineStateErrors.fail(ValueUtils.appendIntToString(page, "Invalid page index: "));
                    return null;
                }
                items = (List) aiSummaryUiState.thirdPageItems.getValue();
            } else {
                items = (List) aiSummaryUiState.secondPageItems.getValue();
            }
        } else {
            items = (List) aiSummaryUiState.firstPageItems.getValue();
        }
        String currentText = (String) this.textState.getValue();
        AiSummaryViewModel aiSummaryViewModel = this.viewModel;
        boolean changed = composer.A(aiSummaryViewModel);
        GalvanoPlayer galvanoPlayer = this.player;
        // The non-short-circuit | makes all three composer.A calls run on every invoke, whatever
        // the earlier results.
        boolean changedWithPlayer = changed | composer.A(galvanoPlayer);
        Context context = this.context;
        boolean changedWithContext = changedWithPlayer | composer.A(context);
        Object onItemClick = composer.y();
        // The stored object is reused only when no check returned true and it is not
        // Composer.Companion.b; otherwise a new handler is built and passed to composer.r below.
        if (!changedWithContext) {
            Composer.a.getClass();
            if (onItemClick != Composer.Companion.b) {
                AiSummaryScreenKt.AiSummaryList(items, aiSummaryViewModel, currentText, (Function1) onItemClick, composer, 0);
                return Unit.INSTANCE;
            }
        }
        onItemClick = new androidx.compose.foundation.gestures.ThreeValueFunction(6, aiSummaryViewModel, galvanoPlayer, context);
        composer.r(onItemClick);
        AiSummaryScreenKt.AiSummaryList(items, aiSummaryViewModel, currentText, (Function1) onItemClick, composer, 0);
        return Unit.INSTANCE;
    }
}
