package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.ydsf.bean.BookBean;
import com.ft.ydsf.mvp.ui.fragment.BookFilterFragment;

/**
 * A book of the category grid opens its details.
 */
public class BookItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final BookFilterFragment fragment;

    public BookItemClickListener(BookFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BookBean bookBean = BookFilterFragment.getBooks(fragment).get(position);
        ErrorHandler.startBookDetails(fragment.getContext(), bookBean.getId());
    }
}
