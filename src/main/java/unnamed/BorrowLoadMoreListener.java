/*
 * Load more advances the page and calls loadHistoryOf. BorrowRefreshListener instead resets the
 * page to 1 and calls loadCurrentOf, so the two gestures on this fragment load different lists
 * through one counter.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.ft.ydsf.mvp.ui.fragment.BookBorrowListFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class BorrowLoadMoreListener implements OnLoadMoreListener {
    public final BookBorrowListFragment fragment;

    public BorrowLoadMoreListener(BookBorrowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        BookBorrowListFragment.nextPageNum(fragment);
        BookBorrowListFragment.loadHistoryOf(fragment);
    }
}
