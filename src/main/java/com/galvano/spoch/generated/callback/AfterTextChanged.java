/*
 * Adapts the data-binding after-text-changed callback to a Listener. Each edited text is forwarded
 * together with the fixed source id given at construction, so one listener can tell several bound
 * views apart.
 */
package com.galvano.spoch.generated.callback;

public final class AfterTextChanged implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {

    // callback impls
    public final com.galvano.spoch.generated.callback.AfterTextChanged.Listener mListener;
    // callback arguments
    public final int mSourceId;
    public AfterTextChanged(com.galvano.spoch.generated.callback.AfterTextChanged.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public final void afterTextChanged(android.text.Editable arg0) {
        this.mListener.onTextChanged(this.mSourceId, arg0);
    }
    // callback notifier
    public interface Listener {
        void onTextChanged(int sourceId, android.text.Editable s);
    }
}
