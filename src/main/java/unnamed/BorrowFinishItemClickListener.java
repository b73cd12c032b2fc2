/*
 * Every child click in a returned-loan row opens the details of the row's book. The adapter item
 * at the position is read as a BorrowBean, and its relBooksId, not the loan id, goes to
 * startBookDetails.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.ydsf.bean.BorrowBean;
import com.ft.ydsf.mvp.ui.fragment.BookBorrowListFragment;

public class BorrowFinishItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final BookBorrowListFragment fragment;

    public BorrowFinishItemClickListener(BookBorrowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ErrorHandler.startBookDetails(fragment.getContext(), ((BorrowBean) adapter.getItem(position)).getRelBooksId());
    }
}
