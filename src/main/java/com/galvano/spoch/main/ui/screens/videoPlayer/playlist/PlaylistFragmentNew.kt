/*
 * Empty fragment; Hilt injection comes through the generated Hilt_PlaylistFragmentNew base.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.playlist

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlaylistFragmentNew : Hilt_PlaylistFragmentNew() {

}
