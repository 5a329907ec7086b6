package com.galvano.media.ui

import android.content.DialogInterface
import com.galvano.spoch.models.adapter.AnnotationAdapterItem
import com.galvano.spoch.views.adapters.ListTagsAdapter
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Shared dialog click listener: type 0 selects a source on a [ControllerView],
 * any other type removes a tag through a [ListTagsAdapter].
 */
class DialogClickListener(
    val mType: Int,
    val payload: Serializable,
    val target: Any,
    val argument: Any
) : DialogInterface.OnClickListener {

    /**
     * The casts are unchecked. Type 0 needs a ControllerView target, an IntRef argument and a
     * String array payload. Any other type needs the tag adapter, a holder and an item.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (this.mType) {
            0 -> ControllerView.onSourceSelected(
                target as ControllerView,
                (argument as Ref.IntRef).element,
                payload as Array<String>
            )
            else -> (target as ListTagsAdapter).removeItem(
                argument as ListTagsAdapter.TagViewHolder,
                payload as AnnotationAdapterItem,
                true
            )
        }
    }
}
