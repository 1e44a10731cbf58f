/*
 * Drives each content screen through Robolectric against files written into a dated week folder on
 * mounted external storage, then checks what the screen shows or starts. Before each test, the
 * folder for 20261213 is made and GetNewJoobo.mostRecentDate is set to the same string, so the
 * date the screens read matches the folder the tests fill. Each test writes its own files there,
 * opens one screen with an intent, and asserts on its views or on the intent it starts. Small
 * helpers open an activity, find its first text view, send a tap and list a book's page names.
 */
package com.jalsarix.atlanta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Dated folder the tests write into, set again for each test by week().
     */
    File week;

    /**
     * The date string given to Week.folder and the one stored in mostRecentDate are kept identical
     * here, since the screens' content comes from the folder the tests write.
     */
    @Before
    public void week() {
        week = Week.folder("20261213");
        GetNewJoobo.mostRecentDate = "20261213";
    }

    /**
     * Points the intent at the screen class and runs setup(), which takes the activity through
     * create, start and resume, so the returned activity already has its views built and has read
     * the intent's extras.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Assumes the content root's first child is a ViewGroup whose first child is the TextView; any
     * other layout makes one of the casts throw ClassCastException.
     */
    static TextView text(Activity screen) {
        return (TextView) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void textScreensShowTheColumnAndTheSermon() throws Exception {
        Week.write(week, "img/menu1/column.txt", "\uFEFF첫 줄\n둘째 줄\n");
        Week.write(week, "img/menu1/stext.txt", "설교 본문");
        Text2 column = open(Text2.class, new Intent());
        assertEquals("주간칼럼", column.getTitle().toString());
        assertEquals("첫 줄\n둘째 줄", text(column).getText().toString());
        Text2_sermon sermon = open(Text2_sermon.class, new Intent());
        assertEquals("주일 라이브", sermon.getTitle().toString());
        assertEquals("설교 본문", text(sermon).getText().toString());
    }

    /**
     * A down and an up at the same time and at y = 10, so the view sees one click at horizontal
     * position x.
     */
    static void tap(View page, float x) {
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void appBookTurnsThroughTheAlbumsPicturesInNameOrder() throws Exception {
        // The files are written in the order 2, 1, 3 with mixed-case extensions, plus a text file.
        // The expected list keeps only the three pictures, sorted by name.
        Week.write(week, "sermon/2.png", "");
        Week.write(week, "sermon/1.JPG", "");
        Week.write(week, "sermon/3.jpeg", "");
        Week.write(week, "sermon/notes.txt", "");
        CurlActivity_Orgbook12 book = open(CurlActivity_Orgbook12.class, new Intent().putExtra("album", "sermon"));
        assertEquals("[1.JPG, 2.png, 3.jpeg]", names(book));
        // Taps at three quarters of the width go forward and taps at one quarter go back. For a
        // width of 400 these are x = 300 and x = 100.
        float right = book.page.getWidth() * 0.75f;
        float left = book.page.getWidth() * 0.25f;
        // Going back from the first page stays at index 0. Three forward taps over three pages
        // stop at the last index, 2, and do not run past it.
        tap(book.page, left);
        assertEquals(0, book.index);
        tap(book.page, right);
        tap(book.page, right);
        tap(book.page, right);
        assertEquals(2, book.index);
        tap(book.page, left);
        assertEquals(1, book.index);
    }

    /**
     * Reads book.pages in order and formats the names with ArrayList.toString, giving the "[a, b,
     * c]" form the asserts compare.
     */
    static String names(AppConstant book) {
        ArrayList<String> names = new ArrayList<String>();
        for (File page : book.pages) {
            names.add(page.getName());
        }
        return names.toString();
    }

    @Test
    public void videoPlaysTheGivenIdInYoutubesPlayer() {
        // The id from the videofilename extra is expected at the end of the embed URL the web view
        // last loaded, with JavaScript enabled.
        NewYoutubeActivity video = open(NewYoutubeActivity.class, new Intent().putExtra("videofilename", "vid123"));
        WebView web = (WebView) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.youtube.com/embed/vid123", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void pictureShowsUnderItsTitle() throws Exception {
        // Writes a real 3 by 2 PNG, so a displayed bitmap of width 3 proves that the file named by
        // the path extra was decoded.
        File picture = new File(week, "image/map.png");
        picture.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ImageViewZoom zoom = open(ImageViewZoom.class, new Intent().putExtra("path", picture.getPath()).putExtra("name", "교회위치 안내"));
        assertEquals("교회위치 안내", zoom.getTitle().toString());
        assertEquals(3, ((BitmapDrawable) zoom.image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void staffListShowsEachPersonAndDialsOnATap() throws Exception {
        // Each line is name#number. The BOM, the blank line and the spaces around # are expected
        // to be dropped, leaving two rows with trimmed names.
        Week.write(week, "img/menu1/tel.txt", "\uFEFF김목사#010-1111-2222\n\n이집사 # 010-3333-4444\n");
        StaffList2 staff = open(StaffList2.class, new Intent());
        ListView list = (ListView) ((ViewGroup) staff.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getCount());
        assertEquals("이집사", ((TextView) list.getChildAt(1).findViewById(R.id.name_tv)).getText().toString());
        // Clicking row 1 should start ACTION_DIAL with a tel: URI that carries the second person's
        // trimmed number.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent dial = shadowOf(staff).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-3333-4444", dial.getDataString());
    }
}
