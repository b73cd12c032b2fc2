/*
 * Stores the feedback type chosen in the bottom list on the feedback screen and shows its text.
 */
package unnamed;

import com.ft.ydsf.mvp.ui.activity.FeedbackActivity;

/**
 * The chosen problem type: 功能BUG, 意见反馈 and 合作咨询 are types 1 to 3.
 */
public class FeedbackTypeListener implements DialogBuilder.OnItemClickListener {
    public final FeedbackActivity activity;

    public FeedbackTypeListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String item, int position) {
        // Positions start at 0 and types at 1, so position 1 stores type 2.
        FeedbackActivity.setFeedbackType(activity, position + 1);
        activity.tvType.setText(item);
    }
}
