/*
 * Same wrong-answer step as AnswerFalseN, but it returns to ShowTest2. onCreate reads number,
 * mp49, name and counter from the intent, plays the sound 500 ms later, and at 1000 ms starts
 * ShowTest2 with the same three extras and counter plus one. It then releases the pool and
 * finishes itself.
 */
package com.jalsarix.atlanta;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class AnswerFalseN2 extends Activity {

    TextView textview;
    String number;
    String mp49;
    String name;
    Button button;
    String Save_Path;
    int counter;
    int false_sound;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.answerfalse);

        Intent i = getIntent();
        number = i.getStringExtra("number");
        mp49 = i.getStringExtra("mp49");
        name = i.getStringExtra("name");
        // Must be an integer string; null or text such as "x" throws NumberFormatException before
        // any task is posted.
        counter = Integer.parseInt(i.getStringExtra("counter"));
        final SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        false_sound = soundPool.load(this,R.raw.fff, 1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                soundPool.play(false_sound, 1, 1, 0, 0, 1);
            }

        }, 500L);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(AnswerFalseN2.this,ShowTest2.class);
                mainIntent.putExtra("number",number);
                mainIntent.putExtra("mp49",mp49);
                mainIntent.putExtra("name",name);
                // Sent back as a string, so "4" comes in and "5" goes out.
                mainIntent.putExtra("counter", String.valueOf(counter + 1));
                // Released here rather than in onCreate so the 500 ms playback still has a live
                // pool.
                soundPool.release();
                AnswerFalseN2.this.startActivity(mainIntent);
                AnswerFalseN2.this.finish();
            }

        }, 1000L);


    }
}
