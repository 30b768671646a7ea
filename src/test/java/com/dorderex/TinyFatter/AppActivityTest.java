package com.dorderex.TinyFatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launchKeepsTheActivityAndUcSeesEachLifecycleStep() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        assertSame(controller.get(), AppActivity.appActivity);

        controller.newIntent(new Intent()).pause().stop().destroy();
        List<String> events = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UCGameSdk")) {
            events.add(item.msg);
        }
        assertEquals(Arrays.asList("LIFE_ON_CREATE", "LIFE_ON_START", "LIFE_ON_RESUME",
                "LIFE_ON_NEW_INTENT", "LIFE_ON_PAUSE", "LIFE_ON_STOP", "LIFE_ON_DESTROY"), events);
    }

    @Test
    public void exitGameFinishesTheActivity() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        AppActivity.exitGame();
        assertTrue(activity.isFinishing());
    }
}
