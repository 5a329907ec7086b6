/*
 * Gives ProfileEditDialog its Hilt injection and a context tied to this fragment. On attach it
 * builds one context wrapper, checks that the fragment is not attached again to a different
 * activity, and injects the dialog through the generated component just once. getContext, the
 * layout inflater and the view model factory then hand out wrapped versions. The component manager
 * is created lazily under a lock and shared by every caller.
 */
package com.galvano.spoch.screens.dialog.profileedit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galvano.spoch.screens.abstractbase.AppAbstractDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base for ProfileEditDialog that injects its members on first attach and hands out a context wrapper
 * tied to this fragment instead of the raw host context.
 */
abstract class Hilt_ProfileEditDialog extends AppAbstractDialogFragment implements GeneratedComponentManagerHolder {

   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Read by getContext: while it is false, a fragment with no host context reports null instead
    * of a wrapper.
    */
   public boolean hasFragmentContextFix = false;
   public volatile FragmentComponentManager componentManager;
   /**
    * Guards the first creation of componentManager; because that field is volatile, later reads
    * skip the lock.
    */
   public final Object componentLock = new Object();
   /**
    * Set before the first injection, so whichever onAttach overload runs first injects, and the
    * other one does not inject again.
    */
   public boolean injected = false;

   public Hilt_ProfileEditDialog() {
   }

   public final void initContext() {
      // Built only once; later attaches reuse this wrapper, which is why onAttach(Activity)
      // requires the same activity.
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.hasFragmentContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }


   @Override
   public final FragmentComponentManager componentManager() {
       if (componentManager == null) {
           // Creating the component also creates the manager, so the value returned below is not
           // null.
           generatedComponent();
       }
       return componentManager;
   }
   @Override
   public final Object generatedComponent() {
      if(this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            // Checked again inside the lock because two threads may both have seen null, and only
            // the first may create the manager.
            if(this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      if(wrapper != null) {
         // A wrapper from an earlier attach must belong to this activity; when there is no wrapper
         // yet, any activity passes.
         if(FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
         } else {
            sameActivity = false;
         }
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      if(!this.injected) {
         this.injected = true;
         ((ProfileEditDialog_GeneratedInjector)this.generatedComponent()).injectProfileEditDialog((ProfileEditDialog)this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      if(!this.injected) {
         this.injected = true;
         ((ProfileEditDialog_GeneratedInjector)this.generatedComponent()).injectProfileEditDialog((ProfileEditDialog)this);
         return;
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the cloned inflater get the fragment-tied wrapper as their context.
      ViewComponentManager.FragmentContextWrapper wrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this);
      return inflater.cloneInContext(wrapper);
   }

   @Override
   public final Context getContext() {
      // Before attach the plain fragment has no context; unless the flag is set, this returns null
      // rather than building a wrapper over a null context.
      if(super.getContext() == null && !this.hasFragmentContextFix) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the fragment's default factory in Hilt's factory, so view models created for this
      // dialog can be injected.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
