package unnamed;

import android.support.annotation.NonNull;

import com.ft.ydsf.mvp.ui.fragment.MessageListFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A pull loads the first page again.
 */
public class MessageRefreshListener implements OnRefreshListener {
    public final MessageListFragment fragment;

    public MessageRefreshListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        MessageListFragment.setPageNum(fragment, 1);
        MessageListFragment.requestMessages(fragment);
    }
}
