/*
 * Handles the dialog's two buttons: mode 0 saves the edited pause timers, and any other mode just
 * dismisses. Saving converts the view model's selectedOptions into a PatchAppSettingsRequest and
 * runs the update as a Flow in the view model's coroutine context. The flow is passed through
 * SaveResultHandler and subscribed to as an RxJava 1 Single. The fragment's subscription field
 * doubles as a busy flag: it is set while a request runs and cleared in both callbacks, so taps
 * during a save do nothing.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.galvano.spoch.models.playbacksettings.AutoplayTime;
import com.galvano.spoch.models.playbacksettings.UserAppSettings;
import com.galvano.spoch.models.requests.PatchAppSettingsRequest;
import com.galvano.spoch.networks.NetworkResultHandlerInterop;
import com.galvano.spoch.utils.ReactiveInteropUtil;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;
import rx.Single;

import rx.SingleSubscriber;

public final class PauseTimerButtonClickListener implements View.OnClickListener {

  public final int mode;
  public final PauseTimerPopupMenuDialogFragment fragment;

  public PauseTimerButtonClickListener(PauseTimerPopupMenuDialogFragment fragment, int i) {
    mode = i;
    this.fragment = fragment;
  }

  @Override public final void onClick(View view) {

    switch (mode) {
      case 0: {
        if (fragment.subscription == null) {
          // No requests in progress

          PauseTimerMenuViewModel viewModel = fragment.viewModel;
          // Convert the selected options to the POJO model
          ArrayList<AutoplayTimeExtended> selectedOptions = viewModel.selectedOptions;
          ArrayList<AutoplayTime> selectedAutoplayTime = new ArrayList<>(
              selectedOptions.size());

          Iterator<AutoplayTimeExtended> iterator = selectedOptions.iterator();

          while (iterator.hasNext()) {
            AutoplayTimeExtended option = iterator.next();
            // Only the timer value and the enabled flag go into the request; the third field of
            // AutoplayTimeExtended is left out.
            AutoplayTime autoplayTime = new AutoplayTime(option.autoplayTime, option.isEnabled);
            selectedAutoplayTime.add(autoplayTime);
          }

          // Provide the request payload to the server
          PatchAppSettingsRequest request = new PatchAppSettingsRequest(selectedAutoplayTime);

          // Convert the Flow to a Single and keep its subscription
          final PauseTimerPopupMenuDialogFragment fragment1 = fragment;

          // The viewModelScope context ties the flow's work to the view model's lifetime rather
          // than to the dialog's.
          CoroutineContext context = ViewModelKt.getViewModelScope(viewModel).getCoroutineContext();

          AppSettingsFlowSupplier flowSupplier = new AppSettingsFlowSupplier(request);
          Flow flow = NetworkResultHandlerInterop.INSTANCE.transformToResult(context, flowSupplier);
          SaveResultHandler saveAction = new SaveResultHandler(viewModel);

          SingleSubscriber<NetworkResultHandlerInterop.Result<UserAppSettings>> singleSubscriber =
              new SingleSubscriber<NetworkResultHandlerInterop.Result<UserAppSettings>>() {
            @Override
            public void onError(Throwable throwable) {
              // Clearing the field lets Save be tapped again after a failed request.
              fragment.subscription = null;
              PauseTimerPopupMenuDialogFragment.showRequestError(fragment, throwable);
            }

            @Override
            public void onSuccess(NetworkResultHandlerInterop.Result<UserAppSettings> response) {
              // A Success result closes the dialog. Any other result is treated as Result.Error
              // and its error is shown, which leaves the dialog open for another attempt.
              if (response instanceof NetworkResultHandlerInterop.Result.Success) {
                fragment.dismiss();
              } else {
                Throwable exception = ((NetworkResultHandlerInterop.Result.Error) response).getError();
                PauseTimerPopupMenuDialogFragment.showRequestError(fragment, exception);
              }

              fragment.subscription = null;
            }
          };

          // The returned Subscription is stored so that onDestroy can unsubscribe and the null
          // check above can block repeat taps.
          fragment1.subscription =
              ((Single) ReactiveInteropUtil.toV1Single(saveAction.onEachResult(flow)))
                  .subscribe(singleSubscriber);
        }
        // else -> there is a server request in progress
        break;
      }

      default: {
        // Cancel clicked
        fragment.dismiss();
      }
    }
  }
}
