/*
 * Checks both outcomes of Frontpush. With AsyncTask work run inline, a blank message must toast a
 * refusal and send nothing, and a real message must end in the failure toast.
 */
package com.jalsarix.atlanta;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void pushRefusesAnEmptyMessageAndReportsAFailedSend() {
        // Tasks run on the calling thread, so idling the main looper delivers the toast from
        // onPostExecute.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Frontpush push = Robolectric.buildActivity(Frontpush.class).setup().get();
        push.message.setText("  ");
        push.send.performClick();
        assertEquals("보낼 메시지를 입력하세요", ShadowToast.getTextOfLatestToast());
        // A single toast shows that the blank text started no request.
        assertEquals(1, ShadowToast.shownToastCount());

        push.message.setText("수요예배는 7시 30분입니다");
        push.send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("메시지를 보내지 못했습니다", ShadowToast.getTextOfLatestToast());
    }
}
