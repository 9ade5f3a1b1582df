/*
 * A Glide target for a bitmap load; when the image is ready, it passes the bitmap straight to the
 * given callback's onImageLoaded.
 */
package app.launcher.actions;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elbelix.epicthemeslauncher.Launcher;

/**
 * Hands the picked image, once Glide has loaded it, to the launcher's callback.
 */
public final class ImageLoadCallback extends CustomTarget<Bitmap> {
    public final Launcher launcher;
    public final LauncherCallback callback;

    public ImageLoadCallback(Launcher launcher, LauncherCallback callback) {
        this.launcher = launcher;
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // Called once Glide has decoded the image.
        callback.onImageLoaded(bitmap);
    }

    /**
     * Empty because the bitmap went straight to the callback, so this target keeps nothing that it
     * must release here.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
