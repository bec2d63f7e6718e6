package app.ui3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import logging.Logger;

/**
 * Host activity must implement ButtonActionsCallback; onAttach throws otherwise.
 */
public final class ConfirmDialogFragment extends DialogFragment {
    public static final Factory Companion = new Factory(null);
    private ButtonActionsCallback callback;

    public interface ButtonActionsCallback {
        void onCancelled();

        void onConfirmed(int i);
    }

    @Override
    public void onDetach() {
        // Being removed without a button tap (back, a tap outside) counts as a cancel; a button
        // clears the callback, and a rotation does not remove the fragment. Clearing it afterwards
        // keeps the detached activity from being referenced.
        super.onDetach();
        Logger.instance.log("onDetach");
        ButtonActionsCallback buttonActionsCallback = this.callback;
        if (buttonActionsCallback != null && isRemoving()) {
            buttonActionsCallback.onCancelled();
        }
        this.callback = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        Integer titleInt = null;
        // Bundle.getInt gives 0 for a missing key, so these checks fail only when no arguments
        // bundle was set at all.
        Integer valueOf = arguments != null ? Integer.valueOf(arguments.getInt("title")) : null;
        if (valueOf == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        final int intValue = valueOf.intValue();
        Bundle arguments2 = getArguments();
        Integer valueOf2 = arguments2 != null ? Integer.valueOf(arguments2.getInt("message")) : null;
        if (valueOf2 == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        int intValue2 = valueOf2.intValue();
        Bundle arguments3 = getArguments();
        if (arguments3 != null) {
            titleInt = Integer.valueOf(arguments3.getInt("position"));
        }
        if (titleInt == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        final int intValue3 = titleInt.intValue();
        // Callbacks are read at click time, not here, so they see whatever onAttach or onDetach
        // last stored.
        AlertDialog create = new AlertDialog.Builder(requireActivity()).setTitle(intValue).setMessage(intValue2).setPositiveButton(android.R.string.ok, (dialog, i) -> ConfirmDialogFragment.onConfirmClicked(this, dialog, i, intValue3)).setNegativeButton(android.R.string.cancel, (dialog, i) -> ConfirmDialogFragment.onCancelClicked(this, dialog, i)).create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    /**
     * Reports the stored position argument, not the button index i.
     */
    private static final void onConfirmClicked(ConfirmDialogFragment confirmDialogFragment, DialogInterface dialogInterface, int i, int i2) {
        Intrinsics.checkNotNullParameter(confirmDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
        ButtonActionsCallback buttonActionsCallback = confirmDialogFragment.callback;
        if (buttonActionsCallback != null) {
            buttonActionsCallback.onConfirmed(i2);
        }
        confirmDialogFragment.callback = null;
    }

    private static final void onCancelClicked(ConfirmDialogFragment confirmDialogFragment, DialogInterface dialog, int i) {
        Intrinsics.checkNotNullParameter(confirmDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        ButtonActionsCallback buttonActionsCallback = confirmDialogFragment.callback;
        if (buttonActionsCallback != null) {
            buttonActionsCallback.onCancelled();
        }
        confirmDialogFragment.callback = null;
        // Closes the dialog even when no callback is attached.
        dialog.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Logger.instance.log("onAttach");
        if (context instanceof ButtonActionsCallback) {
            this.callback = (ButtonActionsCallback) context;
            return;
        }
        throw new RuntimeException(context + " must implement ButtonActionsCallback");
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Title and message are string resource ids; position is returned unchanged through
         * onConfirmed.
         */
        public final ConfirmDialogFragment newInstance(int title, int message, int position) {
            ConfirmDialogFragment fragment = new ConfirmDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("title", title);
            arguments.putInt("message", message);
            arguments.putInt("position", position);
            fragment.setArguments(arguments);
            return fragment;
        }

        private Factory() {
        }
    }
}
