/*
 * Sends the fragment's comment when the keyboard's done action fires on the comment field.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ThreadEditorActionListener implements TextView.OnEditorActionListener {
    public final ThreadFragment fragment;

    public ThreadEditorActionListener(ThreadFragment threadFragment) {
        this.fragment = threadFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is the IME "done" action
        if (i != 6) {
            // Returning false for any other action leaves it to the TextView's default handling,
            // and returning true below marks done as consumed.
            return false;
        }
        this.fragment.sendComment();
        return true;
    }
}
