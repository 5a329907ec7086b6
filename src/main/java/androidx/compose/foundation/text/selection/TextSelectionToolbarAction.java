package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.ComposeFoundationFlags;
import androidx.compose.ui.platform.TextToolbar;
import androidx.compose.ui.platform.TextToolbarStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Several kinds share one action: 3, 8 and 11 all select all, while 4, 9 and any kind above 11
 * invoke the autofill request.
 */
public final class TextSelectionToolbarAction implements Function0 {
    public final int kind;
    public final TextFieldSelectionManager manager;

    public TextSelectionToolbarAction(TextFieldSelectionManager textFieldSelectionManager, int kind) {
        this.kind = kind;
        this.manager = textFieldSelectionManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final TextFieldSelectionManager textFieldSelectionManager = this.manager;
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = textFieldSelectionManager.getCoroutineScope$foundation_release();
                // Without a scope the copy is skipped, but the toolbar is still hidden.
                if (coroutineScope != null) {
                    // The manager launches the copy on its scope (undispatched), so copying starts
                    // before the toolbar is hidden.
                    textFieldSelectionManager.copy$foundation_release(true);
                }
                textFieldSelectionManager.hideSelectionToolbar$foundation_release();
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope2 = textFieldSelectionManager.getCoroutineScope$foundation_release();
                if (coroutineScope2 != null) {
                    textFieldSelectionManager.cut$foundation_release();
                }
                textFieldSelectionManager.hideSelectionToolbar$foundation_release();
                return Unit.INSTANCE;
            case 2:
                CoroutineScope coroutineScope3 = textFieldSelectionManager.getCoroutineScope$foundation_release();
                if (coroutineScope3 != null) {
                    textFieldSelectionManager.paste$foundation_release();
                }
                textFieldSelectionManager.hideSelectionToolbar$foundation_release();
                return Unit.INSTANCE;
            case 3:
                textFieldSelectionManager.selectAll$foundation_release();
                return Unit.INSTANCE;
            case 4:
                // The autofill request is optional; when it is null this action does nothing.
                Function0 function0 = textFieldSelectionManager.getRequestAutofillAction$foundation_release();
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                textFieldSelectionManager.cut$foundation_release();
                return Unit.INSTANCE;
            case 6:
                textFieldSelectionManager.copy$foundation_release(false);
                return Unit.INSTANCE;
            case 7:
                textFieldSelectionManager.paste$foundation_release();
                return Unit.INSTANCE;
            case 8:
                textFieldSelectionManager.selectAll$foundation_release();
                return Unit.INSTANCE;
            case 9:
                Function0 function02 = textFieldSelectionManager.getRequestAutofillAction$foundation_release();
                if (function02 != null) {
                    function02.invoke();
                }
                return Unit.INSTANCE;
            case 10:
                // Kind 10 returns a Boolean rather than Unit. With the new context menu it is true
                // unless the toolbar was shown through the provider. Otherwise it is true unless
                // the toolbar reports Shown, so a missing toolbar also gives true.
                if (ComposeFoundationFlags.isNewContextMenuEnabled) {
                    return Boolean.valueOf(!textFieldSelectionManager.getTextToolbarShownViaProvider$foundation_release());
                }
                TextToolbar textToolbar = textFieldSelectionManager.getTextToolbar();
                return Boolean.valueOf((textToolbar != null ? textToolbar.getStatus() : null) != TextToolbarStatus.Shown);
            case 11:
                textFieldSelectionManager.selectAll$foundation_release();
                return Unit.INSTANCE;
            default:
                Function0 function03 = textFieldSelectionManager.getRequestAutofillAction$foundation_release();
                if (function03 != null) {
                    function03.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
