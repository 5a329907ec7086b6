/*
 * Holds every argument for AnnotationReplyHeaderLandscapeKt.AnnotationReplyHeaderLandscape and
 * replays that call when invoked as a Function2, so the landscape header can be composed again
 * with the same inputs. The constructor captures three flags, four strings, two callbacks, an
 * AnnotatedString and the changed int. invoke adds the composer it receives.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnnotationReplyHeaderComposable implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final boolean thirdFlag;
    public final String fourthText;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    /**
     * Captured at construction like every other field. All fields are final, so a different value
     * needs a new instance.
     */
    public final AnnotatedString annotatedText;
    public final int changed;

    /**
     * The parameter order matches both the field order and the callee's order, with thirdFlag
     * between thirdText and fourthText.
     */
    public AnnotationReplyHeaderComposable(boolean firstFlag, boolean secondFlag, String firstText, String secondText,
            String thirdText, boolean thirdFlag, String fourthText, Function0 firstCallback, Function0 secondCallback,
            AnnotatedString annotatedText, int changed) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.thirdFlag = thirdFlag;
        this.fourthText = fourthText;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.annotatedText = annotatedText;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only composerArg, the composer, is used. changed | 1 sets bit 0, so a stored 4 becomes 5 before
        // updateChangedFlags. Values follow the callee's parameter order, with annotatedText last
        // before the flags.
        AnnotationReplyHeaderLandscapeKt.AnnotationReplyHeaderLandscape(this.firstFlag, this.secondFlag, this.firstText, this.secondText, this.thirdText, this.thirdFlag, this.fourthText, this.firstCallback, this.secondCallback, this.annotatedText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
