/*
 * Checks that the app's code and resources load together under Robolectric. Gson fills a UserBean
 * through its generated accessors, DynamicTimeFormat formats a date from today and one from
 * another year, and R ids from the app and its library modules resolve.
 */
package com.ft.ydsf;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ft.baselibrary.util.DynamicTimeFormat;
import com.ft.ydsf.bean.UserBean;
import com.google.gson.Gson;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build: first-commit code compiled with its libraries, and the resources aapt packed. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void firstCommitCodeRunsWithItsResources() {
        // A bean read from the server's JSON through its Lombok accessors, as the screens do.
        UserBean user = new Gson().fromJson("{\"id\":7,\"name\":\"张三\",\"token\":\"t1\"}", UserBean.class);
        assertEquals(7, user.getId());
        assertEquals("张三", user.getName());

        // DynamicTimeFormat: today shows the day period and time; another year the full date.
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 5);
        // For today's date, the date part is dropped: only the day-period word and the time fill
        // the pattern's %s.
        assertEquals("更新于 中午 12:05", new DynamicTimeFormat("更新于 %s").format(noon.getTime()));
        Calendar old = Calendar.getInstance();
        old.set(2020, Calendar.MARCH, 5, 15, 30);
        // A date in another year gets year, month and day, and the no-argument form adds no
        // prefix.
        assertEquals("2020年3月5日 下午 15:30", new DynamicTimeFormat().format(old.getTime()));

        // R's ids resolve at run time, in the app's package and in the library modules' packages.
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("示例应用", context.getString(R.string.app_name));
        // The attribute's index in BGAFlowLayout's styleable array is 2, as it was packed.
        assertEquals(R.styleable.BGAFlowLayout_fl_verticalChildGap, 2);
        // An attr declared in the base library has a single id, reachable through both R classes.
        assertEquals(R.attr.demoWidth, com.ft.baselibrary.R.attr.demoWidth);
    }
}
