/*
 * Class with only an empty companion object, offering no behaviour of its own.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

class ThreadAnnotationPreviewItemHelper {
    companion object
}
