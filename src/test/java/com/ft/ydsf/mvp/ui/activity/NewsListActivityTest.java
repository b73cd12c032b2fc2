/*
 * Tests the news list and one news item shown in the bundled detail page. The list loads four
 * rows; tapping the second starts NewsDetailsActivity, which is built from that intent and loads
 * detail.html with id 12 in its query. The page's JavaScript bridge, registered as
 * "androidJSBridge", returns the same id and closes the screen. A link followed inside the web
 * view updates currentUrl.
 */
package com.ft.ydsf.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.ServerTest;
import com.ft.ydsf.mvp.ui.fragment.NewsListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news list, and one news item in the bundled page. */
@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest extends ServerTest {

    @Test
    public void aNewsItemOpensInTheBundledPage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NewsListFragment fragment = open(NewsListActivity.class);
        NewsListActivity list = (NewsListActivity) fragment.getActivity();
        assertEquals("书房动态", list.tvTitle.getText().toString());
        // The wait is on four laid-out rows, since the tap below needs the row at index 1 to
        // exist.
        until(() -> fragment.recyclerView.getChildCount() == 4);
        TextView second = fragment.recyclerView.getChildAt(1).findViewById(R.id.tv_name);
        assertEquals("新书到馆", second.getText().toString());

        click(fragment.recyclerView.getChildAt(1).findViewById(R.id.layout_item));
        Intent open = shadowOf(list).getNextStartedActivity();
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, open).setup().get();
        assertEquals("内容详情", details.tvTitle.getText().toString());
        assertEquals("file:///android_asset/www/detail.html?id=12", shadowOf(details.webview).getLastLoadedUrl());
        // The bridge returns the id as the string "12", taken from the same item as the URL above.
        NewsDetailsActivity.JsBridge bridge = (NewsDetailsActivity.JsBridge) shadowOf(details.webview).getJavascriptInterface("androidJSBridge");
        assertEquals("12", bridge.getId());
        // Opening the asset throws if detail.html is not bundled, failing the test.
        context.getAssets().open("www/detail.html").close();

        // Calls the web view client as a link click would; the activity then records the new URL
        // as currentUrl.
        details.webview.getWebViewClient().shouldOverrideUrlLoading(details.webview, "file:///android_asset/www/detail.html?id=13");
        assertEquals("file:///android_asset/www/detail.html?id=13", details.currentUrl);
        bridge.close();
        assertTrue(details.isFinishing());
    }
}
