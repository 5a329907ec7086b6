/*
 * Adapts a caller-supplied getter into an anchor bounds provider. getBounds delegates to the
 * getter on every call, so this class never caches a result.
 */
package com.galvano.spoch.screens.dialog.coachmark.bounds;

import com.galvano.spoch.utils.Bounds;

public class CustomAnchorBoundsProvider extends AnchorBoundsProvider {
    public final BoundsGetter boundsGetter;

    public interface BoundsGetter {
        Bounds getBounds();
    }

    public CustomAnchorBoundsProvider(BoundsGetter customBoundsGetter) {
        boundsGetter = customBoundsGetter;
    }

    @Override
    public final Bounds getBounds() {
        return boundsGetter.getBounds();
    }
}
