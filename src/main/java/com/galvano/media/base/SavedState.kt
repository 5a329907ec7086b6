/*
 * Keeps the player and controller state across view recreation. The parent's saved state is
 * written first and the Bundle after it, and the Parcel constructor reads them back in that same
 * order.
 */
package com.galvano.media.base

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * View state of the player and the controller: the super state plus one Bundle.
 */
class SavedState : View.BaseSavedState {
    val state: Bundle

    constructor(superState: Parcelable?, state: Bundle) : super(superState) {
        this.state = state
    }

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        // A null loader falls back to this class's loader, and a missing bundle becomes an empty
        // one.
        state = source.readBundle(loader ?: SavedState::class.java.classLoader) ?: Bundle()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeBundle(state)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
            object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader?) =
                    SavedState(source, loader)

                override fun createFromParcel(source: Parcel) = SavedState(source, null)

                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
    }
}
