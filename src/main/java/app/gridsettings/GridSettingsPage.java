/*
 * Builds the grid-size settings screen as a scrolling column holding a GridPreview above a
 * GridColumnSlider, both seeded from the Launcher instance's current column and row counts. The
 * slider is wired to the preview through a GridColumnsChangeAction, so a touch on the slider
 * updates the launcher and resizes the preview. Leaving the page through back or close clears
 * overlays and reloads the launcher.
 */
package app.gridsettings;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.base.ActionClickListener;
import app.connection.GridColumnsChangeAction;
import app.host.PageHost;
import app.launcher.LauncherUtils;
import app.page.BasePage;
import app.touch.ControlTouchListener;

public final class GridSettingsPage extends BasePage
        implements PageHost {

    public final View createView() {

        int TEXT_SIZE_PIXELS;

        init();
        Launcher.instance.activeDialog = this;

        LinearLayout contentLayout = new  LinearLayout(launcher);
        m_2.m(-1, -1, contentLayout, 1);
        // The top padding equals the status bar plus header height, so the content starts below
        // both.
        contentLayout.setPadding(0, statusBarHeight + headerHeight, 0, 0);

        rootView.addView( contentLayout );
        setTitle( launcher.
                getResources().
                getString(R.string.gridSize) );

        backButton.setOnClickListener(new ActionClickListener( this, 15));

        ScrollView scrollView = new ScrollView( launcher );
        // The scroll view matches the parent width and wraps its content height, since -1 and -2
        // are MATCH_PARENT and WRAP_CONTENT.
        scrollView.setLayoutParams( new LinearLayout.LayoutParams(-1,-2) );
        contentLayout.addView( scrollView );

        LinearLayout scrollLayout = new  LinearLayout(launcher);
        m_2.m(-1, -1, scrollLayout, 1);
        scrollView.addView( scrollLayout );


        LauncherUtils.dpToPixels(180f);
        GridPreview gridPreview = new GridPreview(launcher);

        gridPreview.context = launcher;
        gridPreview.cell = new RectF();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and the same flag is used for every paint on this page.
        gridPreview.cellPaint = new Paint( 1 );
        gridPreview.columns = 5;
        gridPreview.rows = 8;

        TextPaint textPaint = new TextPaint(1);
        TEXT_SIZE_PIXELS = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                12, gridPreview.getResources().getDisplayMetrics());
        textPaint.setColor( Color.WHITE );
        textPaint.setTextSize( TEXT_SIZE_PIXELS );
        textPaint.setTextAlign(Paint.Align.CENTER);

        textPaint = new TextPaint(1);
        gridPreview.labelPaint = textPaint;
        // Converts 14 dp to whole pixels, for example 42 px at density 3. This paint becomes the
        // preview's caption paint, and the preview switches its alignment to CENTER when drawing.
        TEXT_SIZE_PIXELS = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                14, gridPreview.getResources().getDisplayMetrics());
        textPaint.setColor( Color.WHITE );
        textPaint.setTextSize( TEXT_SIZE_PIXELS );
        textPaint.setTextAlign(Paint.Align.LEFT);


        gridPreview.setWillNotDraw(false);

        // Layout params must be set before setGridSize, which writes the width and height into
        // them.
        gridPreview.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
        gridPreview.setGridSize( Launcher.instance.getColumnCount(), Launcher.instance.rowCount );
        scrollLayout.addView( gridPreview );


        // Horizontal padding from the screen edge
        int paddingPx = LauncherUtils.dpToPixels(20f);
        // Slider width: screen width minus the padding on both sides
        int sliderWidth = Launcher.instance.screenWidth - 2 * paddingPx;

        GridColumnSlider gridColumnSlider = new GridColumnSlider(launcher);
        // 0 matches no knob stop until setGridColumnNumber below stores the launcher's count.
        gridColumnSlider.gridColumnNumber = 0;
        gridColumnSlider.setWillNotDraw(false);
        gridColumnSlider.context = launcher;
        Paint paint = new Paint(1);
        // A single paint is shared by the track, the ticks and the knob, and its 3 px stroke width
        // sets the line thickness.
        gridColumnSlider.paint = paint;
        paint.setColor( Color.WHITE );
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        gridColumnSlider.track = new RectF();
        textPaint = new TextPaint(1);
        gridColumnSlider.titlePaint = textPaint;
        TEXT_SIZE_PIXELS = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                14, gridColumnSlider.getResources().getDisplayMetrics());
        textPaint.setColor( Color.WHITE );
        textPaint.setTextSize( TEXT_SIZE_PIXELS );
        textPaint.setTextAlign(Paint.Align.LEFT);

        textPaint = new TextPaint(1);
        gridColumnSlider.labelPaint = textPaint;
        TEXT_SIZE_PIXELS = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10, gridColumnSlider.getResources().getDisplayMetrics());
        textPaint.setColor( Color.WHITE );
        textPaint.setTextSize( TEXT_SIZE_PIXELS );
        // Centred alignment puts each label's centre on its tick's x position.
        textPaint.setTextAlign(Paint.Align.CENTER);

        gridColumnSlider.setOnTouchListener(new ControlTouchListener(
                launcher ,
                gridColumnSlider, //GridColumnSlider
                6));


        // The height is a quarter of the width. For example, on a 1080 px screen at density 3 the
        // 20 dp padding is 60 px per side, giving 960 x 240 px, which leaves room for the title
        // and labels drawn around the track.
        RelativeLayout.LayoutParams sliderLayoutParams = new RelativeLayout.LayoutParams(
                sliderWidth, sliderWidth * 25 / 100);
        float verticalMarginDp = 30;
        sliderLayoutParams.setMargins( paddingPx, LauncherUtils.dpToPixels(verticalMarginDp), 0, LauncherUtils.dpToPixels(verticalMarginDp) );
        // Goes through setGridColumnNumber rather than setValue, so it does not need the listener,
        // which is only attached below.
        gridColumnSlider.setGridColumnNumber(Launcher.instance.getColumnCount());

        gridColumnSlider.setLayoutParams( sliderLayoutParams );
        scrollLayout.addView( gridColumnSlider );


        // setValue casts this action's target to GridPreview, so the preview built above must be
        // the one passed here.
        gridColumnSlider.setOnGridColsNumberChange(
            new GridColumnsChangeAction(11, this, gridPreview)
        );


        return rootView;
    }


    @Override
    public final boolean handleBack() {
        // Clears overlays and reloads the launcher, the same steps close performs except for
        // showing the banner ad.
        LauncherUtils.clearOverlays();
        Launcher.instance.reload();
        return false;
    }


    @Override
    public final boolean close() {
        LauncherUtils.clearOverlays();

        Launcher.instance.reload();
        Launcher.instance.showBannerAd();
        return false;
    }

}
