/*
 * Hilt entry point on the singleton component; the application base class casts its component to
 * this type and calls injectSpochApplication once during onCreate.
 */
package com.galvano.spoch.main.core;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SpochApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface SpochApplication_GeneratedInjector {
  void injectSpochApplication(SpochApplication spochApplication);
}
