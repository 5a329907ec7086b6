/*
 * Holds one int constant named after the key module's provide binding; nothing in this class reads
 * it.
 */
package com.galvano.spoch.main.ui.screens.invitation.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CreateInvitationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KeyModule_ProvideCreateInvitationViewModel = 0;
}
