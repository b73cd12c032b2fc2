/*
 * Tests the Mine tab and the screens it opens. openMine signs in, hosts a MineFragment and waits
 * until the member's end date is shown. postRefresh posts the refresh event the main screen posts
 * for this tab. tap clicks a view in the tab and returns the intent that click started, which the
 * tests turn into VIPActivity or WebViewActivity. The tests check the member details, the tab's
 * response to refresh and share events, the membership card with its renewal notice, and the
 * borrow report page with its share dialog.
 */
package com.ft.ydsf.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.ServerTest;
import com.ft.ydsf.dialog.ShareDialog;
import com.ft.ydsf.event.MineEvent;
import com.ft.ydsf.event.WXShareEvent;
import com.ft.ydsf.mvp.ui.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab, the membership card, the borrow report page and its share. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends ServerTest {

    /** The Mine tab, as MainActivity's third page shows it. */
    static MineFragment openMine() throws Exception {
        signIn("13800000001");
        MineFragment mine = host(new MineFragment());
        // A non-empty end date is used as the sign that the member has finished loading.
        until(() -> mine.tvEndTime.getText().length() > 0);
        return mine;
    }

    /** What the main screen posts when the Mine tab is selected. */
    static void postRefresh() {
        MineEvent refresh = new MineEvent();
        refresh.isRefresh = true;
        EventBus.getDefault().post(refresh);
    }

    static Intent tap(MineFragment mine, int id) {
        click(mine.getView().findViewById(id));
        return shadowOf(mine.getActivity()).getNextStartedActivity();
    }

    @Test
    public void mineShowsTheMemberAndHearsTheBus() throws Exception {
        MineFragment mine = openMine();
        assertEquals("张小明", mine.tvName.getText().toString());
        assertEquals("2099-12-31到期", mine.tvEndTime.getText().toString());
        assertEquals("示例路1号 示例书房", mine.tvAddress.getText().toString());

        // The tab is on the event bus: a refresh reloads the member, a share result is told.
        mine.tvAddress.setText("");
        // The address was cleared just before, so it can only be filled again by the reload this
        // refresh triggers.
        postRefresh();
        until(() -> mine.tvAddress.getText().length() > 0);
        WXShareEvent cancelled = new WXShareEvent();
        // An errCode of -2 is expected to produce the "分享取消" toast.
        cancelled.errCode = -2;
        EventBus.getDefault().post(cancelled);
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardShowsTheMembershipAndTheRenewalNotice() throws Exception {
        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class, tap(openMine(), R.id.card_view)).setup().get();
        until(() -> vip.tvEndTime.getText().length() > 0);
        assertEquals("张小明", vip.tvName.getText().toString());
        assertEquals("2099-12-31到期", vip.tvEndTime.getText().toString());
        // The card picture keeps a 750:420 ratio, about 1.786, checked to within 0.001.
        assertEquals(750f / 420f, vip.ivPic.getAspectRatio(), 0.001f);

        // The renewal button shows a notice dialog, and its button closes it again.
        click(vip.findViewById(R.id.tv_renewal));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("请联系线下书店进行续费动作", ((TextView) notice.findViewById(R.id.tv_message)).getText().toString());
        click(notice.findViewById(R.id.tv_button));
        assertFalse(notice.isShowing());
    }

    @Test
    public void borrowReportIsSharedAndFailsWithoutWeChat() throws Exception {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, tap(openMine(), R.id.layout_report)).setup().get();
        // The report is a bundled page that gets memberId=1 in its query; opening the asset fails
        // the test if the page is missing from the APK.
        assertEquals("file:///android_asset/www/borrow.html?memberId=1", shadowOf(web.webView).getLastLoadedUrl());
        web.getAssets().open("www/borrow.html").close();
        assertEquals(View.VISIBLE, web.tvRight.getVisibility());

        click(web.tvRight);
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        RecyclerView targets = share.recyclerView;
        // Two share targets are offered; tapping the first builds the share title from the
        // member's name, and then the "分享失败" toast appears.
        assertEquals(2, targets.getAdapter().getItemCount());
        ShadowToast.reset();
        click(targets.getChildAt(0).findViewById(R.id.layoutShare));
        assertEquals("张小明的读书记录", web.shareEntity.getTitle());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
