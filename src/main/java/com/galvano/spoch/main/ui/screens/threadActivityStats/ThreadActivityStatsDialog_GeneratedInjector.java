/*
 * Declares the Hilt entry point for the thread activity stats dialog in the fragment component;
 * with no methods, it injects no members into the dialog.
 */
package com.galvano.spoch.main.ui.screens.threadActivityStats;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = ThreadActivityStatsDialog.class)
public interface ThreadActivityStatsDialog_GeneratedInjector {
}
