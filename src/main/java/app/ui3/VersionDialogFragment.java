/*
 * Builds an about dialog from a SummaryBinding view, filling one text with a fixed build type and
 * another with a fixed version string. The third and fourth texts are made tappable as links, and
 * OK only dismisses. The binding lives from onCreateDialog until onDestroyView.
 */
package app.ui3;

import app.ui2.SummaryBinding;

import com.valbedor.milestones.R;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public final class VersionDialogFragment extends DialogFragment {
    /**
     * Null outside the span from onCreateDialog to onDestroyView. getBinding throws if it is
     * called while the binding is null.
     */
    private SummaryBinding binding;

    private final SummaryBinding getBinding() {
        SummaryBinding summaryBinding = this.binding;
        Intrinsics.checkNotNull(summaryBinding);
        return summaryBinding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.binding = SummaryBinding.inflate(getLayoutInflater());
        // LinkMovementMethod lets taps on links inside these two texts be handled instead of being
        // ignored.
        getBinding().thirdText.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().fourthText.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().secondText.setText("release");
        getBinding().seventhText.setText("1.3.2");
        AlertDialog create = new AlertDialog.Builder(requireActivity(), R.style.AboutDialogStyle).setView(getBinding().getRoot()).setPositiveButton(android.R.string.ok, (dialog, which) -> onOkClicked(dialog, which)).create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    /**
     * Only closes the dialog; nothing is reported back to the host.
     */
    private static final void onOkClicked(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
