/*
 * Robolectric tests that walk the sermon quiz. ShowTest screens hand each answer to an answer
 * screen, which returns to ShowTest with the counter advanced, until the score dialog sends the
 * result to AskToSend by SMS or AskToSendEmail by email. Each test starts with a week folder
 * holding two questions.
 */
package com.jalsarix.atlanta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    File week;

    @Before
    public void week() throws Exception {
        week = Week.folder("20261213");
        // The quiz screens read the folder from this static field, which GetNewJoobo would
        // otherwise fill, so it is set by hand.
        GetNewJoobo.mostRecentDate = "20261213";
        Week.write(week, "quiz/1.txt", "\uFEFF첫 질문#O");
        // Question 1 carries a byte-order mark and answer O; question 2's answer X is padded with
        // spaces, which ShowTest trims before comparing.
        Week.write(week, "quiz/2.txt", "둘째 질문# X ");
    }

    /** Opens the screen the intent names and returns the next screen it starts, after its delays. */
    static Intent run(Intent intent) throws Exception {
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // The answer screens start their next screen after a delay, and one second of looper time
        // lets that start happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Opens a question and answers it. */
    static Intent answer(Intent question, int button) throws Exception {
        ShowTest quiz = Robolectric.buildActivity(Class.forName(question.getComponent().getClassName())
                .asSubclass(ShowTest.class), question).setup().get();
        quiz.findViewById(button).performClick();
        // ShowTest finishes itself after starting the answer screen, so the started intent is read
        // from its shadow.
        return shadowOf(quiz).getNextStartedActivity();
    }

    @Test
    public void quizFromTheMenuEndsInTheScoreSentBySms() throws Exception {
        Week.write(week, "img/menu1/quiz.txt", "");
        TabMenu1_2 menu = (TabMenu1_2) MenuTest.tab("sermon");
        Intent first = MenuTest.tapRow(menu, 0);
        Intent right = answer(first, R.id.btnO);
        assertEquals(AnswerTrueN2.class.getName(), right.getComponent().getClassName());
        Intent second = run(right);
        // A right answer to question 1 leaves the marker quiz/0.aaa.
        assertTrue(new File(week, "quiz/0.aaa").exists());
        Intent wrong = answer(second, R.id.btnO);
        assertEquals(AnswerFalseN2.class.getName(), wrong.getComponent().getClassName());
        // Traced through the quiz: the second screen got counter 1 and showed question 2. The
        // wrong answer comes back with counter 2, so ShowTest looks for question 3, finds none
        // and, with two answered, shows the score.
        Intent end = run(wrong);
        assertEquals(ShowTest2.class.getName(), end.getComponent().getClassName());
        ShowTest2 last = Robolectric.buildActivity(ShowTest2.class, end).setup().get();
        AlertDialog score = ShadowAlertDialog.getLatestAlertDialog();
        // Two answered and one .aaa marker in the quiz folder make the message read one right out
        // of two.
        assertEquals("2문제 중 1문제를 맞혔습니다.", shadowOf(score).getMessage().toString());
        // The positive button is the SMS choice; its extras carry the answered count, the right
        // count and the week folder name.
        score.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent sms = shadowOf(last).getNextStartedActivity();
        assertEquals(AskToSend.class.getName(), sms.getComponent().getClassName());
        assertEquals("2", sms.getStringExtra("counter"));
        assertEquals("1", sms.getStringExtra("right"));
        assertEquals("20261213", sms.getStringExtra("quizDate"));
    }

    @Test
    public void answersMarkOnlyRightQuestionsAndAdvanceTheCounter() throws Exception {
        Intent start = new Intent().setClassName("com.jalsarix.atlanta", ShowTest.class.getName())
                .putExtra("number", "1").putExtra("mp49", "0").putExtra("name", "퀴즈").putExtra("counter", "0");
        Intent wrong = answer(start, R.id.btnO);
        assertEquals(AnswerFalseN.class.getName(), wrong.getComponent().getClassName());
        assertEquals("2", wrong.getStringExtra("number"));
        Intent back = run(wrong);
        assertEquals(ShowTest.class.getName(), back.getComponent().getClassName());
        assertEquals("1", back.getStringExtra("counter"));
        // The wrong answer leaves no marker.
        assertFalse(new File(week, "quiz/1.aaa").exists());
        Intent right = answer(start, R.id.btnX);
        assertEquals(AnswerTrueN.class.getName(), right.getComponent().getClassName());
        assertEquals("2", run(right).getStringExtra("number"));
        // A right answer to the same question returns number 2 again and leaves the marker
        // quiz/1.aaa.
        assertTrue(new File(week, "quiz/1.aaa").exists());
    }

    @Test
    public void quizWithNoQuestionsSaysSoAndStartsNothing() throws Exception {
        // With question 1 gone and no counter, nothing has been answered, so ShowTest toasts and
        // finishes instead of showing a score.
        new File(week, "quiz/1.txt").delete();
        ShowTest quiz = Robolectric.buildActivity(ShowTest.class, new Intent().putExtra("number", "1")
                .putExtra("mp49", "0").putExtra("name", "보화캐기")).setup().get();
        assertEquals("문제가 없습니다", ShadowToast.getTextOfLatestToast());
        assertTrue(quiz.isFinishing());
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }

    static Intent score() {
        // Nine answered and seven right; the texts below show this as 77, which is seven of nine
        // as a percent without its fraction.
        return new Intent().putExtra("counter", "9").putExtra("right", "7").putExtra("mp49", "0").putExtra("quizDate", "20261213");
    }

    @Test
    public void smsGoesToOneOrTwoNumbersAndRemembersThem() {
        AskToSend form = Robolectric.buildActivity(AskToSend.class, score()).setup().get();
        form.send.performClick();
        // An empty number is refused with a toast, and the form stays open.
        assertEquals("전화번호가 비어있습니다", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        form.phoneNum.setText("010-1111-2222");
        form.send.performClick();
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("010-1111-2222", sent.getDestinationAddress());
        assertEquals("2026년12월 13일  설교퀴즈문제에서 아무개님이 77점으로 통과했습니다.", sent.getText());

        form = Robolectric.buildActivity(AskToSend.class, score()).setup().get();
        // A new form starts with the number sent last, while the name is still empty.
        assertEquals("010-1111-2222", form.phoneNum.getText().toString());
        assertEquals("", form.name.getText().toString());
        form.extraPhoneNum.setText("010-3333-4444");
        form.name.setText("홍길동");
        form.send.performClick();
        sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // With an extra number filled in, the last message sent goes to that number.
        assertEquals("010-3333-4444", sent.getDestinationAddress());
        assertTrue(sent.getText().contains("홍길동님이 77점"));
        form = Robolectric.buildActivity(AskToSend.class, score()).setup().get();
        // The next form restores both the extra number and the name.
        assertEquals("010-3333-4444", form.extraPhoneNum.getText().toString());
        assertEquals("홍길동", form.name.getText().toString());
    }

    @Test
    public void emailFormChecksItsFieldsThenOpensTheChooser() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AskToSendEmail form = Robolectric.buildActivity(AskToSendEmail.class, score()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", form.email.getText().toString());
        form.send.performClick();
        // The name is checked before the address, and each refusal is shown in a dialog.
        assertEquals("이름이 비어있습니다", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        form.name.setText("홍길동");
        form.send.performClick();
        assertEquals("이메일 주소가 비어있습니다", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        form.email.setText("pastor@church.example");
        form.send.performClick();
        // A complete form opens a chooser that wraps a mail intent with the address, subject and
        // score text.
        Intent chooser = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("pastor@church.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Atlanta", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).endsWith("홍길동님이 77점으로 통과했습니다."));
        // The name is kept in the PREF preferences, and the form closes after sending.
        assertEquals("홍길동", form.getSharedPreferences("PREF", 0).getString("name", null));
        assertTrue(form.isFinishing());
    }
}
