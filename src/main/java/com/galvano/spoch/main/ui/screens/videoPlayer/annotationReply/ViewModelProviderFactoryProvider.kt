/*
 * Picks the ViewModel factory from the lazily resolved owner's default factory, falling back to
 * the fragment's own default factory.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelProviderFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Owners lacking HasDefaultViewModelProviderFactory fall back to the fragment's factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
