/*
 * Registers UserCentralViewModel with Hilt's view-model support through two modules. One binds the
 * view model into the class-keyed view-model map within the view-model component. The other adds
 * the same class key to the key set within the activity-retained component. The outer class only
 * groups them, and its private constructor prevents instances.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = UserCentralViewModel.class
)
public final class UserCentralViewModel_HiltModules {
  private UserCentralViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserCentralViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserCentralViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserCentralViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned value carries no data; the map entry's class key is what records the view
      // model.
      return true;
    }
  }
}
