/*
 * Runs one of four actions on a VideoAnnotationReplyFragment, chosen by the actionId fixed at
 * construction: 0 edits a reply, 1 selects it, 2 asks to confirm its deletion, and any other id
 * applies a device orientation. The argument to invoke must match the id: an
 * AnnotationRepliesModel for ids 0 to 2, a DeviceOrientationListener.DeviceOrientation otherwise,
 * or the cast throws. Every branch returns Unit.INSTANCE.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;

import com.galvano.spoch.databinding.ReplyDeleteDialogLayoutBinding;
import com.galvano.spoch.main.ui.screens.videoPlayer.util.FullScreenVideoHelper;
import com.galvano.spoch.main.utils.DeviceOrientationListener;
import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.galvano.spoch.R;


public final class ReplyItemAction implements Function1 {
   public final int actionId;
   public final VideoAnnotationReplyFragment fragment;

   public ReplyItemAction(VideoAnnotationReplyFragment fragment, int actionId) {
      this.actionId = actionId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object arg) {
      VideoAnnotationReplyFragment fragment = this.fragment;
      switch (this.actionId) {
         case 0: {
            AnnotationRepliesModel model = (AnnotationRepliesModel) arg;
            VideoAnnotationReplyFragment.Companion companion = VideoAnnotationReplyFragment.Companion;
            // getClass on the model throws NullPointerException for a null argument before any
            // other work is done.
            model.getClass();
            // Shares the "DrawAnnotateBtnClick" guard key with the draw action in
            // ReplyClickAction.
            // The edit result now goes to this reply's edit callback.
            fragment.getViewModel().getClickGuard().handleClick("DrawAnnotateBtnClick", LifecycleKt.getCoroutineScope(fragment.getLifecycle()), continuation -> {
               // These steps run only when the click guard lets the block through. The reply is
               // stored on the view model before the handler is reset, its replies are observed
               // and the edit screen is opened.
               fragment.getViewModel().setRepliesModel(model);
               fragment.resetReplyHandler();
               fragment.observeReplies(model);
               GoToEditReplyKt.goToEditReply(fragment, model);
               return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
         }
         case 1: {
            AnnotationRepliesModel model = (AnnotationRepliesModel) arg;
            VideoAnnotationReplyFragment.Companion companion = VideoAnnotationReplyFragment.Companion;
            model.getClass();
            // Selection always passes false as the second argument of onReplyItemSelected.
            fragment.onReplyItemSelected(model, false);
            return Unit.INSTANCE;
         }
         case 2: {
            AnnotationRepliesModel model = (AnnotationRepliesModel) arg;
            VideoAnnotationReplyFragment.Companion companion = VideoAnnotationReplyFragment.Companion;
            model.getClass();
            // The id is read once here and captured by the confirm listener, which skips the
            // delete when the id is blank but still dismisses.
            String replyId = model.getId();
            ReplyDeleteDialogLayoutBinding binding = ReplyDeleteDialogLayoutBinding.inflate(fragment.getLayoutInflater());
            AlertDialog dialog = (new AlertDialog.Builder(fragment.requireContext(), R.style.style_7f140555)).create();
            dialog.getClass();
            // Confirm deletes and dismisses; cancel only dismisses.
            binding.confirmText.setOnClickListener(new DeleteReplyClickListener(fragment, replyId, dialog));
            binding.cancelText.setOnClickListener(new DismissDialogClickListener(dialog));
            Window window = dialog.getWindow();
            if (window != null) {
               // A ColorDrawable of 0 makes the window background fully transparent, so only the
               // inflated layout shows. When getWindow returns null, this step is skipped.
               window.setBackgroundDrawable(new ColorDrawable(0));
            }

            dialog.setView(binding.rootView);
            // Together these keep the dialog open on outside touches and back presses, so it
            // closes only through the confirm or cancel text.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            return Unit.INSTANCE;
         }
         default: {
            // Any id outside 0 to 2 lands here.
            DeviceOrientationListener.DeviceOrientation deviceOrientation = (DeviceOrientationListener.DeviceOrientation) arg;
            VideoAnnotationReplyFragment.Companion companion = VideoAnnotationReplyFragment.Companion;
            deviceOrientation.getClass();
            FullScreenVideoHelper helper = FullScreenVideoHelper.INSTANCE;
            FragmentActivity activity = fragment.requireActivity();
            Context context = fragment.requireContext();
            DeviceOrientationListener.Orientation orientation = deviceOrientation.orientation;
            helper.getClass();
            // The activity, the context and the orientation field of the argument are passed to
            // FullScreenVideoHelper.applyOrientation.
            FullScreenVideoHelper.applyOrientation(activity, context, orientation);
            return Unit.INSTANCE;
         }
      }
   }
}
