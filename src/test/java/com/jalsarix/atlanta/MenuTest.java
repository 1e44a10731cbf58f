package com.jalsarix.atlanta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentTabHost;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void startsOnTheNewestWeekWithBothTabs() throws Exception {
        Week.folder("20261206");
        Week.folder("20261213");
        GetNewJoobo2 start = Robolectric.buildActivity(GetNewJoobo2.class).setup().get();
        assertEquals("20261213", GetNewJoobo2.mostRecentDate);
        assertTrue(start.getSupportFragmentManager().findFragmentByTag("sermon") instanceof TabMenu1_2);
        FragmentTabHost tabs = (FragmentTabHost) start.findViewById(android.R.id.tabs).getParent().getParent();
        tabs.setCurrentTabByTag("church");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.getSupportFragmentManager().findFragmentByTag("church") instanceof TabMenu2_2);
    }
}
