/*
 * Loads the next page of TestFragment's list when the refresh layout asks for more, using the page
 * number it shares with the refresh and tag listeners.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.ft.ydsf.mvp.ui.fragment.TestFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Pushing up at the end loads the test screen's next page.
 */
public class TestLoadMoreListener implements OnLoadMoreListener {
    public final TestFragment fragment;

    public TestLoadMoreListener(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is raised before the request, so requestClassrooms asks for the next
        // page; it is not lowered here if the request fails.
        TestFragment.incrementPageNum(fragment);
        TestFragment.requestClassrooms(fragment);
    }
}
