/*
 * On each page selection, the title view shows the name of the banner at that position unless
 * hideTitle is set. The optional changeListener then gets the same position, which must index
 * banners or get throws.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.ft.ydsf.widgets.ImageBannerView;

/**
 * The banner's page changes: the title row (when shown) follows the page, and the item-change
 * listener hears of it.
 */
public class BannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ImageBannerView view;

    public BannerPageChangeListener(ImageBannerView view) {
        this.view = view;
    }

    @Override
    public void onPageSelected(int position) {
        if (!view.hideTitle) {
            view.titleView.setText(view.banners.get(position).getName());
        }
        if (view.changeListener != null) {
            view.changeListener.onItemChange(position);
        }
    }
}
