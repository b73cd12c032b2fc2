package unnamed;

import android.support.annotation.NonNull;

import com.ft.ydsf.mvp.ui.fragment.MessageListFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Pushing up at the end loads the next page.
 */
public class MessageLoadMoreListener implements OnLoadMoreListener {
    public final MessageListFragment fragment;

    public MessageLoadMoreListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        MessageListFragment.incrementPageNum(fragment);
        MessageListFragment.requestMessages(fragment);
    }
}
