/*
 * Holds one wallpaper cell's views and, when the cell is tapped, builds and shows the full
 * apply-wallpaper page. onClick reads the wallpaper number tag, creates and initialises a
 * WallpaperDetailPage, and registers it as the launcher's active dialog. It then assembles in code
 * a scrolling column with the preview over a dark backdrop, a BlurToggleView, a DarknessSelector
 * and an apply button. The blur and darkness controls start from the launcher's current settings
 * only when this wallpaper is the one already applied, and their listeners are given the detail
 * page. The finished root view is shown last through LauncherUtils.showPage.
 */
package app.wallpaper.picker;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import androidx.recyclerview.widget.RecyclerView;

import h4.ActivityResultHandler;
import app.launcher.LauncherUtils;

public final class WallpaperItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Filled by WallpaperAdapter.onCreateViewHolder right after construction, from the cell's
     * first and second child.
     */
    public ImageView previewImage;
    public TextView titleText;

    public WallpaperItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View v) {
        // The tag is the Object that WallpaperAdapter took from its list; the int cast unboxes it
        // and throws unless it is an Integer.
        int wallpaperNumber = (int) v.getTag(R.string.TAG_WALLPAPER_NUMBER);

        // Open the wallpaper detail dialog
        WallpaperDetailPage detailPage = new WallpaperDetailPage();
        detailPage.locked = false;
        detailPage.wallpaperNumber = wallpaperNumber;
        // init runs after the number and locked flag are set and before the code below uses the
        // page's launcher, rootView, sizes and backButton.
        detailPage.init();

        // Register with singleton
        Launcher.sharedLock.getClass();
        Launcher.instance.activeDialog = detailPage;
        Launcher.instance.getWallpaperNumber();
        Launcher.instance.showBannerAd();

        // Build detail page layout
        LinearLayout layout = new LinearLayout(detailPage.launcher);
        m_2.m(-1, -1, layout, 1);

        // Top padding is the status bar height plus the page header height, so the content starts
        // below both.
        int topPadding = detailPage.statusBarHeight + detailPage.headerHeight;
        layout.setPadding(0, topPadding, 0, 0);

        detailPage.rootView.addView(layout);

        String title = detailPage.launcher.getResources().getString(R.string.apply_wallpaper) + " " + wallpaperNumber;
        detailPage.setTitle(title);

        int padding = detailPage.padding;
        // Android keeps only the last click listener set on a view, so this listener built with 0
        // is replaced by the one built with 1 near the end of onClick.
        detailPage.backButton.setOnClickListener(new WallpaperDetailClickListener(detailPage, 0));

        ScrollView scrollView = new ScrollView(detailPage.launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        layout.addView(scrollView);

        // Preview container
        LinearLayout previewContainer = new LinearLayout(detailPage.launcher);
        previewContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        previewContainer.setOrientation(1);
        previewContainer.setGravity(1);
        scrollView.addView(previewContainer);

        // The preview is 32% of each screen dimension; a 1080 × 2400 screen gives 345 × 768 after
        // integer division.
        int previewWidth = detailPage.screenWidth * 32 / 100;
        int previewHeight = detailPage.screenHeight * 32 / 100;

        // When this wallpaper is the one already applied, the controls start from its saved
        // darkness and blur; otherwise they start from the first darkness step "00" with blur off.
        if (Launcher.instance.getWallpaperNumber() == wallpaperNumber) {
            detailPage.darkness = Launcher.instance.getWallpaperDarkness();
            detailPage.blur = Launcher.instance.isBlurWallpaperApplied();
        } else {
            detailPage.darkness = "00";
            detailPage.blur = false;
        }

        // Dimmed background behind the preview
        RelativeLayout backgroundContainer = new RelativeLayout(detailPage.launcher);
        // The backdrop spans the full screen width but only the preview height.
        backgroundContainer.setLayoutParams(new RelativeLayout.LayoutParams(detailPage.screenWidth, previewHeight));
        backgroundContainer.setBackgroundColor(Color.parseColor("#B3000000"));
        previewContainer.addView(backgroundContainer);

        // Preview image
        View previewImage = detailPage.createPreview(previewWidth, previewHeight);
        backgroundContainer.addView(previewImage);

        // Blur toggle
        BlurToggleView blurToggle = new BlurToggleView(detailPage.launcher);
        RelativeLayout.LayoutParams blurParams = new RelativeLayout.LayoutParams(detailPage.screenWidth * 95 / 100, detailPage.screenWidth * 20 / 100);
        blurParams.setMargins(0, LauncherUtils.dpToPixels(20.0f), 0, 0);
        blurToggle.setLayoutParams(blurParams);
        previewContainer.addView(blurToggle);

        // The listener receives the page, the backdrop and the same preview size used to build the
        // first preview.
        BlurSwitchListener blurListener = new BlurSwitchListener();
        blurListener.page = detailPage;
        blurListener.container = backgroundContainer;
        blurListener.width = previewWidth;
        blurListener.height = previewHeight;
        blurToggle.setOnBlurEffectChange(blurListener);
        blurToggle.setBlur(detailPage.blur);

        // Darkness selector
        DarknessSelector darknessSelector = new DarknessSelector(detailPage.launcher);
        RelativeLayout.LayoutParams darknessParams = new RelativeLayout.LayoutParams(detailPage.screenWidth * 95 / 100, detailPage.screenWidth * 20 / 100);
        darknessSelector.setLayoutParams(darknessParams);
        // Margins are set after setLayoutParams but on the same params object, which the view
        // keeps, so they still take effect when it is laid out.
        darknessParams.setMargins(0, padding * 3 / 2, 0, 0);
        previewContainer.addView(darknessSelector);
        // detailPage.darkness must be one of the selector's fifteen step codes for a marker to
        // appear; the values chosen above are either the saved darkness or "00".
        darknessSelector.setDarknessValue(detailPage.darkness);
        darknessSelector.setOnDarknessChange(new ActivityResultHandler(detailPage, 15));

        // Apply button row
        LinearLayout buttonRow = new LinearLayout(detailPage.launcher);
        // The row is padding × 11 tall, horizontal (orientation 0), with its children centred
        // (gravity 17 is CENTER).
        buttonRow.setLayoutParams(new LinearLayout.LayoutParams(-1, padding * 11));
        buttonRow.setOrientation(0);
        buttonRow.setGravity(17);
        previewContainer.addView(buttonRow);

        Launcher activity = detailPage.launcher;
        Typeface customFont = detailPage.typeface;
        int buttonHeight = padding;
        int buttonWidth = detailPage.screenWidth * 70 / 100;

        detailPage.applyButton = new LinearLayout(activity);
        // The apply button is 70% of the screen width and padding × 6 tall; with padding 10 that
        // is 60px, with margins of 10, 10, 20 and 10.
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight * 6);
        btnParams.setMargins(buttonHeight, buttonHeight, buttonHeight * 2, buttonHeight);
        detailPage.applyButton.setLayoutParams(btnParams);
        detailPage.applyButton.setGravity(17);
        detailPage.applyButton.setBackgroundResource(R.drawable.rounded_corner_green);
        detailPage.applyButton.setOnClickListener(new WallpaperDetailClickListener(detailPage, 2));
        detailPage.addButtonLabel(activity, customFont, buttonHeight, activity.getResources().getString(R.string.apply));
        buttonRow.addView(detailPage.applyButton);

        // Close button
        detailPage.backButton.setOnClickListener(new WallpaperDetailClickListener(detailPage, 1));

        // Show overlay
        LauncherUtils.showPage(detailPage.rootView, "APPLY_WALLPAPER");
    }
}
