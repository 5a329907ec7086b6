package androidx.compose.foundation.lazy;

import androidx.compose.ui.layout.Placeable;

import coil.compose.ConstraintsSizeResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places placeable at offset 0, 0. The value of kind only picks which placement call is used.
 */
public final class PlaceAtOriginAction implements Function1 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final Placeable placeable;

    public PlaceAtOriginAction(Placeable placeable, int kind) {
        this.kind = kind;
        this.placeable = placeable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.kind) {
            // Cases 0 to 3 all place at the origin. Only the default differs.
            case 0: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope) argument;
                scope.place(this.placeable, 0, 0, 0f);
                return Unit.INSTANCE;
            }
            case 1: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope) argument;
                scope.place(this.placeable, 0, 0, 0f);
                return Unit.INSTANCE;
            }
            case 2: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope) argument;
                scope.place(this.placeable, 0, 0, 0f);
                return Unit.INSTANCE;
            }
            case 3: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope) argument;
                scope.place(this.placeable, 0, 0, 0f);
                return Unit.INSTANCE;
            }
            default: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope) argument;
                // Every kind other than 0 to 3 lands here and places relative to the layout direction, still at offset
                // 0, 0.
                scope.placeRelative(this.placeable, 0, 0, 0f);
                return Unit.INSTANCE;
            }
        }
    }
}
