/*
 * Replays one of three composables with a stored callback: variant 0 calls
 * AnnotationReplySettingRippleButton, 1 calls ContactUsTopBar, and any other value calls
 * CreateInvitationTopBar. Each call gets the callback, the composer passed as the first argument,
 * and the stored changed value with bit 0 set before updateChangedFlags. The second argument is
 * never read.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvano.spoch.main.ui.screens.invitation.create.components.CreateInvitationTopBarKt;
import com.galvano.spoch.screens.fragment.contactus.ContactUsViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarComposable implements Function2 {
    // Selects which composable is recomposed with the callback
    public final int variant;
    public final Function0 callback;
    public final int changed;

    /**
     * The constructor takes changed first and callback last, unlike the field order, so callers
     * must pass the arguments in that order.
     */
    public ToolbarComposable(int changed, int variant, Function0 callback) {
        this.variant = variant;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                AnnotationReplySettingsKt.AnnotationReplySettingRippleButton(this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ContactUsViewKt.ContactUsTopBar(this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any value other than 0 or 1, negatives included, reaches CreateInvitationTopBar.
            default:
                Composer composer3 = (Composer) obj;
                CreateInvitationTopBarKt.CreateInvitationTopBar(this.callback, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
