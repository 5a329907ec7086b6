/*
 * Shows the action bar through UserCentralActivityActionBarHelper while the room picker opened for
 * copying is resumed, and hides it when that picker stops, passing the thread fragment to both
 * calls.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import com.galvano.core.utils.OnResumeStopListener;
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper;

class RoomPickerActionBarListener implements OnResumeStopListener {

    public final ThreadFragment fragment;

    public RoomPickerActionBarListener(ThreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResume() {
        UserCentralActivityActionBarHelper.showActionBar(this.fragment);
    }

    @Override
    public void onStop() {
        UserCentralActivityActionBarHelper.hideActionBar(this.fragment);
    }
}
