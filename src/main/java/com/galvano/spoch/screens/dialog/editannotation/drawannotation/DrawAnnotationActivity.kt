/*
 * Shows a drawing dialog over a blank black activity and reports what the user changed. A caller
 * sets pendingConfig before launch, and onCreate moves it into a ViewModel so it outlives
 * recreation. showAnnotationDialog builds an edit delegate that stores the latest change set,
 * shape color and, for DefaultEditDelegate, added and deleted annotations on this activity. When
 * the dialog closes, DrawAnnotationDialogListener packs these fields into a Result. If a target
 * orientation is set, the orientation is requested first and the dialog opens 400 ms later.
 */
package com.galvano.spoch.screens.dialog.editannotation.drawannotation

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModel
import com.galvano.media.base.TimeDigitizer
import com.galvano.spoch.main.ui.common.ActivityResultService
import com.galvano.spoch.models.customs.VideoEditorParams
import com.galvano.spoch.models.threads.ThreadContentType
import com.galvano.spoch.models.videos.annotations.Annotation
import com.galvano.spoch.models.videos.annotations.AnnotationColorType
import com.galvano.spoch.models.videos.annotations.Annotations
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.models.videos.annotations.DrawAnnotation
import com.galvano.spoch.models.videos.draft.AnnotationChangeSet
import com.galvano.spoch.views.shapes.color.RGBA
import com.galvano.spoch.views.widgets.EditShapeView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DrawAnnotationActivity : Hilt_DrawAnnotationActivity() {

    companion object {
        /**
         * Static handoff slot that onCreate reads once and then clears, so it must be set before
         * the activity starts; otherwise config throws on first access.
         */
        var pendingConfig : Config? = null
    }

    class ArgumentsViewModel : ViewModel() {
        /**
         * Keeps the config across configuration changes, such as the one the orientation request
         * can cause, because pendingConfig is already null by then.
         */
        var config : Config? = null
    }

    private val argumentsViewModel : ArgumentsViewModel by viewModels()

    data class Config(
        val annotations: Annotations,
        val fromAnnotationReply: Boolean,
        val videoParams: VideoEditorParams,
        val isNewlyAddedAnnotation: Boolean,
        val threadContentType: ThreadContentType,
        val currentTime: Double,
        val playerCurrentTime : Long = Long.MIN_VALUE + 1,
        val timeDigitizer: TimeDigitizer,
        val calloutFontSize: Int,
        val canDrawShape: Boolean,
        val annotationColorType: AnnotationColorType,
        val currentColor: RGBA,
        val delegateType : DelegateType = DelegateType.EditDelegate,
        val canvasAnnotation : CanvasAnnotation?,
        val alterTile : String? = null,
        val alterSave : String? = null,
        val targetOrientation : TargetOrientation? = null
    )

    enum class TargetOrientation {
        Portrait, Landscape
    }

    enum class DelegateType {
        EditDelegate, DefaultEditDelegate
    }

    lateinit var activityResultService : ActivityResultService
    /**
     * The non-null assertion throws unless onCreate has copied pendingConfig or a retained
     * ViewModel still holds one, so read this only after that copy.
     */
    private val config : Config get() = argumentsViewModel.config!!
    /**
     * Last change set reported by the dialog; while it stays null, dismissal yields Cancel instead
     * of Done.
     */
    var changeSet: AnnotationChangeSet? = null
    var currentColor: RGBA? = null
    /**
     * Only the DefaultEditDelegate branch fills this list and addedAnnotations; with EditDelegate,
     * both stay empty in the result.
     */
    val deletedAnnotationIds: ArrayList<String> = arrayListOf()
    val addedAnnotations: ArrayList<Annotation> = arrayListOf()

    sealed class Result {
        object Cancel : Result()
        class Done(
                val annotationChangeSet: AnnotationChangeSet,
                val currentColor: RGBA,
                val deletedAnnotations: List<String> = arrayListOf(),
                val addedAnnotations: List<Annotation> = arrayListOf()
        ) : Result()
    }

    fun showAnnotationDialog() {
        // Must run before the dialog exists, because both delegates' getShapeColor asserts that
        // currentColor is non-null.
        currentColor = config.currentColor
        // Both delegate variants share highlight, selection, time, color and drawing behaviour,
        // and only the DefaultEditDelegate variant tracks individual annotation additions and
        // updates.
        val delegate : EditShapeView.EditDelegate = when (config.delegateType) {
            DelegateType.EditDelegate -> {
                object : EditShapeView.EditDelegate {
                    override fun setShapeHighlight(
                            shapeId: String,
                            highlighted: Boolean,
                            animated: Boolean
                    ) {
                    }

                    override fun clearSelection() {
                    }

                    override fun getTimeDigitizer(): TimeDigitizer {
                        return config.timeDigitizer
                    }

                    override fun getCurrentTime(): Double = config.currentTime

                    override fun getShapeColor(): RGBA {
                        return currentColor!!
                    }

                    override fun onChangeSetApplied(changeSet: AnnotationChangeSet) {
                        // Each applied change set replaces the previous one, so only the latest is
                        // returned.
                        this@DrawAnnotationActivity.changeSet = changeSet
                    }

                    /**
                     * The value is a packed ARGB int and becomes the shape color.
                     */
                    override fun setShapeColor(argb: Int) {
                        currentColor = RGBA.fromArgb(argb)
                    }

                    override fun getColorType(): AnnotationColorType = config.annotationColorType

                    override fun getSelectedIndex(): Int = config.calloutFontSize

                    override fun shouldDraw(): Boolean = config.canDrawShape
                }
            }
            DelegateType.DefaultEditDelegate -> {
                object : EditShapeView.DefaultEditDelegate() {
                    override fun setShapeHighlight(
                            shapeId: String,
                            highlighted: Boolean,
                            animated: Boolean
                    ) {
                    }

                    override fun clearSelection() {
                    }

                    override fun getTimeDigitizer(): TimeDigitizer {
                        return config.timeDigitizer
                    }

                    override fun getCurrentTime(): Double = config.currentTime

                    override fun getShapeColor(): RGBA {
                        return currentColor!!
                    }

                    override fun onChangeSetApplied(changeSet: AnnotationChangeSet) {
                        this@DrawAnnotationActivity.changeSet = changeSet
                    }

                    override fun setShapeColor(argb: Int) {
                        currentColor = RGBA.fromArgb(argb)
                    }

                    override fun getColorType(): AnnotationColorType = config.annotationColorType

                    override fun getSelectedIndex(): Int = config.calloutFontSize

                    override fun shouldDraw(): Boolean = config.canDrawShape

                    /**
                     * An update is recorded as a delete plus an add: any pending entry with that
                     * id is dropped, the id is queued for deletion, and the new version is added.
                     * Updating "a" twice gives deleted ["a", "a"] and a single added entry holding
                     * the latest "a".
                     */
                    override fun onAnnotationUpdated(annotation: DrawAnnotation) {
                        val annotationId = annotation.id
                        val index = addedAnnotations.indexOfFirst { it.id == annotationId }
                        if (index >= 0) {
                            addedAnnotations.removeAt(index)
                        }
                        deletedAnnotationIds.add(annotationId)
                        onAnnotationAdded(annotation)
                    }

                    /**
                     * Replacing in place keeps at most one added entry per id, holding the newest
                     * version.
                     */
                    override fun onAnnotationAdded(annotation: DrawAnnotation) {
                        val index = addedAnnotations.indexOfFirst { it.id == annotation.id }
                        if (index > -1) {
                            addedAnnotations[index] = annotation
                        } else {
                            addedAnnotations.add(annotation)
                        }
                    }
                }
            }
        }

        // playerCurrentTime is forwarded unchanged, including the Config default when the caller
        // gave none.
        DrawAnnotationDialog.newInstance(
            config.annotations,
            config.fromAnnotationReply,
            config.videoParams,
            config.isNewlyAddedAnnotation,
            config.canvasAnnotation,
            config.currentTime,
            config.playerCurrentTime,
        ).also { dialog ->
            dialog.contentType = config.threadContentType
            dialog.setEditDelegate(delegate)
            // The listener reads changeSet, currentColor and both lists from this activity when
            // the dialog is dismissed, then finishes the activity.
            dialog.closeListener = DrawAnnotationDialogListener(this)
            // alterTile replaces the dialog title and alterSave replaces its subtitle text; when
            // either is null, the dialog keeps its own text.
            config.alterTile?.let { dialog.titleText = it }
            config.alterSave?.let { dialog.subtitleText = it }
        }.show(supportFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When the redirect check returns true, super.onCreate still runs but with null state, so
        // nothing is restored and the rest of setup is skipped.
        if (redirectIfSessionNotInitialized()) {
            super.onCreate(null)
            return
        }

        super.onCreate(savedInstanceState)
        // After recreation, the fragment manager restores earlier dialogs, which lack the delegate
        // and listener set in showAnnotationDialog, so they are dismissed before a fresh one is
        // shown.
        if (savedInstanceState != null) {
            supportFragmentManager.fragments.filterIsInstance<DrawAnnotationDialog>()
                .forEach { it.dismissAllowingStateLoss() }
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val view = View(this)
        view.setBackgroundColor(Color.BLACK)
        setContentView(view)

        // On recreation this is null and the ViewModel already holds the config from the first
        // launch.
        if (pendingConfig != null) {
            argumentsViewModel.config = pendingConfig!!
            pendingConfig = null
        }

        if (config.targetOrientation != null) {
            val orientation = when (config.targetOrientation!!) {
                TargetOrientation.Portrait -> {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                TargetOrientation.Landscape -> {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
            // Setting requestedOrientation can recreate the activity, which is why the delayed
            // show below checks isDestroyed before running.
            requestedOrientation = orientation
            view.postDelayed(
                { if (!isDestroyed) showAnnotationDialog() },
                400
            )
        } else {
            showAnnotationDialog()
        }
    }
}
