/*
 * Draws a twelve-spoke spinner whose spokes fade from faint to opaque around the circle, and turns
 * it in 30-degree steps. A ValueAnimator counts tick from 0 to 11 every 600 ms, and the update
 * listener stores each value through setTick. onDraw then rotates the spokes by tick * 30 degrees.
 * The animator is started on attach and when the view becomes visible, and torn down on detach or
 * when hidden.
 */
package com.ft.baselibrary.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ft.baselibrary.R;

import unnamed.DensityUtils;
import unnamed.TickUpdateListener;

public class LoadingView extends View {
    public Paint paint;
    /**
     * Kept in a field so stopAnimation can remove the same listener instance it added.
     */
    public ValueAnimator.AnimatorUpdateListener mUpdateListener = new TickUpdateListener(this);
    public ValueAnimator animator;
    public int tick = 0;

    public int size;
    public int color;

    public LoadingView(Context context, int size, int color) {
        super(context);
        this.size = size;
        this.color = color;
        initPaint();
    }

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.LoadingStyle);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.LoadingView, defStyleAttr, 0);

        // Defaults are 32dp and white when the attributes are not set.
        size = a.getDimensionPixelSize(R.styleable.LoadingView_loading_view_size, DensityUtils.dp2px(32.0F));
        color = a.getInt(R.styleable.LoadingView_android_color, Color.WHITE);


        a.recycle();

        initPaint();
    }

    // Stores the current animation frame; called by the update listener
    public static int setTick(LoadingView view, int tick) {
        view.tick = tick;
        return tick;
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void startAnimation() {
        // The animator is built lazily and reused; after stopAnimation sets it to null, the next
        // call builds a new one.
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, 11);
            animator.addUpdateListener(mUpdateListener);
            animator.setDuration(600);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        } else if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.removeUpdateListener(mUpdateListener);
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawSpokes changes the canvas matrix, so it is wrapped in a save whose restore undoes
        // the rotation and translations.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        drawSpokes(canvas, tick * 30);
        canvas.restoreToCount(saveCount);
    }

    public final void drawSpokes(Canvas canvas, int rotation) {
        final int STEPS = 12;
        final Paint p = this.paint;

        // Stroke width is a twelfth of size and spoke length a sixth; at size 96 that is 8 px and
        // 16 px.
        final int x1 = size / 12;
        final int y1 = size / 6;

        p.setStrokeWidth(x1);

        // Spins the whole wheel about the view's center; drawing assumes the view is size pixels
        // square, which onMeasure enforces.
        canvas.rotate(rotation, size / 2, size / 2);
        canvas.translate(size / 2, size / 2);
        for (int i = 0; i < STEPS; i++) {
            canvas.rotate(30.0f);
            // Alpha runs from 1 * 255 / 12 = 21 for the first spoke to 255 for the twelfth, which
            // gives the fading tail.
            p.setAlpha((int) ((float) (i + 1) * 255 / (float) STEPS));
            // Moves out to the rim, inset by half the stroke so the round cap stays in bounds,
            // then back; the twelve 30-degree rotations add up to one full turn.
            canvas.translate(0f, -size / 2 + x1 / 2);
            canvas.drawLine(0.0f, 0.0f, 0.0f, y1, p);

            canvas.translate(0f, size / 2 - x1 / 2);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Always reports size by size, ignoring the parent's constraints.
        setMeasuredDimension(size, size);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }


    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }


    public void setSize(int size) {
        this.size = size;
        // size drives both measurement and drawing, so a relayout is needed, not just a redraw.
        requestLayout();
    }


}
