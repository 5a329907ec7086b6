/*
 * Composable content that uses the stored modifier to render one of two things. Kind 0 gives the
 * news feed top bar shimmer; any other kind gives the AI summary loading dot. Both branches ignore
 * the incoming changed flags and pass a forced-recompose flag instead.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.AiSummaryLoadingScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderContent implements Function2 {
    public final int kind;
    public final Modifier modifier;

    public PlaceholderContent(Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // Kind 0 renders the top bar shimmer, any other kind the AI summary loading content
        switch (kind) {
            case 0:
                {
                    // updateChangedFlags(1) passes only the force bit, so the callee recomposes
                    // instead of skipping on unchanged inputs.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    NewsFeedTopBarShimmerKt.NewsFeedTopBarShimmer(modifier, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    AiSummaryLoadingScreenKt.LoadingDot(modifier, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
