package com.valbedor.milestones.addTask;

import Y.N_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;

import app.addtask.AddTaskFragmentInjector;

import c3.b_2;
import c3.c_2;
import c3.d_2;

/**
 * Injection can start from either attach callback, and the injected flag limits it to one run per
 * instance.
 */
public abstract class InjectableFragment extends o_2 implements b_2 {
  private ContextWrapper contextWrapper;

  private boolean contextEnabled;

  /**
   * Volatile so that the double-checked read in componentManager() sees a fully built manager.
   */
  private volatile a3.f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  InjectableFragment(int layoutId) {
    super(layoutId);
  }

  private void initializeContext() {
    // The wrapper is built only once, so later calls keep the first wrapper even if the base
    // context changes.
    if (contextWrapper == null) {
      contextWrapper = a3.f_2.b(super.getContext(), this);
      contextEnabled = W2.a_2.a(super.getContext());
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(a3.f_2.c(inflater, this));
  }

  /**
   * Returns the component manager responsible for providing the Hilt component.
   */
  public final a3.f_2 componentManager() {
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
  protected a3.f_2 createComponentManager() {
    return new a3.f_2(this);
  }

  /**
   * Hilt fragment injection
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AddTaskFragmentInjector) k())
              .injectAddTaskFragment((AddTaskFragment) d_2.a(this));
    }
  }

  @Override
  public final Object k() {
    return componentManager().k();
  }

  @Override
  public N_2.c_2 t() {
    return Z2.a_2.b(this, super.t());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Once a wrapper exists, any re-attach must bring the same activity it wraps, or this check
    // fails.
    c_2.c(
            wrapper == null || a3.f_2.d(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                    + " retained.");

    initializeContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null only while the base context is null and contextEnabled is false; otherwise the
    // wrapper is built on demand.
    if (super.getContext() == null && !contextEnabled) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }
}
