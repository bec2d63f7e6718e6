package com.valbedor.milestones.addTask;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

/**
 * Returns the fragment itself, which AddTaskFragment uses as the view model owner.
 */
public final class FragmentOwnerProvider extends Lambda<Object> 
        implements Q3.a_2 {
    
    final Fragment fragment;

    @Override
    public final Fragment d() {
        return fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
