/*
 * Reloads TestFragment's list from the start when the refresh layout is pulled, sharing the page
 * number with TestLoadMoreListener.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.ft.ydsf.mvp.ui.fragment.TestFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A pull loads the test screen's first page again.
 */
public class TestRefreshListener implements OnRefreshListener {
    public final TestFragment fragment;

    public TestRefreshListener(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // TestLoadMoreListener raises this same page number, so resetting it to 1 starts paging
        // over.
        TestFragment.setPageNum(fragment, 1);
        TestFragment.requestClassrooms(fragment);
    }
}
