/*
 * Shows short-lived error messages in a TextView placed under a caller-supplied anchor view, using
 * only static state. getInstance records weak references to the context and the anchor. When the
 * anchor changes, it drops the cached text view and then calls attachErrorView. attachErrorView
 * inflates a text view and adds it to the anchor, or to the anchor's parent, but only when no live
 * one is cached. showMessage sets the text, makes it fully opaque and fades it out. getInstance
 * must run before attachErrorView, which dereferences the stored context.
 */
package com.galvano.core.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import com.galvano.spoch.R;

public class ErrorManager {

    public static ErrorManager instance = null;
    /**
     * Weak references keep the manager from holding the context or views alive, but any of them
     * may be cleared at any time, so readers check get() for null.
     */
    public static WeakReference contextRef;
    public static WeakReference anchorViewRef;
    public static WeakReference errorTextRef;

    private ErrorManager() {
    }

    public static ErrorManager getInstance(Context context, View anchorView) {
        if (instance == null) {
            instance = new ErrorManager();
            anchorViewRef = new WeakReference<View>(anchorView);
            errorTextRef = null;
        }

        // A different anchor clears the cached text view, so the next attachErrorView inflates a
        // fresh one under the new anchor instead of reusing one attached elsewhere.
        if (anchorViewRef != null && anchorViewRef.get()!=anchorView) {
            anchorViewRef = new WeakReference<View>(anchorView);
            errorTextRef = null;
        }

        // The context is compared by identity on every call, not only on first creation, so the
        // latest caller's context is the one used for inflation.
        if (contextRef == null || contextRef.get()!=context){
            contextRef = new WeakReference<Context>(context);
        }

        attachErrorView();

        return instance;
    }

    public static void attachErrorView() {

        // A cached text view that is still reachable is reused, so repeated calls do not add
        // duplicate views to the anchor.
        if (errorTextRef != null && errorTextRef.get() != null) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) ((Context) contextRef.get()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflatedView = inflater.inflate(2131558814, null);
        TextView toDisplayErrorText = (TextView) inflatedView.findViewById(R.id.to_display_error_text);

        // addView refuses a child that already has a parent, so the text view is detached from its
        // inflated container first.
        if (toDisplayErrorText != null && toDisplayErrorText.getParent() != null) {
            ((ViewGroup) toDisplayErrorText.getParent()).removeView(toDisplayErrorText);
        }

        // With no live anchor, the text view is still cached but stays unattached, so later
        // messages are not shown on screen.
        if (anchorViewRef != null && anchorViewRef.get() != null) {
            View anchorView = (View) anchorViewRef.get();
            if (anchorView instanceof ViewGroup) {
                ((ViewGroup) anchorView).addView(toDisplayErrorText);
            } else {
                ((ViewGroup) anchorView.getParent()).addView(toDisplayErrorText);
            }
        }

        errorTextRef = new WeakReference<TextView>(toDisplayErrorText);
    }

    public static void showMessage(String message) {

        if (contextRef == null || contextRef.get() == null) {//No Context created yet
            return;
        }

        attachErrorView(); //Attach Popup Error Info

        ((TextView) errorTextRef.get()).setText(message);

        TextView errorText = ((TextView) errorTextRef.get());
        // Resetting visibility and alpha before starting a new animation shows each message fully
        // even if an earlier fade was running; it stays for five seconds, then fades over one
        // second.
        errorText.clearAnimation();
        errorText.setVisibility(View.VISIBLE);
        errorText.setAlpha(1.f);
        errorText.animate()
                .alpha(0.f)
                .setStartDelay(5000)
                .setDuration(1000)
                .start();
    }
}
