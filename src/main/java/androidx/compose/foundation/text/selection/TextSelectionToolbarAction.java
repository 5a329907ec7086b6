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
 * Several kinds share one action: 3, 8 and 11 all call z(), while 4, 9 and any kind above 11
 * invoke g.
 */
public final class TextSelectionToolbarAction implements Function0 {
    public final int kind;
    public final TextFieldSelectionManager manager;

    public TextSelectionToolbarAction(TextFieldSelectionManager textFieldSelectionManager, int i) {
        this.kind = i;
        this.manager = textFieldSelectionManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final TextFieldSelectionManager textFieldSelectionManager = this.manager;
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = textFieldSelectionManager.i;
                // Without a scope the copy is skipped, but x() still runs.
                if (coroutineScope != null) {
                    // UNDISPATCHED runs the coroutine on the current thread up to its first
                    // suspension, so copying starts before x() runs.
                    BuildersKt.c(coroutineScope, null, CoroutineStart.UNDISPATCHED, new TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1$1$copy$1$1(textFieldSelectionManager, null), 1);
                }
                textFieldSelectionManager.x();
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope2 = textFieldSelectionManager.i;
                if (coroutineScope2 != null) {
                    BuildersKt.c(coroutineScope2, null, CoroutineStart.UNDISPATCHED, new TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1$1$cut$1$1(textFieldSelectionManager, null), 1);
                }
                textFieldSelectionManager.x();
                return Unit.INSTANCE;
            case 2:
                CoroutineScope coroutineScope3 = textFieldSelectionManager.i;
                if (coroutineScope3 != null) {
                    BuildersKt.c(coroutineScope3, null, CoroutineStart.UNDISPATCHED, new TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1$1$paste$1$1(textFieldSelectionManager, null), 1);
                }
                textFieldSelectionManager.x();
                return Unit.INSTANCE;
            case 3:
                textFieldSelectionManager.z();
                return Unit.INSTANCE;
            case 4:
                // g is optional; when it is null this action does nothing.
                Function0 function0 = textFieldSelectionManager.g;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                textFieldSelectionManager.m();
                return Unit.INSTANCE;
            case 6:
                textFieldSelectionManager.k(false);
                return Unit.INSTANCE;
            case 7:
                textFieldSelectionManager.y();
                return Unit.INSTANCE;
            case 8:
                textFieldSelectionManager.z();
                return Unit.INSTANCE;
            case 9:
                Function0 function02 = textFieldSelectionManager.g;
                if (function02 != null) {
                    function02.invoke();
                }
                return Unit.INSTANCE;
            case 10:
                // Kind 10 returns a Boolean rather than Unit. With flag b set, it is the negation
                // of C. Otherwise it is true unless the toolbar reports Shown, so a missing
                // toolbar also gives true.
                if (ComposeFoundationFlags.b) {
                    return Boolean.valueOf(!textFieldSelectionManager.C);
                }
                TextToolbar textToolbar = textFieldSelectionManager.k;
                return Boolean.valueOf((textToolbar != null ? textToolbar.i() : null) != TextToolbarStatus.Shown);
            case 11:
                textFieldSelectionManager.z();
                return Unit.INSTANCE;
            default:
                Function0 function03 = textFieldSelectionManager.g;
                if (function03 != null) {
                    function03.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
