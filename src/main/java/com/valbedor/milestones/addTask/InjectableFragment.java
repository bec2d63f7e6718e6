/*
 * Hilt base for a fragment with a fixed layout. On attach it wraps the host context in a
 * component-aware ContextWrapper and injects itself once, cast to AddTaskFragment, through the
 * generated component. The component manager behind generatedComponent() is built lazily under a
 * lock, and getContext() and the layout inflater both hand out the wrapped context. Reattaching to
 * a different activity fails in onAttach.
 */
package com.valbedor.milestones.addTask;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.addtask.AddTaskFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when false,
   * getContext() returns null while the fragment has no base context.
   */
  private boolean contextEnabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  InjectableFragment(int layoutId) {
    super(layoutId);
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapper context means views inflated for this fragment see the
    // Hilt-aware wrapper rather than the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager responsible for providing the Hilt component.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the field is still null, and the second
    // check stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the creation behavior.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Hilt fragment injection
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AddTaskFragmentInjector) generatedComponent())
              .injectAddTaskFragment((AddTaskFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, when no wrapper exists yet, and on reattach to the same
    // activity; a wrapper from another activity fails the check with the given message.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                    + " retained.");

    initializeContext();
    inject();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextEnabled) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // Both onAttach overloads run initializeContext() then inject(); the null check on
    // contextWrapper and the injected flag make a second run do nothing.
    super.onAttach(context);
    initializeContext();
    inject();
  }
}
