/*
 * Chooses the view model factory: the lazy owner's default factory when that owner provides one,
 * otherwise the fragment's own default factory.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactorySupplier(
    private val fragment: Fragment,
    private val suppliedFactory: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Invoking this reads the lazy owner, so the owner must be resolvable at that point.
        return (suppliedFactory.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
