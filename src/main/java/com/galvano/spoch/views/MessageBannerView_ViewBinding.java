/*
 * Attaches a message banner's body container, close control and text view to the
 * MessageBannerView's fields, and nulls them again on unbind.
 */
package com.galvano.spoch.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class MessageBannerView_ViewBinding implements Unbinder {
    private MessageBannerView target;

    @UiThread
    public MessageBannerView_ViewBinding(MessageBannerView target) {
        // Used when the banner binds itself, so lookups run over the banner's own child views.
        this(target, target);
    }

    @UiThread
    public MessageBannerView_ViewBinding(MessageBannerView target, View source) {
        this.target = target;

        // Both bodyView and closeView must be LinearLayouts; a different type or a missing id
        // throws IllegalStateException at bind time.
        target.bodyView = Utils.findRequiredViewAsType(source, R.id.messageContainer, "field 'messageContainerView'", LinearLayout.class);
        target.closeView = Utils.findRequiredViewAsType(source, R.id.bannerCloseButton, "field 'bannerCloseButtonView'", LinearLayout.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageBannerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes repeated unbind calls fail fast with the exception above.
        this.target = null;

        target.bodyView = null;
        target.closeView = null;
        target.messageText = null;
    }
}
