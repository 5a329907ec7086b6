/*
 * Builds a binding for the linked-account dialog layout by inflating it and resolving five row
 * containers, one provider icon and nine text views by id, in a fixed order. Each lookup sits
 * inside the previous one's null check, so the first absent view ends the chain and the method
 * throws with that view's resource name. When all fifteen are found, the inflated root, cast to
 * LinearLayout, is passed as both root arguments of the private constructor, which fills the
 * public fields.
 */
package com.galvano.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.sso.R;

public final class LayoutDialogManageLinkedAccountBinding implements ViewBinding {

    /**
     * The inflated top view, also returned by getRoot; inflate passes this same object as the
     * inner container argument.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout firstRow;

    @NonNull
    public final RelativeLayout secondRow;

    @NonNull
    public final RelativeLayout thirdRow;

    @NonNull
    public final RelativeLayout fourthRow;

    @NonNull
    public final ImageView providerIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView providerText;

    @NonNull
    public final TextView dateText;

    /**
     * Holds the view with id tv_linked_account_option_remove, as inflate passes it in this
     * position.
     */
    @NonNull
    public final TextView actionText;

    /**
     * Holds the view with id tv_linked_account_option_delete, as inflate passes it in this
     * position.
     */
    @NonNull
    public final TextView removeText;

    @NonNull
    public final TextView cancelText;

    /**
     * Parameters follow the order in which inflate resolves the views; since several share a type
     * (five RelativeLayouts, nine TextViews), swapping two arguments would still compile but would
     * bind the wrong views.
     */
    private LayoutDialogManageLinkedAccountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerContainer,
                                                   @NonNull RelativeLayout firstRow, @NonNull RelativeLayout secondRow,
                                                   @NonNull RelativeLayout thirdRow, @NonNull RelativeLayout fourthRow,
                                                   @NonNull RelativeLayout fifthRow, @NonNull ImageView providerIcon,
                                                   @NonNull TextView titleText, @NonNull TextView subtitleText,
                                                   @NonNull TextView statusText, @NonNull TextView emailText,
                                                   @NonNull TextView providerText, @NonNull TextView dateText,
                                                   @NonNull TextView actionText, @NonNull TextView removeText,
                                                   @NonNull TextView cancelText) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.providerIcon = providerIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.emailText = emailText;
        this.providerText = providerText;
        this.dateText = dateText;
        this.actionText = actionText;
        this.removeText = removeText;
        this.cancelText = cancelText;
    }

    @NonNull
    public static LayoutDialogManageLinkedAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place getRoot() in a
        // dialog or container itself.
        View view = inflater.inflate(R.layout.layout_dialog_manage_linked_account, null, false);
        // This cast runs before any lookup, so a layout whose root is not a LinearLayout fails
        // with ClassCastException rather than with the missing-view exception.
        LinearLayout innerContainer = (LinearLayout) view;
        // id always holds the id of the lookup under way; for example, if the first four rows
        // resolve and fifth_row does not, id is R.id.fifth_row when the throw below runs, and the
        // message names that entry.
        int id = R.id.first_row;
        RelativeLayout firstRow = ViewBindings.findChildViewById(view, R.id.first_row);
        if (firstRow != null) {
            id = R.id.second_row;
            RelativeLayout secondRow = ViewBindings.findChildViewById(view, R.id.second_row);
            if (secondRow != null) {
                id = R.id.third_row;
                RelativeLayout thirdRow = ViewBindings.findChildViewById(view, R.id.third_row);
                if (thirdRow != null) {
                    id = R.id.fourth_row;
                    RelativeLayout fourthRow = ViewBindings.findChildViewById(view, R.id.fourth_row);
                    if (fourthRow != null) {
                        id = R.id.fifth_row;
                        RelativeLayout fifthRow = ViewBindings.findChildViewById(view, R.id.fifth_row);
                        if (fifthRow != null) {
                            id = R.id.img_provider_icon;
                            ImageView providerIcon = ViewBindings.findChildViewById(view, R.id.img_provider_icon);
                            if (providerIcon != null) {
                                id = R.id.tv_linked_account_detail_header;
                                TextView titleText = ViewBindings.findChildViewById(view, R.id.tv_linked_account_detail_header);
                                if (titleText != null) {
                                    id = R.id.tv_linked_account_header;
                                    TextView subtitleText = ViewBindings.findChildViewById(view, R.id.tv_linked_account_header);
                                    if (subtitleText != null) {
                                        id = R.id.tv_linked_account_status;
                                        TextView statusText = ViewBindings.findChildViewById(view, R.id.tv_linked_account_status);
                                        if (statusText != null) {
                                            id = R.id.tv_linked_account_email;
                                            TextView emailText = ViewBindings.findChildViewById(view, R.id.tv_linked_account_email);
                                            if (emailText != null) {
                                                id = R.id.tv_linked_account_provider;
                                                TextView providerText = ViewBindings.findChildViewById(view, R.id.tv_linked_account_provider);
                                                if (providerText != null) {
                                                    id = R.id.tv_linked_account_modified_date;
                                                    TextView dateText = ViewBindings.findChildViewById(view, R.id.tv_linked_account_modified_date);
                                                    if (dateText != null) {
                                                        id = R.id.tv_linked_account_option_remove;
                                                        TextView actionText = ViewBindings.findChildViewById(view, R.id.tv_linked_account_option_remove);
                                                        if (actionText != null) {
                                                            id = R.id.tv_linked_account_option_delete;
                                                            TextView removeText = ViewBindings.findChildViewById(view, R.id.tv_linked_account_option_delete);
                                                            if (removeText != null) {
                                                                id = R.id.tv_linked_account_option_cancel;
                                                                TextView cancelText = ViewBindings.findChildViewById(view, R.id.tv_linked_account_option_cancel);
                                                                if (cancelText != null) {
                                                                    // innerContainer is passed twice, so the root
                                                                    // argument and the inner container argument refer to
                                                                    // the same inflated LinearLayout.
                                                                    return new LayoutDialogManageLinkedAccountBinding(innerContainer, innerContainer,
                                                                            firstRow, secondRow, thirdRow, fourthRow, fifthRow, providerIcon, titleText,
                                                                            subtitleText, statusText, emailText, providerText, dateText, actionText,
                                                                            removeText, cancelText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the resource name of
        // the id recorded just before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
