/*
 * Connects a HomeSearchDialog to the views inside its layout root. The constructor looks up each
 * required view by id, stores it in the dialog's fields, and attaches listeners that forward text
 * edits and clicks to the dialog's handler methods. The binder keeps its own references to the
 * views that received listeners and to the single text watcher, because unbind needs those exact
 * objects to detach them. The constructor must run before the dialog reads its view fields. Unbind
 * may run once: it clears the dialog's fields and listeners, and a second call throws.
 */
package com.galvano.spoch.screens.dialog.homesearch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class HomeSearchDialog_ViewBinding implements Unbinder {
    /**
     * Dialog being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private HomeSearchDialog target;

    private View viewEditTextSearch;

    /**
     * Kept so unbind can pass the same instance to removeTextChangedListener, which removes a
     * watcher by identity.
     */
    private TextWatcher editTextSearchTextWatcher;

    private View viewClearSearchText;

    private View viewTabText;

    private View viewTabTag;

    private View viewTabTime;

    private View viewCancel;

    /**
     * Each lookup throws IllegalStateException if the id is missing under source, naming the field
     * or method from the description string, so a layout lacking any of these views fails here
     * rather than later with a null field.
     */
    @UiThread
    public HomeSearchDialog_ViewBinding(HomeSearchDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, (R.id.home_search_edittext), "field 'mEditTextSearch' and method 'onSearchTextChanged'");
        // castView checks that the found view is an EditText and throws IllegalStateException with
        // the field description otherwise.
        target.mEditTextSearch = Utils.castView(view, (R.id.home_search_edittext), "field 'mEditTextSearch'", EditText.class);
        viewEditTextSearch = view;
        // Only onTextChanged forwards to the dialog, passing the full current text; the before and
        // after callbacks do nothing.
        editTextSearchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onSearchTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(editTextSearchTextWatcher);
        target.mRecyclerSearch = Utils.findRequiredViewAsType(source, (R.id.home_search_recycler), "field 'mRecyclerSearch'", RecyclerView.class);
        // The three tab indicators are stored as plain Views, so no type check is done for them.
        target.mIndicatorText = Utils.findRequiredView(source, (R.id.tab_indicator_text), "field 'mIndicatorText'");
        target.mIndicatorTag = Utils.findRequiredView(source, (R.id.tab_indicator_tag), "field 'mIndicatorTag'");
        target.mIndicatorTime = Utils.findRequiredView(source, (R.id.tab_indicator_time), "field 'mIndicatorTime'");
        target.mProgressBar = Utils.findRequiredViewAsType(source, (R.id.progressBar), "field 'mProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, (R.id.clear_search_text), "field 'mClearSearchText' and method 'onClearSearchClick'");
        target.mClearSearchText = Utils.castView(view, (R.id.clear_search_text), "field 'mClearSearchText'", ImageView.class);
        viewClearSearchText = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run once after
        // the last accepted one, so a fast double tap calls onClearSearchClick only once. The flag
        // is shared by every such listener, so a tap on another bound button in that window is
        // dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClearSearchClick(v);
                }
            });
        // The three tab views are looked up only for their click handlers and are not stored in
        // the dialog.
        view = Utils.findRequiredView(source, (R.id.search_text), "method 'onTabTextClick'");
        viewTabText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onTabTextClick(v);
                }
            });
        view = Utils.findRequiredView(source, (R.id.search_tag), "method 'onTabTagClick'");
        viewTabTag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onTabTagClick(v);
                }
            });
        view = Utils.findRequiredView(source, (R.id.search_time), "method 'onTabTimeClick'");
        viewTabTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onTabTimeClick(v);
                }
            });
        view = Utils.findRequiredView(source, (R.id.search_cancel), "method 'onCancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onCancel(v);
                }
            });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling the field first makes a second unbind throw, while the
        // rest of this call still reaches the dialog.
        HomeSearchDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the dialog's view fields so they no longer point at the old views.
        target.mEditTextSearch = null;
        target.mRecyclerSearch = null;
        target.mIndicatorText = null;
        target.mIndicatorTag = null;
        target.mIndicatorTime = null;
        target.mProgressBar = null;
        target.mClearSearchText = null;

        ((TextView) viewEditTextSearch).removeTextChangedListener(editTextSearchTextWatcher);
        editTextSearchTextWatcher = null;
        viewEditTextSearch = null;
        // Each click listener captures the dialog, so clearing it stops a view that outlives the
        // binding from keeping the dialog reachable or calling into it.
        viewClearSearchText.setOnClickListener(null);
        viewClearSearchText = null;
        viewTabText.setOnClickListener(null);
        viewTabText = null;
        viewTabTag.setOnClickListener(null);
        viewTabTag = null;
        viewTabTime.setOnClickListener(null);
        viewTabTime = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;

    }
}
