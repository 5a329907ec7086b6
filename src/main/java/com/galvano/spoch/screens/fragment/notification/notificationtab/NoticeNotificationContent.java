/*
 * Deferred Compose call that renders NoticeNotificationViewKt.ColoredText with the stored text and
 * duration when the runtime invokes it as a recomposition lambda.
 */
package com.galvano.spoch.screens.fragment.notification.notificationtab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoticeNotificationContent implements Function2 {
    public final String text;
    public final long duration;
    public final int changedFlags;

    public NoticeNotificationContent(String text, long duration, int changedFlags) {
        this.text = text;
        this.duration = duration;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        ((Integer)changedArgument).intValue();
        Composer composer = (Composer)composerArgument;
        // The stored changed flags are OR'ed with 1 and passed through updateChangedFlags before
        // being handed on; the changed argument from the caller is unboxed but otherwise not used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String text = this.text;
        long duration = this.duration;
        NoticeNotificationViewKt.ColoredText(text, duration, composer, flags);
        return Unit.INSTANCE;
    }
}
