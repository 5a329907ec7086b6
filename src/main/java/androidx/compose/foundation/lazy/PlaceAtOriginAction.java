package androidx.compose.foundation.lazy;

import androidx.compose.ui.layout.Placeable;

import coil.compose.ConstraintsSizeResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places placeable b at offset 0, 0. The value of a only picks which placement call is used.
 */
public final class PlaceAtOriginAction implements Function1 {
    // Selects which lambda body invoke runs.
    public final int a;
    public final Placeable b;

    public PlaceAtOriginAction(Placeable placeable, int i) {
        this.a = i;
        this.b = placeable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.a) {
            // Cases 0 to 3 all place at the origin. Only the default differs.
            case 0: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope) argument;
                scope.place(this.b, 0, 0, 0f);
                return Unit.INSTANCE;
            }
            case 1: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope) argument;
                scope.place(this.b, 0, 0, 0f);
                return Unit.INSTANCE;
            }
            case 2: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope) argument;
                scope.place(this.b, 0, 0, 0f);
                return Unit.INSTANCE;
            }
            case 3: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope) argument;
                scope.place(this.b, 0, 0, 0f);
                return Unit.INSTANCE;
            }
            default: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope) argument;
                // Every a other than 0 to 3 lands here and places relative to the layout direction, still at offset
                // 0, 0.
                scope.placeRelative(this.b, 0, 0, 0f);
                return Unit.INSTANCE;
            }
        }
    }
}
