/*
 * Function0 that returns the fragment given at construction; AddTaskFragment wraps it in
 * ViewModelOwnerProvider so the fragment serves as its own view model store owner.
 */
package com.valbedor.milestones.addTask;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class FragmentOwnerProvider extends Lambda<Object> 
        implements Function0<Object> {
    
    final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
