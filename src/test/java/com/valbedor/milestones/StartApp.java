/*
 * Starts the app as a launcher would and reports what appears on the first screen. launch resolves
 * the launcher activity from the package's launch intent, runs its whole startup and then lets
 * queued main-thread work and background query results settle. The start test prints the
 * application and activity class names, walks the view tree to print every visible non-empty text,
 * and draws the window into a PNG. launch is also called by other tests that need a started app.
 */
package com.valbedor.milestones;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way the launcher does: Robolectric creates the manifest's application, and the
 * activity that the manifest names as launcher is started with the launch intent. Prints the texts on
 * the screen and saves a PNG of it to target/screenshot.png.
 *
 * <p>Run: mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** Starts the manifest's launcher activity and lets the main looper and the io queries settle. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager returns the intent that the manifest's launcher entry declares, so
        // no activity class is named here.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start and resume with the launch intent.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // 50 rounds of idling plus a 20 ms sleep, about one second, give background queries time
        // to post their results to the main looper.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        View decor = activity.getWindow().getDecorView();
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Launcher activity: " + activity.getClass().getName());
        System.out.println("Texts on screen:");
        printTexts(decor);

        // The bitmap takes the decor view's laid-out size; the configured qualifiers give a
        // 720x1280 px screen, 360dp by 640dp at the xhdpi factor of 2.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshot.png").getAbsoluteFile();
        // Creates the target directory if it is missing, so opening the file does not fail.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot (" + decor.getWidth() + "x" + decor.getHeight() + "): " + png);
    }

    private static void printTexts(View view) {
        // A view that is not shown, whether itself or through an ancestor, is skipped together
        // with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null or empty texts are left out, so only visible words are printed.
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        // Children are visited in order, so texts print depth first in layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
