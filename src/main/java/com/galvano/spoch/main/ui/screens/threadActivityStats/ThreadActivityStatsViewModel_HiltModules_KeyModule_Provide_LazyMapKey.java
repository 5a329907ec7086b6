/*
 * Holds one constant, LAZY_CLASS_KEY, marked as an identifier name for the key module's lazy map
 * key.
 */
package com.galvano.spoch.main.ui.screens.threadActivityStats;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ThreadActivityStatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int LAZY_CLASS_KEY = 0;
}
