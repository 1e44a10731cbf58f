package com.jalsarix.atlanta;

import android.support.v4.app.FragmentTabHost;

/**
 * Start of the second menu set: the same newest week folder as GetNewJoobo, shown as two tabs,
 * the list menu TabMenu1_2 (설교) and the button menu TabMenu2_2 (교회).
 */
public class GetNewJoobo2 extends GetNewJoobo {

    @Override
    void showMenu() {
        FragmentTabHost tabHost = new FragmentTabHost(this);
        setContentView(tabHost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabHost.addTab(tabHost.newTabSpec("sermon").setIndicator("설교"), TabMenu1_2.class, null);
        tabHost.addTab(tabHost.newTabSpec("church").setIndicator("교회"), TabMenu2_2.class, null);
    }
}
