/*
 * Dialog fragment for creating or editing a team room. onCreateView inflates the form, wires click
 * handlers, and creates or reuses an UpdateRoomPresenter. It then fills the form from an
 * "EXTRA_ROOM" argument or seeds a new room with four role entries, and starts a member load
 * through TeamService. While the load runs, the presenter is marked as loading so onResume shows
 * progress. Image choice goes through RoomImageDialog callbacks, with a permission request on
 * older Android versions or the visual media picker on newer ones. Results come back through
 * UpdateRoomActionHandler instances told apart by an integer code.
 */
package com.galvano.spoch.screens.fragment.updateroom;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.jakewharton.rxbinding2.view.RxView;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.main.utils.permission.PermissionManager;
import com.galvano.spoch.main.utils.permission.PermissionManagerImpl;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.adapter.roommember.RoomMemberAdapterItem;
import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.models.eventbus.RoomAddedEvent;
import com.galvano.spoch.models.eventbus.RoomChangedEvent;
import com.galvano.spoch.networks.services.TeamService;
import com.galvano.spoch.screens.dialog.roomimage.RoomImageDialog;
import com.galvano.spoch.screens.dialog.roommember.RoomMemberDialog;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.ReactiveInteropUtil;
import com.galvano.spoch.utils.TeamRolesUtil;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@AndroidEntryPoint
public class UpdateRoomFragment extends Hilt_UpdateRoomFragment implements UpdateRoomContract.View, RoomImageDialog.OnImageSelectedListener {

    /**
     * Read only by applyDialogLayout, through isTablet, to size the dialog.
     */
    @Inject
    public DeviceInfo deviceInfo;

    /**
     * Issues the image-permission request in onImageRemoved and receives its outcome from
     * requestPermissionsLauncher.
     */
    @Inject
    public PermissionManagerImpl permissionManager;
    /**
     * Created in onCreateView only if null. Otherwise it is kept and pointed at this fragment
     * again, so its state, such as selectedMembers, outlives view recreation.
     */
    public UpdateRoomPresenter presenter;
    /**
     * Holds the pending permission request so onDestroy can cancel it.
     */
    public Subscription subscription;
    public TextView titleView = null;
    public TextView descriptionView = null;
    public View selectMembersView = null;
    public ImageView roomImageView = null;
    public TextView permissionView = null;

    /**
     * RxJava 2 click subscriptions. The list is created in onCreateView, so onDestroyView expects
     * onCreateView to have run.
     */
    public ArrayList disposables = null;
    /**
     * Registered in a field initializer so registration happens before the fragment starts, as the
     * Activity Result API requires. The permission map is forwarded unchanged to
     * permissionManager.
     */
    public final ActivityResultLauncher<String[]> requestPermissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
        @Override
        public final void onActivityResult(Map<String, Boolean> result) {
            UpdateRoomFragment.this.permissionManager.deliverResult(result);
        }
    });

    /**
     * The result of a started activity goes to UpdateRoomActionHandler with code 2. The media
     * picker below uses code 3.
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new UpdateRoomActionHandler(this, 2));

    public final ActivityResultLauncher pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new UpdateRoomActionHandler(this, 3));

    @Override
    public final void setPermissionSummary(String permissionSummary) {
        this.permissionView.setText(permissionSummary);
    }

    @Override
    public final void setRoomImage(Bitmap bitmap) {
        this.roomImageView.setImageBitmap(bitmap);
    }

    @Override
    public final void onSaveSuccess() {
        // Both events go to the default EventBus before the dialog is dismissed.
        EventBus.getDefault().post(new RoomAddedEvent());
        EventBus.getDefault().post(new RoomChangedEvent());
        dismiss();
    }

    @Override
    public final void setPermissionLabel(String permissionType) {
        // The literal comes first, so a null type takes the select-members branch like any other
        // value.
        if ("TYPE_PERMISSION_EVERYONE".equals(permissionType)) {
            this.permissionView.setText(R.string.everyone);
        } else {
            this.permissionView.setText(R.string.label_room_select_members_title);
        }
    }

    public final void applyDialogLayout(Configuration configuration) {
        // Only tablets are resized. For example, a 2000 px wide display gives 1400 px in portrait
        // and 1000 px in landscape, with the height wrapping the content.
        if (this.deviceInfo.isTablet) {
            int displayWidth = (int) (getResources().getDisplayMetrics().widthPixels * (configuration.orientation == Configuration.ORIENTATION_PORTRAIT ? 0.7d : 0.5d));
            getDialog().getWindow().setLayout(displayWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onImageSelected(Bitmap bitmap, int i) {
        // Selections that arrive while isActive() is false are dropped.
        if (isActive()) {
            UpdateRoomPresenter updateRoomPresenter = this.presenter;
            getResources();
            // The view's current size is the target passed to createTintedBitmap together with i.
            // The source is first scaled with integer math and no filtering, so a 101 x 64 picture
            // becomes 151 x 96.
            int width = this.roomImageView.getWidth();
            int height = this.roomImageView.getHeight();
            // The picked image is enlarged by half before it is fitted to the image view
            updateRoomPresenter.applyRoomImage(UpdateRoomPresenter.createTintedBitmap(width, height, Bitmap.createScaledBitmap(bitmap, (bitmap.getWidth() * 3) / 2, (bitmap.getHeight() * 3) / 2, false), i));
            updateRoomPresenter.hasNewImage.set(true);
        }
    }

    @Override
    public final void onImageRemoved() {
        // Up to API 32 (S_V2), image permissions are requested first and the outcome goes to
        // handler code 4. On later versions the system photo picker opens directly, limited to
        // images.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            PermissionManagerImpl permissionManagerImpl = this.permissionManager;
            // The request is turned into an RxJava 1 observable so it fits the rx.Subscription
            // field. It subscribes on the io scheduler and delivers on the main thread.
            this.subscription = ReactiveInteropUtil.toObservable(permissionManagerImpl.requestPermissions(PermissionManager.Companion.getImagePermissions(), this.requestPermissionsLauncher)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateRoomActionHandler(this, 4));
            return;
        }
        PickVisualMediaRequest.Builder builder = new PickVisualMediaRequest.Builder();
        builder.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
        this.pickMediaLauncher.launch(builder.build());
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // A color of 0 makes the window background fully transparent, so only the layout's own
        // background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.AnimationCoordinator;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Subscription subscription = this.subscription;
        // Skipped when no permission request was made or it has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
        // Cancels a pending image decode and clears the presenter's reference to this fragment.
        this.presenter.stop();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Sizing runs again on rotation because portrait and landscape use different width
        // fractions.
        applyDialogLayout(configuration);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View viewInflate = layoutInflater.inflate(R.layout.update_room_fragment, viewGroup, false);
        this.titleView = (TextView) viewInflate.findViewById(R.id.titleView);
        this.descriptionView = (TextView) viewInflate.findViewById(R.id.descriptionView);
        this.roomImageView = (ImageView) viewInflate.findViewById(R.id.imageView);
        this.permissionView = (TextView) viewInflate.findViewById(R.id.permissionView);
        this.selectMembersView = viewInflate.findViewById(R.id.selectMembersView);
        viewInflate.findViewById(R.id.saveView).setOnClickListener(new UpdateRoomClickListener(this, 1));
        this.roomImageView.setOnClickListener(new UpdateRoomClickListener(this, 2));
        this.permissionView.setOnClickListener(new UpdateRoomClickListener(this, 0));
        UpdateRoomPresenter updateRoomPresenter = this.presenter;
        // Reusing the presenter keeps its loaded data when only the view is rebuilt.
        if (updateRoomPresenter == null) {
            this.presenter = new UpdateRoomPresenter(this);
        } else {
            updateRoomPresenter.view = this;
        }
        Bundle arguments = getArguments();
        UpdateRoomPresenter updateRoomPresenter2 = this.presenter;
        // With arguments, the room is read from "EXTRA_ROOM". If that key is missing, the value is
        // null and showRoomInfo dereferences it.
        if (arguments != null) {
            RoomItem room = (RoomItem) arguments.getSerializable("EXTRA_ROOM");
            updateRoomPresenter2.room = room;
            updateRoomPresenter2.view.showRoomInfo(room);
        } else {
            // Clearing before the defaults are added matters because the presenter may be reused.
            // Without it, each view rebuild would append another four roles.
            updateRoomPresenter2.setPermissionType("TYPE_PERMISSION_EVERYONE");
            updateRoomPresenter2.selectedMembers.clear();
            // A new room is open to every team role by default
            RoomMemberAdapterItem memberItem = new RoomMemberAdapterItem();
            memberItem.name = TeamRolesUtil.getRoleDisplayName("member");
            memberItem.type = "role";
            updateRoomPresenter2.selectedMembers.add(memberItem);
            RoomMemberAdapterItem managerItem = new RoomMemberAdapterItem();
            managerItem.name = TeamRolesUtil.getRoleDisplayName("manager");
            managerItem.type = "role";
            updateRoomPresenter2.selectedMembers.add(managerItem);
            RoomMemberAdapterItem editorItem = new RoomMemberAdapterItem();
            editorItem.name = TeamRolesUtil.getRoleDisplayName("editor");
            editorItem.type = "role";
            updateRoomPresenter2.selectedMembers.add(editorItem);
            RoomMemberAdapterItem readonlyItem = new RoomMemberAdapterItem();
            readonlyItem.name = TeamRolesUtil.getRoleDisplayName("readonly");
            readonlyItem.type = "role";
            updateRoomPresenter2.selectedMembers.add(readonlyItem);
        }
        this.disposables = new ArrayList();
        // Only the first click in each one-second window reaches handler code 0, so a double tap
        // triggers it once. The observer is kept for onDestroyView.
        LambdaObserver lambdaObserverE = (LambdaObserver) RxView.clicks(this.selectMembersView).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new UpdateRoomActionHandler(this, 0));
        ArrayList arrayList = this.disposables;
        arrayList.add(lambdaObserverE);
        UpdateRoomPresenter updateRoomPresenter3 = this.presenter;
        // Set before the request starts, so the onResume that follows onCreateView shows progress.
        updateRoomPresenter3.loadingMembers = true;
        String id = LegacyUserSession.Companion.getTeamManager().getCurrentTeam().getId();
        // An existing room loads its details by team and room id into RoomMemberLoadHandler. A new
        // room loads the team members with their roles into RoleMemberLoadHandler.
        if (updateRoomPresenter3.room != null) {
            TeamService.getInstance().fetchTeamDetails(id, updateRoomPresenter3.room.getId(), new RoomMemberLoadHandler(updateRoomPresenter3));
            return viewInflate;
        }
        TeamService.getInstance().fetchTeamMembersWithRoles(id, new RoleMemberLoadHandler(updateRoomPresenter3));
        return viewInflate;
    }

    @Override
    public final void onDestroyView() {
        // Click subscriptions are disposed before super.onDestroyView, while the views they
        // observe still exist.
        Iterator it = this.disposables.iterator();
        while (it.hasNext()) {
            Disposable disposable = (Disposable) it.next();
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen mid-load shows the progress dialog
        // again.
        if (this.presenter.loadingMembers) {
            showProgressDialog();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Screens of at least 600dp defer to applyDialogLayout, which still checks isTablet. Other
        // screens fill the window, since -1 is MATCH_PARENT for both width and height.
        if (getResources().getBoolean(R.bool.smallestWidth600dp)) {
            applyDialogLayout(getActivity().getResources().getConfiguration());
        } else {
            Dialog dialog = getDialog();
            // getDialog() is null when the fragment is not shown as a dialog.
            if (dialog != null) {
                dialog.getWindow().setLayout(-1, -1);
            }
        }
    }

    @Override
    public final void showMemberDialog() {
        BaseModel memberInfo = this.presenter.memberInfo;
        RoomMemberDialog roomMemberDialog = new RoomMemberDialog();
        Bundle bundle = new Bundle();
        ArrayList memberList = this.presenter.selectedMembers;
        // The selection is omitted when null, but memberInfo is always put, even if it is null.
        if (memberList != null) {
            bundle.putSerializable("EXTRA_SELECTED_LIST", memberList);
        }
        bundle.putSerializable("EXTRA_MODEL", memberInfo);
        roomMemberDialog.setArguments(bundle);
        // Saves from the member dialog come back through handler code 1.
        roomMemberDialog.saveListener = new UpdateRoomActionHandler(this, 1);
        roomMemberDialog.show(getFragmentManager(), null);
    }

    @Override
    public final void showRoomInfo(RoomItem roomItem) {
        this.titleView.setText(roomItem.getTitle());
        this.descriptionView.setText(roomItem.getDescription());
        // Showing an existing room always switches to the select-member permission type, whatever
        // the room holds.
        this.presenter.setPermissionType("TYPE_PERMISSION_SELECT_MEMBER");
        UpdateRoomPresenter updateRoomPresenter = this.presenter;
        requireContext().getApplicationContext();
        String imageUrl = roomItem.getImageUrl();
        // Any bitmap the presenter already holds is recycled before loading starts, even when the
        // URL turns out blank.
        Bitmap roomBitmap = updateRoomPresenter.roomImage;
        if (roomBitmap != null) {
            roomBitmap.recycle();
        }
        // A null or blank URL loads nothing. An exception while starting the load is printed and
        // swallowed, leaving the form without an image.
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            try {
                ImageUtil.loadImageIntoTarget(imageUrl, new RoomImageTarget(updateRoomPresenter));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
