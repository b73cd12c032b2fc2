package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.ydsf.bean.BookBean;
import com.ft.ydsf.mvp.ui.activity.SearchActivity;
import com.ft.ydsf.mvp.ui.fragment.KeywordListFragment;

/**
 * A suggested title shows the books of that title.
 */
public class KeywordItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final KeywordListFragment fragment;

    public KeywordItemClickListener(KeywordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BookBean bookBean = (BookBean) KeywordListFragment.getBookList(fragment).get(position);
        ((SearchActivity) fragment.getActivity()).showBookList(bookBean.getTitle());
    }
}
