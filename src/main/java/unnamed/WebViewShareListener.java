/*
 * Builds a WeChat webpage message from the screen's shareEntity when the share dialog reports a
 * choice, then sends it through the WeChat SDK. The entity supplies the link, title, description
 * and thumbnail. The chosen item's text resource picks the scene. If sendReq returns false, a
 * WXShareEvent carrying ERR_SENT_FAILED is posted on the default EventBus.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.ft.ydsf.R;
import com.ft.ydsf.bean.ShareEntity;
import com.ft.ydsf.dialog.ShareDialog;
import com.ft.ydsf.event.WXShareEvent;
import com.ft.ydsf.mvp.ui.activity.WebViewActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends the screen's share entity to WeChat, to a chat or to Moments. When WeChat can't take it,
 * the screen hears at once that the share failed.
 */
public class WebViewShareListener implements ShareDialog.OnShareListener {
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public final WebViewActivity activity;

    public WebViewShareListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareSelected(ShareDialog.ShareItem item) {
        ShareEntity entity = activity.shareEntity;
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = entity.getUrl();
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = entity.getTitle();
        message.description = entity.getContent();
        // The thumbnail is decoded from a drawable id carried by the entity, not fetched from the
        // page URL.
        message.setThumbImage(BitmapFactory.decodeResource(activity.getResources(), entity.getImgRes()));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix keeps transaction ids distinct between shares; two shares in the same
        // millisecond would get the same id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Only the Moments string selects the timeline; every other item, including any future
        // one, goes to a single chat.
        req.scene = item.textRes == R.string.share_wechat_moments
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        // A new IWXAPI is created for each share, with signature checking switched on by the third
        // argument.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        // A false return means WeChat did not take the request, so the failure is posted directly
        // from here.
        if (!api.sendReq(req)) {
            WXShareEvent event = new WXShareEvent();
            event.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
            EventBus.getDefault().post(event);
        }
    }
}
