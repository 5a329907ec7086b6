package com.galvano.spoch.screens.dialog.editannotation.baseeditannotation;

import android.view.View;

/**
 * One listener class serves both dialog buttons, chosen by kind.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;

    public final BaseEditAnnotationDialog dialog;

    public DismissClickListener(BaseEditAnnotationDialog dialog, int kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Kind 0 calls dismiss directly. Any other kind goes through dismissDialog2, which makes the
        // same call.
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismissDialog2();
        }
    }
}
