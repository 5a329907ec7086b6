/*
 * Shows a dialog for editing a team's name, goal, goal date and cover picture, backed by an
 * UpdateTeamPresenter. newInstance stores the team in the arguments; onCreateView binds the views,
 * creates the presenter and hands it that team, after which the presenter can call showTeam to
 * fill the fields. A picked date fills goalDate. A cover pick passes a storage-permission check
 * and an activity-result launcher before reaching presenter.onImagePicked. A throttled save click
 * sends the name, goal text and goalDate to presenter.updateTeam. Completion callbacks dismiss the
 * dialog and post a TeamUpdatedEvent or CreateTeamEvent on the default EventBus, and on tablets
 * the window width follows the orientation.
 */
package com.galvano.spoch.screens.fragment.updateteam;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.jakewharton.rxbinding2.view.RxView;
import com.galvano.spoch.R;
import com.galvano.spoch.applications.MyApplication;
import com.galvano.spoch.models.eventbus.CreateTeamEvent;
import com.galvano.spoch.models.eventbus.TeamUpdatedEvent;
import com.galvano.spoch.models.teams.Team;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import base.BaseDialogFragment;
import utils.DateFormatter;
import utils.ImageLoader2;

public class UpdateTeamFragment extends BaseDialogFragment implements UpdateTeamView {

    /**
     * The launcher is a field initializer because result callbacks must be registered before the
     * fragment starts. A result is used only when it is RESULT_OK with data and a URI and the
     * presenter exists; the cover view's current width and height are passed along with the URI.
     */
    private final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                    Uri imageUri = result.getData().getData();
                    if (imageUri != null && this.presenter != null) {
                        this.presenter.onImagePicked(
                                mContext.get(),
                                imageUri,
                                this.mImageCover.getWidth(),
                                this.mImageCover.getHeight()
                        );
                    }
                }
            }
    );

    @BindView(R.id.textview_updateteam_save)
    View mSaveButton;
    @BindView(R.id.textview_updatetem_name)
    TextView mTextName;
    @BindView(R.id.imageview_updateteam_cover)
    ImageView mImageCover;
    @BindView(R.id.editext_updateteam_goal)
    TextView mTextTeamGoal;
    @BindView(R.id.editext_updateteam_goaldate)
    TextView mTextTeamGoalDate;

    private UpdateTeamPresenter presenter;

    /**
     * The chosen goal date, or null when none is set. showTeam and the date picker fill it, and it
     * is cleared when the goal text is emptied.
     */
    private Date goalDate;

    /**
     * Holds the subscriptions made in onCreateView, which onDestroyView disposes and clears.
     */
    private List<Disposable> disposables;

    public static UpdateTeamFragment newInstance(Team team) {
        UpdateTeamFragment fragment = new UpdateTeamFragment();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_TEAM", team);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing when there are no arguments or no team in them. The presenter must already be
     * set, which is why onCreateView calls setPresenter first.
     */
    private void initTeamFromArguments(Bundle bundle) {
        if (bundle == null) return;
        if (bundle.getSerializable("EXTRA_TEAM") == null) return;
        Team team = (Team) bundle.getSerializable("EXTRA_TEAM");
        presenter.setTeam(team);
    }

    @OnClick(R.id.textview_updateteam_cancel)
    public void onCancel(View view) {
        dismiss();
    }

    @OnClick(R.id.editext_updateteam_goaldate)
    public void onClickDate(View view) {
        // now is the picker's lower bound, so past days cannot be chosen.
        long now = System.currentTimeMillis();

        //dialog start date to current day time
        final DateTime current = DateTime.now();
        android.app.DatePickerDialog.OnDateSetListener dialogListener = (datePicker, year, month, day) ->
                UpdateTeamFragment.this.onDateSet(datePicker, year, month, day);

        DateTime dialogStartDate = current;

        // A goal date that was already chosen opens the picker on that day instead of today.
        if (goalDate != null){
            //goal date into dialog start date
            dialogStartDate = new DateTime(goalDate);
        }

        // Joda months run from 1 to 12 and the picker's from 0 to 11, so March (3) is passed as 2.
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getActivity(),
                dialogListener,
                dialogStartDate.getYear(),
                dialogStartDate.getMonthOfYear() - 1,
                dialogStartDate.getDayOfMonth());
            dialog.getDatePicker().setMinDate(now);
            dialog.show();

    }

    /**
     * Adds 1 to convert the picker's 0-based month back, so 2 becomes March; withDate replaces
     * only the date of now, so the stored Date carries the current time of day.
     */
    private void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        DateTime date = DateTime.now();
        date = date.withDate(year, monthOfYear + 1, dayOfMonth);

        mTextTeamGoalDate.setText(DateFormatter.format(date.toDate(), getActivity()));
        goalDate = date.toDate();
    }

    /**
     * The picker opens only after READ_EXTERNAL_STORAGE is granted; on a denial the listener does
     * nothing beyond the denied message set here.
     */
    @OnClick(R.id.imageview_updateteam_cover)
    public void onImageClicked(View view) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        Context context = getContext();
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                openImagePicker();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };
        TedPermission.with(context)
                .setPermissionListener(permissionListener)
                .setDeniedMessage(getString(R.string.message_permission_denied))
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .check();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updateDialogSize(newConfig);
    }

    /**
     * Set dialog size for each configuration
     *
     * @param newConfig New configuration of the screen
     */
    private void updateDialogSize(@NonNull Configuration newConfig) {
        // Only tablets get a computed width; phones keep the full-window layout that onStart sets.
        if (!MyApplication.isTablet()) {
            return;
        }
        int width;

        // Portrait uses 70% of the screen width and landscape 50%, so a 1600-pixel-wide portrait
        // screen gives a 1120-pixel dialog whose height wraps its content.
        double widthFactor = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? 0.7 : 0.5;

        width = (int) (getResources().getDisplayMetrics().widthPixels * widthFactor);


        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A transparent window background leaves only the layout's own drawing visible, and the
        // slide-up style sets the window animation.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideUpAnimation;
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.new_layout_fragment_team_update, container, false);
        ButterKnife.bind(this, view);
        // The presenter is created before initTeamFromArguments, which calls setTeam on it.
        setPresenter(new UpdateTeamPresenterImpl(this));

        initTeamFromArguments(getArguments());

        disposables = new ArrayList<>();
        // throttleFirst passes the first click and drops any others in the next 1000 ms, so a
        // double tap on save calls updateTeam once.
        Disposable disposable = RxView.clicks(mSaveButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> onSaveClicked(click));
        disposables.add(disposable);

        mTextTeamGoal.setOnEditorActionListener((v, actionId, event) -> onGoalEditorAction(v, actionId, event));
        return view;
    }


    private void onSaveClicked(Object o) throws Exception {
        saveTeam();
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops the click stream once the views it watches are destroyed.
        if (disposables != null) {
            for (Disposable d : disposables) {
                d.dispose();
            }
            disposables.clear();
        }
        super.onDestroyView();
    }

    /**
     * Enter or IME Done on an empty goal field also clears the shown date and goalDate, so a save
     * then sends a null date. Returning false leaves the event unconsumed.
     */
    private boolean onGoalEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {

            if (mTextTeamGoal.getText().length() == 0){
                mTextTeamGoalDate.setText("");
                goalDate = null ;
            }
        }
        return false;
    }

    /**
     * Sends the current field text together with goalDate, which may be null.
     */
    private void saveTeam() {
        presenter.updateTeam(mTextName.getText().toString(), mTextTeamGoal.getText().toString(), goalDate);
    }

    @Override
    public void setPresenter(UpdateTeamPresenter presenter) {
        this.presenter = presenter;
    }

    public void openImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        imagePickerLauncher.launch(intent);
    }

    @Override
    public ImageView getCoverImageView() {
        return mImageCover;
    }

    @Override
    public void onTeamUpdated(final Team team) {
        // Closes the dialog, then posts the updated team on the default EventBus for any
        // registered subscriber.
        dismiss();
        TeamUpdatedEvent event = new TeamUpdatedEvent();
        event.team = team;
        EventBus.getDefault().post(event);
    }

    @Override
    public void showTeam(Team team) {

        // A team without a picture loads an empty URL into the cover view.
        String url = "";
        if (team.getPicture() != null)
            url = team.getPicture().getUrl();
        ImageLoader2.load(url, mImageCover);
        mTextName.setText(team.getName());

        mTextTeamGoal.setText(team.getGoalTitle());
        // goalDate is reset from the team, so a save keeps the stored date unless the user picks
        // another.
        this.goalDate = team.getGoalDate();

        if (this.goalDate != null) mTextTeamGoalDate.setText(DateFormatter.format(team.getGoalDate(), getContext()));
        else mTextTeamGoalDate.setText("");
    }

    @Override
    public void showCoverBitmap(Bitmap bitmap) {
        mImageCover.setImageBitmap(bitmap);
    }

    @Override
    public void showTitle(String title) {
    }

    @Override
    public void hideLoadingView() {
        onDestroyDialog();
    }

    @Override
    public void onTeamCreated(Team team) {
        dismiss();
        CreateTeamEvent event = new CreateTeamEvent(team);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // Phones fill the whole window; tablets get the orientation-based width from
        // updateDialogSize.
        if (!getResources().getBoolean(R.bool.isTablet)) { // this will be true just on small screen.
            if (dialog != null) {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        } else {
            //on tablet
            Configuration config = getActivity().getResources().getConfiguration();
            updateDialogSize(config);
        }


    }

    @Override
    public void showError(int stringResId) {
        onShowError(stringResId);
    }

    @Override
    public void showLoadingView() {
        onDisplayDialog();
    }
}
