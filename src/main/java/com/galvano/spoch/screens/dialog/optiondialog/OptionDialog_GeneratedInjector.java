/*
 * Entry point on the fragment component through which Hilt_OptionDialog asks for OptionDialog's
 * fields to be injected.
 */
package com.galvano.spoch.screens.dialog.optiondialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OptionDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OptionDialog_GeneratedInjector {
  void injectOptionDialog(OptionDialog optionDialog);
}
