/*
 * Binds a TeamSelectionFragment to its layout. The list view and its empty-state view go into the
 * fragment's fields. Three contact views (the mail text, the line icon and the twitter icon) get
 * debounced click listeners that call onContactUs, onContactLine and onContactTwitter with the
 * clicked view. unbind nulls both fields, detaches the three listeners, and throws on a second
 * call.
 */
package com.galvano.spoch.screens.fragment.teamselection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;
import com.galvano.spoch.views.widgets.RecyclerViewWithEmptyView;

public class TeamSelectionFragment_ViewBinding implements Unbinder {
    private TeamSelectionFragment target;

    /**
     * These are stored only so unbind can detach their click listeners; they are not assigned to
     * the fragment.
     */
    private View viewContactUs;
    private View viewContactLine;
    private View viewContactTwitter;

    @UiThread
    public TeamSelectionFragment_ViewBinding(final TeamSelectionFragment target, View source) {
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.recyclerview_teamselection_listview, "field 'mListView'", RecyclerViewWithEmptyView.class);
        // mEmptyView is looked up as a plain View, so any view type at layout_team_empty is
        // accepted.
        target.mEmptyView = Utils.findRequiredView(source, R.id.layout_team_empty, "field 'mEmptyView'");
        view = Utils.findRequiredView(source, R.id.textview_team_selection_mail, "method 'onContactUs'");
        viewContactUs = view;
        // With the debouncing listener, further taps that arrive before clicks are re-enabled on
        // the main thread are ignored, so a quick double tap opens the contact action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContactUs(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageview_team_selection_line_icon, "method 'onContactLine'");
        viewContactLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContactLine(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageview_team_selection_twitter_icon, "method 'onContactTwitter'");
        viewContactTwitter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContactTwitter(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamSelectionFragment target = this.target;
        // The first unbind sets target to null, so calling it again throws IllegalStateException
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mEmptyView = null;

        viewContactUs.setOnClickListener(null);
        viewContactUs = null;
        viewContactLine.setOnClickListener(null);
        viewContactLine = null;
        viewContactTwitter.setOnClickListener(null);
        viewContactTwitter = null;
    }
}
