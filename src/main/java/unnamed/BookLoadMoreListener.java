/*
 * Each load-more gesture increments the fragment's page number and then starts loadBooksOf.
 * BookRefreshListener sets the same counter back to 1, so paging restarts from the first page
 * after every refresh.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.ft.ydsf.mvp.ui.fragment.BookFilterFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Loading more asks for the next page.
 */
public class BookLoadMoreListener implements OnLoadMoreListener {
    public final BookFilterFragment fragment;

    public BookLoadMoreListener(BookFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        BookFilterFragment.nextPageNum(fragment);
        BookFilterFragment.loadBooksOf(fragment);
    }
}
