/*
 * Carries an annotation id and reply count and converts the pair to and from a Bundle with two
 * private keys, so the output of toBundle is the input fromBundle expects.
 */
package com.galvano.spoch.models.eventbus

import android.os.Bundle
import java.util.Objects

/**
 * Holds the reply count of an annotation and can be passed through a [Bundle].
 */
data class AnnotationReplyUpdater(var annotationId: String, var count: Int) {
    companion object {
        private const val KEY_ANNOTATION_ID = "annotationId"
        private const val KEY_COUNT = "count"

        /**
         * A null bundle, or a bundle missing either key, gives an empty id and a count of 0.
         */
        fun fromBundle(bundle: Bundle?): AnnotationReplyUpdater {
            return if (bundle != null) {
                AnnotationReplyUpdater(
                    Objects.requireNonNull(bundle.getString(KEY_ANNOTATION_ID, "")),
                    bundle.getInt(KEY_COUNT, 0)
                )
            } else
                AnnotationReplyUpdater("", 0)
        }
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString(KEY_ANNOTATION_ID, annotationId)
        bundle.putInt(KEY_COUNT, count)
        return bundle
    }
}
