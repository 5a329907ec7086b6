/*
 * Hilt entry point installed in the fragment component; Hilt_NotificationTabFragment casts its
 * component to this type to inject the fragment's fields on first attach.
 */
package com.galvano.spoch.screens.fragment.notification.notificationtab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(value={FragmentComponent.class})
@OriginatingElement(topLevelClass=NotificationTabFragment.class)
public interface NotificationTabFragment_GeneratedInjector {
    public void inject(NotificationTabFragment fragment);
}
