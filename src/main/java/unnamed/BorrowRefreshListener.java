/*
 * A refresh puts the shared page counter back to 1 and reloads the current loans. Load more on the
 * same fragment advances that counter for the history list instead.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.ft.ydsf.mvp.ui.fragment.BookBorrowListFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BorrowRefreshListener implements OnRefreshListener {
    public final BookBorrowListFragment fragment;

    public BorrowRefreshListener(BookBorrowListFragment fragment) {
        super();
        this.fragment=fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        BookBorrowListFragment.setPageNum(fragment, 1);
        BookBorrowListFragment.loadCurrentOf(fragment);
    }
}
