/*
 * Builds a rounded two-button AlertDialog from string resource ids, with optional hex color
 * overrides for each text. The window background is a transparent drawable inset by a margin that
 * is wider on tablets. The tablet flag comes from a Hilt entry point. Each button runs its
 * listener and then dismisses the dialog. `lockDialog` turns off back-press and outside-touch
 * cancelling, and `show` displays the dialog.
 */
package com.galvano.spoch.views.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galvano.spoch.R
import com.galvano.spoch.databinding.RoundedDialogLayoutBinding
import com.galvano.spoch.main.core.DeviceInfo
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class GalvanoAlertDialog {
    val dialog: AlertDialog
    val positiveButtonListener: View.OnClickListener?
    val negativeButtonListener: View.OnClickListener?

    constructor(
        context: Context,
        titleTextResId: Int,
        descriptionTextResId: Int,
        positiveButtonTextResId: Int,
        negativeButtonTextResId: Int,
        titleTextColorString: String? = null,
        descriptionTextColorString: String? = null,
        positiveButtonTextColorString: String? = null,
        negativeButtonTextColorString: String? = null,
        positiveButtonOnClickListener: View.OnClickListener? = null,
        negativeButtonOnClickListener: View.OnClickListener? = null
    ) {
        positiveButtonListener = positiveButtonOnClickListener
        negativeButtonListener = negativeButtonOnClickListener
        // `messageText` receives the title string and `titleText` the description string. A null
        // color keeps the layout's color. `Color.parseColor` throws IllegalArgumentException for a
        // string it cannot parse.
        val binding = RoundedDialogLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).apply {
            messageText.apply {
                text = context.getString(titleTextResId)
                titleTextColorString?.let {
                    setTextColor(Color.parseColor(titleTextColorString))
                }
            }
            titleText.apply {
                text = context.getString(descriptionTextResId)
                descriptionTextColorString?.let {
                    setTextColor(Color.parseColor(descriptionTextColorString))
                }
            }
            cancelText.apply {
                text = context.getString(negativeButtonTextResId)
                negativeButtonTextColorString?.let {
                    setTextColor(Color.parseColor(negativeButtonTextColorString))
                }
            }
            confirmText.apply {
                text = context.getString(positiveButtonTextResId)
                positiveButtonTextColorString?.let {
                    setTextColor(Color.parseColor(positiveButtonTextColorString))
                }
            }
        }
        // DeviceInfo is fetched through Hilt EntryPoints from the application context, because
        // this class is built with plain constructors rather than injected.
        val deviceInfo = (EntryPoints.get(
            context.applicationContext,
            MyEntryPoint::class.java
        )).deviceInfo()
        val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
        // The margin is 106dp on tablets and 53dp otherwise, converted to pixels. Example: at
        // density 2.0 a phone gets 106px, and `toInt` truncates any fraction.
        val inset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            if (deviceInfo.isTablet) 106f else 53f,
            context.resources.displayMetrics
        )
        // The transparent color inside the inset leaves only the rounded layout visible, with
        // equal margins on every side.
        val insetDrawable = InsetDrawable(backgroundDrawable, inset.toInt())
        dialog = AlertDialog.Builder(context, R.style.CustomDialogStyle)
            .setView(binding.root)
            .create()
        dialog.window?.setBackgroundDrawable(insetDrawable)
        // The listener runs before the dismiss, and the dialog is dismissed even when no listener
        // was given.
        binding.cancelText.setOnClickListener {
            negativeButtonListener?.onClick(it)
            dialog.dismiss()
        }
        binding.confirmText.setOnClickListener {
            positiveButtonListener?.onClick(it)
            dialog.dismiss()
        }
    }
    /**
     * Button taps still dismiss the dialog after locking; only back-press and outside touches are
     * blocked.
     */
    fun lockDialog() {
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }
    fun show() {
        dialog.show()
    }
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface MyEntryPoint {
        fun deviceInfo(): DeviceInfo
    }
}
