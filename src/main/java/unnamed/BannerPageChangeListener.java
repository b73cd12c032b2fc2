package unnamed;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;

/**
 * A tap on a banner page (ConvenientBanner's item click).
 */
public interface BannerPageChangeListener extends OnItemClickListener {
}
