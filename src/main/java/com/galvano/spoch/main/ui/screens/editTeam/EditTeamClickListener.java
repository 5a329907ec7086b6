/*
 * Handles clicks in the edit-team fragment, with the action chosen when the listener is built.
 * Action 0 picks a team image. On API 32 and below it runs EditTeamImagePermissionRoutine in the
 * lifecycle scope; on newer versions it opens the system photo picker. Action 1 dismisses the
 * fragment. Action 2 opens a date picker whose result goes to EditTeamDateSetListener. Action 3
 * shows a confirmation dialog. Any other action sets the view model's public flag from the team's
 * current hideEditorNames value. The state used by actions 2 to 4 is read from the view model's UI
 * state when the click happens.
 */
package com.galvano.spoch.main.ui.screens.editTeam;

import android.app.DatePickerDialog;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleKt;

import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.views.widgets.GalvanoAlertDialog;

import java.util.Date;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

/**
 * One listener shared by several fragment controls; action selects the action, and 4 is also
 * used by the confirmation dialog.
 */
public final class EditTeamClickListener implements View.OnClickListener {
    public final int action;
    public final EditTeamFragment editTeamFragment;

    public EditTeamClickListener(EditTeamFragment editTeamFragment, int action) {
        this.editTeamFragment = editTeamFragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                EditTeamFragment fragment = editTeamFragment;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    // The job is kept on the fragment. The coroutine runs in the fragment
                    // lifecycle's scope, so it is cancelled when that lifecycle is destroyed.
                    fragment.setJob(BuildersKt.launch(LifecycleKt.getCoroutineScope(fragment.getLifecycle()), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new EditTeamImagePermissionRoutine(fragment, null)));
                } else {
                    // From API 33 the launcher asks the photo picker for images only, opening on
                    // the photos tab.
                    ActivityResultLauncher launcher = fragment.getPickMediaLauncher();
                    ActivityResultContracts.PickVisualMedia.ImageOnly mediaType =
                            ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                    ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab defaultTab =
                            ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab.INSTANCE;
                    // The builder's item limit keeps its default (the system's maximum).
                    PickVisualMediaRequest.Builder builder = new PickVisualMediaRequest.Builder();
                    builder.setMediaType(mediaType);
                    builder.setDefaultTab(defaultTab);
                    launcher.launch(builder.build());
                }
                return;
            }
            case 1:
                editTeamFragment.dismiss();
                break;
            case 2: {
                // When date editing is off in the current UI state, an error string is shown
                // instead of the picker.
                if (!((EditTeamUiState) editTeamFragment.getViewModel().getUiState().getValue()).getDateEnabled()) {
                    editTeamFragment.onShowError(editTeamFragment.requireContext().getString(2131951971));
                } else {
                    // This time is taken before the dialog is built and becomes its minimum date,
                    // so today is the earliest day that can be picked.
                    long currentTimeMillis = System.currentTimeMillis();
                    // The picker starts on today unless the team has a goal date. For example, a
                    // goal date of 15 March gives getMonthOfYear 3, and 2 is passed to the dialog.
                    BaseDateTime time = new DateTime();
                    TeamResource team = ((EditTeamUiState) editTeamFragment.getViewModel().getUiState().getValue()).getTeamResource();
                    if (team != null) {
                        Date date = team.getGoalDate();
                        if (date != null) {
                            time = new DateTime(date);
                        }
                    }
                    // year, zero-based month and day of the preset date
                    DatePickerDialog dialog = new DatePickerDialog(editTeamFragment.requireContext(),
                            new EditTeamDateSetListener(editTeamFragment),
                            time.getYear(), time.getMonthOfYear() - 1, time.getDayOfMonth());
                    dialog.getDatePicker().setMinDate(currentTimeMillis);
                    dialog.show();
                }
                break;
            }
            case 3: {
                GalvanoAlertDialog current = editTeamFragment.getConfirmDialog();
                // A new dialog is built only when none exists or the stored one is not showing, so
                // repeated taps do not stack dialogs.
                if (current == null || !current.getDialog().isShowing()) {
                    TeamResource team = ((EditTeamUiState) editTeamFragment.getViewModel().getUiState().getValue()).getTeamResource();
                    int title;
                    int message;
                    int positive;
                    // When hideEditorNames is true, the title, message and positive-button string
                    // ids come from the first set. When it is false, or there is no team, they
                    // come from the second set.
                    if (team != null && team.getHideEditorNames()) {
                        title = 2131952676;
                        message = 2131952675;
                        positive = 2131952674;
                    } else {
                        title = 2131951986;
                        message = 2131951985;
                        positive = 2131951982;
                    }
                    // The dialog's click listener is a new listener with action 4, which falls
                    // into the default branch and flips the public flag.
                    GalvanoAlertDialog dialog = new GalvanoAlertDialog(editTeamFragment.requireContext(), title, message,
                            positive, 2131951695, null, null, null, null, new EditTeamClickListener(editTeamFragment, 4),
                            null);
                    dialog.getDialog().create();
                    dialog.show();
                    // The dialog is stored so that the check above can see it on the next click.
                    editTeamFragment.setConfirmDialog(dialog);
                }
                break;
            }
            default: {
                EditTeamViewModel viewModel = editTeamFragment.getViewModel();
                TeamResource team = ((EditTeamUiState) editTeamFragment.getViewModel().getUiState().getValue()).getTeamResource();
                Boolean isPublic = null;
                if (team != null) {
                    isPublic = team.getHideEditorNames();
                }
                // The flag passed is the negation of hideEditorNames: a team with hideEditorNames
                // true gets setPublicFlag(false).
                viewModel.setPublicFlag(!isPublic);
                break;
            }
        }
    }
}
