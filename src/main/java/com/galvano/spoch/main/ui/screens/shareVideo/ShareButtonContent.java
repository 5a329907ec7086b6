package com.galvano.spoch.main.ui.screens.shareVideo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes ActionButton with the four captured values. The constructor's changed argument is not
 * stored, so invoke always passes RecomposeScopeImplKt.updateChangedFlags(1), whatever the caller's flags were.
 */
public final class ShareButtonContent implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean isLoading;

    public ShareButtonContent(String text, Function0 onClick, boolean enabled, boolean isLoading, int changed) {
        this.text = text;
        this.onClick = onClick;
        this.enabled = enabled;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        ShareVideoScreenKt.ActionButton(this.text, this.onClick, this.enabled, this.isLoading, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
