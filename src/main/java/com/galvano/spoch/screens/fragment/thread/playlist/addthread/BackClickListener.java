/*
 * Forwards taps on the select-thread screen's cancel and back buttons to the hosting activity's
 * back handling, and does nothing while the fragment has no activity.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.addthread;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final int type;
    public final SelectThreadFragment fragment;


    public BackClickListener(SelectThreadFragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // Both type values take the same path, and the null check skips the call when the fragment
        // is detached.
        switch (type) {
            case 0:
                if (fragment.getActivity() != null) {
                    fragment.getActivity().onBackPressed();
                }
                return;
            default:
                if (fragment.getActivity() != null) {
                    fragment.getActivity().onBackPressed();
                }
                return;
        }
    }

}
