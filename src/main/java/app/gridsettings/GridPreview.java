/*
 * Draws a scaled-down picture of the launcher grid, one rounded square per cell, followed by a
 * centred caption with the column and row counts. setGridSize stores the counts and sizes the
 * view's layout params from the Launcher instance. onDraw recomputes the cell size from the
 * launcher on each draw and lays the cells out row by row from the stored counts.
 */
package app.gridsettings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

import com.google.android.gms.common.internal.m_2;
import com.google.android.gms.common.internal.n_2;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

public final class GridPreview extends View {

    public Context context;
    public Paint cellPaint;
    public RectF cell;
    public float cellSize;
    public TextPaint labelPaint;
    public float cellInset;


    /**
     * Set by setGridSize to one more than the row count passed in, and shown unchanged in the
     * caption.
     */
    public int rows;

    public int columns;

    /**
     * Layout params must already be attached, since this writes into getLayoutParams(). Example:
     * cellWidth 200 and rowCount 5 give cellSize 100, rows 6 and a height of 100 * 1.5 + 600 = 750
     * px, which leaves room below the cells for the caption.
     */
    public final void setGridSize(int numColumns, int rowCount) {
        this.columns = numColumns;
        this.rows = rowCount + 1;
        this.cellSize = Launcher.instance.cellWidth * 0.5f; // scale down
        this.getLayoutParams().width = Launcher.instance.screenWidth;
        this.getLayoutParams().height = (int) (cellSize * 1.5f+(cellSize * rows));
        invalidate();

    }


    public float gridLeft, gridTop;

    public GridPreview(Context ctx) {
        super(ctx);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // cellSize is recomputed on every draw, so a change to cellWidth shows without calling
        // setGridSize.
        this.cellSize = Launcher.instance.cellWidth * 0.5f;
        // Each cell is shrunk by cellInset on every side, so a 100 px cell draws as a 70 px square
        // with an 18 px corner radius.
        this.cellInset = cellSize * 0.15f;
        int w = getWidth();
        canvas.drawColor(Color.parseColor("#" + n_2.i));

        // Center grid horizontally
        gridLeft = m_2.c(this.cellSize,
                columns, 2.0f,
                /* half of availableWidth */ this.getWidth() / 2);
        // The top margin is 2% of the view width, for example 21.6 px on a 1080 px view.
        gridTop = w * 0.02F;

        Paint p = cellPaint;
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(3f);
        p.setColor(Color.GRAY);

        // Cells are placed from gridLeft and gridTop in whole cellSize steps, so the grid spans
        // columns * cellSize by rows * cellSize.
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < columns; col++) {

                p.setStyle(Paint.Style.STROKE);

                // draw filled cell
                p.setStyle(Paint.Style.FILL);
                cell.set(
                        gridLeft + col * cellSize + cellInset,
                        gridTop + row * cellSize + cellInset,
                        gridLeft + (col + 1) * cellSize - cellInset,
                        gridTop + (row + 1) * cellSize - cellInset);
                canvas.drawRoundRect(cell, cellSize * 0.18f, cellSize * 0.18f, p);

            }
        }

        TextPaint textPaint = labelPaint;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#" + n_2.j));
        String gridTitle = context.getResources().getString(R.string.grid) + ": ";
        // The caption is the grid string, a colon, then columns X rows, for example 5 X 6.
        gridTitle += columns + " X " + rows;
        int curWidth = this.getWidth();
        // The baseline falls below the last row: with gridTop 21.6, cellSize 100 and 6 rows it is
        // 75.6 + 600 = 675.6 px, inside the 750 px height set by setGridSize.
        canvas.drawText( gridTitle, curWidth / 2, gridTop * 3.5F + (cellSize * rows), textPaint);
    }
}
