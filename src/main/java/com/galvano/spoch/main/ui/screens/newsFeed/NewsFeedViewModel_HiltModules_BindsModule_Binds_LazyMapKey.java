/*
 * Dagger marker class whose only member is the constant identifier 0.
 */
package com.galvano.spoch.main.ui.screens.newsFeed;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NewsFeedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int identifier = 0;
}
