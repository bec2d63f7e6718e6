/*
 * Called at most once per fragment, from BaseDialogFragment.inject, after attach.
 */
package app.addproject;

/**
 * Injects AddProjectFragment; the fragment component implements it and BaseDialogFragment casts its
 * component to it.
 */
public interface AddProjectFragmentInjector {
    void injectFragment(AddProjectFragment fragment);
}
