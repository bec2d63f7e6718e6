/*
 * Each time the dialog is created, it reads the current date from a fresh Calendar, so it does not
 * keep an earlier pick.
 */
package app.addproject;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Date picker for the project's due date. It opens on today and hands the picked date to the
 * listener set by AddProjectFragment.
 */
public final class DatePickerFragment extends DialogFragment {
    private DatePickerDialog.OnDateSetListener listener;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the listener also receives
        // months 0 to 11. With no listener set, the dialog reports nothing.
        return new DatePickerDialog(requireContext(), listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
