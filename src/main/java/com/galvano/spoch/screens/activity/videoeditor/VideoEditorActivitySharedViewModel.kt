/*
 * Holds two mutable values in a ViewModel: an item list that starts empty and an Annotations
 * object.
 */
package com.galvano.spoch.screens.activity.videoeditor

import androidx.lifecycle.ViewModel
import com.galvano.spoch.models.videos.annotations.Annotations

class VideoEditorActivitySharedViewModel : ViewModel() {
    var items: List<Any> = listOf()
    var annotations: Annotations = Annotations()
}
