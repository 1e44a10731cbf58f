/*
 * Robolectric tests for both menu sets. Each test lays out a week folder through Week, starts
 * GetNewJoobo or GetNewJoobo2, taps list rows or dash buttons, and checks which screen each tap
 * starts and the extras it carries. A tap that starts nothing reads back as null.
 */
package com.jalsarix.atlanta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.telephony.TelephonyManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * The tall screen gives the list room to lay out a child view for every row, which tapRow's
 * getChildAt needs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MenuTest {

    /**
     * One marker file for each sermon-list row, in the order the rows appear when all files exist
     * in img/menu1.
     */
    static final String[] MARKERS = {"column.txt", "sbook.txt", "stext.txt", "svideo.txt", "quiz.txt", "sermonapp.txt"};

    /** Starts the second menu set and shows the tab with the given tag. */
    static Fragment tab(String tag) {
        GetNewJoobo2 start = Robolectric.buildActivity(GetNewJoobo2.class).setup().get();
        FragmentTabHost tabs = (FragmentTabHost) start.findViewById(android.R.id.tabs).getParent().getParent();
        tabs.setCurrentTabByTag(tag);
        // Running the main looper commits the tab's pending fragment transaction, so
        // findFragmentByTag can see it.
        shadowOf(Looper.getMainLooper()).idle();
        return start.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps a row of the list menu; its animation's end opens the row's screen. */
    static Intent tapRow(TabMenu1_2 menu, int position) {
        menu.list.performItemClick(menu.list.getChildAt(position), position, position);
        // Without this looper time the delayed start would not have run yet, and
        // getNextStartedActivity would return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(menu.getActivity()).getNextStartedActivity();
    }

    /** Taps a button of a button menu; its animation's end opens the button's screen. */
    static Intent tapButton(Fragment menu, int id) {
        Button button = (Button) menu.getView().findViewById(id);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(menu.getActivity()).getNextStartedActivity();
    }

    @Test
    public void startsOnTheNewestWeekWithBothTabs() {
        // With two week folders, the start screen must pick the later-named one, which is read
        // back through the shared static field.
        Week.folder("20261206");
        Week.folder("20261213");
        assertTrue(tab("church") instanceof TabMenu2_2);
        assertEquals("20261213", GetNewJoobo2.mostRecentDate);

        // The first menu set shows TabMenu2 directly as the content fragment, with no tabs.
        GetNewJoobo first = Robolectric.buildActivity(GetNewJoobo.class).setup().get();
        assertTrue(first.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof TabMenu2);
    }

    @Test
    public void listShowsARowForEachMarkerFileAndOpensItsScreen() throws Exception {
        File week = Week.folder("20261213");
        for (String marker : MARKERS) {
            Week.write(week, "img/menu1/" + marker, "");
        }
        // The video id file begins with a byte-order mark and ends in a line break; the intent
        // must carry the bare id.
        Week.write(week, "video/1.txt", "\uFEFFvid123\n");
        // A leftover right-answer marker from an earlier quiz, which opening the quiz row must
        // delete.
        File oldMarker = Week.write(week, "quiz/3.aaa", "");
        TabMenu1_2 menu = (TabMenu1_2) tab("sermon");
        // Six markers give seven rows; the extra last row opens nothing, as the null at row 6
        // shows.
        assertEquals(MARKERS.length + 1, menu.mAdapter.getCount());
        assertEquals("주간칼럼", menu.mAdapter.getItem(0));

        assertEquals(Text2.class.getName(), tapRow(menu, 0).getComponent().getClassName());
        Intent book = tapRow(menu, 1);
        assertEquals(CurlActivity_Orgbook12.class.getName(), book.getComponent().getClassName());
        assertEquals("sermon", book.getStringExtra("album"));
        assertEquals(Text2_sermon.class.getName(), tapRow(menu, 2).getComponent().getClassName());
        Intent video = tapRow(menu, 3);
        assertEquals(NewYoutubeActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("vid123", video.getStringExtra("videofilename"));
        Intent quiz = tapRow(menu, 4);
        assertEquals(ShowTest2.class.getName(), quiz.getComponent().getClassName());
        assertEquals("1", quiz.getStringExtra("number"));
        assertFalse(oldMarker.exists());
        // While the sermon app is not installed, its row opens the store page for its package.
        assertEquals("market://details?id=com.example.sermonapp", tapRow(menu, 5).getDataString());
        assertNull(tapRow(menu, 6));

        // Once the package is installed with a launcher activity, the same row launches that
        // activity instead.
        PackageInfo sermonApp = new PackageInfo();
        sermonApp.packageName = "com.example.sermonapp";
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).installPackage(sermonApp);
        ComponentName main = new ComponentName("com.example.sermonapp", "com.example.sermonapp.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        assertEquals(main, tapRow(menu, 5).getComponent());
    }

    @Test
    public void listLeavesOutMissingMenus() throws Exception {
        // With only the quiz marker, the list holds the quiz row plus the extra row that is always
        // present.
        Week.write(Week.folder("20261213"), "img/menu1/quiz.txt", "");
        TabMenu1_2 menu = (TabMenu1_2) tab("sermon");
        assertEquals(2, menu.mAdapter.getCount());
        assertEquals(ShowTest2.class.getName(), tapRow(menu, 0).getComponent().getClassName());
    }

    @Test
    public void buttonMenuOpensPicturesPeopleAndPush() throws Exception {
        File week = Week.folder("20261213");
        // Titles for buttons one to seven, separated by #, behind a byte-order mark that must not
        // reach the first button's text.
        Week.write(week, "img/menu2/menutitle.txt", "\uFEFF예배#설교#행사#선교#교육#봉사#소식");
        TabMenu2 menu = (TabMenu2) Robolectric.buildActivity(GetNewJoobo.class).setup().get()
                .getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("예배", ((Button) menu.getView().findViewById(R.id.btndash1)).getText().toString());
        Intent picture = tapButton(menu, R.id.btndash7);
        assertEquals(ImageViewZoom.class.getName(), picture.getComponent().getClassName());
        // Button seven opens its picture, menu7.jpg, under the seventh title.
        assertEquals(new File(week, "img/menu2/menu7.jpg").getPath(), picture.getStringExtra("path"));
        assertEquals("소식", picture.getStringExtra("name"));
        assertEquals(StaffList2.class.getName(), tapButton(menu, R.id.btndash8).getComponent().getClassName());
        // In the first set, button nine opens the push screen with no admin check.
        assertEquals(Frontpush.class.getName(), tapButton(menu, R.id.btndash9).getComponent().getClassName());
    }

    @Test
    public void secondButtonMenuOpensWebPagesAndAdminPushOnlyForAdmins() throws Exception {
        File week = Week.folder("20261213");
        Week.write(week, "img/menu2/menutitle.txt", "예배#설교#행사#선교#교육#봉사#소식");
        TabMenu2_2 menu = (TabMenu2_2) tab("church");
        assertEquals("설교", ((Button) menu.getView().findViewById(R.id.btndash2)).getText().toString());
        assertEquals(new File(week, "img/menu2/menu4.jpg").getPath(), tapButton(menu, R.id.btndash4).getStringExtra("path"));
        // Buttons five to seven open web pages; only the start of each address is checked.
        assertTrue(tapButton(menu, R.id.btndash5).getDataString().startsWith("https://forms.ministryforms.net/"));
        assertTrue(tapButton(menu, R.id.btndash6).getDataString().startsWith("https://www.google.com/maps/"));
        assertTrue(tapButton(menu, R.id.btndash7).getDataString().startsWith("https://church.example"));
        assertEquals(StaffList2.class.getName(), tapButton(menu, R.id.btndash8).getComponent().getClassName());

        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager phone = (TelephonyManager) menu.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // A number is set, but READ_PHONE_STATE is not granted yet, so the push button starts
        // nothing.
        shadowOf(phone).setLine1Number("+15555215556");
        assertNull(tapButton(menu, R.id.btndash9));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent push = tapButton(menu, R.id.btndash9);
        // With the permission granted and this number, the admin push screen opens and lays out
        // its message field.
        assertEquals(CustomPush.class.getName(), push.getComponent().getClassName());
        CustomPush form = Robolectric.buildActivity(CustomPush.class, push).setup().get();
        assertNotNull(form.findViewById(R.id.message));

        // A different number is refused with the admins-only toast.
        shadowOf(phone).setLine1Number("+15550000000");
        assertNull(tapButton(menu, R.id.btndash9));
        assertEquals("관리자만 사용할 수 있는 메뉴입니다", ShadowToast.getTextOfLatestToast());
    }
}
