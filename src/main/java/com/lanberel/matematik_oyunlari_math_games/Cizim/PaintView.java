/*
 * Keeps finished finger strokes on an offscreen bitmap and the stroke in progress as a path. Touch
 * events grow the path, lifting the finger paints it onto the bitmap and empties it, and each draw
 * shows the bitmap first and the live path over it. init must run before the first draw or touch,
 * because onDraw and ACTION_UP use the bitmap and canvas it makes.
 */
package com.lanberel.matematik_oyunlari_math_games.Cizim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

/**
 * Scratch pad laid over the question: the player draws lines with a finger. The pad itself is
 * transparent, so the question stays visible beneath.
 */
public class PaintView extends View {
    private final Path cizgi = new Path();
    private final Paint kalem = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap cizimler;
    private Canvas cizimTuvali;

    public PaintView(Context context) {
        super(context);
        kalem.setColor(Color.YELLOW);
        kalem.setStyle(Paint.Style.STROKE);
        kalem.setStrokeJoin(Paint.Join.ROUND);
        kalem.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Sizes the drawing to the display; finished strokes are kept on it.
     */
    public void init(DisplayMetrics metrics) {
        // The width is 4 dp, so a density of 2.0 gives an 8-pixel line.
        kalem.setStrokeWidth(4 * metrics.density);
        // A new ARGB_8888 bitmap starts fully transparent, so wherever nothing was drawn the
        // content beneath stays visible.
        cizimler = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        cizimTuvali = new Canvas(cizimler);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(cizimler, 0, 0, null);
        canvas.drawPath(cizgi, kalem);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cizgi.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                cizgi.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                cizgi.lineTo(x, y);
                // The finished stroke goes onto the bitmap, then the path is reset. Without the
                // reset, onDraw would paint the stroke twice and the next moveTo would add to the
                // old path.
                cizimTuvali.drawPath(cizgi, kalem);
                cizgi.reset();
                break;
            default:
                // Returning true for ACTION_DOWN is what brings this gesture's MOVE and UP events
                // here. Other actions are not handled and cause no redraw.
                return false;
        }
        // Asks for onDraw, so the live path shows while the finger moves.
        invalidate();
        return true;
    }
}
