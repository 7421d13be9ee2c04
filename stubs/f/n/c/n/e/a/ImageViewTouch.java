// Stand-in for the image-view library's ImageViewTouch (not served in any registry): an ImageView
// with a display type and rounded image corners.
package f.n.c.n.e.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouch extends ImageView {
    private final Path mClip = new Path();
    private final RectF mRect = new RectF();
    private int mRadius;

    public ImageViewTouch(Context context) {
        super(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Rounds the corners of the drawn image with this radius in px; 0 or less draws square corners. */
    public void setRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    /** Fits the image: FIT_TO_SCREEN scales it to fit, FIT_IF_BIGGER only shrinks it, NONE keeps its size; all centred. */
    public void setDisplayType(c_2 type) {
        if (type == c_2.FIT_TO_SCREEN) {
            setScaleType(ScaleType.FIT_CENTER);
        } else if (type == c_2.FIT_IF_BIGGER) {
            setScaleType(ScaleType.CENTER_INSIDE);
        } else {
            setScaleType(ScaleType.CENTER);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (mRadius <= 0 || drawable == null) {
            super.onDraw(canvas);
            return;
        }
        // The image's rectangle on screen, cut to the view's content area.
        mRect.set(drawable.getBounds());
        getImageMatrix().mapRect(mRect);
        mRect.offset(getPaddingLeft(), getPaddingTop());
        if (!mRect.intersect(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom())) {
            return;
        }
        mClip.reset();
        mClip.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
