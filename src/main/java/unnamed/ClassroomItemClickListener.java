/*
 * Opens the details screen for one classroom card. A click builds an Intent on the card view's
 * context, puts in the bean's id and the classroom type, and starts the screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ft.ydsf.GlobalConfig;
import com.ft.ydsf.bean.ClassroomBean;
import com.ft.ydsf.mvp.ui.activity.ClassroomDetailsActivity;
import com.ft.ydsf.widgets.HomeClassroomView;

/**
 * A classroom card opens that classroom.
 */
public class ClassroomItemClickListener implements View.OnClickListener {
    public final HomeClassroomView view;
    public final ClassroomBean bean;

    public ClassroomItemClickListener(HomeClassroomView view, ClassroomBean bean) {
        this.view = view;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(view.context, ClassroomDetailsActivity.class);
        intent.putExtra("id", bean.getId());
        // The type extra is always the classroom value of GlobalConfig.ClassroomTypeEnum, whatever
        // the bean holds, so ClassroomDetailsActivity always gets this kind for this card.
        intent.putExtra("type", GlobalConfig.ClassroomTypeEnum.classroom.getType());
        view.context.startActivity(intent);
    }
}
