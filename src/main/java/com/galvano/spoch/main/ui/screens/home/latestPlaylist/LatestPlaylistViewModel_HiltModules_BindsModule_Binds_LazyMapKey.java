/*
 * Holds one compile-time constant, mapKeyValue, set to 0. The class has no other members.
 */
package com.galvano.spoch.main.ui.screens.home.latestPlaylist;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LatestPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int mapKeyValue = 0;
}
