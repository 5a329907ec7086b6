/*
 * Abstract source of on-screen bounds; subclasses decide how getBounds computes them.
 */
package com.galvano.spoch.screens.dialog.coachmark.bounds;

import com.galvano.spoch.utils.Bounds;

public abstract class AnchorBoundsProvider {
    public abstract Bounds getBounds();
}
