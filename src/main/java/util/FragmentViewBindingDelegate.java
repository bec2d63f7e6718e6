/*
 * Lazily creates a ViewBinding for a fragment's view and caches it. The constructor registers on
 * the fragment's lifecycle. At onCreate it starts watching the view lifecycle owner, and for each
 * new view it adds an observer whose onDestroy nulls the cached binding. getValue then builds a
 * fresh binding from requireView() on the next read.
 */
package util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment's view binding as a property: built from the fragment's view by the factory on first
 * read, and dropped when that view is destroyed, so a new view gets a new binding.
 */
public final class FragmentViewBindingDelegate {
    private final Fragment fragment;
    private final kotlin.jvm.functions.Function1<Object, Object> viewBindingFactory;
    /**
     * Null before the first read and after each view is destroyed.
     */
    private ViewBinding binding;

    public FragmentViewBindingDelegate(Fragment fragment, kotlin.jvm.functions.Function1<Object, Object> viewBindingFactory) {
        this.fragment = fragment;
        this.viewBindingFactory = viewBindingFactory;
        // The view owner LiveData is observed only once the fragment is created. The observation
        // is bound to the fragment itself, so it lasts the fragment's whole life.
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                fragment.getViewLifecycleOwnerLiveData().observe(fragment, viewOwner -> {
                    // The LiveData emits null when a view goes away; only a real owner gets a
                    // destroy observer.
                    if (viewOwner != null) {
                        viewOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                            @Override
                            public void onDestroy(@NonNull LifecycleOwner owner) {
                                // Dropping the binding stops it from holding on to views of a
                                // destroyed view hierarchy.
                                binding = null;
                            }
                        });
                    }
                });
            }
        });
    }

    /** The binding of the fragment's current view, built on first read. */
    public ViewBinding getValue(Fragment thisRef, kotlin.reflect.KProperty property) {
        if (binding == null) {
            // requireView throws when there is no view, so reads must come between onCreateView
            // and onDestroyView.
            binding = (ViewBinding) viewBindingFactory.invoke(thisRef.requireView());
        }
        return binding;
    }
}
