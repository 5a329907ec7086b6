/*
 * Inflates a popup layout and binds its ConstraintLayout root plus three required children.
 * inflate is the only method here that creates an instance: it inflates the layout without a
 * parent, looks up the children in a fixed order, and either builds the binding or throws, naming
 * the first child it could not find.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.R;

@SuppressWarnings("ALL")
public final class PopupTagSetNameExistLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView nameView;
    /**
     * Not annotated, but inflate only ever passes a divider it has checked for null.
     */
    public final View dividerView;
    @NonNull
    public final TextView messageView;

    /**
     * inflate passes the same inflated view as both rootView and rootLayout; only rootView is
     * stored.
     */
    private PopupTagSetNameExistLayoutBinding(
            /** The root element of this layout file */
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView nameView,
            @NonNull View dividerView,
            @NonNull TextView messageView
    ) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.dividerView = dividerView;
        this.messageView = messageView;
    }

    public static PopupTagSetNameExistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached and
        // its XML layout parameters are not applied.
        View view = inflater.inflate(R.layout.popup_tag_set_name_exist_layout, null, false);
        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        ConstraintLayout rootView = (ConstraintLayout) view;
        // Holds the id being looked up, so if textView_name is found but view_divider is not, id
        // is still R.id.view_divider when the throw below runs.
        int id;
        missingId:
        {
            id = R.id.textView_name;
            TextView nameView = ViewBindings.findChildViewById(view, id);

            if (nameView != null) {
                id = R.id.view_divider;
                View dividerView = ViewBindings.findChildViewById(view, id);

                if (dividerView != null) {
                    id = R.id.textView_message;
                    TextView messageView = ViewBindings.findChildViewById(view, id);

                    if (messageView != null) {
                        return new PopupTagSetNameExistLayoutBinding(rootView, rootView, nameView, dividerView, messageView);
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
