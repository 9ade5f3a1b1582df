/*
 * Feeds a RecyclerView of wallpaper thumbnails from a list of wallpaper identifiers.
 * onCreateViewHolder builds each cell in code as a vertical LinearLayout holding a preview
 * ImageView and a title TextView, and makes the WallpaperItemHolder the cell's click listener.
 * onBindViewHolder fills the image from an LruCache keyed by the identifier plus "_wallpaper", or
 * shows a loading drawable and starts a BitmapLoaderTask on a miss, then sets the title and the
 * tags the holder reads on click. All cell sizes are percentages of thumbWidth and thumbHeight.
 */
package app.wallpaper.picker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import java.util.ArrayList;

import h4.ActivityResultHandler;
import app.launcher.BitmapLoaderTask;
import app.launcher.LauncherUtils;

public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Raw list of wallpaper identifiers; each element becomes a view tag that WallpaperItemHolder
     * casts to int, so the elements must be Integer.
     */
    public final ArrayList wallpapers;
    public final int thumbWidth;
    public final int thumbHeight;
    public final String textColor;
    public final int textSizeOffset;
    public final Typeface typeface;
    /**
     * Only its target field is used here, cast to an LruCache from String keys to Bitmap values.
     */
    public final ActivityResultHandler bitmapCache;

    public WallpaperAdapter(Launcher outerContext, Launcher activity, ArrayList wallpapers,
                             int thumbWidth, int thumbHeight, String title2, String textColor,
                             int textSizeOffset, Typeface typeface, ActivityResultHandler bitmapCache) {
        this.context = outerContext;
        this.wallpapers = wallpapers;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
        this.textColor = textColor;
        this.textSizeOffset = textSizeOffset;
        this.typeface = typeface;
        this.bitmapCache = bitmapCache;
    }

    @Override
    public final int getItemCount() {
        return wallpapers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperItemHolder wallpaperHolder = (WallpaperItemHolder) holder;
        // Uses the holder's current binding position rather than the position argument; the range
        // check below skips binding when it is NO_POSITION (-1) or past the end of the list.
        int index = wallpaperHolder.getBindingAdapterPosition();

        if (wallpapers != null && index >= 0 && index < wallpapers.size()) {
            // For identifier 7 the key is "7_wallpaper"; on a cache miss the same string is passed
            // to BitmapLoaderTask.
            String cacheKey = wallpapers.get(index) + "_wallpaper";
            Bitmap cachedBitmap = null;

            if (cacheKey != null) {
                LruCache cache = (LruCache) bitmapCache.target;
                cachedBitmap = (Bitmap) cache.get(cacheKey);
            } else {
                bitmapCache.getClass();
            }

            ImageView imageView = wallpaperHolder.previewImage;
            if (cachedBitmap != null) {
                imageView.setImageBitmap(cachedBitmap);
            } else {
                // On a miss the placeholder shows at once and the task gets this adapter and 28%
                // of each thumb dimension; for a thumbWidth of 1000 that is 280px wide.
                imageView.setImageResource(R.drawable.ic_loading);
                int width = thumbWidth * 28 / 100;
                int height = thumbHeight * 28 / 100;
                new BitmapLoaderTask(this, width, height).execute(new String[]{cacheKey});
            }

            // Set title
            Resources resources = context.getResources();
            String titleText = resources.getString(R.string.wallpaper) + " " + wallpapers.get(index);
            wallpaperHolder.titleText.setText(titleText);

            // Set tags
            Object wallpaperId = wallpapers.get(index);
            View itemView = wallpaperHolder.itemView;
            // WallpaperItemHolder.onClick reads this tag as the wallpaper number; it is set on
            // every bind because a recycled cell still carries the tags of its previous item.
            itemView.setTag(R.string.TAG_WALLPAPER_NUMBER, wallpaperId);
            itemView.setTag(R.string.TAG_WALLPAPER_LOCKED, "NO");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout container = new LinearLayout(context);
        // The cell is 33% × 35% of the thumb size around a 30% × 30% image, leaving a few percent
        // for the title; orientation 1 is VERTICAL and gravity 49 is TOP | CENTER_HORIZONTAL.
        int containerWidth = thumbWidth * 33 / 100;
        int containerHeight = thumbHeight * 35 / 100;
        container.setLayoutParams(new LinearLayout.LayoutParams(containerWidth, containerHeight));
        container.setOrientation(1);
        container.setGravity(49);

        // Preview image
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(thumbWidth * 30 / 100, thumbHeight * 30 / 100));
        container.addView(imageView);

        // Title text
        TextView titleView = new TextView(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and gravity 3 is LEFT.
        titleView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        titleView.setGravity(3);
        LauncherUtils.styleText(titleView, 9, textSizeOffset, textColor, typeface, Typeface.NORMAL);
        titleView.setPadding(thumbWidth * 2 / 100, thumbWidth / 100, 0, 0);
        container.addView(titleView);

        // Create holder
        WallpaperItemHolder holder = new WallpaperItemHolder(container);
        // The holder's views are fetched by child index, so the image must be added before the
        // title.
        holder.previewImage = (ImageView) container.getChildAt(0);
        holder.titleText = (TextView) container.getChildAt(1);

        // The holder handles clicks on the whole cell and reads the tags that onBindViewHolder
        // set.
        container.setOnClickListener(holder);
        return holder;
    }
}
