package com.galvano.spoch.main.ui.screens.tagSet;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface TagSetManagementFragment_GeneratedInjector {
  void inject(TagSetManagementFragment tagSetManagementFragment);
}
