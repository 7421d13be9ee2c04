// Stand-in for the maker's sticker view (stark.common.basic.view; not served in any registry): bitmap
// stickers that one finger drags, with a frame around the current one.
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    private final List<Sticker> mStickers = new ArrayList<>();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private final RectF mSrc = new RectF();
    private Sticker mCurrent;
    private boolean mShowHelpTool = true;
    private float mLastX, mLastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Adds a sticker centred in the view (shrunk to fit if bigger), on top of the others; it becomes the current one. */
    public void a(Bitmap bitmap) {
        mCurrent = new Sticker(bitmap);
        mStickers.add(mCurrent);
        invalidate();
    }

    /** Shows or hides the frame around the current sticker. */
    public void setShowHelpToolFlag(boolean show) {
        mShowHelpTool = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : mStickers) {
            bounds(sticker, mRect);
            mSrc.set(0, 0, sticker.bitmap.getWidth(), sticker.bitmap.getHeight());
            mMatrix.setRectToRect(mSrc, mRect, Matrix.ScaleToFit.FILL);
            canvas.drawBitmap(sticker.bitmap, mMatrix, mBitmapPaint);
            if (mShowHelpTool && sticker == mCurrent) {
                canvas.drawRect(mRect, mFramePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The topmost sticker under the finger becomes current; a touch elsewhere passes through.
                mCurrent = null;
                for (int i = mStickers.size() - 1; i >= 0; i--) {
                    bounds(mStickers.get(i), mRect);
                    if (mRect.contains(x, y)) {
                        mCurrent = mStickers.get(i);
                        break;
                    }
                }
                invalidate();
                mLastX = x;
                mLastY = y;
                return mCurrent != null;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent != null) {
                    mCurrent.dx += x - mLastX;
                    mCurrent.dy += y - mLastY;
                    mLastX = x;
                    mLastY = y;
                    invalidate();
                }
                return mCurrent != null;
            default:
                return mCurrent != null;
        }
    }

    /** Where the sticker is drawn: centred on the view's centre plus its offset, shrunk to fit the view. */
    private void bounds(Sticker sticker, RectF out) {
        float w = sticker.bitmap.getWidth(), h = sticker.bitmap.getHeight();
        float scale = Math.min(1f, Math.min(getWidth() / w, getHeight() / h));
        float cx = getWidth() / 2f + sticker.dx, cy = getHeight() / 2f + sticker.dy;
        out.set(cx - w * scale / 2, cy - h * scale / 2, cx + w * scale / 2, cy + h * scale / 2);
    }

    private static class Sticker {
        final Bitmap bitmap;
        float dx, dy;

        Sticker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
