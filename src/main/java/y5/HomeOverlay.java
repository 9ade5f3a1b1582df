package y5;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * The open folder over the home screen: its pages in a box, the page dots and the title, which a
 * long press turns into an editor.
 */
public final class HomeOverlay extends RelativeLayout implements View.OnClickListener {
    public final Launcher launcher;
    public String folderName;
    public boolean isOpen;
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

    public void close() {
        isOpen = false;
    }

    public void startEditMode() {
    }

    public void stopEditMode() {
    }

    @Override
    public void onClick(View view) {
    }
}
