/*
 * Content lambda for ShareVideoContent: the constructor captures fifteen arguments plus the
 * caller's changed flags, and invoke calls ShareVideoScreenKt.ShareVideoContent again with the
 * given Composer, the same fifteen values in the same order and flags built from the stored ones,
 * returning Unit.INSTANCE. The caller's flags are kept and feed the next call rather than being
 * replaced by a constant.
 */
package com.galvano.spoch.main.ui.screens.shareVideo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvano.spoch.main.utils.ResultStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShareVideoScreenContent implements Function2 {
    public final boolean validationEnabled;
    public final Function0 onClose;
    public final List info;
    public final boolean isExpired;
    public final boolean shareDisabled;
    /**
     * stringKExpire is a boolean and isExpire an int; invoke passes them as the sixth and seventh
     * arguments, so their positions, not their names, tie them to ShareVideoContent's parameters.
     */
    public final boolean stringKExpire;
    public final int isExpire;
    public final int stringStartOver;
    public final boolean boostFps;
    public final boolean startOverChecked;
    public final Function1 onKExpireChange;
    public final Function1 onStartOverChange;
    public final ResultStatus shareResultStatus;
    public final Function0 onDismiss;
    public final Function1 onFlashChange;
    /**
     * The only field not forwarded as an argument; invoke reads it to build the first flags int.
     * Example: 6 becomes 6 | 1 = 7 before updateChangedFlags, while 7 stays 7.
     */
    public final int changedFlags;

    public ShareVideoScreenContent(boolean validationEnabled, Function0 onClose, List info, boolean isExpired,
            boolean shareDisabled, boolean stringKExpire, int isExpire, int stringStartOver, boolean boostFps,
            boolean startOverChecked, Function1 onKExpireChange, Function1 onStartOverChange,
            ResultStatus shareResultStatus, Function0 onDismiss, Function1 onFlashChange, int changedFlags) {
        this.validationEnabled = validationEnabled;
        this.onClose = onClose;
        this.info = info;
        this.isExpired = isExpired;
        this.shareDisabled = shareDisabled;
        this.stringKExpire = stringKExpire;
        this.isExpire = isExpire;
        this.stringStartOver = stringStartOver;
        this.boostFps = boostFps;
        this.startOverChecked = startOverChecked;
        this.onKExpireChange = onKExpireChange;
        this.onStartOverChange = onStartOverChange;
        this.shareResultStatus = shareResultStatus;
        this.onDismiss = onDismiss;
        this.onFlashChange = onFlashChange;
        this.changedFlags = changedFlags;
    }

    /**
     * changedArg is never read, so flags from whoever invokes this lambda are ignored in favour of
     * changedFlags.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedFlags gets bit 1 added before the call. With 15 parameters ShareVideoContent takes
        // a second flags int; its flags were not kept, so 0 (all uncertain) goes there.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The argument order must track ShareVideoContent's parameter list exactly; after the
        // fifteen values come the Composer, updatedChanged and the second flags int.
        ShareVideoScreenKt.ShareVideoContent(this.validationEnabled, this.onClose, this.info, this.isExpired, this.shareDisabled,
                this.stringKExpire, this.isExpire, this.stringStartOver, this.boostFps, this.startOverChecked, this.onKExpireChange,
                this.onStartOverChange, this.shareResultStatus, this.onDismiss, this.onFlashChange, composer, updatedChanged, 0);
        return Unit.INSTANCE;
    }
}
