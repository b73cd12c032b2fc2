/*
 * Toggles one filter tag in the fragment's shared list of selected filters, restyles the tag views
 * to match, then refreshes the fragment's list. A bean with an empty value is the "all" entry.
 * Choosing it clears every other selection, and choosing any other tag drops "all". Deselecting
 * the last tag puts a fresh "all" back at the front of the list. Selected tags get white text on
 * the base background; unselected ones get base-colored text on the gray background.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.bean.ClassifyBean;
import com.ft.ydsf.mvp.ui.fragment.BookFilterFragment;

import java.util.List;

/**
 * 课本过滤框，点击事件监听器
 */
public class BookFilterTagClickListener implements View.OnClickListener{
    public final BookFilterFragment fragment;
    public final ClassifyBean bean;
    public final TextView view;
    public BookFilterTagClickListener(BookFilterFragment fragment, ClassifyBean bean, TextView view){
        this.fragment = fragment;
        this.bean = bean;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(bean.getValue())){//全部
            // Tapping "all" while it is already selected changes nothing, so "all" cannot be
            // deselected by tapping it.
            if (!BookFilterFragment.getSelectedFilters(fragment).contains(bean)){//如果没有选择当前项，才处理
                BookFilterFragment.getSelectedFilters(fragment).clear();
                // The children of both flow layouts are gathered so that every tag in either
                // layout is reset to the unselected style.
                List<View> views = fragment.mBGAFlowLayout.getRowChild();
                views.addAll(fragment.mBGAFlowLayoutAll.getRowChild());
                // The cast assumes every row child is a TextView; any other child type throws
                // ClassCastException here.
                for (TextView mView : (List<TextView>) (List) views){//重置所有选中字段
                    mView.setTextColor(fragment.getResources().getColor(R.color.base_text));
                    mView.setBackgroundResource(R.drawable.round_gray_bg);
                }

                BookFilterFragment.getSelectedFilters(fragment).add(bean);
                view.setTextColor(fragment.getResources().getColor(R.color.white));
                view.setBackgroundResource(R.drawable.round_base_bg);
            }


        }else{
            if (!BookFilterFragment.getSelectedFilters(fragment).contains(bean)){
                BookFilterFragment.getSelectedFilters(fragment).add(bean);
                view.setTextColor(fragment.getResources().getColor(R.color.white));
                view.setBackgroundResource(R.drawable.round_base_bg);

                /*如果选择了其他项，则去掉"全部"*/
                for (ClassifyBean temp : BookFilterFragment.getSelectedFilters(fragment)){
                    if (TextUtils.isEmpty(temp.getValue())){//全部
                        // The break right after remove matters: continuing the for-each over the
                        // list after removing from it could throw ConcurrentModificationException.
                        BookFilterFragment.getSelectedFilters(fragment).remove(temp);

                        // Assumes the "all" tag is the first child of mBGAFlowLayout.
                        TextView textView = (TextView) fragment.mBGAFlowLayout.getRowChild().get(0);
                        textView.setTextColor(fragment.getResources().getColor(R.color.base_text));
                        textView.setBackgroundResource(R.drawable.round_gray_bg);
                        break;
                    }
                }
            }else{//取消选择
                BookFilterFragment.getSelectedFilters(fragment).remove(bean);
                view.setTextColor(fragment.getResources().getColor(R.color.base_text));
                view.setBackgroundResource(R.drawable.round_gray_bg);

                //如果没有其他项了，则显示"全部"
                if (ListUtils.isEmpty(BookFilterFragment.getSelectedFilters(fragment))){
                    // A new "all" bean with an empty value is inserted at index 0, so the
                    // empty-value checks above recognise it on later taps.
                    ClassifyBean classifyBean = new ClassifyBean();
                    classifyBean.setLable("全部");
                    classifyBean.setValue("");
                    BookFilterFragment.getSelectedFilters(fragment).add(0,classifyBean);

                    TextView textView = (TextView) fragment.mBGAFlowLayout.getRowChild().get(0);
                    textView.setTextColor(fragment.getResources().getColor(R.color.white));
                    textView.setBackgroundResource(R.drawable.round_base_bg);
                }
            }

        }

        // Runs on every tap, even a tap on an already selected "all", so the list always reloads
        // with the current filters.
        fragment.refreshLayout.autoRefresh();
    }
}
