package unnamed;

import android.support.annotation.NonNull;

import com.ft.ydsf.mvp.ui.fragment.NewsListFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Pushing up at the end loads the next page.
 */
public class NewsLoadMoreListener implements OnLoadMoreListener {
    public final NewsListFragment fragment;

    public NewsLoadMoreListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        NewsListFragment.incrementPageNum(fragment);
        NewsListFragment.requestNewsPage(fragment);
    }
}
