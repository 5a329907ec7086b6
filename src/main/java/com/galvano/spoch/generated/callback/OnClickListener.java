/*
 * Turns each click on a view into a no-argument call to the held Listener's onClick2; the clicked
 * view itself is not passed on.
 */
package com.galvano.spoch.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {

    // callback impls
    public final com.galvano.spoch.generated.callback.OnClickListener.Listener mListener;
    public OnClickListener(com.galvano.spoch.generated.callback.OnClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
    }

    @Override
    public final void onClick(android.view.View arg0) {
        this.mListener.onClick2();
    }
    // callback notifier
    public interface Listener {
        void onClick2();
    }
}
