/*
 * Wraps one of four behaviours behind a single Function1, chosen by kind when it is built: placing
 * a list of placeables, handling a mouse-drag pointer change, mapping a text field's content
 * rectangle into given layout coordinates, or reading an Offset from a supplier. The payload and
 * the argument are cast to the types that kind expects, so a kind paired with the wrong payload
 * fails with a ClassCastException only when invoke runs.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerModifierKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import app.util.ComposeCalls;
import app.util.LibraryInternals;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextSelectionPayloadFunction implements Function1 {
    public final int kind;
    public final Object payload;

    public TextSelectionPayloadFunction(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // Kinds 0 and 1 return Unit, kind 2 returns the translated rect or null, and every other
        // kind, negatives included, goes to the Offset supplier.
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) this.payload;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) argument;
                int count = arrayList.size();
                for (int i = 0; i < count; i++) {
                    // Each placeable is placed at the origin (0, 0) with z-index 0, in list order,
                    // and an empty list places nothing.
                    placementScope.place((Placeable) arrayList.get(i), 0, 0, 0f);
                }
                return Unit.INSTANCE;
            case 1:
                MouseSelectionObserver mouseSelectionObserver = (MouseSelectionObserver) this.payload;
                PointerInputChange pointerInputChange = (PointerInputChange) argument;
                // The change is consumed only when the observer takes the extend-drag to its
                // position; otherwise it stays available to other handlers.
                if (ComposeCalls.mouseSelectionExtendDrag(mouseSelectionObserver, pointerInputChange)) {
                    pointerInputChange.consume();
                }
                return Unit.INSTANCE;
            case 2:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.payload;
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) argument;
                // The content rect is read before the state is checked, so it is fetched even when
                // the result ends up null.
                Rect contentRect = LibraryInternals.call(textFieldSelectionManager, TextFieldSelectionManager.class, "getContentRect");
                LegacyTextFieldState legacyTextFieldState = textFieldSelectionManager.getState$foundation_release();
                // Null comes back when the manager has no field state or the field has no layout
                // coordinates yet; only with both is the rect passed on with the field's and the
                // argument's coordinates.
                if (legacyTextFieldState != null) {
                    LayoutCoordinates fieldCoordinates = legacyTextFieldState.getLayoutCoordinates();
                    if (fieldCoordinates != null) {
                        return TextContextMenuToolbarHandlerModifierKt.translateRootToDestination(contentRect, fieldCoordinates, layoutCoordinates);
                    }
                    return null;
                }
                return null;
            default:
                return (Offset) ((Function0) this.payload).invoke();
        }
    }
}
