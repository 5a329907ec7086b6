/*
 * Function2 shared by four small invitation composables. One class holds a text, a click callback,
 * the caller's changed flags and a kind, and invoke dispatches on kind to draw the matching
 * composable. Each branch forwards the stored changed value with bit 0 set through
 * updateChangedFlags.
 */
package app.invitation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvano.spoch.main.ui.screens.invitation.create.components.InvitationHelpButtonKt;
import com.galvano.spoch.main.ui.screens.invitation.create.components.InviteButtonKt;
import com.galvano.spoch.main.ui.screens.invitation.create.components.RoleBoxKt;
import com.galvano.spoch.main.ui.screens.invitation.create.components.TopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 draws InvitationHelpButton, 1 InviteButton, 2 RoleBox, and any other kind TopBar. Each
 * receives text and onClick (the top bar: onClick, then text), then composer and flags.
 */
public final class InvitationButtonLambda implements Function2 {
    public final int changed;
    public final int kind;
    /**
     * Passed through to the composable without being called here.
     */
    public final Function0 onClick;
    public final String text;

    public InvitationButtonLambda(String text, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * Fixes kind at 3, so instances made this way always reach the default TopBar branch; note
     * that changed comes first in this parameter order.
     */
    public InvitationButtonLambda(int changed, String text, Function0 onClick) {
        this.kind = 3;
        this.onClick = onClick;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer boxedChanged = (Integer) changedArg;
        // Every branch reads the invoke argument only as an Integer, where intValue or getClass
        // fails on null, and never forwards its value.
        switch (kind) {
            case 0:
                boxedChanged.intValue();
                InvitationHelpButtonKt.InvitationHelpButton(this.text, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                boxedChanged.intValue();
                InviteButtonKt.InviteButton(this.text, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                boxedChanged.getClass();
                // For example, with changed 8, RoleBox receives updateChangedFlags(9).
                RoleBoxKt.RoleBox(this.text, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                boxedChanged.intValue();
                TopBarKt.TopBar(this.onClick, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
