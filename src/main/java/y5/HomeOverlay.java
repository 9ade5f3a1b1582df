/*
 * Shows a folder group over the home screen. open fills the pager with 3×3 PageLayouts built from
 * the group's children, resets the page dots and makes the overlay visible; close hides it. If the
 * title editor is still visible when close runs, close first calls endRenaming, so an unfinished
 * rename is saved. open reads the size fields and the child views (pager, indicator, container,
 * background, title), so they must be set before the first call.
 */
package y5;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import app.launcher.actions.CellView;
import app.launcher.actions.PageLayout;
import views.ItemViewFactory;

import java.util.ArrayList;

/**
 * The open folder over the home screen: its pages in a box, the page dots and the title, which a
 * long press turns into an editor.
 */
public final class HomeOverlay extends RelativeLayout implements View.OnClickListener {
    public final Launcher launcher;
    /**
     * Matches group.label after open and after each rename.
     */
    public String folderName;
    public boolean isOpen;
    public WidgetConfig group;
    public ImageView background;
    public FolderPager pager;
    public FolderContainer container;
    public View leftEdge;
    public View rightEdge;
    public int cellSize;
    public int cellPadding;
    public int indicatorHeight;
    public int pagerSize;
    public int edgeWidth;
    public int titleHeight;
    public float centerX;
    public float centerY;
    public float boxWidth;
    public float boxHeight;
    public PageIndicatorView indicator;
    public TextView titleView;
    public RelativeLayout titleEditor;
    public EditText titleInput;

    public HomeOverlay(Launcher launcher) {
        super(launcher);
        this.launcher = launcher;
    }

    public FolderPager getDesktop() {
        return pager;
    }

    /**
     * Shows a group's apps, nine to a page in a 3×3 grid, on the blurred wallpaper.
     */
    public void open(WidgetConfig group) {
        this.group = group;
        folderName = group.label;
        titleView.setText(folderName);
        background.setImageBitmap(launcher.getBlurredWallpaper());
        LauncherUtils.setRoundedBorderBackground(container, launcher.getDockFolderBgColor(), launcher.getDockFolderBgColor(),
                (int) (titleHeight * 0.33F));
        ArrayList pages = new ArrayList();
        PageLayout page = null;
        // A group with no children builds no pages.
        for (int i = 0; i < group.children.size(); i++) {
            // A new page starts at every ninth child. Child 10, for example, goes on the second
            // page (10 / 9 = 1), in column 10 % 3 = 1 and row 10 % 9 / 3 = 0.
            if (i % 9 == 0) {
                page = new PageLayout(launcher);
                page.setGridSize(3, 3);
                page.cellWidth = cellSize;
                page.cellHeight = cellSize;
                page.setPadding(cellPadding / 2, cellPadding / 2, cellPadding / 2, cellPadding / 2);
                pages.add(page);
            }
            CellView view = ItemViewFactory.createView(getContext(), page, 1, (WidgetConfig) group.children.get(i), launcher.getBaseView());
            // When createView returns null, the cell stays empty but the index still advances, so
            // the later children keep their places.
            if (view != null) {
                page.addViewToCell(view, i % 3, i % 9 / 3, 1, 1);
            }
        }
        pager.setPages(pages);
        indicator.currentPage = 0;
        // With no pages, lastPage is -1 and the indicator's loop draws no dots.
        indicator.lastPage = pages.size() - 1;
        indicator.invalidate();
        // Removing before adding keeps a reopened folder from registering the indicator twice.
        pager.removeOnPageChangeListener(indicator);
        pager.addOnPageChangeListener(indicator);
        setVisibility(VISIBLE);
        isOpen = true;
    }

    public void close() {
        if (titleEditor.getVisibility() == VISIBLE) {
            endRenaming();
        }
        setVisibility(INVISIBLE);
        isOpen = false;
    }

    /**
     * Takes the editor's text as the folder's name, in the group and in its row of the home
     * table, and shows the title again.
     */
    public void endRenaming() {
        folderName = titleInput.getText().toString();
        group.label = folderName;
        // The name goes in as a bound argument, with group.id selecting the row.
        Launcher.database.db.execSQL("UPDATE home SET label = ? WHERE id = ?", new Object[] {folderName, group.id});
        titleView.setText(folderName);
        titleEditor.setVisibility(GONE);
        titleView.setVisibility(VISIBLE);
        // Hides the keyboard opened for the title input, using that input's window token.
        InputMethodManager keyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(titleInput.getWindowToken(), 0);
    }

    public void startEditMode() {
        // Each page starts the one animation object the launcher holds, wobbleIconAnim.
        for (int i = 0; i < pager.pages.size(); i++) {
            ((View) pager.pages.get(i)).startAnimation(launcher.wobbleIconAnim);
        }
    }

    public void stopEditMode() {
        for (int i = 0; i < pager.pages.size(); i++) {
            ((View) pager.pages.get(i)).clearAnimation();
        }
    }

    /**
     * A tap beside the box closes the folder.
     */
    @Override
    public void onClick(View view) {
        close();
    }
}
