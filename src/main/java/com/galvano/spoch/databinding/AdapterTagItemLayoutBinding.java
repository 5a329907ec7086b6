/*
 * Builds a typed view holder for one tag list item. inflate loads the item layout and passes it to
 * bind, which looks up five child views by id and uses the root itself as the inner container. Any
 * missing child aborts with a NullPointerException naming that id. Because the constructor is
 * private and called only from bind, a returned binding holds six non-null view references plus
 * the root.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.R;

@SuppressWarnings({"UnusedAssignment", "SpellCheckingInspection", "unused"})
public final class AdapterTagItemLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout leadingContainer;
    @NonNull
    public final ConstraintLayout innerContainer;
    @NonNull
    public final ConstraintLayout trailingContainer;
    @NonNull
    public final AppCompatImageView leadingIconView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final AppCompatTextView titleText;

    private AdapterTagItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout leadingContainer,
            @NonNull ConstraintLayout innerContainer,
            @NonNull ConstraintLayout trailingContainer,
            @NonNull AppCompatImageView leadingIconView,
            @NonNull TextView subtitleTextView,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.leadingContainer = leadingContainer;
        this.innerContainer = innerContainer;
        this.trailingContainer = trailingContainer;
        this.leadingIconView = leadingIconView;
        this.subtitleTextView = subtitleTextView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Form with no parent: the view comes back detached.
    @NonNull
    public static AdapterTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to inflate as false and the add is done by hand. The parent
        // still supplies LayoutParams during inflation, while the attach step is explicit.
        // attachToParent true needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.adapter_tag_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing the exception is thrown with the
        // view already added to the parent.
        return bind(root);
    }

    @NonNull
    public static AdapterTagItemLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup. When a lookup breaks out of the block,
        // it is the id that failed.
        int id;
        // Labelled block: each failed lookup breaks to the single throw below instead of repeating
        // it. For example, if leading_container is found but trailing_container is not, the break
        // leaves id at the trailing_container id and the message names that entry.
        missingId: {
            id = R.id.leading_container;
            ConstraintLayout leadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (leadingContainer == null) {
                break missingId;
            }

            // No lookup here: the root itself is the inner container.
            ConstraintLayout innerContainer = (ConstraintLayout) rootView;

            id = R.id.trailing_container;
            ConstraintLayout trailingContainer = ViewBindings.findChildViewById(rootView, id);
            if (trailingContainer == null) {
                break missingId;
            }

            id = R.id.leading_icon_view;
            AppCompatImageView leadingIconView = ViewBindings.findChildViewById(rootView, id);
            if (leadingIconView == null) {
                break missingId;
            }

            id = R.id.subtitle_text_view;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The root cast is the same one used for
            // innerContainer, so both fields refer to one view.
            return new AdapterTagItemLayoutBinding((ConstraintLayout) rootView, leadingContainer,
                    innerContainer, trailingContainer, leadingIconView, subtitleTextView, titleText);
        }
        // getResourceName turns the failing numeric id back into its package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
