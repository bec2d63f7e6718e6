/*
 * Watches touches on a dialog's window and forwards those that land outside the content area to
 * the dialog as rewritten copies. The Rect passed in gives the offset added to the content view's
 * position before testing the touch point.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogTouchListener implements View.OnTouchListener {
    private final Dialog dialog;
    private final int top;
    private final int left;
    private final int touchSlop;

    public DialogTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        left = rect.left;
        top = rect.top;
        // The scaled window touch slop is used later to place a rewritten event beyond the window
        // edge.
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    } // ctor

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        View content = view.findViewById(android.R.id.content);
        // The content bounds are shifted by the rect's left and top so they can be compared with
        // the event coordinates.
        int contentLeft = content.getLeft() + left;
        int contentRight = contentLeft + content.getWidth();
        int contentTop = content.getTop() + top;
        int contentBottom = contentTop + content.getHeight();

        if (new RectF(contentLeft, contentTop, contentRight, contentBottom)
                .contains(event.getX(), event.getY())) {
            // If the touch was within the dialogs window, independent of form or content don't
            // attempt to close it
            return false;
        }

        // The event is copied so its action and location can change without touching the event the
        // view system delivered.
        MotionEvent properEvent = MotionEvent.obtain(event);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            properEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Before Android P every forwarded copy becomes ACTION_DOWN one pixel past the slop on
        // both axes, replacing any ACTION_OUTSIDE set above; with a slop of 16 the location is
        // (-17, -17).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            properEvent.setAction(MotionEvent.ACTION_DOWN);
            properEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        // performClick runs first, and the dialog's handling of the copy decides the return value.
        view.performClick();
        return dialog.onTouchEvent(properEvent);

    }
}
