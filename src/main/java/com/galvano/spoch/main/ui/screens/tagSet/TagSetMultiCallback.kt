/*
 * One object serves as three unrelated callbacks, and what `target` must be depends on which
 * interface is called. The RxJava consumer needs a `TagSetSearchTextListener`, the group click
 * needs a `TagSetDetailsFragment`, and the insets listener needs a `Ref.BooleanRef`. Calling any
 * callback with the wrong `target` throws `ClassCastException`.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.TagHeaderGroupViewHolder
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class TagSetMultiCallback(
    val target: Any,
    val kind: Int
) : OnGroupClickListener, Consumer<Any>, OnApplyWindowInsetsListener {



    /**
     * Both `kind` branches forward the value to the listener, so `kind` does not change the result
     * here.
     */
    override fun accept(value: Any?) {
        when (kind) {
            1 -> (target as TagSetSearchTextListener).invoke(value)
            else -> (target as TagSetSearchTextListener).invoke(value)
        }
    }



    override fun onGroupClick(flatPos: Int): Boolean {
        val detailsFragment = target as TagSetDetailsFragment
        // Returns null when the row is not laid out, in which case no arrow is updated.
        val viewHolder = detailsFragment.binding!!.tagList.findViewHolderForLayoutPosition(flatPos)
        if (viewHolder is TagHeaderGroupViewHolder) {
            viewHolder.setArrowExpanded(detailsFragment.tagListAdapter!!.isGroupExpanded(flatPos))
        }
        return false
    }

    /**
     * The shared `BooleanRef` makes the padding apply only on the first dispatch. Later insets are
     * returned unchanged without touching the view.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val initialPadding = target as Ref.BooleanRef
        if (!initialPadding.element) {
            initialPadding.element = true
            // system bars and IME
            val insetTypes = insets.getInsets(527)
            // Replaces the view's existing padding entirely with the inset values rather than
            // adding to it.
            v.setPadding(insetTypes.left, insetTypes.top, insetTypes.right, insetTypes.bottom)
        }
        return insets
    }
}
