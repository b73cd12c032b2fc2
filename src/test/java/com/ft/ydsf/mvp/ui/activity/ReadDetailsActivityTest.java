/*
 * Checks that ReadDetailsActivity, started with id 22 and position 1, loads the bundled
 * reading.html with that id and sets its content background from the card's image. The JavaScript
 * bridge returns the id and its close finishes the screen. Unlike the other tests it extends no
 * server base, so nothing here needs a sign-in or a network load.
 */
package com.ft.ydsf.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.ft.ydsf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A reading page: the bundled page with the article's id, on the background of its card. */
@RunWith(RobolectricTestRunner.class)
public class ReadDetailsActivityTest {

    @Test
    public void theReadingPageShowsTheArticleOnItsCardsBackground() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, ReadDetailsActivity.class).putExtra("id", 22).putExtra("position", 1);
        ReadDetailsActivity read = Robolectric.buildActivity(ReadDetailsActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/www/reading.html?id=22", shadowOf(read.webview).getLastLoadedUrl());
        // Position 1 gives the bg_read_2 background here.
        assertEquals(R.mipmap.bg_read_2, shadowOf(read.layoutContent.getBackground()).getCreatedFromResId());
        ReadDetailsActivity.JsBridge bridge = (ReadDetailsActivity.JsBridge) shadowOf(read.webview).getJavascriptInterface("androidJSBridge");
        assertEquals("22", bridge.getId());
        // Opening the asset throws if reading.html is not bundled, failing the test.
        context.getAssets().open("www/reading.html").close();
        bridge.close();
        assertTrue(read.isFinishing());
    }
}
