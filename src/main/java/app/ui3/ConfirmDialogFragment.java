/*
 * Shows a confirmation dialog whose title, message and a position number travel in the arguments
 * bundle written by Factory.newInstance. The host activity must implement ButtonActionsCallback,
 * and onAttach stores it as the callback. OK reports onConfirmed(position), while Cancel, or
 * removal without a button tap, reports onCancelled. Every path clears the callback right after
 * using it, so each attach yields at most one report.
 */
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

public final class ConfirmDialogFragment extends DialogFragment {
    /**
     * Holds the factory that builds instances with their arguments already set.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Set in onAttach and cleared after any report or on detach. A null value means nothing more
     * will be reported.
     */
    private ButtonActionsCallback callback;

    public interface ButtonActionsCallback {
        void onCancelled();

        void onConfirmed(int position);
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
        Integer positionArgument = null;
        // Bundle.getInt gives 0 for a missing key, so these null checks only catch a missing
        // bundle. For example, an absent "title" key yields title 0 and no exception.
        Integer titleArgument = arguments != null ? Integer.valueOf(arguments.getInt("title")) : null;
        if (titleArgument == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        final int title = titleArgument.intValue();
        Bundle arguments2 = getArguments();
        Integer messageArgument = arguments2 != null ? Integer.valueOf(arguments2.getInt("message")) : null;
        if (messageArgument == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        int message = messageArgument.intValue();
        Bundle arguments3 = getArguments();
        if (arguments3 != null) {
            positionArgument = Integer.valueOf(arguments3.getInt("position"));
        }
        if (positionArgument == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        final int position = positionArgument.intValue();
        // Both button lambdas capture this fragment. The OK lambda also captures position, so the
        // reported value comes from the arguments rather than from the dialog.
        AlertDialog create = new AlertDialog.Builder(requireActivity()).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, (dialog, which) -> ConfirmDialogFragment.onConfirmClicked(this, dialog, which, position)).setNegativeButton(android.R.string.cancel, (dialog, which) -> ConfirmDialogFragment.onCancelClicked(this, dialog, which)).create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    /**
     * Reports the stored position argument, not the button index which.
     */
    private static final void onConfirmClicked(ConfirmDialogFragment confirmDialogFragment, DialogInterface dialogInterface, int which, int position) {
        Intrinsics.checkNotNullParameter(confirmDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
        ButtonActionsCallback buttonActionsCallback = confirmDialogFragment.callback;
        if (buttonActionsCallback != null) {
            buttonActionsCallback.onConfirmed(position);
        }
        // Clearing the callback here means the onDetach that follows the dialog's dismissal finds
        // it null, so it does not report a cancel after a confirm.
        confirmDialogFragment.callback = null;
    }

    private static final void onCancelClicked(ConfirmDialogFragment confirmDialogFragment, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(confirmDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        ButtonActionsCallback buttonActionsCallback = confirmDialogFragment.callback;
        if (buttonActionsCallback != null) {
            buttonActionsCallback.onCancelled();
        }
        confirmDialogFragment.callback = null;
        // The callback is cleared before dismissing, so removal of the fragment does not report
        // onCancelled a second time.
        dialog.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Logger.instance.log("onAttach");
        // A host that does not implement the callback fails at attach time rather than silently
        // never hearing about taps.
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
         * All three values are stored as ints under the keys that onCreateDialog reads back.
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
