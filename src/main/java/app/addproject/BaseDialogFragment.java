package app.addproject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AddProjectFragment: builds the fragment component on first use and injects the
 * fragment once, from whichever attach callback comes first. It also carries the DialogFragment
 * members AddProjectFragment calls by their minified names; each callback among them is bridged both
 * ways (the real callback calls the minified one, whose own body calls DialogFragment's real one).
 */
public abstract class BaseDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;

    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    BaseDialogFragment() {
        super();
    }

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AddProjectFragmentInjector) generatedComponent()).injectFragment((AddProjectFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        v0(context);
    }

    /** onAttach(Context). */
    public void v0(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        y0(savedInstanceState);
    }

    /** onCreate. */
    public void y0(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return a2(savedInstanceState);
    }

    /** onCreateDialog. */
    public Dialog a2(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        V0();
    }

    /** onStart. */
    public void V0() {
        super.onStart();
    }

    @Override
    public void onResume() {
        T0();
    }

    /** onResume. */
    public void T0() {
        super.onResume();
    }

    @Override
    public void onPause() {
        O0();
    }

    /** onPause. */
    public void O0() {
        super.onPause();
    }

    @Override
    public void onStop() {
        W0();
    }

    /** onStop. */
    public void W0() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        U0(outState);
    }

    /** onSaveInstanceState. */
    public void U0(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        F0();
    }

    /** onDestroyView. */
    public void F0() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        D0();
    }

    /** onDestroy. */
    public void D0() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        G0();
    }

    /** onDetach. */
    public void G0() {
        super.onDetach();
    }

    /** getLayoutInflater. */
    public final LayoutInflater I() {
        return getLayoutInflater();
    }

    /** registerForActivityResult. */
    public final <I, O> ActivityResultLauncher<I> y1(ActivityResultContract<I, O> contract,
                                                     ActivityResultCallback<O> callback) {
        return registerForActivityResult(contract, callback);
    }

    /** requireContext. */
    public final Context C1() {
        return requireContext();
    }

    /** requireArguments. */
    public final Bundle B1() {
        return requireArguments();
    }

    /** shouldShowRequestPermissionRationale. */
    public final boolean O1(String permission) {
        return shouldShowRequestPermissionRationale(permission);
    }

    /** startActivity. */
    public final void P1(Intent intent) {
        startActivity(intent);
    }

    /** getResources. */
    public final Resources T() {
        return getResources();
    }

    /** getString. */
    public final String a0(int resId) {
        return getString(resId);
    }

    /** dismiss. */
    public final void W1() {
        dismiss();
    }

    /** getDialog. */
    public final Dialog Y1() {
        return getDialog();
    }

    /** getRetainInstance. */
    @SuppressWarnings("deprecation")
    public final boolean U() {
        return getRetainInstance();
    }

    /** getParentFragmentManager. */
    public final FragmentManager N() {
        return getParentFragmentManager();
    }

    /** setArguments. */
    public final void I1(Bundle args) {
        setArguments(args);
    }
}
