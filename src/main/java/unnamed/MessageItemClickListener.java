package unnamed;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.ydsf.bean.MessageBean;
import com.ft.ydsf.mvp.ui.activity.MessageDetailsActivity;
import com.ft.ydsf.mvp.ui.fragment.MessageListFragment;

/**
 * A tapped message opens its details for request 1, which answers RESULT_OK when it was unread.
 */
public class MessageItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final MessageListFragment fragment;

    public MessageItemClickListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MessageBean message = (MessageBean) MessageListFragment.getMessageList(fragment).get(position);
        Intent intent = new Intent(fragment.getContext(), MessageDetailsActivity.class);
        intent.putExtra("id", message.getId());
        fragment.startActivityForResult(intent, 1);
    }
}
