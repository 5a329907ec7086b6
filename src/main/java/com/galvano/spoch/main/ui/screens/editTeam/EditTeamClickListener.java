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

import kotlinx.coroutines.BuildersKt;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

/**
 * One listener shared by several fragment controls; $processed selects the action, and 4 is also
 * used by the confirmation dialog.
 */
public final class EditTeamClickListener implements View.OnClickListener {
    public final int $processed;
    public final EditTeamFragment $fragment;

    public EditTeamClickListener(EditTeamFragment editTeamFragment, int i) {
        $fragment = editTeamFragment;
        $processed = i;
    }

    @Override
    public final void onClick(View view) {
        switch ($processed) {
            case 0: {
                EditTeamFragment fragment = $fragment;
                // Up to API level 32 the picker runs as a coroutine in the lifecycle scope; newer
                // devices use the system photo picker, images only, opening on the photos tab.
                if (Build.VERSION.SDK_INT <= 32) {
                    fragment.imagePickerJob = BuildersKt.c(LifecycleKt.getCoroutineScope(fragment.getLifecycle()), null,
                            null, new EditTeamFragment$onViewCreated$3$1(fragment, null), 3);
                } else {
                    ActivityResultLauncher launcher = fragment.pickMediaLauncher;
                    ActivityResultContracts.PickVisualMedia.ImageOnly mediaType =
                            ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                    int maxItems = ActivityResultContracts.PickMultipleVisualMedia.Companion.a();
                    ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab defaultTab =
                            ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab.INSTANCE;
                    PickVisualMediaRequest.Builder builder = new PickVisualMediaRequest.Builder();
                    builder.a = mediaType;
                    builder.b = maxItems;
                    builder.c = defaultTab;
                    launcher.launch(builder.build());
                }
                return;
            }
            case 1:
                $fragment.dismiss();
                break;
            case 2: {
                // If date editing is disabled, only an error is shown and no picker opens.
                if (!((EditTeamUiState) $fragment.getViewModel().uiState.getValue()).dateEnabled) {
                    $fragment.onShowError($fragment.requireContext().getString(2131951971));
                } else {
                    // Captured before the dialog is built and later used as the minimum date, so
                    // days before today cannot be chosen.
                    long currentTimeMillis = System.currentTimeMillis();
                    // Falls back to now when there is no team or the team has no goal date.
                    BaseDateTime time = new DateTime();
                    TeamResource team = ((EditTeamUiState) $fragment.getViewModel().uiState.getValue()).teamResource;
                    if (team != null) {
                        Date date = team.getGoalDate();
                        if (date != null) {
                            time = new DateTime(date);
                        }
                    }
                    // year, zero-based month and day of the preset date
                    DatePickerDialog dialog = new DatePickerDialog($fragment.requireContext(),
                            new EditTeamDateSetListener($fragment),
                            time.b.R().c(time.a), time.b.D().c(time.a) - 1, time.b.f().c(time.a));
                    dialog.getDatePicker().setMinDate(currentTimeMillis);
                    dialog.show();
                }
                break;
            }
            case 3: {
                GalvanoAlertDialog current = $fragment.confirmDialog;
                // Does not open a second confirmation while one is already showing.
                if (current == null || !current.dialog.isShowing()) {
                    TeamResource team = ((EditTeamUiState) $fragment.getViewModel().uiState.getValue()).teamResource;
                    int title;
                    int message;
                    int positive;
                    // The wording depends on the current visibility: one set of strings for a
                    // public team, another for a private or unknown one.
                    if (team != null && team.isPublic()) {
                        title = 2131952676;
                        message = 2131952675;
                        positive = 2131952674;
                    } else {
                        title = 2131951986;
                        message = 2131951985;
                        positive = 2131951982;
                    }
                    GalvanoAlertDialog dialog = new GalvanoAlertDialog($fragment.requireContext(), title, message,
                            positive, 2131951695, null, null, null, null, new EditTeamClickListener($fragment, 4),
                            null, 1504, null);
                    dialog.create();
                    dialog.show();
                    // Stored so the next click can detect the dialog that is already open.
                    $fragment.confirmDialog = dialog;
                }
                break;
            }
            // Any other index, including 4 from the confirmation dialog's positive button, inverts
            // the team's current public flag.
            default: {
                EditTeamViewModel viewModel = $fragment.getViewModel();
                TeamResource team = ((EditTeamUiState) $fragment.getViewModel().uiState.getValue()).teamResource;
                Boolean isPublic = null;
                if (team != null) {
                    isPublic = team.isPublic();
                }
                viewModel.setPublicFlag(!isPublic);
                break;
            }
        }
    }
}
