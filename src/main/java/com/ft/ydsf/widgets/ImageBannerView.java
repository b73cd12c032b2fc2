/*
 * Wraps a ConvenientBanner of ImageBean pages, inflated from a layout, with a title row and a
 * right-hand TextView. setBanners stores the list, installs the page creator, the indicator and
 * the click and page-change listeners, and decides looping and auto-turning from the item count.
 * Taps on a page or on the right view go through onItemClick, which reads the stored list, so it
 * needs a prior setBanners call with items. dispatchTouchEvent settles horizontal swipes against a
 * scrolling parent and reports each decision to an optional scroll listener.
 */
package com.ft.ydsf.widgets;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.ft.ydsf.R;
import com.ft.ydsf.bean.ImageBean;
import com.ft.ydsf.mvp.ui.activity.WebViewActivity;

import java.util.List;

import unnamed.BannerPageChangeListener;
import unnamed.BannerViewCreator;
import unnamed.ListUtils;

public class ImageBannerView extends LinearLayout implements View.OnClickListener, OnItemClickListener {
    public String TAG = ImageBannerView.class.getSimpleName();

    /**
     * showIndicator and autoTurning only affect a later setBanners call, so they must be set
     * before it.
     */
    public boolean hideTitle, showIndicator, autoTurning;

    public LinearLayout titleLayout;
    public TextView titleView, rightView;
    public ConvenientBanner<ImageBean> banner;

    public List<ImageBean> banners;

    public OnItemChangeListener changeListener;
    public OnItemScrollListener scrollListener;

    public ImageBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ImageBannerView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        // hideTitle is set true right before the check below, so the title row starts GONE.
        hideTitle = true;
        showIndicator = true;
        autoTurning = true;
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this view as root attaches the layout's views directly to this
        // LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.class_banner_layout, this);
        titleLayout = view.findViewById(R.id.llTitle);
        titleView = view.findViewById(R.id.tvTitle);
        rightView = view.findViewById(R.id.tvRight);
        if (hideTitle) {
            titleLayout.setVisibility(GONE);
        } else {
            titleLayout.setVisibility(VISIBLE);
        }

        banner = view.findViewById(R.id.banner);
        rightView.setOnClickListener(this);
    }

    /**
     * Touch-down coordinates, used to judge the direction of later moves.
     */
    public float downX, downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Blocks parent interception from the first touch so the banner keeps the gesture
                // until its direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                // Horizontal wins only when strictly larger: a down at (100,100) and a move to
                // (130,110) keep the banner in control, while equal distances hand control back to
                // the parent.
                if ((Math.abs(moveX - downX) > Math.abs(moveY - downY))) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (scrollListener != null) {
                        scrollListener.onItemScroll(true);
                    }
                }else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (scrollListener != null) {
                        scrollListener.onItemScroll(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releases the parent when the gesture ends or is cancelled.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Events always continue to normal dispatch; this method only changes the parent's
        // interception.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        if (v == rightView) {
            // A tap on the right view counts as a tap on the page currently shown.
            onItemClick(banner.getCurrentItem());

        }
    }

    @Override
    public void onItemClick(int position) {
        ImageBean item = banners.get(position);
        if (!TextUtils.isEmpty(item.getUrlPath()) && (item.getUrlPath().startsWith("http://") || item.getUrlPath().startsWith("https://"))) {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("url", item.getUrlPath());
            getContext().startActivity(intent);
        }
    }

    public void setAutoTurning(boolean auto){
        this.autoTurning=auto;
    }

    public void setBanners(List<ImageBean> beans) {
        // An empty list returns early, leaving earlier pages and listeners in place.
        if (ListUtils.isEmpty(beans)) {
            return;
        }
        this.banners = beans;
        if (!hideTitle) {
            //默认显示第一个标题
            ImageBean item = banners.get(0);
            // The title starts with the first item's name.
            titleView.setText(item.getName());
        }
        if (!ListUtils.isEmpty(beans)) {
            banner.setPages(new BannerViewCreator(this), banners);
            // Indicators show only for more than one page and only if showIndicator allows; a
            // single page hides them.
            if (beans.size() > 1) {
                banner.setPointViewVisible(showIndicator);
                banner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
            } else {
                banner.setPointViewVisible(false);
            }
            banner.setOnItemClickListener(this);
            banner.setOnPageChangeListener(new BannerPageChangeListener(this));
        }

        if (changeListener != null) {
            // Reports page 0 once, after the pages are installed.
            changeListener.onItemChange(0);
        }

        // Looping and auto-turning need more than one page; a single page is set not to loop.
        if (beans.size()>1) {
            setCanLoop(true);
            if (autoTurning){
                startAutoTurn();
            }
        }else {
            setCanLoop(false);
        }

    }

    public void setCanLoop(boolean canLoop) {
        banner.setCanLoop(canLoop);
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.changeListener = listener;
    }

    public void setOnItemScrollListener(OnItemScrollListener listener){
        this.scrollListener = listener;
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public void startAutoTurn() {
        // Uses a default delay of 5000 ms between pages.
        startAutoTurn(5000);
    }

    public void startAutoTurn(long newDelay) {
        // Skips when already turning, so a second call keeps the running delay.
        if (!banner.isTurning()) {
            banner.startTurning(newDelay);
        }
    }

    public interface OnItemChangeListener {
        public void onItemChange(int position);
    }

    public interface OnItemScrollListener{
        /**
         * isIntercept is true while a move is judged horizontal and the banner keeps the gesture.
         */
        void onItemScroll(boolean isIntercept);
    }
}
