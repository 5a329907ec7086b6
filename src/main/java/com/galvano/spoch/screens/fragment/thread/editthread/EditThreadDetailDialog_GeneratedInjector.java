/*
 * Hilt entry point in the fragment component whose single method fills an EditThreadDetailDialog's
 * @Inject fields, such as deviceInfo.
 */
package com.galvano.spoch.screens.fragment.thread.editthread;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = EditThreadDetailDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditThreadDetailDialog_GeneratedInjector {
    void injectEditThreadDetailDialog(EditThreadDetailDialog editThreadDetailDialog);
}
