/*
 * Lets the user edit the autoplay pause timers in a dialog anchored to the bottom of the screen,
 * and saves them to the server. newInstance supplies the baseline list and sets a static Context.
 * onCreateDialog binds the layout, sizes the window, wires the buttons and starts a settings fetch
 * that fills the adapter. Done sends a patch only when an entry differs from the baseline. The
 * settingsChanged flag lets onDismiss report a saved change to the parent fragment manager.
 */
package com.galvano.spoch.screens.fragment.menu.popupmenu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.R;
import com.galvano.spoch.applications.MyApplication;
import com.galvano.spoch.models.playbacksettings.AutoplayTime;
import com.galvano.spoch.models.playbacksettings.UserAppSettings;
import com.galvano.spoch.models.requests.PatchAppSettingsRequest;

import api.AppSettingsApi;

import java.util.ArrayList;

import util.WindowHelper;

public class PopupMenuPauseTimerFragment extends DialogFragment{

    /**
     * Static, so every instance shares one Context. Each newInstance call replaces it. It builds
     * the RecyclerView and its layout manager.
     */
    private static Context context;
    public View dialogView;

    @BindView(R.id.cancel_button)
    public View mCancelButton;
    @BindView(R.id.done_button)
    public View mDoneButton;

    @BindView(R.id.pause_timer_item_recyclerview)
    public RecyclerView mRecyclerView;

    private RecyclerView.LayoutManager layoutManager;
    private PopupMenuPauseTimerAdapter adapter;
    ArrayList<AutoplayTime> autoplayTimes;

    /**
     * Key for the fragment result posted in onDismiss. A listener on the parent fragment manager
     * must use the same string.
     */
    private String resultKey = "PAUSE_TIMER_FRAGMENT";
    /**
     * Only the patch's onSuccess sets this true. Cancel and the no-change path set it false before
     * dismissing.
     */
    private boolean settingsChanged = false;

    /**
     * Used by the system to recreate the fragment; autoplayTimes then stays null.
     */
    public PopupMenuPauseTimerFragment() {}

    /**
     * Reached through newInstance. autoplayTimes is the baseline for applyChanges and is
     * compared index by index with adapter.timers.
     */
    private PopupMenuPauseTimerFragment(ArrayList<AutoplayTime> autoplayTimes) {
        this.autoplayTimes = autoplayTimes;
    }

    /**
     * Runs from the show listener. Clearing both flags makes the shown window focusable and lets
     * it work with the input method.
     */
    private static void clearWindowFlags(Dialog dialog, DialogInterface dialogInterface){
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
    }

    /**
     * Stops at the first index where the timer value or enabled state differs from the baseline.
     * It sends the whole edited list once, and the dialog closes only when onSuccess arrives.
     * Example: baseline [5 on, 10 off] against edits [5 on, 10 on] differs at index 1, so a patch
     * is sent. With no difference the dialog closes at once. The baseline needs at least as many
     * entries as adapter.timers.
     */
    private void applyChanges() {
        for(int i =0; i < adapter.timers.size(); i++) {
            if(autoplayTimes.get(i).getAutoplayTimer() != adapter.timers.get(i).getAutoplayTimer() ||
                    autoplayTimes.get(i).isEnabled() != adapter.timers.get(i).isEnabled()) {
                AppSettingsApi.patchAppSettings(new PatchAppSettingsRequest(adapter.timers), new NetworkResultHandler<Void, UserAppSettings, RetrofitException>() {
                    @Override
                    public Void onSuccess() {
                        settingsChanged = true;
                        dismiss();
                        return null;
                    }

                    @Override
                    public Void onNext(UserAppSettings response) {
                        return null;
                    }

                    @Override
                    public Void onError(RetrofitException error) {
                        return null;
                    }
                });

                return;
            }
        }
        settingsChanged = false;
        dismiss();
    }

    /**
     * Empties adapter.timers first, so pressing Done before the response arrives just dismisses.
     * onNext keeps the response and onSuccess swaps in the server's list. Only then is the adapter
     * attached, so no rows show until the load succeeds. On error the list stays empty and no
     * adapter is set.
     */
    private void loadAutoplayTimes(PopupMenuPauseTimerAdapter adapter){
        adapter.timers = new ArrayList<>();

        AppSettingsApi.getAppSettings(new NetworkResultHandler<Void, UserAppSettings, RetrofitException>() {
            UserAppSettings settings;

            @Override
            public Void onNext(UserAppSettings response) {
                this.settings = response;
                return null;
            }

            @Override
            public Void onSuccess() {
                if(settings != null){
                    adapter.timers.clear();
                    adapter.timers = settings.getPlayback().getAutoPlay().getAutoplayTimes();
                    mRecyclerView.setAdapter(adapter);
                }
                return null;
            }

            @Override
            public Void onError(RetrofitException error) {
                return null;
            }
        });
    }


    /**
     * Hands the baseline to the private constructor. Nothing is stored in the fragment's
     * arguments.
     */
    public static PopupMenuPauseTimerFragment newInstance(Context context, ArrayList<AutoplayTime> autoplayTimes){
        PopupMenuPauseTimerFragment fragment = new PopupMenuPauseTimerFragment(autoplayTimes);
        PopupMenuPauseTimerFragment.context = context;

        return fragment;
    }

    /**
     * Must run after ButterKnife.bind, since it reads the bound fields. findViewById on the done
     * button matches its own id, so the adapter receives that same button. The adapter itself is
     * attached later, in loadAutoplayTimes.
     */
    private void setupRecyclerView(){
        adapter = new PopupMenuPauseTimerAdapter(mDoneButton.findViewById(R.id.done_button));
        loadAutoplayTimes(adapter);
        layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setHasFixedSize(false);
    }

    private void onCancelClicked(View v){
        cancelAndDismiss();
    }

    private void onDoneClicked(View v) {
        applyChanges();
    }

    /**
     * Closes without saving. Clearing settingsChanged keeps onDismiss from posting a result.
     */
    public void cancelAndDismiss(){        
        settingsChanged = false;
        dismiss();
    }

    /**
     * Needs a live dialog. Only portrait tablets get a new height; in the other cases only the
     * width changes and the height stays as before.
     */
    public void updateDialogSize(int orientation){
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if(orientation == Configuration.ORIENTATION_PORTRAIT){
            if(MyApplication.isTablet()){
                params.width = getResources().getDimensionPixelOffset(R.dimen._188sdp);
                params.height = getResources().getDimensionPixelOffset(R.dimen._314sdp);
            }else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }else {
            if(MyApplication.isTablet()){
                params.width = getResources().getDimensionPixelOffset(R.dimen._188sdp);
            }else {
                params.width = getResources().getDimensionPixelOffset(R.dimen._375sdp);
            }
        }
        getDialog().getWindow().setAttributes(params);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Recreated by the system: newInstance never ran, so autoplayTimes (and possibly the
        // static context) is null. The fragment then shows no dialog and removes itself.
        if (autoplayTimes == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        // ButterKnife.bind below replaces this with the layout's RecyclerView.
        mRecyclerView = new RecyclerView(context);
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        dialogView = inflater.inflate(R.layout.popup_menu_pause_timer, null);
        // The code below dereferences mCancelButton, mDoneButton and mRecyclerView, so binding
        // must come first.
        ButterKnife.bind(this, dialogView);

        final Dialog dialog = new Dialog(getActivity(), R.style.DialogSlideUpAnimationTheme);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);

        WindowHelper.configureWindow(dialog.getWindow());
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();

        // Phones in portrait fill the screen. Tablets in portrait get the _188sdp by _314sdp box.
        // Landscape uses full height with a width of _188sdp on tablets or _375sdp on phones.
        int orientation = getResources().getConfiguration().orientation;
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            if(MyApplication.isTablet()){
                params.width = getResources().getDimensionPixelOffset(R.dimen._188sdp);
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }else {
                params.width = getResources().getDimensionPixelOffset(R.dimen._375sdp);
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }else {
            if(MyApplication.isTablet()){
                params.width = getResources().getDimensionPixelOffset(R.dimen._188sdp);
                params.height = getResources().getDimensionPixelOffset(R.dimen._314sdp);
            }else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }

        // A window smaller than the screen sits at its bottom edge.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        mCancelButton.setOnClickListener(v -> onCancelClicked(v));

        // Starts disabled; setupRecyclerView hands this button to the adapter.
        mDoneButton.setEnabled(false);
        mDoneButton.setOnClickListener(v -> onDoneClicked(v));

        setupRecyclerView();

        dialog.setOnShowListener(dialogInterface -> {
            clearWindowFlags(dialog, dialogInterface);
        });

        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The stored boolean is always true, because this branch runs only after a successful
        // patch.
        if (settingsChanged) {
            Bundle result = new Bundle();

            result.putBoolean("ARG_PAUSE_TIMER_SETTINGS_CHANGED", settingsChanged);
            getParentFragmentManager().setFragmentResult(resultKey, result);
        }
        super.onDismiss(dialog);
        dismiss();
    }
}
