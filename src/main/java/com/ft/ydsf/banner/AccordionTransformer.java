/*
 * Squeezes pages horizontally toward their outer edge. Position -0.25 anchors the left edge and
 * scales the width to 0.75.
 */
package com.ft.ydsf.banner;

import android.view.View;

public class AccordionTransformer extends ABaseTransformer {
    @Override
    public void transformItem(View view, float position) {
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
