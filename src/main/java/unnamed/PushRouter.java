package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.ft.ydsf.bean.MessageBean;
import com.ft.ydsf.mvp.ui.activity.MessageDetailsActivity;
import com.ft.ydsf.mvp.ui.activity.MessageListActivity;

/**
 * Opens what a tapped push is about. Its extras come as JSON; a push about one message carries
 * the message's "id" and opens it, any other opens the message list.
 */
public class PushRouter {
    public static void route(Activity activity, String extraMap) {
        MessageBean message = JsonUtils.fromJson(extraMap, MessageBean.class);
        boolean one = message != null && message.getId() != 0;
        Intent intent = new Intent(activity, one ? MessageDetailsActivity.class : MessageListActivity.class);
        if (one) {
            intent.putExtra("id", message.getId());
        }
        activity.startActivity(intent);
    }
}
