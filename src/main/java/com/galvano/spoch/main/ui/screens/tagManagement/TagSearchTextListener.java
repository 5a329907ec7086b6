/*
 * Kotlin callback for text changes in the tag search box. On each call it compares the new text
 * with the fragment's stored searchQuery. Only when they differ does it store the text and pass it
 * to the tag list adapter's applySearch. It returns Unit, as Function1 requires.
 */
package com.galvano.spoch.main.ui.screens.tagManagement;

import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.GroupTagsListBaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TagSearchTextListener implements Function1 {
    public final TagManagementDialogFragment fragment;

    public TagSearchTextListener(TagManagementDialogFragment tagManagementDialogFragment) {
        this.fragment = tagManagementDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object textArg) {
        CharSequence charSequence = (CharSequence) textArg;
        TagManagementDialogFragment.Companion companion = TagManagementDialogFragment.Companion;
        TagManagementDialogFragment tagManagementDialogFragment = this.fragment;
        // The comparison ignores case, so changing "cone" to "Cone" neither updates searchQuery
        // nor runs the search again.
        if (!StringsKt.equals(charSequence.toString(), tagManagementDialogFragment.searchQuery, true) && !StringsKt.equals(charSequence.toString(), tagManagementDialogFragment.searchQuery, true)) {
            String query = charSequence.toString();
            // The query is stored before the adapter check, so it is kept even when no adapter
            // exists yet.
            tagManagementDialogFragment.searchQuery = query;
            GroupTagsListBaseAdapter groupTagsListBaseAdapter = tagManagementDialogFragment.tagListAdapter;
            // With a null adapter, the new query is stored but no search is applied.
            if (groupTagsListBaseAdapter != null) {
                groupTagsListBaseAdapter.applySearch(query);
            }
        }
        return Unit.INSTANCE;
    }
}
