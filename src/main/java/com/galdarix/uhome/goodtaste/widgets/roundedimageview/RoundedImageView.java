/*
 * Clips the image's drawing to a shape that is rebuilt on every draw from the view's current size,
 * so the shape follows any resize.
 */
package com.galdarix.uhome.goodtaste.widgets.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galdarix.uhome.goodtaste.R;

/**
 * An ImageView drawn inside rounded corners (riv_corner_radius), or inside an oval (riv_oval,
 * the default when no radius is given), as avatars and photo thumbnails are shown.
 */
public class RoundedImageView extends ImageView {

    /**
     * These are reused on every draw instead of being allocated per frame.
     */
    private final Path mClip = new Path();
    private final RectF mBounds = new RectF();
    private float mCornerRadius;
    private boolean mOval;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyle, 0);
        mCornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
        // An explicit riv_oval wins. Without it, a zero radius means an oval and a set radius
        // means rounded corners.
        mOval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, mCornerRadius == 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mBounds.set(0, 0, getWidth(), getHeight());
        mClip.reset();
        if (mOval) {
            mClip.addOval(mBounds, Path.Direction.CW);
        } else {
            // The radius applies to both axes; a radius of 0 gives square corners.
            mClip.addRoundRect(mBounds, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
        // Saving before the clip and restoring after it limits the clip to the ImageView's own
        // drawing.
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
