/*
 * The dialog uses the device's 12- or 24-hour style, read from the system setting each time it is
 * created.
 */
package app.addproject;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Time picker for the due time and the reminder time. It opens on the current time and hands the
 * picked hour and minute to the listener set by AddProjectFragment.
 */
public final class TimePickerFragment extends DialogFragment {
    private TimePickerDialog.OnTimeSetListener listener;

    public void setListener(TimePickerDialog.OnTimeSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY gives 0 to 23 whatever the display style, so the listener always receives a
        // 24-hour value, for example 3 pm as 15.
        return new TimePickerDialog(requireContext(), listener, calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(requireContext()));
    }
}
