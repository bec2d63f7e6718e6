package app.addproject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base of AddProjectFragment: builds the fragment component on first use and injects the
 * fragment once, from whichever attach callback comes first.
 */
public abstract class BaseDialogFragment extends DialogFragment implements c3.b_2 {
    private ContextWrapper contextWrapper;

    private boolean disableGetContextFix;

    private volatile a3.f_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    BaseDialogFragment() {
        super();
    }

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = a3.f_2.b(super.getContext(), this);
            disableGetContextFix = W2.a_2.a(super.getContext());
        }
    }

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

    protected a3.f_2 createComponentManager() {
        return new a3.f_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AddProjectFragmentInjector) k()).injectFragment((AddProjectFragment) c3.d_2.a(this));
        }
    }

    @Override
    public final Object k() {
        return componentManager().k();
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
        return inflater.cloneInContext(a3.f_2.c(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Z2.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        c3.c_2.c(contextWrapper == null || a3.f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        inject();
    }
}
