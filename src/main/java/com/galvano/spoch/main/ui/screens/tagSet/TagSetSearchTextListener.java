/*
 * Serves as the text-change callback for two search boxes: it is invoked with the current text as
 * a CharSequence and returns Unit on every path. Id 0 serves TagSetDetailsFragment, where a new
 * query is stored with setSearchQuery and passed to the tag list adapter's filter. Any other id
 * serves TagSetTagSelectionDialogFragment, which stores the query with setLastSearchQuery and
 * filters its tabs-and-list holder view.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TagSetSearchTextListener implements Function1 {
    public final int id;
    public final Fragment fragment;

    public TagSetSearchTextListener(int id, Fragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object textArg) {
        switch (this.id) {
            case 0:
                {
                    TagSetDetailsFragment detailsFragment = (TagSetDetailsFragment) this.fragment;
                    // textArg must be a non-null CharSequence; a null argument throws
                    // NullPointerException at toString.
                    CharSequence text = (CharSequence) textArg;
                    // The comparison ignores case, so typing tag after Tag neither stores the new
                    // text nor re-filters, and the stored query keeps its old casing.
                    if (!StringsKt.equals(text.toString(), detailsFragment.getSearchQuery(), true)) {
                        String searchText = text.toString();
                        if (!StringsKt.equals(searchText, detailsFragment.getSearchQuery(), true)) {
                            detailsFragment.setSearchQuery(searchText);
                            TagSetManagementTagListAdapter adapter = detailsFragment.getTagListAdapter();
                            // The adapter may be null; the query is still stored in that case,
                            // only the filtering is skipped.
                            if (adapter != null) {
                                adapter.setFilter(searchText);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    TagSetTagSelectionDialogFragment dialogFragment = (TagSetTagSelectionDialogFragment) this.fragment;
                    CharSequence text = (CharSequence) textArg;
                    if (!StringsKt.equals(text.toString(), dialogFragment.getLastSearchQuery(), true)) {
                        String searchText = text.toString();
                        if (!StringsKt.equals(searchText, dialogFragment.getLastSearchQuery(), true)) {
                            dialogFragment.setLastSearchQuery(searchText);
                            // This screen filters the tag tabs instead of an adapter.
                            dialogFragment.getTagSelectTabsAndListHolderView().setFilter(searchText);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
