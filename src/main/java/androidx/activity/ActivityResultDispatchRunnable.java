/*
 * Runs one deferred action that is picked by tag, casting target and argument to the types that
 * action needs. Tag 0 delivers a synchronous contract result to an ActivityResultRegistry. Tag 1
 * delivers a cancelled result that carries the send-intent exception. Tag 2 tells a DRM listener
 * that a session was acquired. Tag 3 forwards a result to a profile writer's diagnostics callback.
 * Any other tag widens a view's touch target. If the tag and the objects don't match, run throws
 * ClassCastException.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;

import app.util.LibraryInternals;

public final class ActivityResultDispatchRunnable implements Runnable {

    /**
     * Tags 0 to 3 each have their own branch. Every other value, negatives included, takes the
     * touch-delegate branch.
     */
    public final int tag;
    public final Object target;
    /**
     * Holds the request code for tags 0 and 1, the DRM session state for tag 2, the code passed to
     * onResultReceived for tag 3, and the margin in pixels otherwise.
     */
    public final int value;
    public final Object argument;

    /**
     * The parameters come in the order value, tag, target, argument, which is not the order the
     * fields are assigned in.
     */
    public ActivityResultDispatchRunnable(int value, int tag, Object target, Object argument) {
        this.tag = tag;
        this.target = target;
        this.value = value;
        this.argument = argument;
    }

    /**
     * Always builds the DRM branch (tag 2): the dispatcher is the target and the listener is the
     * argument.
     */
    public ActivityResultDispatchRunnable(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int drmSessionState) {
        this.tag = 2;
        this.target = eventDispatcher;
        this.argument = drmSessionEventListener;
        this.value = drmSessionState;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                ActivityResultRegistry resultRegistry = (ActivityResultRegistry) this.target;
                ActivityResultContract.SynchronousResult synchronousResult = (ActivityResultContract.SynchronousResult) this.argument;
                // Only the contract's precomputed value is passed on, keyed by the request code;
                // no activity is launched.
                resultRegistry.dispatchResult(this.value, synchronousResult.getValue());
                break;
            case 1:
                ActivityResultRegistry senderRegistry = (ActivityResultRegistry) this.target;
                // The registered callback receives RESULT_CANCELED together with an Intent that
                // carries the exception.
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) this.argument;
                // The exception travels in the extra under the contract's action.
                senderRegistry.dispatchResult(this.value, Activity.RESULT_CANCELED, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
                break;
            case 2:
                // The window index and media period id come from the dispatcher; the session state
                // comes from value.
                DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) this.target;
                ((DrmSessionEventListener) this.argument).onDrmSessionAcquired(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, this.value);
                break;
            case 3:
                // The writer's diagnostics callback is private.
                LibraryInternals.<ProfileInstaller.DiagnosticsCallback>get(this.target, DeviceProfileWriter.class, "mDiagnostics").onResultReceived(this.value, this.argument);
                break;
            default:
                View view = (View) this.target;
                View parentView = (View) this.argument;
                Rect rect = new Rect();
                // getHitRect reports coordinates in the parent's space, so parentView is expected to be
                // view's parent.
                view.getHitRect(rect);

                // Grows the touch area of the view by the margin on every side.
                int margin = this.value;

                // For example, a hit rect of (10,20)-(50,60) with margin 8 becomes (2,12)-(58,68).
                // A negative margin shrinks the area instead.
                rect.top -= margin;
                rect.left -= margin;
                rect.bottom += margin;
                rect.right += margin;

                // A view holds a single touch delegate, so this replaces any delegate parentView
                // already had.
                parentView.setTouchDelegate(new TouchDelegate(rect, view));
                break;
        }


    }
}
