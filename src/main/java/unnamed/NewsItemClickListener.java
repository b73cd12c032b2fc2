package unnamed;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.ydsf.bean.NewsBean;
import com.ft.ydsf.mvp.ui.activity.NewsDetailsActivity;
import com.ft.ydsf.mvp.ui.fragment.NewsListFragment;

/**
 * A tapped news item opens its page.
 */
public class NewsItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final NewsListFragment fragment;

    public NewsItemClickListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NewsBean news = (NewsBean) NewsListFragment.getNewsList(fragment).get(position);
        Intent intent = new Intent(fragment.getContext(), NewsDetailsActivity.class);
        intent.putExtra("id", news.getId());
        fragment.startActivity(intent);
    }
}
