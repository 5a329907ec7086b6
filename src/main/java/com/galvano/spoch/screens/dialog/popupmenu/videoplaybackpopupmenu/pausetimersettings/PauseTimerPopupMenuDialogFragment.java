/*
 * Full-screen dialog that lets the user edit the pause timer options and save them to the server.
 * onCreate seeds the view model once from the arguments with two separate copies of the list:
 * pauseTimerOptions as the unchanged baseline and selectedOptions as the editable one.
 * onCreateDialog builds and sizes the window, wires the Cancel and Save listeners and creates the
 * adapter. onStart runs after both and fills the adapter from selectedOptions.
 * SaveButtonStateCallable compares the two lists to enable Save, PauseTimerButtonClickListener
 * sends the request, and onDestroy reports a completed save to the parent and cancels any running
 * request.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.core.networks.RetrofitException;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.VideoEventManager;
import com.galvano.spoch.models.playbacksettings.AutoplayTime;
import com.galvano.spoch.utils.FullScreenUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import retrofit2.Response;

import rx.Subscription;

@AndroidEntryPoint
public class PauseTimerPopupMenuDialogFragment extends Hilt_PauseTimerPopupMenuDialogFragment {

  /**
   * Fragment result key under which onDestroy reports a saved change to the parent fragment
   * manager; a listener must register with this same key.
   */
  public static final String PAUSE_TIMER_FRAGMENT_KEY = "PAUSE_TIMER_FRAGMENT";
  /**
   * Boolean entry in that result bundle; onDestroy only ever puts true.
   */
  public static final String ARG_PAUSE_TIMER_SETTINGS_CHANGED_KEY = "ARG_PAUSE_TIMER_SETTINGS_CHANGED";

  /**
   * Argument key for the serialized AutoplayTime list, written in newInstance and read back in
   * onCreate.
   */
  public static final String
      PAUSE_TIMER_MENU_DIALOG_FRAGMENT_ARG_PAUSE_TIMER_MENU_PAUSE_TIMERS_KEY =
      "autoplayTimes";

  @Inject public DeviceInfo deviceInfo;

  public PauseTimerMenuViewModel viewModel;

  @Inject public VideoEventManager videoEventManager;
  public View dialogView;
  public RecyclerView recyclerView;
  public LinearLayoutManager layoutManager;
  public PauseTimerPopupMenuAdapter adapter;
  public View cancelButton;
  public View saveButton;

  /**
   * The Subscription for the current network processes. If there is no request to the server,
   * the value will remain null.
   */
  public Subscription subscription = null;

  /**
   * Shows an OK alert for a failed save and picks one of two messages from the error's cause. For
   * example, a cause that is a RetrofitException with no response and kind NETWORK gives errorCode
   * -1 and the no-internet title. A cause with a 500 response, a cause that is not a
   * RetrofitException, or a null error all give the generic title. The fragment must still be
   * attached, because requireActivity throws otherwise.
   */
  public static void showRequestError(PauseTimerPopupMenuDialogFragment fragment,
        Throwable error) {
    int errorCode = 0;

    if (error != null && error.getCause() != null
      && error.getCause() instanceof RetrofitException) {

      RetrofitException retrofitException = (RetrofitException) error.getCause();
      Response response = retrofitException.response;
      if (response != null) {           // Has a response from the server
        errorCode = response.code();    // Get the error code
      }
      else if (retrofitException.kind == RetrofitException.Kind.NETWORK) { // No internet connection
        errorCode = -1;    // Negative code is fine. Server responses are always positive
      }
    }

    int titleContent = (errorCode == -1)
      ? R.string.dialog_title_no_internet_connection
      : R.string.dialog_title_generic_error;

    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
    builder.setMessage(titleContent);
    builder.setPositiveButton(R.string.button_ok, null).show();
  }

  /**
   * Stores the list as a Serializable argument under the autoplayTimes key, so it is restored with
   * the fragment and read in onCreate.
   */
  public static PauseTimerPopupMenuDialogFragment newInstance(ArrayList<AutoplayTime> pauseTimers) {
    Bundle args = new Bundle();
    args.putSerializable(PAUSE_TIMER_MENU_DIALOG_FRAGMENT_ARG_PAUSE_TIMER_MENU_PAUSE_TIMERS_KEY, pauseTimers);

    PauseTimerPopupMenuDialogFragment fragment = new PauseTimerPopupMenuDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Builds a plain Dialog around the inflated layout. The views and the adapter that onStart
   * relies on are created here.
   */
  @Override public final Dialog onCreateDialog(Bundle savedInstanceState) {
    recyclerView = new RecyclerView(requireContext());
    dialogView = requireActivity().getLayoutInflater()
      .inflate(R.layout.pause_timer_popup_menu_dialog_layout, null);

    cancelButton = dialogView.findViewById(R.id.button_pause_timer_popup_menu_dialog_cancel);
    saveButton = dialogView.findViewById(R.id.button_pause_timer_popup_menu_dialog_save);
    recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_view_popup_menu_dialog_pause_timer);

    Dialog dialog = new Dialog(getActivity(), R.style.MaterialThemeCustomDialogFullscreen);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setContentView(dialogView);

    FullScreenUtil.enableFullScreen(dialog.getWindow()); // Set full screen to the dialog

    Window dialogWindow = dialog.getWindow();
    if (dialogWindow != null) {
      // Transparent window background
      dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

      // Set the width and height of the dialog
      WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

      // Sizes by case: a landscape tablet gets the portrait width dimension at full height, and a
      // landscape phone gets the landscape width at full height. A portrait tablet gets the fixed
      // portrait width and height, and a portrait phone fills the screen.
      int orientation = getResources().getConfiguration().orientation;
      if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

        // Resize the dialog depending on the device type
        if (deviceInfo.isTablet) { // is tablet
          layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.dialog_popup_menu_width_portrait);
          layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        else { // any other devices than tablets
          layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.dialog_popup_menu_width_landscape);
          layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
      }
      else { //  Portrait orientation

        if (deviceInfo.isTablet) { // is tablet
          layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.dialog_popup_menu_width_portrait);
          layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.dialog_popup_menu_height_portrait);
        }
        else { // any other devices than tablets
          layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
          layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
      }

      // Align the dialog to the bottom of the window
      layoutParams.gravity = Gravity.BOTTOM;

      // Apply layout params to the dialog window
      dialogWindow.setAttributes(layoutParams);
    }

    // ------ Setup Listeners -------------------------------------------------------------- START

    // Cancel
    if (cancelButton != null) {
      cancelButton.setOnClickListener(new PauseTimerButtonClickListener(this, 1));
    }

    // Save
    if (saveButton != null) {
      saveButton.setEnabled(false); // Disable button by default
      saveButton.setOnClickListener(new PauseTimerButtonClickListener(this, 0));
    }

    // Setup Recycler view
    layoutManager = new LinearLayoutManager(requireContext());
    // The save view is handed to the adapter as a TextView, so in the layout it must be a TextView
    // or a subclass such as Button.
    adapter = new PauseTimerPopupMenuAdapter((TextView) saveButton);

    if (recyclerView != null) {
      adapter.items.clear();
      recyclerView.setAdapter(adapter);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setHasFixedSize(false); // Items with variable heights -> has to be false
    }

    // SaveButtonStateCallable works out whether selectedOptions differs from the baseline and sets
    // Save to match. It reads fragment.viewModel, so onCreate must already have run.
    adapter.saveCallback = new SaveButtonStateCallable(this);

    dialog.setOnShowListener(new DialogShowListener(dialog));

    // ------ Setup Listeners ---------------------------------------------------------------- END

    return dialog;
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The view model is scoped to this fragment and outlives the fragment instance across
    // configuration changes. That is why the initialized flag guards the seeding below.
    viewModel = new ViewModelProvider(this)
        .get(PauseTimerMenuViewModel.class);

    Bundle arguments = getArguments();

    if (arguments != null) {
      //noinspection unchecked
      ArrayList<AutoplayTime> pauseTimerOptions =
          (ArrayList<AutoplayTime>)
              arguments.getSerializable(PAUSE_TIMER_MENU_DIALOG_FRAGMENT_ARG_PAUSE_TIMER_MENU_PAUSE_TIMERS_KEY);

      // Provide the passed values to the view model only once
      if (!viewModel.initialized) {
        viewModel.initialized = true;

        // The list must be present: without it getSerializable returns null and size() throws. The
        // copy is made element by element, so the baseline shares no element objects with
        // selectedOptions.
        ArrayList<AutoplayTime> options = new ArrayList<>(pauseTimerOptions.size());
        for (AutoplayTime time : pauseTimerOptions) {
          options.add(new AutoplayTime(time.getAutoplayTimer(), time.isEnabled()));
        }
        viewModel.pauseTimerOptions = options;

        ArrayList<AutoplayTimeExtended> selectedOptions =
            new ArrayList<>(pauseTimerOptions.size());
        for (AutoplayTime time : pauseTimerOptions) {
          selectedOptions.add(new AutoplayTimeExtended(time.getAutoplayTimer(), time.isEnabled(), false));
        }
        viewModel.selectedOptions = selectedOptions;
      }
    }
  }

  @Override public final void onDestroy() {

    // A result is posted only when viewModel.saved is true; otherwise the parent gets nothing when
    // the dialog closes.
    if (viewModel.saved) {  // Check if the settings have changed -> notify our fragment

      Bundle arg = new Bundle();
      arg.putBoolean(ARG_PAUSE_TIMER_SETTINGS_CHANGED_KEY, true);

      // Notify interested fragments with the new Pause timer options
      getParentFragmentManager().setFragmentResult(PAUSE_TIMER_FRAGMENT_KEY, arg);
    }

    // Unsubscribe resources
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
    super.onDestroy();
  }

  @Override public final void onStart() {
    super.onStart();

    // Update recycler views with a copy of the selected options
    ArrayList list = new ArrayList<>();
    list.addAll(viewModel.selectedOptions);
    adapter.items.clear();
    adapter.items = list;
    adapter.notifyDataSetChanged();

    // Update the save button state
    if (saveButton != null) {
      // loading holds the last value computed by SaveButtonStateCallable, so Save comes back in
      // that state, for example after a rotation.
      saveButton.setEnabled(viewModel.loading);
    }
  }
}
