/*
 * A manual runner rather than an assertion test. It launches MainActivity, then takes "home" plus
 * each comma-separated tile name from the taps property. For each one it clicks that tile and
 * drains the main looper, then prints the latest guide's title and loaded URL. It also writes PNGs
 * of the activity window and of every dialog still showing. NATIVE graphics mode lets view.draw
 * render real pixels into the bitmaps.
 */
package org.drarebex.myanmarmobileguide;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in Robolectric and taps the tiles named in -Dtaps, printing each guide's title and
 * address and saving a PNG of each window under target/: mvn -B test -Dtest=Start -Dtaps=fb,viber
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<String, ImageView> tiles = Map.of("viber", activity.imgviber, "fb", activity.imgfb,
                "android", activity.imgandroid, "ios", activity.imgios,
                "mmapps", activity.imgmmapps, "games", activity.imggames);
        // With no taps this is "home,", and split drops the trailing empty string, so only home
        // runs; an unknown or empty name makes tiles.get return null and the click throws.
        String steps = "home," + System.getProperty("taps", "");
        for (String step : steps.split(",")) {
            if (!step.equals("home")) {
                tiles.get(step).performClick();
            }
            shadowMainLooper().idle();
            AlertDialog guide = ShadowAlertDialog.getLatestAlertDialog();
            System.out.println(step + ": " + (guide == null ? "no guide open"
                    : shadowOf(guide).getTitle() + " " + shadowOf(activity.mWebView).getLastLoadedUrl()));
            save(activity.getWindow().getDecorView(), step + "-0");
            int n = 0;
            // The shown-dialog list keeps dismissed dialogs too, so isShowing filters them and n
            // numbers only the visible ones from 1.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    save(dialog.getWindow().getDecorView(), step + "-" + ++n);
                }
            }
        }
    }

    /**
     * The view must already be laid out, since a zero width or height makes createBitmap throw;
     * the target folder must exist relative to the working directory.
     */
    private static void save(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/" + name + ".png");
    }
}
