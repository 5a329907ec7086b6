/*
 * Hilt entry point installed in the service component; the service's base class casts its
 * component to this interface and calls injectService to fill the service's injected fields.
 */
package com.galvano.spoch.main.core;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FirebaseMessagingListenerService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface FirebaseMessagingListenerService_GeneratedInjector {
  void injectService(FirebaseMessagingListenerService firebaseMessagingListenerService);
}
