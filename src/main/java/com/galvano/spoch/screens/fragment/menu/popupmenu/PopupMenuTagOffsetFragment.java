/*
 * Shows a bottom dialog for editing tag offset settings: a previous-frame switch and a list of
 * per-frame offset options. onAttach stores the context that onCreateDialog uses later.
 * onCreateDialog inflates and binds the layout, sizes the window by orientation and device type,
 * and starts a settings fetch; its success fills the switch and the adapter's frameOptions, then
 * attaches the adapter. Done sends the options and the switch state in a patch request, and
 * success sets settingsChanged and dismisses, so onDismiss publishes a fragment result to the
 * parent fragment manager. Cancel dismisses with the flag cleared, so no result is sent.
 */
package com.galvano.spoch.screens.fragment.menu.popupmenu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.R;
import com.galvano.spoch.applications.MyApplication;
import com.galvano.spoch.models.playbacksettings.UserAppSettings;
import com.galvano.spoch.models.requests.PatchTagOffsetSettingsRequest;
import com.galvano.spoch.models.tags.offsetSettings.FrameOptionsParams;

import network.SettingsService;

import java.util.ArrayList;
import java.util.Objects;

import util.WindowHelper;

public class PopupMenuTagOffsetFragment extends DialogFragment {
    /**
     * Previous-frame value as loaded from the server, used to tell whether the switch has been
     * changed.
     */
    private boolean originalPreviousFrame;

    public PopupMenuTagOffsetFragment() {}

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for building the RecyclerView and its layout manager in onCreateDialog.
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialogView = requireActivity().getLayoutInflater()
                .inflate(R.layout.popup_menu_tag_offset_settings, null);
        // This instance is replaced by the layout's RecyclerView when ButterKnife.bind, on the
        // next line, assigns the @BindView fields.
        mRecyclerView = new RecyclerView(context);
        ButterKnife.bind(this, dialogView);

        Dialog dialog = new Dialog(getActivity(), R.style.DialogSlideUpAnimationTheme);
        // Tapping outside does not close the dialog, so the user leaves through cancel, done or
        // back.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        WindowHelper.applyTo(dialog.getWindow());
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();

        // Tablets get a fixed 188sdp by 243sdp window in either orientation. Phones fill the
        // screen in portrait, and in landscape get a window 375sdp wide and full height.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            if(getResources().getBoolean(R.bool.isTablet)){
                params.width = getResources().getDimensionPixelOffset(R.dimen._188sdp);
                params.height = getResources().getDimensionPixelOffset(R.dimen._243sdp);
            }else{
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
        }else{
            if(getResources().getBoolean(R.bool.isTablet)){
                params.width = getResources().getDimensionPixelOffset(R.dimen._188sdp);
                params.height = getResources().getDimensionPixelOffset(R.dimen._243sdp);
            }else{
                params.width = getResources().getDimensionPixelOffset(R.dimen._375sdp);
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
        }
        // Anchors the window to the bottom of the screen.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        mCancelButton.setOnClickListener(this::onCancelClicked);
        mDoneButton.setOnClickListener(this::onDoneClicked);
        // Setup must come after the bindings above, because the adapter needs mDoneButton.
        setupRecyclerView();

        dialog.setOnShowListener(PopupMenuTagOffsetFragment::clearFocusFlags);
        return dialog;
    }

    private void setupRecyclerView() {
        // findViewById on mDoneButton with its own id returns that same view, which the adapter
        // then colors and enables.
        adapter = new PopupMenuTagOffsetAdapter((TextView) mDoneButton.findViewById(R.id.done_button), getResources());
        // The adapter is attached to the list only in the fetch's success callback.
        loadSettings(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(false);
    }

    private void onCancelClicked(View view){
        dismissWithoutSaving();
    }

    private void onDoneClicked(View view){
        submitSettings();
    }

    // allows the dialog window to take focus and show the keyboard
    private static void clearFocusFlags(DialogInterface dialogInterface) {
        Window window = ((Dialog) dialogInterface).getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    private void onPreviousFrameToggled(CompoundButton compoundButton, boolean b){
        // Example: if true was loaded, switching off passes true to the adapter, and switching
        // back on passes false.
        adapter.setPreviousFrameChanged(b != originalPreviousFrame);
    }

    private void patchSettings(ArrayList<FrameOptionsParams> frameOptionsParams, boolean b) {
        // onError and onNext do nothing, so a failed request leaves the dialog open with the edits
        // still in place.
        SettingsService.patch(new PatchTagOffsetSettingsRequest(frameOptionsParams, b), new NetworkResultHandler<Void, UserAppSettings, RetrofitException>() {
            @Override
            public Void onSuccess() {
                settingsChanged = true;
                dismiss();
                return null;
            }

            @Override
            public Void onError(RetrofitException ex) {
                return null;
            }

            @Override
            public Void onNext(UserAppSettings data) {
                return null;
            }
        });
    }


    private void submitSettings() {
        // Sends the adapter's live frameOptions list together with the current switch state.
        patchSettings(adapter.frameOptions, mToggleButtonPreviousFrame.isChecked());
    }

    private void bindPreviousFrameToggle(SwitchMaterial mToggleButtonPreviousFrame) {
        // Attached only after loadSettings has set the loaded value, so that setChecked does not
        // report a change.
        mToggleButtonPreviousFrame.setOnCheckedChangeListener((compoundButton, b) -> onPreviousFrameToggled(compoundButton, b));
    }

    private void loadSettings(PopupMenuTagOffsetAdapter adapter) {
        // Gives the adapter an empty item list until the fetch returns.
        adapter.frameOptions = new ArrayList<>();
        SettingsService.fetch(new NetworkResultHandler<Void, UserAppSettings, RetrofitException>() {
            // onNext keeps the latest settings and onSuccess applies them. A null result leaves
            // the switch and the list unfilled.
            UserAppSettings loadedData;
            @Override
            public Void onNext(UserAppSettings data) {
                loadedData = data;
                return null;
            }

            @Override
            public Void onSuccess() {
                if(loadedData != null){
                    originalPreviousFrame = loadedData.getEditorParams().getTaggingParams().enablePreviousFrame();
                    mToggleButtonPreviousFrame.setChecked(originalPreviousFrame);
                    adapter.frameOptions.clear();
                    // The adapter now reads the server's list. The adapter is attached only after
                    // this assignment, so its first bind uses the loaded values.
                    adapter.frameOptions = loadedData.getEditorParams().getTaggingParams().getFrameOptions();
                    mRecyclerView.setAdapter(PopupMenuTagOffsetFragment.this.adapter);
                    bindPreviousFrameToggle(mToggleButtonPreviousFrame);
                }
                return null;
            }

            @Override
            public Void onError(RetrofitException ex) {
                return null;
            }
        });
    }

    public void dismissWithoutSaving() {
        // Clearing the flag keeps onDismiss from publishing a result.
        settingsChanged = false;
        dismiss();
    }

    /**
     * Applies the same sizing rules as onCreateDialog for the given orientation, but takes the
     * tablet check from MyApplication instead of a resource.
     */
    public void updateWindowSize(int newConfigOrientation){
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        if(newConfigOrientation == Configuration.ORIENTATION_PORTRAIT) {
            if(MyApplication.isTablet()){
                params.width = getResources().getDimensionPixelOffset(R.dimen._188sdp);
                params.height = getResources().getDimensionPixelOffset(R.dimen._243sdp);
            }else{
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
        }else{
            if(MyApplication.isTablet()){
                params.width = getResources().getDimensionPixelOffset(R.dimen._188sdp);
                params.height = getResources().getDimensionPixelOffset(R.dimen._243sdp);
            }else{
                params.width = getResources().getDimensionPixelOffset(R.dimen._375sdp);
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
        }
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The result, under key TAG_OFFSET_FRAGMENT, is sent only after a successful patch;
        // cancelling or any other dismissal sends nothing.
        if(settingsChanged){
            Bundle result = new Bundle();
            result.putBoolean("ARG_TAG_OFFSET_SETTINGS_CHANGED", settingsChanged);
            getParentFragmentManager().setFragmentResult("TAG_OFFSET_FRAGMENT", result);
        }
        super.onDismiss(dialog);
        dismiss();
    }

    public static PopupMenuTagOffsetFragment newInstance() {
        return new PopupMenuTagOffsetFragment();
    }
    /**
     * Root view inflated in onCreateDialog and bound by ButterKnife.
     */
    public View dialogView;
    private PopupMenuTagOffsetAdapter adapter;
    protected Context context;
    /**
     * Set only by a successful patch, and read in onDismiss.
     */
    private boolean settingsChanged = false;

    /**
     * These view fields are filled by ButterKnife.bind in onCreateDialog.
     */
    @BindView(R.id.tag_offset_item_recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.cancel_button)
    public View mCancelButton;
    @BindView(R.id.done_button)
    public View mDoneButton;
    @BindView(R.id.toggle_button_previous_frame)
    public SwitchMaterial mToggleButtonPreviousFrame;
}
