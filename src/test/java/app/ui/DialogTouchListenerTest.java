/*
 * Shows a real dialog and feeds ACTION_UP events to DialogTouchListener on its decor view, using
 * an inset of 16 on the left and 24 on top. A touch inside the content, once shifted by that
 * inset, is not consumed and the dialog stays. A touch outside is consumed and cancels the dialog.
 */
package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogTouchListenerTest {
    private Dialog dialog;
    private View decor;
    private View content;

    @Before
    public void setUp() {
        dialog = new Dialog(RuntimeEnvironment.getApplication());
        // Fixed 200 by 100 content, so the inside and outside points are known.
        dialog.setContentView(new FrameLayout(dialog.getContext()), new FrameLayout.LayoutParams(200, 100));
        // Matches a dialog that allows cancelling by an outside touch.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Runs the show, so the decor view is laid out and the content has its positions.
        shadowOf(Looper.getMainLooper()).idle();
        decor = dialog.getWindow().getDecorView();
        content = decor.findViewById(android.R.id.content);
    }

    private boolean touch(float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single up event at (x, y), with the down time equal to the event time.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0);
        // The Rect's left 16 and top 24 are the inset; its right and bottom are 0.
        return new DialogTouchListener(dialog, new Rect(16, 24, 0, 0)).onTouch(decor, up);
    }

    @Test
    public void insideTouchLeavesDialogOpen() {
        // Inside the content once it is shifted by the inset's left and top.
        assertFalse(touch(content.getLeft() + 16 + 1, content.getTop() + 24 + 1));
        // Not consumed, so nothing closed the dialog.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void outsideTouchCancelsDialog() {
        // Left of the shifted content: an outside touch, which cancels the dialog.
        assertTrue(touch(content.getLeft() + 8, content.getTop() + 24 + 1));
        assertFalse(dialog.isShowing());
    }
}
