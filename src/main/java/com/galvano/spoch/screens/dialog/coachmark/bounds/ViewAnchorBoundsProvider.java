/*
 * Finds a view by id in the activity and reports its screen position and size as bounds. The
 * context must be an Activity, because getBounds casts it. The lookup runs on each call, so the
 * result follows the view's current layout and position.
 */
package com.galvano.spoch.screens.dialog.coachmark.bounds;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;

import com.galvano.spoch.utils.Bounds;

public class ViewAnchorBoundsProvider extends AnchorBoundsProvider {
    public final int viewId;
    public final Context context;

    public ViewAnchorBoundsProvider(int vid, @NonNull Context c) {
        viewId = vid;
        context = c;
    }

    @Override
    public final Bounds getBounds() {
        int[] location = new int[2];
        final Activity activity = (Activity) context;

        final View v = activity.findViewById(viewId);
        if (v != null) {
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            // Width and height are zero until the view has been laid out.
            int width = v.getWidth();
            int height = v.getHeight();
            return new Bounds(
                    new Point(x, y),
                    new Size(width, height));
        }
        // The id must be in the activity's current layout.
        throw new IllegalStateException("view cannot be null");
    }
}
