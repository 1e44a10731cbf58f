/*
 * Runs the app's first screens end to end and prints what they show instead of asserting it. It
 * writes every menu marker file and a seven-name menu2 title line into today's folder, lists the
 * sermon tab's adapter items built through MenuTest, then prints the nine dashboard buttons of
 * GetNewJoobo's menu fragment. The email and push screens run afterwards with AsyncTasks made
 * synchronous and the main looper drained, so their server results are in place before printing.
 */
package com.jalsarix.atlanta;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Starts the app with Robolectric standing in for Android (README): makes this week's folder,
 * opens GetNewJoobo2 and GetNewJoobo and prints their menus, then opens the email form and sends
 * an admin push, both through the quiz server. Not one of the tests: `mvn -B test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class Start {

    @Test
    public void start() throws Exception {
        // The yyyyMMdd prefix names the week folder. The full timestamp tags the push message, so
        // each run sends a different text.
        String now = new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date());
        File week = Week.folder(now.substring(0, 8));
        // Each marker is written empty; only the file's presence is set up.
        for (String marker : MenuTest.MARKERS) {
            Week.write(week, "img/menu1/" + marker, "");
        }
        Week.write(week, "img/menu2/menutitle.txt", "예배#설교#행사#선교#교육#봉사#소식");

        TabMenu1_2 list = (TabMenu1_2) MenuTest.tab("sermon");
        System.out.println("GetNewJoobo2, week " + GetNewJoobo2.mostRecentDate + ", tab 설교:");
        for (int i = 0; i < list.mAdapter.getCount(); i++) {
            System.out.println("  [" + list.mAdapter.getItem(i) + "]");
        }
        System.out.println("GetNewJoobo, TabMenu2:");
        printButtons(Robolectric.buildActivity(GetNewJoobo.class).setup().get()
                .getSupportFragmentManager().findFragmentById(android.R.id.content));

        // Runs AsyncTasks inline on the calling thread, so the tasks these screens start finish
        // during setup and clicks. It must come before the activities are built.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AskToSendEmail email = Robolectric.buildActivity(AskToSendEmail.class, new Intent()
                .putExtra("counter", "2").putExtra("right", "1").putExtra("mp49", "0")).setup().get();
        // Drains main-thread work posted by the task, such as its result callback, before the
        // email field is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("AskToSendEmail, address from the server: [" + email.email.getText() + "]");

        Frontpush push = Robolectric.buildActivity(Frontpush.class).setup().get();
        push.message.setText("Start에서 보낸 알림 " + now);
        push.send.performClick();
        // Lets the send's posted callbacks run, so the latest toast reflects this send.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Frontpush, sent [" + push.message.getText() + "]: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Assumes the fragment's view holds a Button under each of the nine ids. A missing id makes
     * findViewById return null, and getText then throws NullPointerException.
     */
    static void printButtons(Fragment menu) {
        int[] ids = {R.id.btndash1, R.id.btndash2, R.id.btndash3, R.id.btndash4, R.id.btndash5, R.id.btndash6,
                R.id.btndash7, R.id.btndash8, R.id.btndash9};
        for (int id : ids) {
            System.out.println("  [" + ((Button) menu.getView().findViewById(id)).getText() + "]");
        }
    }
}
