/*
 * Inflates the reset-password layout and resolves its title, two password inputs, footer and
 * submit label by id in a fixed nested order, throwing with the name of the first missing view.
 * The root is cast to RelativeLayout only after the title is found. That same root is passed as
 * both the root and the container argument of the constructor, which keeps the root, title, both
 * inputs and submit label in fields.
 */
package com.galvano.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.sso.R;

public final class NewLayoutActivityResetpassBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText newPasswordInput;

    @NonNull
    public final EditText confirmPasswordInput;

    @NonNull
    public final TextView submitText;

    private NewLayoutActivityResetpassBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
                                              @NonNull RelativeLayout resetPassContainer,
                                              @NonNull EditText newPasswordInput, @NonNull EditText confirmPasswordInput,
                                              @NonNull RelativeLayout resetFooter, @NonNull TextView submitText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.submitText = submitText;
    }

    @NonNull
    public static NewLayoutActivityResetpassBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.new_layout_activity_resetpass, null, false);
        // id starts at the title's id; if the title lookup fails, the message names
        // activity_resetpassword_header_letter and no cast is attempted.
        int id = R.id.activity_resetpassword_header_letter;
        TextView titleText = ViewBindings.findChildViewById(view, R.id.activity_resetpassword_header_letter);
        if (titleText != null) {
            // The cast sits inside the first check, so a missing title is reported before a wrong
            // root type could raise ClassCastException.
            RelativeLayout rootView = (RelativeLayout) view;
            id = R.id.edt_new_resetpass;
            EditText newPasswordInput = ViewBindings.findChildViewById(view, R.id.edt_new_resetpass);
            if (newPasswordInput != null) {
                id = R.id.edt_confirm_new_resetpass;
                EditText confirmPasswordInput = ViewBindings.findChildViewById(view, R.id.edt_confirm_new_resetpass);
                if (confirmPasswordInput != null) {
                    // findChildViewById searches only inside this inflated view, so the shared id
                    // R.id.footer resolves to this layout's own footer.
                    id = R.id.footer;
                    RelativeLayout resetFooter = ViewBindings.findChildViewById(view, R.id.footer);
                    if (resetFooter != null) {
                        id = R.id.tv_submit_resetpass;
                        TextView submitText = ViewBindings.findChildViewById(view, R.id.tv_submit_resetpass);
                        if (submitText != null) {
                            // rootView is passed twice, as both the root and the reset container
                            // argument.
                            return new NewLayoutActivityResetpassBinding(rootView, titleText, rootView,
                                    newPasswordInput, confirmPasswordInput, resetFooter, submitText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
