package com.elbelix.epicthemeslauncher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start: runs the launcher as Android starts a home app and writes what the screen
 * shows to target/screen.png. Run as a user would, it stops at the first integrity gate; with
 * -Dgates=behind it starts behind the gates (see Gates).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void start() throws Exception {
        // Any other value, or none, runs through the gates as a user would.
        boolean behind = "behind".equals(System.getProperty("gates"));
        Launcher launcher;
        try {
            launcher = Gates.start(behind).get();
        } catch (NullPointerException e) {
            // Behind the gates a NullPointerException is a real failure, so it is rethrown without
            // the hint. The hint is printed only on the gated run.
            if (behind) {
                throw e;
            }
            System.out.println("The launcher stopped at its first integrity gate: the services singleton is installed only when"
                    + " the encoded package name decodes, and this build has no key for it (see README).");
            throw e;
        }
        View screen = launcher.getWindow().getDecorView();
        // The decor view must be laid out by now. A zero size makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // The window shows the wallpaper behind it; black stands in for it here.
        bitmap.eraseColor(Color.BLACK);
        screen.draw(new Canvas(bitmap));
        // The target directory must exist, since FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }
}
