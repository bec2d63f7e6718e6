/*
 * Checks the theme colour helpers against a plain AppCompat light theme. The tests cover reading a
 * set attribute, the default or a named error for an unset one, scaling alpha, and blending two
 * colours by a ratio.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeColorsTest {
    // An AppCompat theme: it sets colorPrimary but not Material's colorSecondary.
    private final Context context = new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);

    @Test
    public void presentAttributeGivesThemeColour() {
        int expected = ContextCompat.getColor(context, androidx.appcompat.R.color.primary_material_light);
        // colorPrimary resolves through the theme to the same colour the AppCompat resource gives.
        assertEquals(expected, ThemeColors.getColorOrDefault(context, androidx.appcompat.R.attr.colorPrimary, 0));
    }

    @Test
    public void missingAttributeGivesDefaultOrNamedFailure() {
        int attr = com.google.android.material.R.attr.colorSecondary;
        // colorSecondary is not set in this theme, so the passed default comes back unchanged.
        assertEquals(0x123456, ThemeColors.getColorOrDefault(context, attr, 0x123456));
        // getColorByName fails instead. Its message must name both the caller's label and the
        // attribute, so a log shows what is missing and where.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> ThemeColors.getColorByName(context, attr, "ProgressCard"));
        assertTrue(e.getMessage(), e.getMessage().contains("ProgressCard"));
        assertTrue(e.getMessage(), e.getMessage().contains("colorSecondary"));
    }

    @Test
    public void alphaIsScaledByTheColoursOwnAlpha() {
        // Alpha 128 of 255 is about half, and half of the colour's own 0x80 is 0x40; the red,
        // green and blue stay FF0000.
        assertEquals(0x40FF0000, ThemeColors.applyAlpha(0x80FF0000, 128));
    }

    @Test
    public void blendLaysSecondColourOverFirstByRatio() {
        // Ratio 0 keeps the first colour, and ratio 1 gives the second.
        assertEquals(Color.WHITE, ThemeColors.blendColors(Color.WHITE, Color.BLACK, 0f));
        assertEquals(Color.BLACK, ThemeColors.blendColors(Color.WHITE, Color.BLACK, 1f));
        // Black at alpha round(255 * 0.5) = 128 over white leaves 255 - 128 = 127 in each channel.
        assertEquals(Color.rgb(127, 127, 127), ThemeColors.blendColors(Color.WHITE, Color.BLACK, 0.5f));
    }
}
