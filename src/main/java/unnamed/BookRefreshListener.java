/*
 * The page is set to 1 before loadBooksOf so the reload starts at the first page. The unread count
 * is reloaded here on every refresh, while load more never touches it.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.ft.ydsf.mvp.ui.fragment.BookFilterFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A pull (or a tag change) loads the first page again, and the unread count.
 */
public class BookRefreshListener implements OnRefreshListener {
    public final BookFilterFragment fragment;

    public BookRefreshListener(BookFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        BookFilterFragment.setPageNum(fragment, 1);
        BookFilterFragment.loadBooksOf(fragment);
        BookFilterFragment.loadUnreadCountOf(fragment);
    }
}
