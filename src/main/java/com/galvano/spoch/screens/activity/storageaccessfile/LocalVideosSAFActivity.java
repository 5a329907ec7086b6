/*
 * Screen where the user picks local video files and then a room to upload them into. It redirects
 * to BootActivity when the session is invalid, fetches DeviceInfo and SelectedTeamManager from the
 * singleton component, and shows LocalVideosSAFFragment. A selection swaps in ChooseRoomFragment
 * on the back stack, and picking a room opens EditThreadDetailDialog with the file paths.
 * Cancelling that dialog reopens the room chooser through RoomChooserCancelListener. An
 * UploadSaveEvent posted on the event bus closes the screen.
 */
package com.galvano.spoch.screens.activity.storageaccessfile;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.models.customs.LocalVideoPathsModel;
import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.models.eventbus.UploadSaveEvent;
import com.galvano.spoch.screens.fragment.chooseroom.ChooseRoomFragment;
import com.galvano.spoch.screens.fragment.storageaccessfile.LocalVideosSAFFragment;
import com.galvano.spoch.screens.fragment.thread.editthread.EditThreadDetailDialog;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.components.SingletonComponent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint
public class LocalVideosSAFActivity extends Hilt_LocalVideosSAFActivity implements LocalVideoSAFContract.View {
    /**
     * Created in onCreate if not already set; its start and stop do nothing.
     */
    public LocalVideosSAFPresenter presenter;
    public DeviceInfo deviceInfo;
    /**
     * Supplies the current team, whose id is passed to ChooseRoomFragment.newInstance.
     */
    public SelectedTeamManager selectedTeamManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // On redirect, super.onCreate must still run or Android throws SuperNotCalledException.
        // Passing null state keeps saved fragments from being restored into a screen that is
        // already finishing.
        if (redirectIfSessionNotInitialized()) {
            super.onCreate(null);
            return;
        }

        // Both fields are filled by entry point lookups on the application context, before the
        // superclass onCreate runs.
        ApplicationEntryPoint applicationEntryPoint =
                EntryPoints.get(getApplicationContext(), ApplicationEntryPoint.class);
        deviceInfo = applicationEntryPoint.deviceInfo();
        selectedTeamManager = applicationEntryPoint.getSelectedTeamManager();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_videos_saf);

        // Registered here and unregistered in onDestroy; onUploadStarted depends on this
        // registration to close the screen.
        EventBus.getDefault().register(this);

        // Keeps a presenter that was assigned before onCreate; otherwise it creates one bound to
        // this view.
        presenter = (presenter == null) ? new LocalVideosSAFPresenter(this) : presenter;
        presenter.start();

        // A fresh picker fragment is placed on every full onCreate, including after recreation,
        // and replaces whatever the container held.
        LocalVideosSAFFragment fragment = new LocalVideosSAFFragment();
        fragment.onResultListener = new LocalVideosSAFFragment.OnResultListener() {
            @Override
            public void onSelected(ArrayList<LocalVideoPathsModel> localVideos, boolean isMerge) {
                try {
                    showRoomChooser(LocalVideosSAFActivity.this, localVideos, isMerge);
                } catch (IllegalArgumentException e) {
                    Toast.makeText(LocalVideosSAFActivity.this, R.string.chat_view_upload_video_thread_not_found_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel() {
                // Cancelling the video picker closes the whole screen.
                LocalVideosSAFActivity.this.finish();
            }
        };
        FragmentTransaction fragmentTransaction = getFragmentTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, fragment, null);
        fragmentTransaction.commit();
    }

    /**
     * Called both from the picker's listener and from RoomChooserCancelListener, which passes the
     * same activity, videos and merge flag again.
     */
    public static void showRoomChooser(LocalVideosSAFActivity activity,
                                        ArrayList<LocalVideoPathsModel> localVideos,
                                        boolean isMergeMedia)
    {
        // The chooser is created for the id of the team currently held by SelectedTeamManager.
        ChooseRoomFragment fragment =
                ChooseRoomFragment.newInstance(activity.selectedTeamManager.getTeamResource().getId());
        fragment.doneButtonText = activity.getString(R.string.menu_video_upload_confirm);
        fragment.closeButtonText = activity.getString(R.string.menu_video_upload_return);
        fragment.finishListener = new ChooseRoomFragment.OnFinishListener() {
            @Override
            public void onRoomSelected(RoomItem roomItem) {
                // Only each model's filePath goes into the dialog arguments, in selection order;
                // an empty selection yields an empty list.
                ArrayList<String> localVideoPathsList = new ArrayList<>();
                for (LocalVideoPathsModel localVideo : localVideos) {
                    localVideoPathsList.add(localVideo.filePath);
                }
                EditThreadDetailDialog threadDetailDialog = new EditThreadDetailDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("EXTRA_ROOM_ITEM", roomItem);
                bundle.putStringArrayList("EXTRA_FILE_PATH_LIST", localVideoPathsList);
                bundle.putSerializable("EXTRA_IS_FROM_UPLOAD", true);
                bundle.putBoolean("EXTRA_IS_MERGE_UPLOAD", isMergeMedia);

                threadDetailDialog.setArguments(bundle);
                threadDetailDialog.pendingTitle = activity.getString(R.string.menu_video_upload_return);
                // Cancelling the dialog runs RoomChooserCancelListener, which calls this method
                // again and pushes a new chooser.
                threadDetailDialog.storageAccessHelper =
                        new RoomChooserCancelListener(activity, localVideos, isMergeMedia);
                // DialogFragment.show commits this transaction itself, so no commit call follows.
                FragmentTransaction dialogTransaction = activity.getFragmentTransaction();
                // Shows the dialog through this transaction
                threadDetailDialog.show(dialogTransaction, null);
            }
        };
        FragmentTransaction fragmentTransaction = activity.getFragmentTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, fragment, null);
        // Kept on the back stack so that back from the room chooser returns to the video picker.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Phones are locked to portrait; tablets keep whatever orientation is otherwise allowed.
        if (!deviceInfo.isTablet) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Delivered on the main thread. It finishes only when the activity is not already finishing or
     * destroyed, so a repeated event does nothing more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadStarted(UploadSaveEvent uploadSaveEvent) {
        if (isActive()) {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        // presenter stays null when onCreate returned early for a session redirect.
        if (this.presenter != null) {
            this.presenter.stop();
        }
        // Unregistered before super.onDestroy, so no later event reaches this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Entry point into the singleton component that onCreate uses to fetch DeviceInfo and
     * SelectedTeamManager without field injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface ApplicationEntryPoint {
        DeviceInfo deviceInfo();
        SelectedTeamManager getSelectedTeamManager();
    }
}
