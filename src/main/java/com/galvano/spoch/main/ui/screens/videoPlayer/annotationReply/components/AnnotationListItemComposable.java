/*
 * Packages the arguments of AnnotationListItemKt.AnnotationListItemContent so the call can be
 * replayed later through a Function2. The constructor stores four flags, four strings, two
 * callbacks and a changed int. invoke forwards them unchanged, together with the composer it is
 * given.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnnotationListItemComposable implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 firstCallback;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final Function0 secondCallback;
    public final boolean fourthFlag;
    /**
     * Holds the caller's changed bits. invoke ORs in 1 first, so the value given to
     * updateChangedFlags always has bit 0 set; for example, 6 becomes 7.
     */
    public final int changed;

    public AnnotationListItemComposable(boolean firstFlag, boolean secondFlag, boolean thirdFlag,
            Function0 firstCallback, String firstText, String secondText, String thirdText, String fourthText,
            Function0 secondCallback, boolean fourthFlag, int changed) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstCallback = firstCallback;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.secondCallback = secondCallback;
        this.fourthFlag = fourthFlag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is ignored. The arguments follow AnnotationListItemContent's parameter order,
        // with fourthFlag after secondCallback, so any reordering here has to match the callee.
        AnnotationListItemKt.AnnotationListItemContent(this.firstFlag, this.secondFlag, this.thirdFlag, this.firstCallback, this.firstText, this.secondText, this.thirdText, this.fourthText, this.secondCallback, this.fourthFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
