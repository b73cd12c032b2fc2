/*
 * Supplies ConvenientBanner with one holder per page. createView builds a bare SimpleDraweeView
 * and keeps it, and UpdateUI loads that page's ImageBean URL into the same view through
 * ImageLoader. createView must run before UpdateUI, which reads the stored field.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ft.ydsf.bean.ImageBean;
import com.ft.ydsf.widgets.ImageBannerView;

/**
 * Each banner page is a picture.
 */
public class BannerViewCreator implements CBViewHolderCreator {
    public final ImageBannerView view;

    public BannerViewCreator(ImageBannerView view) {
        this.view = view;
    }

    @Override
    public Holder createHolder() {
        // Each call returns a new holder, so each page keeps its own image view.
        return new Holder<ImageBean>() {
            public SimpleDraweeView imageView;

            @Override
            public View createView(Context context) {
                imageView = new SimpleDraweeView(context);
                return imageView;
            }

            @Override
            public void UpdateUI(Context context, int position, ImageBean data) {
                ImageLoader.getInstance(context).loadImage(imageView, data.getImgUrl());
            }
        };
    }
}
