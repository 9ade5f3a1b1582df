/*
 * Builds the dock and folder colour page from the stored "#AARRGGBB" colour. The two previews draw
 * the page's alphaHex and colorHex, while the tiles and the transparency slider offer new values.
 * createView must split the stored colour before it builds the previews, because each
 * ColorPreviewView copies colorHex when it is made and reads alphaHex every time it draws.
 */
package app.ui.theme;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.R;
import com.google.android.gms.common.internal.m_2;

import java.util.ArrayList;

import app.launcher.LauncherUtils;
import app.page.BasePage;
import h4.ActivityResultHandler;

/**
 * The dock and folder colour page: previews of the dock and of a folder, twelve colour tiles (the
 * last one opens the colour dialog for a free colour), the transparency slider and Save, which
 * stores "#" + alphaHex + colorHex as the dock and folder colour and reloads the launcher.
 */
public final class DockFolderColorFragment extends BasePage {
    /**
     * Two hex digits of alpha and six of RGB, both without '#'; the previews join them as "#" +
     * alphaHex + colorHex.
     */
    public String alphaHex;
    public String colorHex;
    /**
     * Colour hex strings without '#', read by tile position; the tile loop reads entries 0 to 11.
     */
    public final ArrayList colors = new ArrayList();
    public ColorPreviewView dockPreview;
    public ColorPreviewView folderPreview;

    public final View createView() {
        init();
        // The stored colour is "#AARRGGBB".
        String stored = launcher.getDockFolderBgColor();
        // For a stored "#80F5F5F5", alphaHex becomes "80" and colorHex "F5F5F5"; a stored value
        // shorter than three characters throws StringIndexOutOfBoundsException here.
        alphaHex = stored.substring(1, 3);
        colorHex = stored.substring(3);
        m_2.v(colors, "F5F5F5", "FFFFFF", "808080", "000000");
        m_2.v(colors, "FF3B30", "FF9500", "FFCC00", "4CD964");
        m_2.v(colors, "5AC8FA", "007AFF", "5856D6", "888888");

        LinearLayout root = new LinearLayout(context);
        m_2.m(-1, -1, root, 1);
        // The top padding keeps the content below the status bar and the page header.
        root.setPadding(0, statusBarHeight + headerHeight, 0, 0);
        rootView.addView(root);
        setTitle(context.getResources().getString(R.string.dock_folder_color));
        backButton.setOnClickListener(new ActionClickListener(this, 0));

        ScrollView scroll = new ScrollView(context);
        scroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        root.addView(scroll);
        // The content is four spacings narrower than the screen and shifted right by two, so it
        // sits centred; with a screen width of 1080 and a spacing of 20 it is 1000 wide, starting
        // at x 40.
        int inner = screenWidth - spacing * 4;
        LinearLayout content = new LinearLayout(context);
        content.setLayoutParams(new ScrollView.LayoutParams(inner, ScrollView.LayoutParams.WRAP_CONTENT));
        content.setX(spacing * 2);
        content.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(content);

        // The dock preview is as wide as the content and a fifth of that high.
        dockPreview = new ColorPreviewView(context, this);
        LinearLayout.LayoutParams dockParams = new LinearLayout.LayoutParams(inner, inner / 5);
        dockParams.setMargins(0, spacing * 2, 0, spacing * 2);
        dockPreview.setLayoutParams(dockParams);
        content.addView(dockPreview);
        folderPreview = new ColorPreviewView(context, this);
        LinearLayout.LayoutParams folderParams = new LinearLayout.LayoutParams(inner / 3, inner / 3);
        // The folder preview is a square a third of the content wide, with a left margin of a
        // third, which puts it in the middle third.
        folderParams.setMargins(inner / 3, 0, 0, spacing * 2);
        folderPreview.setLayoutParams(folderParams);
        content.addView(folderPreview);

        // Two rows of six tiles; the last tile is the free colour.
        int cellSize = inner / 6;
        for (int row = 0; row < 2; row++) {
            LinearLayout tiles = new LinearLayout(context);
            tiles.setLayoutParams(new LinearLayout.LayoutParams(inner, cellSize));
            content.addView(tiles);
            for (int col = 0; col < 6; col++) {
                // position runs from 0 to 11 across both rows; it indexes colors and is also the
                // value the tile's click listener gets.
                int position = row * 6 + col;
                RelativeLayout cell = new RelativeLayout(context);
                cell.setLayoutParams(new LinearLayout.LayoutParams(cellSize, cellSize));
                TextView tile = new TextView(context);
                // With content 1000 wide and a spacing of 20, each cell is 166 square and its
                // round tile is 166 - 60 = 106 across, centred in the cell.
                RelativeLayout.LayoutParams tileParams = new RelativeLayout.LayoutParams(cellSize - spacing * 3, cellSize - spacing * 3);
                tileParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                tile.setLayoutParams(tileParams);
                tile.setGravity(Gravity.CENTER);
                LauncherUtils.setCircleBackground(tile, (String) colors.get(position), textColor, spacing / 8);
                // Only the twelfth tile, position 11, carries a white bold "+".
                if (position == 11) {
                    tile.setText("+");
                    LauncherUtils.styleText(tile, 22, textSizeOffset, "FFFFFF", typeface, Typeface.BOLD);
                }
                tile.setOnClickListener(new ItemClickListener(this, position, 0));
                cell.addView(tile);
                tiles.addView(cell);
            }
        }

        AlphaPickerView alphaPicker = new AlphaPickerView(launcher);
        LinearLayout.LayoutParams alphaParams = new LinearLayout.LayoutParams(inner, inner / 5);
        alphaParams.setMargins(0, spacing * 3, 0, spacing * 2);
        alphaPicker.setLayoutParams(alphaParams);
        // The slider starts at the stored transparency.
        alphaPicker.setAlphaValue(alphaHex);
        alphaPicker.setOnDarknessChange(new ActivityResultHandler(this, 20));
        content.addView(alphaPicker);

        TextView save = new TextView(context);
        // Save is 60% of the screen wide and a seventh of it high, with a left margin of a fifth
        // of the content width.
        LinearLayout.LayoutParams saveParams = new LinearLayout.LayoutParams(screenWidth * 60 / 100, screenWidth / 7);
        saveParams.setMargins(inner * 20 / 100, spacing * 2, 0, spacing * 2);
        save.setLayoutParams(saveParams);
        save.setGravity(Gravity.CENTER);
        save.setText(context.getResources().getString(R.string.save));
        LauncherUtils.styleText(save, 16, textSizeOffset, "FFFFFF", typeface, Typeface.BOLD);
        save.setBackgroundResource(R.drawable.rounded_corner_green);
        save.setOnClickListener(new ActionClickListener(this, 2));
        content.addView(save);
        return rootView;
    }

    /**
     * The header's back arrow: back to the page below.
     */
    public final void handleAction() {
        launcher.popPage();
    }
}
