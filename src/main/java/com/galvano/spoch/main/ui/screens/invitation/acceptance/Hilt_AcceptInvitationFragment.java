/*
 * Base fragment that routes its context, layout inflation and view-model factory through Hilt.
 * ensureContextWrapper wraps the host context once, and getContext returns that wrapper. The
 * component manager is created once under componentLock with a double-checked volatile field. Both
 * onAttach overloads build the wrapper and fetch the generated component once per instance,
 * guarded by injected.
 */
package com.galvano.spoch.main.ui.screens.invitation.acceptance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AcceptInvitationFragment extends Fragment implements GeneratedComponentManagerHolder {
   public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
   /**
    * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
    * published by another thread.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Set from the platform flag when the wrapper is made; while it is false, getContext returns
    * null for a missing host context.
    */
   public boolean contextReady = false;
   public final Object componentLock = new Object();
   /**
    * Makes the attach-time component lookup run at most once, even if both onAttach overloads run.
    */
   public boolean injected = false;

   public Hilt_AcceptInvitationFragment(int layoutId) {
      super(layoutId);
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      ensureContextWrapper();
      if(!injected) {
         injected = true;
         AcceptInvitationFragment_GeneratedInjector injector = (AcceptInvitationFragment_GeneratedInjector) generatedComponent();
         AcceptInvitationFragment fragment = (AcceptInvitationFragment) this;
      }
   }

   public Hilt_AcceptInvitationFragment() {
   }

   // Wraps the host context once so Hilt can resolve fragment-scoped bindings.
   public final void ensureContextWrapper() {
      // Because of the null check, later calls keep the first wrapper rather than wrapping a newer
      // host context.
      if(Hilt_AcceptInvitationFragment.this.fragmentContextWrapper == null) {
         Context context = super.getContext();
         Hilt_AcceptInvitationFragment.this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, Hilt_AcceptInvitationFragment.this);
         Hilt_AcceptInvitationFragment.this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }


   @Override
   public final FragmentComponentManager componentManager() {
       // Creation goes through generatedComponent so the locked single-creation path is reused;
       // its return value is discarded here.
       if (componentManager == null) {
           generatedComponent();
       }
       return componentManager;
   }
   @Override
   public final Object generatedComponent() {
      if(Hilt_AcceptInvitationFragment.this.componentManager == null) {
         Object lock = Hilt_AcceptInvitationFragment.this.componentLock;
         synchronized(lock) {
            // This second check inside the lock stops two threads that both saw null from each
            // creating a manager.
            if(Hilt_AcceptInvitationFragment.this.componentManager == null) {
               Hilt_AcceptInvitationFragment.this.componentManager = new FragmentComponentManager(Hilt_AcceptInvitationFragment.this);
            }
         }
      }

      return Hilt_AcceptInvitationFragment.this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      Context baseContext = super.getContext();
      Context result;
      // Before attach, super.getContext() is null, so with contextReady false this returns null
      // instead of wrapping a missing context.
      if(baseContext == null && !Hilt_AcceptInvitationFragment.this.contextReady) {
         result = null;
      } else {
         Hilt_AcceptInvitationFragment.this.ensureContextWrapper();
         result = Hilt_AcceptInvitationFragment.this.fragmentContextWrapper;
      }

      return result;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.fragmentContextWrapper;
      // A wrapper built for a different activity means this instance was attached to a second
      // activity, and checkState throws; a null wrapper passes on first attach.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureContextWrapper();
      if(!injected) {
         injected = true;
         AcceptInvitationFragment_GeneratedInjector injector = (AcceptInvitationFragment_GeneratedInjector) generatedComponent();
         AcceptInvitationFragment fragment = (AcceptInvitationFragment) this;
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call clones the inflater with a newly created wrapper, separate from the stored
      // fragmentContextWrapper.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
