// Stand-in for the vilyever DrawingView library's view (not served in any registry): the user
// draws on it with one finger.
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.PenBrush;

/**
 * Strokes go into a transparent layer sized to the view. A pen stroke shows on top of the layer
 * while the finger moves and is drawn into it when the finger lifts; an eraser stroke clears the
 * layer's pixels as it moves, so whatever lies under the view shows through.
 */
public class DrawingView extends View {
    private PenBrush mBrush = PenBrush.defaultBrush();
    private Bitmap mLayer;
    private Canvas mLayerCanvas;
    private final Path mPath = new Path();
    private Paint mPaint;
    private boolean mEraser;
    private boolean mMoved;

    public DrawingView(Context context) {
        super(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The brush for the following strokes; its colour, size and eraser mode are read when each stroke starts. */
    public void setBrush(PenBrush brush) {
        mBrush = brush;
    }

    /** Empties the drawing. */
    public void clear() {
        mPath.reset();
        mPaint = null;
        if (mLayer != null) {
            mLayer.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // The drawing so far is kept, anchored at the top left.
        Bitmap layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(layer);
        if (mLayer != null) {
            canvas.drawBitmap(mLayer, 0, 0, null);
            mLayer.recycle();
        }
        mLayer = layer;
        mLayerCanvas = canvas;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLayer != null) {
            canvas.drawBitmap(mLayer, 0, 0, null);
        }
        if (mPaint != null && !mEraser) {
            canvas.drawPath(mPath, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBrush == null || mLayerCanvas == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPaint = newPaint(mBrush);
                mEraser = mBrush.isEraser();
                mPath.reset();
                mPath.moveTo(x, y);
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPaint == null) {
                    return false;
                }
                mPath.lineTo(x, y);
                mMoved = true;
                if (mEraser) {
                    // Clearing is idempotent, so the whole path is applied again on each move.
                    mLayerCanvas.drawPath(mPath, mPaint);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mPaint == null) {
                    return false;
                }
                // A tap without a move leaves a dot.
                mPath.lineTo(mMoved ? x : x + 0.1f, y);
                mLayerCanvas.drawPath(mPath, mPaint);
                mPath.reset();
                mPaint = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                mPath.reset();
                mPaint = null;
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    private static Paint newPaint(PenBrush brush) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(brush.getSize());
        if (brush.isEraser()) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setColor(brush.getColor());
        }
        return paint;
    }
}
