/*
 * Content lambda taking padding, a Composer and a changed int: invoke casts the first two and
 * calls ShareVideoScreenKt.ShareVideoBody with the padding followed by the fifteen values captured
 * at construction, then returns Unit.INSTANCE. The fields are written once in the constructor and
 * only read by invoke, so each call renders with the same captured callbacks, scroll state and
 * result status.
 */
package com.galvano.spoch.main.ui.screens.shareVideo;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import com.galvano.spoch.main.utils.ResultStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ShareVideoBodyContent implements Function3 {
    public final boolean validationState;
    public final ScrollState scrollState;
    public final ResultStatus shareResultStatus;
    public final List info;
    public final int stringKExpire;
    public final boolean isExpired;
    public final boolean shareDisabled;
    public final Function1 onKExpireChange;
    public final int stringStartOver;
    public final boolean startOverChecked;
    public final Function1 onStartOverChange;
    public final Function1 onShareClick;
    public final boolean emailButtonEnabled;
    public final boolean copyButtonEnabled;
    public final Function0 onResetResultStatus;

    /**
     * Every argument is stored unchanged, and invoke forwards the fields in this same order after
     * innerPadding, so a parameter added to or moved in ShareVideoBody must be matched both here
     * and in the call below.
     */
    public ShareVideoBodyContent(boolean validationState, ScrollState scrollState, ResultStatus shareResultStatus, List info,
            int stringKExpire, boolean isExpired, boolean shareDisabled, Function1 onKExpireChange, int stringStartOver,
            boolean startOverChecked, Function1 onStartOverChange, Function1 onShareClick, boolean emailButtonEnabled,
            boolean copyButtonEnabled, Function0 onResetResultStatus) {
        this.validationState = validationState;
        this.scrollState = scrollState;
        this.shareResultStatus = shareResultStatus;
        this.info = info;
        this.stringKExpire = stringKExpire;
        this.isExpired = isExpired;
        this.shareDisabled = shareDisabled;
        this.onKExpireChange = onKExpireChange;
        this.stringStartOver = stringStartOver;
        this.startOverChecked = startOverChecked;
        this.onStartOverChange = onStartOverChange;
        this.onShareClick = onShareClick;
        this.emailButtonEnabled = emailButtonEnabled;
        this.copyButtonEnabled = copyButtonEnabled;
        this.onResetResultStatus = onResetResultStatus;
    }

    /**
     * changedArg is never read, so the third Function3 argument has no effect on the flags
     * ShareVideoBody receives.
     */
    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        // A paddingArg that is not PaddingValues, or a composerArg that is not a Composer, fails
        // here with ClassCastException before ShareVideoBody is reached.
        PaddingValues innerPadding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        // The body inlines a Box/Column layout and value-class calls that Java cannot make, so it
        // is ShareVideoScreenKt.ShareVideoBody; its parameters' flags are unknown here (0, 0).
        ShareVideoScreenKt.ShareVideoBody(innerPadding, this.validationState, this.scrollState, this.shareResultStatus, this.info,
                this.stringKExpire, this.isExpired, this.shareDisabled, this.onKExpireChange, this.stringStartOver, this.startOverChecked,
                this.onStartOverChange, this.onShareClick, this.emailButtonEnabled, this.copyButtonEnabled, this.onResetResultStatus,
                composer, 0, 0);
        return Unit.INSTANCE;
    }
}
