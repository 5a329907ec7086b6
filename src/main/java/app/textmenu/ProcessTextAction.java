/*
 * Runs one process-text item from a text context menu. When invoked with the menu session, it gets
 * the click handler from ProcessTextApi23Impl, calls it with the stored context, resolve info,
 * replace flag, selected text and selection range, and then closes the session.
 */
package app.textmenu;

import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

import app.util.ComposeCalls;

public final class ProcessTextAction implements Function1 {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean canReplace;
    public final CharSequence selectedText;
    /**
     * Holds the selection as one packed long; ComposeCalls.textRangeOfPacked turns it back into a
     * TextRange before the handler is called.
     */
    public final long selectionRange;

    public ProcessTextAction(Context context, ResolveInfo resolveInfo, boolean canReplace, CharSequence selectedText, long selectionRange) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.canReplace = canReplace;
        this.selectedText = selectedText;
        this.selectionRange = selectionRange;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object sessionArg) {
        TextContextMenuSession session = (TextContextMenuSession) sessionArg;
        Function5 textMenu = ProcessTextApi23Impl.INSTANCE.getOnClickProcessTextItem();
        // The flag is boxed because Function5.invoke takes only Object arguments.
        Boolean canReplaceFlag = this.canReplace;
        Object textRange = ComposeCalls.textRangeOfPacked(this.selectionRange);
        textMenu.invoke(this.context, this.resolveInfo, canReplaceFlag, this.selectedText, textRange);
        // The session closes only after the handler returns; if the handler throws, this line is
        // never reached.
        session.close();
        return Unit.INSTANCE;
    }
}
