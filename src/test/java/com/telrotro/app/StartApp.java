/*
 * Starts the stub server, then launches LoginActivity with the launch intent that the package
 * manager gives for the app. It waits until the captcha picture has been drawn. It prints the
 * application and screen class names and walks the view tree, printing what is shown. Finally it
 * draws the decor view into a bitmap and saves it as a PNG under target/. Graphics run in native
 * mode, so the drawing produces real pixels.
 */
package com.telrotro.app;

import static com.telrotro.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrotro.app.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: the replacement server, then the app from its launcher as Android
 * starts it; prints what the first screen shows and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppTestSupport.server();
        // Taken from the package manager, so the screen receives the same intent a launcher tap
        // would send.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        ImageView captcha = screen.findViewById(R.id.captchaIv);
        // The captcha comes from the stub server asynchronously; an ImageView has no drawable
        // until it arrives.
        waitUntil(() -> captcha.getDrawable() != null);

        System.out.println("Application: " + screen.getApplication().getClass().getName());
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());

        View root = screen.getWindow().getDecorView();
        // The bitmap uses the decor view's laid-out size. This is non-zero only because setup()
        // has already run layout.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; FileOutputStream throws if the target directory does
        // not exist.
        File out = new File("target/start-login.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // compress returns false on failure; for PNG the quality value 100 has no effect,
            // since the format is lossless.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /** The texts and hints of the views a person sees, in screen order. */
    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible; returning here skips the
        // whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets instead. EditText is a TextView, so input
            // fields appear this way.
            if (text.getText().length() > 0) System.out.println("  " + text.getText());
            else if (text.getHint() != null) System.out.println("  [" + text.getHint() + "]");
        } else if (view instanceof ImageView && view.getId() == R.id.captchaIv) {
            // The captcha has no text to print, so a placeholder marks where it is.
            System.out.println("  <captcha picture>");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order, which follows the drawing order of the layout.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
