package com.galvano.spoch.screens.activity.storageaccessfile;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt wrapper for {@link LocalVideosSAFActivity.ApplicationEntryPoint}.
 */
@OriginatingElement(
    topLevelClass = LocalVideosSAFActivity.class
)
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface HiltWrapper_LocalVideosSAFActivity_ApplicationEntryPoint extends LocalVideosSAFActivity.ApplicationEntryPoint {
}
