/*
 * The classroom is read from the fragment's classroom list at the tapped position, not from the
 * adapter, and is cast to ClassroomBean. That list must therefore hold ClassroomBean items in
 * adapter order. It opens ClassroomDetailsActivity with the id and the classroom type, the screen
 * that books open with the book type.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.ydsf.GlobalConfig;
import com.ft.ydsf.bean.ClassroomBean;
import com.ft.ydsf.mvp.ui.activity.ClassroomDetailsActivity;
import com.ft.ydsf.mvp.ui.fragment.TestFragment;

/**
 * A tapped classroom of the test screen opens that classroom.
 */
public class ClassroomChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final TestFragment fragment;

    public ClassroomChildClickListener(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ClassroomBean classroom = (ClassroomBean) TestFragment.getClassrooms(fragment).get(position);
        Intent intent = new Intent(fragment.getContext(), ClassroomDetailsActivity.class);
        intent.putExtra("id", classroom.getId());
        intent.putExtra("type", GlobalConfig.ClassroomTypeEnum.classroom.getType());
        fragment.startActivity(intent);
    }
}
