/*
 * Shows a create-or-edit team form in a dialog window. onCreate reads an optional serialized
 * TeamResource from the arguments, seeds the view model's UI state in CREATE or EDIT mode, and
 * starts two collectors that run while the fragment is at least STARTED. The state collector sets
 * titles and visibility by mode, loads the saved picture URL with Picasso (a picked cover bitmap
 * takes precedence) and shows or hides progress. The event collector closes the dialog after a
 * create or update, posting a CreateTeamEvent only for creations, and shows error messages. Clicks
 * and activity results go to EditTeamClickListener and EditTeamResultCallback objects built with
 * this fragment and a kind number.
 */
package com.galvano.spoch.main.ui.screens.editTeam

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvano.core.views.ErrorManager
import com.galvano.spoch.R
import com.galvano.spoch.databinding.NewLayoutFragmentTeamUpdateBinding
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource
import com.galvano.spoch.main.utils.permission.PermissionManager
import com.galvano.spoch.main.utils.permission.PermissionManagerImpl
import com.galvano.spoch.models.common.Picture
import com.galvano.spoch.models.eventbus.CreateTeamEvent
import com.galvano.spoch.utils.ImageUtil
import com.galvano.spoch.utils.MyDateFormat
import com.galvano.spoch.views.widgets.GalvanoAlertDialog
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class EditTeamFragment : Hilt_EditTeamFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the collectors use binding!! while
     * STARTED, which in a fragment falls inside that window.
     */
    var binding: NewLayoutFragmentTeamUpdateBinding? = null
    val viewModel: EditTeamViewModel by viewModels()

    /** The public-flag confirmation dialog while it is open (EditTeamClickListener kind 3). */
    var confirmDialog: GalvanoAlertDialog? = null

    @Inject
    lateinit var permissionManager: PermissionManagerImpl

    /**
     * Re-applies the tablet width after an orientation change, since the portrait and landscape
     * percentages differ.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        updateDialogSize(newConfig)
    }

    /**
     * Only tablets are resized: a 1600 px wide screen in portrait gives 1600 * 0.7 = 1120 px, in
     * landscape 1600 * 0.5 = 800 px, with height wrapping the content. On other devices the layout
     * set in onStart stays.
     */
    private fun updateDialogSize(configuration: Configuration) {
        if (deviceInfo.isTablet) {
            val widthPercentage = if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 0.7 else 0.5

            dialog?.window?.setLayout((resources.displayMetrics.widthPixels * widthPercentage).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    //region Override-Lifecycle-Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, or no TeamResource under "TEAM", this is null and the form opens in
        // CREATE mode.
        val initialTeamResource = arguments?.let { bundle -> InitializationArgumentsBundleParser().parse(bundle) }
        val currentUiState = EditTeamUiState()

        // Replaces any state the view model already held, so every onCreate, including one after
        // recreation, starts again from the arguments.
        viewModel.uiStateFlow.value = currentUiState
        viewModel.savedTeam = null

        if (initialTeamResource != null) {
            viewModel.savedTeam = initialTeamResource
            // The editable copy gets id, goal title, goal date, name and picture, while savedTeam
            // keeps the instance passed in.
            val teamResource = TeamResource()
            teamResource.id = initialTeamResource.id
            teamResource.setGoalTitle(initialTeamResource.getGoalTitle())
            teamResource.setGoalDate(initialTeamResource.getGoalDate())
            teamResource.setName(initialTeamResource.getName())
            teamResource.setPicture(initialTeamResource.picture)

            //formateo la fecha
            val date = if (teamResource.getGoalDate() != null) MyDateFormat.formatLocalized(
                initialTeamResource.getGoalDate()!!, requireContext().applicationContext
            ) else ""
            // The date field is enabled only when the goal title is non-blank; a title of "  "
            // gives dateEnabled = false. goalDate stays an empty string when the team has no date.
            viewModel.uiStateFlow.update { it.copy(teamResource = teamResource, goalDate = date, dateEnabled = !teamResource.getGoalTitle().isNullOrBlank(), mode = EditTeamMode.EDIT) }
            viewModel.setPublicFlag(initialTeamResource.hideEditorNames)
        } else {
            // CREATE starts with empty name and goal title and a picture whose url is null, so the
            // URL image load in the state collector is skipped.
            val teamResource = TeamResource()
            teamResource.setGoalTitle("")
            teamResource.setName("")
            val picture = Picture()
            picture.url = null
            teamResource.setPicture(picture)
            viewModel.uiStateFlow.update { it.copy(teamResource = teamResource, mode = EditTeamMode.CREATE) }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->

                    binding!!.run {
                        // EDIT shows container and titleLabel under the update title; CREATE hides
                        // both under the create title.
                        when (state.mode) {

                            EditTeamMode.EDIT -> {
                                subtitle.text = resources.getText(R.string.updateteamtitle)
                                container.visibility = View.VISIBLE
                                titleLabel.visibility = View.VISIBLE
                            }

                            EditTeamMode.CREATE -> {
                                subtitle.text = resources.getText(R.string.createteamtitle)
                                container.visibility = View.GONE
                                titleLabel.visibility = View.GONE
                            }
                        }
                    }

                     // Runs on every emitted state with a non-null URL, so the same image can be
                     // requested again on each state change.
                     state.teamResource?.picture?.url?.let {
                         ImageUtil.loadImageIntoTarget(

                             it,
                             object : Target {
                                 override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                                     // The current state is read here, so a bitmap picked since
                                     // the load started still wins, because teamCoverBitmap is
                                     // checked here.
                                     if (viewModel.uiStateFlow.value.teamCoverBitmap == null && bitmap != null) {
                                         try {
                                             // Safe-call because the load can finish after
                                             // onDestroyView has cleared binding.
                                             binding?.avatar?.setImageBitmap(bitmap)
                                         } catch (e: Exception) {
                                             e.printStackTrace()
                                         }
                                     }
                                 }

                                 override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                                     e?.printStackTrace()
                                 }

                                 override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                                 }
                             }
                         )
                     }

                    // Applied on every emission; together with the null check in onBitmapLoaded, a
                    // chosen cover bitmap wins over the saved picture URL.
                    state.teamCoverBitmap?.run { binding!!.avatar.setImageBitmap(this) }

                    if (state.isLoading) showProgressDialog() else dismissProgressDialog()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // One-shot results from the view model; each branch that finishes the work
                // dismisses progress before closing.
                viewModel.events.collect { event ->
                    when (event) {

                        is EditTeamViewModelEvent.TeamCreated -> {
                            dismissProgressDialog()
                            // Only creation notifies EventBus subscribers, carrying the created
                            // team resource; an update just closes the dialog.
                            EventBus.getDefault().post(CreateTeamEvent(event.userTeamResource))
                            dismiss()
                        }

                        is EditTeamViewModelEvent.TeamUpdated -> {
                            dismissProgressDialog()
                            dismiss()
                        }

                        is EditTeamViewModelEvent.Error -> {
                            // Blank or empty messages show nothing; otherwise a plain AlertDialog
                            // shows the text.
                            event.msg.takeIf { !it.isBlank() && it.isNotEmpty() }
                                ?.let { AlertDialog.Builder(requireContext()).create().run { setMessage(it); show() } }
                        }
                    }
                }
            }
        }
    }

    /**
     * The binding gets the view lifecycle owner and the view model so the layout's binding
     * expressions can refer to viewModel and follow the view's lifecycle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NewLayoutFragmentTeamUpdateBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = viewModel
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (job != null) job!!.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, gets a transparent background
     * and the DialogAnimation style; tablets get the percentage width, other devices fill the
     * screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false)
        dialog?.window?.run { setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        if (resources.getBoolean(R.bool.isTablet)) {
            val screenWidth = requireActivity().resources.configuration

            updateDialogSize(screenWidth)
        } else {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            // Each of the four views gets its own listener with a distinct kind number (0 to 3);
            // kind 3 is the one tied to confirmDialog.
            errorText.setOnClickListener(EditTeamClickListener(this@EditTeamFragment, 1))
            descriptionInput.setOnClickListener(EditTeamClickListener(this@EditTeamFragment, 2))
            avatar.setOnClickListener(EditTeamClickListener(this@EditTeamFragment, 0))
            topDivider.setOnClickListener(EditTeamClickListener(this@EditTeamFragment, 3))
        }
    }
    //endregion

    //Launcher para hacer el request de permisos
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        EditTeamResultCallback(this, 0) as ActivityResultCallback<Map<String, Boolean>>
    )

    //Launcher para buscar en la galería
    private val pickImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            EditTeamResultCallback(this, 1) as ActivityResultCallback<ActivityResult>
        )

    /**
     * All three launchers are registered as property initializers, during construction, since the
     * Activity Result API needs registration before the fragment is created. PickVisualMedia
     * delivers the chosen Uri, or null when the user backs out, to EditTeamResultCallback kind 2.
     */
    val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        EditTeamResultCallback(this, 2) as ActivityResultCallback<Uri?>
    )

    companion object {
        // A null team leaves arguments unset, giving CREATE mode; otherwise it is stored under
        // "TEAM", the key InitializationArgumentsBundleParser reads.
        @JvmStatic
        fun newInstance(initialization: TeamResource?) = EditTeamFragment().apply { if (initialization != null) arguments = Bundle().apply { this.putSerializable("TEAM", initialization) } }
    }

    /**
     * Suspends while collecting the permission results for the image permissions, requested
     * through permissionLauncher. Each emission either opens the gallery or shows a message, then
     * cancels job.
     */
    suspend fun observeImagePermission() {
        permissionManager.requestPermissions(PermissionManager.imagePermissions, permissionLauncher).collect { manager ->
            when (manager.imageGranted) {
                true -> {
                    val goImage = Intent()
                    goImage.type = "image/*"
                    goImage.action = Intent.ACTION_PICK
                    pickImageLauncher.launch(goImage)
                }

                else -> {
                    // ErrorManager.getInstance is called with the context and the window's decor
                    // view before the static showMessage.
                    ErrorManager.getInstance(requireContext(), requireActivity().window.decorView)
                    ErrorManager.showMessage(getString(R.string.image_permission))
                }
            }

            // If this collection runs inside job, cancelling it ends the collection after the
            // first permission result.
            job?.cancel()
        }
    }


    class InitializationArgumentsBundleParser {
        fun parse(bundle: Bundle): TeamResource? {
            // API 33 and up use the typed overload; older versions use the untyped call and keep
            // the value only if it is a TeamResource. A missing key yields null on both paths.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable("TEAM", TeamResource::class.java)
            else {
                val serializable = bundle.getSerializable("TEAM")
                if (serializable is TeamResource) serializable else null
            }
        }
    }

    /**
     * isTablet decides whether updateDialogSize resizes the window.
     */
    @Inject
    lateinit var deviceInfo: DeviceInfo
    var alertDialog: GalvanoAlertDialog? = null

    /**
     * Cancelled in onDestroy and after each handled permission result in observeImagePermission.
     */
    var job: Job? = null
}
