/*
 * tv_borrow asks the fragment to put off the loan and passes the loan's own id. Any other child
 * opens the book details with relBooksId, so the two branches use different ids from the same
 * BorrowBean.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.ydsf.R;
import com.ft.ydsf.bean.BorrowBean;
import com.ft.ydsf.mvp.ui.fragment.BookBorrowListFragment;

/**
 * A current loan: its row opens the book, its "申请延期" button asks for the renewal.
 */
public class BorrowItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final BookBorrowListFragment fragment;

    public BorrowItemClickListener(BookBorrowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BorrowBean bean = (BorrowBean) adapter.getItem(position);
        if (view.getId() == R.id.tv_borrow) {
            BookBorrowListFragment.putOffBorrow(fragment, bean.getId());
        } else {
            ErrorHandler.startBookDetails(fragment.getContext(), bean.getRelBooksId());
        }
    }
}
