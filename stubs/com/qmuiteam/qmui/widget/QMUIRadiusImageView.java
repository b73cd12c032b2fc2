package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for QMUI 1.x's QMUIRadiusImageView (not served by Maven Central), a working replacement
 * for its use here, the member's round head picture: an ImageView drawn inside a circle.
 */
public class QMUIRadiusImageView extends ImageView {

    private final Path clip = new Path();

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // Always clipped to a full circle, because the XML attributes are never read. QMUI's class
        // reads its corner radius, border and circle flag from those attributes.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
