/*
 * Returns the same stored fragment each time it is invoked as a function.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
