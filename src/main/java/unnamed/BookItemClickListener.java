/*
 * A child click reads the book from the fragment's own book list at the same position, not from
 * the adapter, so the two lists must stay in the same order. It opens ClassroomDetailsActivity
 * with the book's id and the book type, the same screen that classrooms open with their own type.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.ydsf.GlobalConfig;
import com.ft.ydsf.bean.BookBean;
import com.ft.ydsf.mvp.ui.activity.ClassroomDetailsActivity;
import com.ft.ydsf.mvp.ui.fragment.BookFilterFragment;

/**
 * A book of the category grid opens its borrow preview.
 */
public class BookItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final BookFilterFragment fragment;

    public BookItemClickListener(BookFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BookBean bookBean = BookFilterFragment.getBooks(fragment).get(position);
        Intent intent = new Intent(fragment.getContext(), ClassroomDetailsActivity.class);
        intent.putExtra("id", bookBean.getId());
        intent.putExtra("type", GlobalConfig.ClassroomTypeEnum.book.getType());
        fragment.startActivity(intent);
    }
}
