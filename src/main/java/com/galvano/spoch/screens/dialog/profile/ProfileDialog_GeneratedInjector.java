/*
 * Hilt entry point installed in the fragment component; its injectMembers lets generated code fill
 * ProfileDialog's @Inject fields, meetingModeService and deviceInfo.
 */
package com.galvano.spoch.screens.dialog.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileDialog_GeneratedInjector {
  void injectMembers(ProfileDialog profileDialog);
}
