/*
 * Zero-argument click handler that passes a fixed ShareMethod to the captured onShareClick
 * callback, chosen by the variant given at construction, then returns Unit.INSTANCE; one class
 * thus serves both the clipboard and the e-mail buttons.
 */
package com.galvano.spoch.main.ui.screens.shareVideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShareMethodAction implements Function0 {
    // 0 copies to the clipboard, 1 sends an e-mail
    public final int variant;
    public final Function1 onShareClick;

    /**
     * The variant is fixed here and read on every invoke, so a given instance always sends the
     * same value.
     */
    public ShareMethodAction(Function1 onShareClick, int variant) {
        this.variant = variant;
        this.onShareClick = onShareClick;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Function1 onShareClick = this.onShareClick;
        switch (variant) {
            case 0:
                {
                    onShareClick.invoke(ShareMethod.COPY_TO_CLIPBOARD);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    onShareClick.invoke(ShareMethod.SEND_EMAIL);
                    return Unit.INSTANCE;
                }
            default:
                {
                    onShareClick.invoke("");
                    return Unit.INSTANCE;
                }
        }
    }
}
