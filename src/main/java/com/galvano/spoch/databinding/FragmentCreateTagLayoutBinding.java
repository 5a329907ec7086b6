package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.R;
import com.galvano.spoch.utils.layout.ClearFocusEditText;

import org.spongycastle.jcajce.provider.symmetric.a;

/**
 * Binding for fragment_create_tag_layout. searchLayout is a nested TagSetSearchLayoutBinding over
 * the included search view, not a plain view.
 */
public final class FragmentCreateTagLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TagSetSearchLayoutBinding searchLayout;
    @NonNull
    public final ClearFocusEditText searchText;
    @NonNull
    public final AppCompatImageView searchCloseImage;
    @NonNull
    public final AppCompatImageView layoutImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView selectedTitle;
    @NonNull
    public final AppCompatTextView selectedTitle1;
    @NonNull
    public final View divider;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;

    /**
     * searchStartLayout, backgroundLayout, footerLayout and selectedTitle2 are required arguments
     * but are not stored. rootView and backgroundLayout receive the same object.
     */
    private FragmentCreateTagLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText, @NonNull TagSetSearchLayoutBinding searchLayout, @NonNull ConstraintLayout searchStartLayout,
                                           @NonNull ClearFocusEditText searchText, @NonNull AppCompatImageView searchCloseImage, @NonNull AppCompatImageView layoutImage, @NonNull ConstraintLayout backgroundLayout, @NonNull ProgressBar progressBar,
                                           @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout footerLayout, @NonNull AppCompatTextView selectedTitle, @NonNull AppCompatTextView selectedTitle1,
                                           @NonNull AppCompatTextView selectedTitle2, @NonNull View divider, @NonNull View divider1, @NonNull View divider2) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.searchLayout = searchLayout;
        this.searchText = searchText;
        this.searchCloseImage = searchCloseImage;
        this.layoutImage = layoutImage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.selectedTitle = selectedTitle;
        this.selectedTitle1 = selectedTitle1;
        this.divider = divider;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    /**
     * Checks 15 required IDs in a fixed order, from create_tag_header to tag_set_base_divider2.
     * The first one not found ends the chain. Inflation does not attach to parent.
     */
    public static FragmentCreateTagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View v = inflater.inflate(R.layout.fragment_create_tag_layout, parent, false);
        int i = R.id.create_tag_header;
        TextView create_tag_header = (TextView)ViewBindings.findChildViewById(v, R.id.create_tag_header);
        if (create_tag_header != null) {
            i = R.id.create_tag_search_layout;
            // Only the container is looked up here; its inner views are resolved by the nested
            // binding below.
            View create_search_layout = ViewBindings.findChildViewById(v, R.id.create_tag_search_layout);
            if (create_search_layout != null) {
                // bind runs while i still holds create_tag_search_layout; i moves on only
                // afterwards.
                TagSetSearchLayoutBinding bind = TagSetSearchLayoutBinding.bind(create_search_layout);
                i = R.id.create_tag_search_start;
                ConstraintLayout search_start_layout = (ConstraintLayout)ViewBindings.findChildViewById(v, R.id.create_tag_search_start);
                if (search_start_layout != null) {
                    i = R.id.create_tag_search_text;
                    ClearFocusEditText searchText = (ClearFocusEditText)ViewBindings.findChildViewById(v, R.id.create_tag_search_text);
                    if (searchText != null) {
                        i = R.id.create_tag_search_close;
                        AppCompatImageView searchClose = (AppCompatImageView)ViewBindings.findChildViewById(v, R.id.create_tag_search_close);
                        if (searchClose != null) {
                            i = R.id.create_tag_layout;
                            // Despite the local name, this is the image under create_tag_layout.
                            // It is stored as layoutImage, not as part of the search layout.
                            AppCompatImageView searchLayout = (AppCompatImageView)ViewBindings.findChildViewById(v, R.id.create_tag_layout);
                            if (searchLayout != null) {
                                // The root itself serves as the background layout, so no lookup
                                // happens and i is not advanced. The cast requires the root to be
                                // a ConstraintLayout.
                                ConstraintLayout background = (ConstraintLayout) v;
                                i = R.id.create_tag_progress;
                                ProgressBar progress = (ProgressBar)ViewBindings.findChildViewById(v, R.id.create_tag_progress);
                                if (progress != null) {
                                    i = R.id.create_tag_recycler;
                                    RecyclerView recycler = (RecyclerView)ViewBindings.findChildViewById(v, R.id.create_tag_recycler);
                                    if (recycler != null) {
                                        i = R.id.create_tag_selected_tag_text_footer;
                                        // The footer container is required even though only its
                                        // titles are kept as fields.
                                        ConstraintLayout selected_text = (ConstraintLayout)ViewBindings.findChildViewById(v, R.id.create_tag_selected_tag_text_footer);
                                        if (selected_text != null) {
                                            i = R.id.create_tag_selected_title;
                                            AppCompatTextView selected_title = (AppCompatTextView)ViewBindings.findChildViewById(v, R.id.create_tag_selected_title);
                                            if (selected_title != null) {
                                                i = R.id.create_tag_selected_title1;
                                                AppCompatTextView selected_title1 = (AppCompatTextView)ViewBindings.findChildViewById(v, R.id.create_tag_selected_title1);
                                                if (selected_title1 != null) {
                                                    i = R.id.create_tag_selected_title2;
                                                    AppCompatTextView selected_title2 = (AppCompatTextView)ViewBindings.findChildViewById(v, R.id.create_tag_selected_title2);
                                                    if (selected_title2 != null) {
                                                        i = R.id.tag_set_base_divider;
                                                        View divider = ViewBindings.findChildViewById(v, R.id.tag_set_base_divider);
                                                        if (divider != null) {
                                                            i = R.id.tag_set_base_divider1;
                                                            View divider1 = ViewBindings.findChildViewById(v, R.id.tag_set_base_divider1);
                                                            if (divider1 != null) {
                                                                i = R.id.tag_set_base_divider2;
                                                                View divider2 = ViewBindings.findChildViewById(v, R.id.tag_set_base_divider2);
                                                                if (divider2 != null) {
                                                                    // background is passed twice, once as rootView and
                                                                    // once as backgroundLayout.
                                                                    return new FragmentCreateTagLayoutBinding(background, create_tag_header, bind, search_start_layout, searchText, searchClose, searchLayout, background, progress, recycler, selected_text, selected_title, selected_title1, selected_title2, divider, divider1, divider2);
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
        // Reached only when a required lookup returned null. The message names the ID in i. For
        // example, if everything up to the recycler was found, it names
        // create_tag_selected_tag_text_footer.
        a.u("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
        // Callers receive null whenever the call above returns normally.
        return null;
    }
}
