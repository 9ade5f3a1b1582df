package app.wallpaper.picker;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.host.PageHost;
import app.launcher.LauncherUtils;
import app.page.BasePage;

/**
 * The apply overlay of one wallpaper ("APPLY_WALLPAPER"), built by WallpaperItemHolder: its preview
 * with the chosen darkness and blur, and Apply (WallpaperDetailClickListener).
 */
public final class WallpaperDetailPage extends BasePage implements PageHost {
    public boolean locked;
    public int wallpaperNumber;
    /**
     * The darkness as a two-digit alpha hex of black, "00" to "B3".
     */
    public String darkness;
    public boolean blur;
    public LinearLayout applyButton;
    public int padding;
    /**
     * The preview's darkness layer.
     */
    public View shade;

    @Override
    public void init() {
        super.init();
        // Two percent of the screen width.
        padding = screenWidth * 2 / 100;
    }

    /**
     * The wallpaper's picture, blurred when blur is on, under its darkness; width by height,
     * centred in its parent.
     */
    public View createPreview(int width, int height) {
        RelativeLayout preview = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        preview.setLayoutParams(params);
        ImageView image = new ImageView(launcher);
        image.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Fills the whole box, cropping what overflows, whatever the picture's shape.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap bitmap = decodeWallpaper(launcher, wallpaperNumber, width, height);
        // An unknown number leaves the image empty, and blurring is skipped because blurred needs
        // a bitmap.
        image.setImageBitmap(blur && bitmap != null ? blurred(bitmap) : bitmap);
        preview.addView(image);
        shade = new View(launcher);
        shade.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The same "#" + darkness + "000000" black that Apply draws on the wallpaper.
        shade.setBackgroundColor(Color.parseColor("#" + darkness + "000000"));
        preview.addView(shade);
        return preview;
    }

    public void addButtonLabel(Launcher launcher, Typeface typeface, int unit, String text) {
        TextView label = new TextView(launcher);
        label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        label.setPadding(unit, 0, unit, 0);
        label.setGravity(Gravity.CENTER);
        label.setText(text);
        LauncherUtils.styleText(label, 16, launcher.fontSize, "FFFFFF", typeface, Typeface.BOLD);
        applyButton.addView(label);
    }

    /**
     * Wallpaper number's picture (R.array.wallpapers, numbered from 1) at about width by height,
     * or null for a number that has none.
     */
    public static Bitmap decodeWallpaper(Launcher launcher, int number, int width, int height) {
        TypedArray pictures = launcher.getResources().obtainTypedArray(R.array.wallpapers);
        // A number outside 1 to length, or an entry with no resource, gives id 0, which means no
        // picture.
        int id = number >= 1 && number <= pictures.length() ? pictures.getResourceId(number - 1, 0) : 0;
        // The array is released before decoding; the id has already been read.
        pictures.recycle();
        if (id == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the picture's size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(launcher.getResources(), id, options);
        options.inSampleSize = 1;
        // Doubles the sample size while the halved picture still covers both width and height, so
        // the result is never smaller than asked. For 3000x4000 and 720x1280 it stops at 2, giving
        // 1500x2000.
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(launcher.getResources(), id, options);
    }

    /**
     * A soft copy: shrunk to a sixteenth and filtered back up.
     */
    public static Bitmap blurred(Bitmap bitmap) {
        // At least 1 px each way, so a picture under 16 px still scales. 1080x1920 goes to 67x120
        // and back to 1080x1920 with filtering.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 16), Math.max(1, bitmap.getHeight() / 16), true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
