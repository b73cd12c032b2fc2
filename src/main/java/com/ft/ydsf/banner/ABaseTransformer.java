/*
 * Template for pager page animations: transformPage resets the page, lets a subclass apply its
 * effect, then runs an optional extra step. Position is the page's offset in page widths: 0 is
 * centred, -1 is one page left and 1 is one page right.
 */
package com.ft.ydsf.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        applyBaseTransform(view, position);
        transformItem(view, position);
        applyExtraTransform(view, position);
    }

    public void applyBaseTransform(View view, float position) {
        float width = view.getWidth();
        view.setRotationX(0);
        view.setRotationY(0);
        view.setRotation(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setTranslationY(0);
        // Cancels the pager's own scroll offset so the subclass controls placement. For example,
        // width 400 at position 0.5 gives -200.
        view.setTranslationX(isOverlapping() ? 0 : -width * position);
        if (isFadeEnabled()) {
            // Hidden at or beyond one full page away, so position -1 or 1.3 gives alpha 0.
            view.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
            view.setEnabled(false);
        } else {
            view.setEnabled(true);
            view.setAlpha(1f);
        }
    }

    public boolean isOverlapping() {
        return false;
    }

    public boolean isFadeEnabled() {
        return true;
    }

    public void applyExtraTransform(View view, float position) {
    }

    public abstract void transformItem(View view, float position);
}
