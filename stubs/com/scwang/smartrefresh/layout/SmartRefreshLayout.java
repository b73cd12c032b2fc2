package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by Maven Central), a working replacement. Its
 * children are one content view and an optional header (a child that is a RefreshHeader). Pulling
 * the content down from its top past the header's height and letting go, or autoRefresh(), shows
 * the header and calls the OnRefreshListener; finishRefresh closes it. Pushing the content up at
 * its end calls the OnLoadMoreListener, while load-more is enabled, until finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private RefreshHeader header;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private RefreshState state = RefreshState.None;
    /** How far the content is moved down, in pixels. */
    private int spinner;
    private ValueAnimator animator;
    private final int touchSlop;
    private float downY;
    private boolean pulling;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Without a RefreshHeader child, a pull here still refreshes but shows nothing.
        // SmartRefreshLayout adds a default header in that case.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else {
                content = child;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // This layout never calls the header's onInitialized, setPrimaryColors or getSpinnerStyle.
        // SmartRefreshLayout calls onInitialized once it has measured the header.
        super.onLayout(changed, left, top, right, bottom);
        // The header sits just above the content, out of sight while nothing is pulled.
        if (header != null) {
            header.getView().setTranslationY(spinner - headerHeight());
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void autoRefresh() {
        if (state == RefreshState.None) {
            startRefresh();
        }
    }

    public void finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            int delay = header == null ? 0 : header.onFinish(this, success);
            // Here the state goes straight from Refreshing to None. In SmartRefreshLayout the
            // header is also told of RefreshFinish before it closes.
            setState(RefreshState.None);
            animSpinner(0, delay);
        }
    }

    public void finishLoadMore(boolean success) {
        if (state == RefreshState.Loading) {
            setState(RefreshState.None);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (content == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && state == RefreshState.None && e.getY() - downY > touchSlop
                        && !content.canScrollVertically(-1)) {
                    // The content is at its top: from here on the gesture pulls the header down,
                    // and the content's own handling of it is cancelled.
                    pulling = true;
                    downY = e.getY();
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (pulling) {
                    int offset = Math.max(0, (int) (e.getY() - downY) / 2);
                    moveSpinner(offset, true);
                    setState(offset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (state == RefreshState.ReleaseToRefresh) {
                        if (header != null) {
                            header.onReleased(this, headerHeight(), getHeight());
                        }
                        startRefresh();
                    } else {
                        setState(RefreshState.None);
                        animSpinner(0, 0);
                    }
                    return true;
                }
                // Load-more starts only when a finger lifts after pushing up more than the touch
                // slop at the content's end, and no footer is shown. SmartRefreshLayout shows a
                // footer and by default loads as soon as the list scrolls to its end.
                if (e.getY() - downY < -touchSlop && !content.canScrollVertically(1)) {
                    startLoadMore();
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        // Posted, so that autoRefresh() before the first layout still finds the header's height,
        // and, as in the library, the listener hears of it once the header is out: a listener
        // set just after autoRefresh() still gets the call.
        post(() -> {
            if (state == RefreshState.Refreshing) {
                if (header != null) {
                    header.onStartAnimator(this, headerHeight(), getHeight());
                }
                animSpinner(headerHeight(), 0);
            }
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
    }

    private void startLoadMore() {
        if (enableLoadMore && loadMoreListener != null && state == RefreshState.None) {
            setState(RefreshState.Loading);
            loadMoreListener.onLoadMore(this);
        }
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState != newState) {
            state = newState;
            if (header != null) {
                header.onStateChanged(this, oldState, newState);
            }
        }
    }

    private int headerHeight() {
        return header == null ? 0 : header.getView().getHeight();
    }

    private void moveSpinner(int offset, boolean dragging) {
        spinner = offset;
        content.setTranslationY(offset);
        if (header != null) {
            int height = headerHeight();
            header.getView().setTranslationY(offset - height);
            header.onMoving(dragging, height == 0 ? 1f : offset / (float) height, offset, height, getHeight());
        }
    }

    private void animSpinner(int to, long delay) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(250);
        animator.setStartDelay(delay);
        animator.addUpdateListener(animation -> moveSpinner((int) animation.getAnimatedValue(), false));
        animator.start();
    }
}
