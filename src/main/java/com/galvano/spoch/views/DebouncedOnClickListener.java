/*
 * Forwards a click to onDebouncedClick only when more than debounceMillis have passed since the
 * previous click on the same view. Last-click times are kept per view in a WeakHashMap.
 */
package com.galvano.spoch.views;

import android.os.SystemClock;
import android.view.View;

import java.util.WeakHashMap;

public abstract class DebouncedOnClickListener implements View.OnClickListener {
    public final long debounceMillis;
    public final WeakHashMap lastClickTimes;

    public DebouncedOnClickListener(long debounceMillis) {
        this.debounceMillis = debounceMillis;
        this.lastClickTimes = new WeakHashMap<View, Long>();
    }

    public abstract void onDebouncedClick();

    public final void onClick(View v) {
        Long lastClickTime = (Long) lastClickTimes.get(v);
        long currentTime = SystemClock.uptimeMillis();
        // The time is stored on every click, ignored ones included, so steady tapping keeps
        // suppressing clicks: with 500 ms and clicks at 0, 400 and 800, only the first fires,
        // because each gap is 400.
        lastClickTimes.put(v, currentTime);

        if (lastClickTime == null || currentTime - lastClickTime > debounceMillis) {
            onDebouncedClick();
        }
    }
}
