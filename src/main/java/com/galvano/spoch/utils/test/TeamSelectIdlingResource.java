package com.galvano.spoch.utils.test;

import android.os.SystemClock;
import android.util.Log;

import androidx.test.espresso.idling.CountingIdlingResource;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ValueUtils;
import app.util.CoroutineStateErrors;

public class TeamSelectIdlingResource {
    /**
     * The true argument turns on debug counting, which enables the logging in decrement.
     */
    public static final CountingIdlingResource idlingResource = new CountingIdlingResource("TEAM_SELECT", true);

    public static void decrement() {
        AtomicInteger atomicInteger = idlingResource.counter;
        // Decrements at zero are ignored, but the check and the decrement are separate atomic
        // steps, so concurrent calls can still go negative.
        if (atomicInteger.get() == 0) {
            return;
        }
        int decrementAndGet = atomicInteger.decrementAndGet();
        if (decrementAndGet == 0) {
            idlingResource.d = SystemClock.uptimeMillis();
        }
        if (idlingResource.debugCounting) {
            String str = idlingResource.resourceName;
            if (decrementAndGet == 0) {
                Log.i("CountingIdlingResource", "Resource: " + str + " went idle! (Time spent not idle: " + idlingResource.d + ")");
            } else {
                Log.i("CountingIdlingResource", "Resource: " + str + " in-use-count decremented to: " + decrementAndGet);
            }
        }
        // Reached only when another thread decremented between the zero check and decrementAndGet.
        if (decrementAndGet <= -1) {
            CoroutineStateErrors.fail(ValueUtils.appendIntToString(decrementAndGet, "Counter has been corrupted! counterVal="));
        }
    }
}
