package com.galvano.spoch.utils

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import com.galvano.spoch.R
import com.galvano.spoch.databinding.PopupTagSetNameExistLayoutBinding

/**
 * Shows msg in the given popup layout. Tapping the popup's action closes it; onDismiss then runs,
 * whichever way the popup was closed.
 */
fun Context.showCommonPopupDialog(
    rootLayout: PopupTagSetNameExistLayoutBinding,
    msg: String,
    onDismiss: OnDismissClickListener?
) {
    val dialog = AlertDialog.Builder(this, R.style.CommonAlertDialogStyle).create()
    rootLayout.nameView.text = msg
    rootLayout.messageView.setOnClickListener { dialog.dismiss() }
    dialog.setOnDismissListener { onDismiss?.onDismiss() }
    // Transparent, so only the popup layout's own background shows.
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    dialog.setView(rootLayout.root)
    dialog.show()
}
