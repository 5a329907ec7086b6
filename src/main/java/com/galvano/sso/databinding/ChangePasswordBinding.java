/*
 * Inflates the change-password layout and looks up its three password inputs, its footer and its
 * two labels by resource id, stopping at the first one that is absent. The lookups run in a fixed
 * nested order, and one id variable records the view being searched so that the final exception
 * can name it. Only a fully resolved layout produces a binding, whose fields then stay final for
 * its lifetime.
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

public final class ChangePasswordBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EditText oldPasswordInput;

    @NonNull
    public final EditText newPasswordInput;

    @NonNull
    public final EditText confirmPasswordInput;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    /**
     * Arguments must arrive in the order inflate resolves them; three share the EditText type, so
     * swapping two of them would compile yet bind the wrong inputs.
     */
    private ChangePasswordBinding(@NonNull RelativeLayout rootView, @NonNull EditText oldPasswordInput,
                                  @NonNull EditText newPasswordInput, @NonNull EditText confirmPasswordInput,
                                  @NonNull RelativeLayout changePasswordFooter, @NonNull TextView firstLabel,
                                  @NonNull TextView secondLabel) {
        this.rootView = rootView;
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    /**
     * Inflating with a null parent and attachToParent false leaves the root's layout parameters
     * unresolved against any container, and the caller must add getRoot() to a view hierarchy
     * itself.
     */
    @NonNull
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.change_password, null, false);
        // id is updated before each lookup, so a null result is reported by exactly that view; for
        // example, if the old and new inputs exist but the confirm input does not, id still holds
        // edt_changepass_confrimpass when the throw runs.
        int id = R.id.edt_changepass_oldpass;
        EditText oldPasswordInput = ViewBindings.findChildViewById(view, R.id.edt_changepass_oldpass);
        if (oldPasswordInput != null) {
            id = R.id.edt_changepass_newpass;
            EditText newPasswordInput = ViewBindings.findChildViewById(view, R.id.edt_changepass_newpass);
            if (newPasswordInput != null) {
                id = R.id.edt_changepass_confrimpass;
                EditText confirmPasswordInput = ViewBindings.findChildViewById(view, R.id.edt_changepass_confrimpass);
                if (confirmPasswordInput != null) {
                    id = R.id.footer;
                    RelativeLayout changePasswordFooter = ViewBindings.findChildViewById(view, R.id.footer);
                    if (changePasswordFooter != null) {
                        id = R.id.tv_changepass_label_old;
                        TextView firstLabel = ViewBindings.findChildViewById(view, R.id.tv_changepass_label_old);
                        if (firstLabel != null) {
                            id = R.id.tv_changepass_new;
                            TextView secondLabel = ViewBindings.findChildViewById(view, R.id.tv_changepass_new);
                            if (secondLabel != null) {
                                // The cast assumes the layout's top element is a RelativeLayout;
                                // any other root type fails here with ClassCastException.
                                return new ChangePasswordBinding((RelativeLayout) view, oldPasswordInput,
                                        newPasswordInput, confirmPasswordInput, changePasswordFooter, firstLabel,
                                        secondLabel);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
