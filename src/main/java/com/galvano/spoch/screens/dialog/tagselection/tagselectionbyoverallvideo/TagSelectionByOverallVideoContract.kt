/*
 * Pairs the view and presenter interfaces for this tag selection dialog. View is typed to a
 * nullable Presenter through BaseView and declares tag display, empty state and dialog open or
 * close. Presenter adds nothing to BasePresenter.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo

import com.galvano.core.screens.abstractbase.BasePresenter
import com.galvano.core.screens.abstractbase.BaseView

open class TagSelectionByOverallVideoContract {
    interface View : BaseView<Presenter?> {
        fun showTags(tags: List<*>)
        fun openDialog()
        fun showEmptyState()
        fun closeDialog()
        fun setTagInputEnabled(enabled: Boolean)
        fun showSelectedTags(path: String?, tags: ArrayList<*>)
    }

    interface Presenter : BasePresenter
}
