/*
 * Runs the app as a device launch would, under native graphics. It resolves the launcher activity
 * from the package manager's launch intent, starts it and accepts the privacy dialog if it is up.
 * It then prints every visible non-empty text and renders the decor view to a PNG. A local policy
 * server is started first, and its URL is set as the policy.baseUrl system property.
 */
package com.galrozo.com.invitation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import galrozo.com.invitation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import policy.PolicyServer;

/**
 * Starts the app the way the phone does, outside the test run (see README): the Application from
 * the manifest, the launcher activity from its intent filter, "agree" on the privacy dialog; then
 * prints the texts on screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port. The property is set before setup, because setup
        // runs onCreate at once.
        System.setProperty("policy.baseUrl", PolicyServer.baseUrl(PolicyServer.start(0)));
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the name in the launch intent, so whichever activity the manifest
        // marks as launcher is the one that runs.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // When no dialog is showing, the agree click is skipped and the screen is captured as it
        // is.
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.yes).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size. Native graphics mode makes draw produce
        // real pixels.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The relative path puts the PNG under the run's working directory.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
