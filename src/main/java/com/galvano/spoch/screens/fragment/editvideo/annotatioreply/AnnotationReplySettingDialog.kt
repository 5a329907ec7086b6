/*
 * Shows a bottom sheet with one switch that sets whether replies to a canvas annotation are
 * visible to the team, and reports the choice to a ReplySettingListener. onCreateView reads the
 * ids and the serialized annotation from the arguments, sets the switch from the annotation's
 * reply visibility, and wires up Cancel and Save. Save stays disabled until the switch differs
 * from its starting value. Save reports the switch state, while Cancel or cancelling the dialog
 * reports a cancel. The caller sets the listener, and onDetach clears it.
 */
package com.galvano.spoch.screens.fragment.editvideo.annotatioreply

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.galvano.spoch.R
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import kotlin.properties.Delegates

class AnnotationReplySettingDialog : BottomSheetDialogFragment(), AnnotationReplySettingContract.View {

    /**
     * Set by the host before the sheet is shown; it is null again after onDetach, and every call
     * through it is skipped while it is null.
     */
    var replySettingListener: ReplySettingListener? = null
    private lateinit var swPrivacyOnOff: SwitchMaterial
    private lateinit var tvCancel: TextView
    private lateinit var tvSave: TextView
    lateinit var tvDescription: TextView
    private var presenter: AnnotationReplySettingPresenter? = null
    private var hasInitialized: Boolean = false

    private var canvasAnnotation:CanvasAnnotation? = null
    private var isFromDrawAnnotation = false
    private val defaultVisibility = "Public"
    /**
     * The switch state the sheet opened with, assigned in onCreateView before any read, since
     * notNull throws if it is read while unset; Save's enabled state is computed against it.
     */
    private var initialVisibleToTeamMemberSetting by Delegates.notNull<Boolean>()


    /**
     * Runs when the dialog itself is cancelled, so leaving the sheet reports the same thing as
     * tapping Cancel.
     */
    override fun onCancel(di: DialogInterface) {
        replySettingListener?.onSettingCancelled()
    }

    /**
     * True when the current configuration is landscape; otherwise it falls back to the
     * R.bool.landscape resource value.
     */
    fun isLandscape(): Boolean{
        if(context?.resources?.configuration?.orientation ==
                Configuration.ORIENTATION_LANDSCAPE)
            return true
        return resources.getBoolean(R.bool.landscape)
    }

    /**
     * Uses the theme set in onCreate and, on each show, fully expands the sheet when isLandscape
     * holds, so the content is visible without dragging.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener {
            // Fully expand the sheet in landscape
            if (isLandscape()) {
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }
    /**
     * The enabled state and the text colour change together: greenish when enabled, grayDark when
     * not.
     */
    private fun updateSaveButton(enabled: Boolean) {
        tvSave.isEnabled = enabled
        if (enabled) {
            tvSave.setTextColor(resources.getColor(R.color.greenish, null))
        } else {
            tvSave.setTextColor(resources.getColor(R.color.grayDark, null))
        }
    }

    /**
     * Picks the team-visible or the only-you description so it matches the switch.
     */
    private fun updateDescription(visibleToTeam: Boolean) {
        tvDescription.text = if (visibleToTeam)
            resources.getString(R.string.memory_visible_to_team_type)
        else
            resources.getString(R.string.memory_visible_to_only_you)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_annotation_reply_setting, container, false)

        swPrivacyOnOff = view.findViewById<SwitchMaterial>(R.id.privacy_switch)!!
        tvCancel = view.findViewById<TextView>(R.id.cancel_text_view)!!
        tvSave = view.findViewById<TextView>(R.id.done_text_view)!!
        tvDescription = view.findViewById<TextView>(R.id.share_to_title)!!

        val contentView: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.content)!!


        // Missing ids become empty strings for the presenter constructor.
        val roomId = arguments?.getString("roomId") ?: ""
        val threadId = arguments?.getString("threadId") ?: ""
        isFromDrawAnnotation= arguments?.getBoolean("is_from_draw_annotation")?:false

        canvasAnnotation = arguments?.getSerializable("annotation") as CanvasAnnotation?

        initialVisibleToTeamMemberSetting = canvasAnnotation?.replyVisibility.equals(defaultVisibility)

        // True only when replyVisibility equals "Public" exactly (case-sensitive); a null
        // annotation or visibility gives false.
        swPrivacyOnOff.isChecked = initialVisibleToTeamMemberSetting

        // Uses the same test as the switch, so the description starts out matching it.
        updateDescription(canvasAnnotation?.replyVisibility.equals(defaultVisibility))

        swPrivacyOnOff.setOnCheckedChangeListener { buttonView, isChecked ->
            updateDescription(isChecked)
            // Save is enabled only while the switch differs from the starting value; for example,
            // start true and switch off gives enabled, and switching back on disables it again.
            var isCheckboxSelected = initialVisibleToTeamMemberSetting==isChecked
            updateSaveButton(!isCheckboxSelected)
        }
        // The presenter is built once per fragment instance, so a recreated view keeps the first
        // one.
        if(presenter == null){
            presenter = AnnotationReplySettingPresenter(this,
                roomId, threadId, canvasAnnotation)
        }
        // These assignments overwrite the constructor ids with the raw arguments, so a missing id
        // ends up null here rather than "".
        presenter?.roomId = arguments?.getString("roomId")
        presenter?.threadId = arguments?.getString("threadId")
        // Reports a cancel and closes; dismiss() does not go through onCancel, so the listener
        // hears only one cancel.
        tvCancel.setOnClickListener {
            replySettingListener?.onSettingCancelled()
            dismiss()
        }
        // Reports the current switch state; because Save is enabled only after a change, this is
        // the new value.
        tvSave.setOnClickListener {
            replySettingListener?.onVisibleToTeamChanged(swPrivacyOnOff.isChecked)
            dismiss()
        }
        // Starts disabled because the switch begins at its initial value.
        updateSaveButton(false)
        return view
    }

    /**
     * Drops the listener so the detached sheet no longer calls into its host.
     */
    override fun onDetach() {
        super.onDetach()
        replySettingListener = null
    }





}
