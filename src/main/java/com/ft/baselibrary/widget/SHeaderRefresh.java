/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a frame animation and a status line.
 * The constructor inflates header_refresh into this view and loads the refresh_header_loading
 * animation. onStateChanged sets the text for the drag and refresh states and runs the animation,
 * and onFinish stops it and shows the result text. The other RefreshHeader callbacks are left
 * empty.
 */
package com.ft.baselibrary.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ft.baselibrary.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class SHeaderRefresh extends LinearLayout implements RefreshHeader {


    /**
     * The status texts are static, so changing one changes it for every header instance.
     */
    public static String pullDownText = "下拉可以刷新";
    public static String refreshingText = "正在加载...";
    public static String releaseText = "释放立即刷新";
    public static String successText = "刷新成功";
    public static String failText = "刷新失败";
    public ImageView loadingImage;
    public TextView titleView;
    public AnimationDrawable loadingAnimation;


    public SHeaderRefresh(Context context) {
        this(context, null);
    }

    public SHeaderRefresh(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SHeaderRefresh(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.header_refresh, this);
        titleView = view.findViewById(R.id.txt);
        loadingImage = view.findViewById(R.id.loading);
        // Only one AnimationDrawable instance is loaded; each state change reuses it in the
        // ImageView.
        loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.refresh_header_loading);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int headerHeight) {
    }

    @Override
    public int onFinish(final RefreshLayout layout, boolean isSuccess) {
        loadingAnimation.stop();
        if (isSuccess) {
            titleView.setText(successText);
        } else {
            titleView.setText(failText);
        }
        // Returning 0 asks the layout for no extra delay before the header closes.
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None and any unlisted state leave the text and animation as they were, so after onFinish
        // the result text stays until the next pull.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                // Each handled state sets the drawable again and starts it, so the animation runs
                // whichever state a pull begins with.
                loadingAnimation.start();
                loadingImage.setImageDrawable(loadingAnimation);
                titleView.setText(pullDownText);
                break;
            case Refreshing:
                loadingAnimation.start();
                loadingImage.setImageDrawable(loadingAnimation);
                titleView.setText(refreshingText);
                break;
            case ReleaseToRefresh:
                loadingAnimation.start();
                loadingImage.setImageDrawable(loadingAnimation);
                titleView.setText(releaseText);
                break;
        }
    }


    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

}
