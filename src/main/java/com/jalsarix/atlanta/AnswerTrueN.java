/*
 * Right-answer step for the ShowTest flow: it plays a sound, records the question as answered,
 * then returns to ShowTest. The question's position comes from the "number" extra minus one. The
 * marker is a one-byte file named "<index>.aaa" in a quiz folder on external storage, under the
 * folder for GetNewJoobo.mostRecentDate. The sound is posted at 500 ms. At 1000 ms the file is
 * written and only then is ShowTest started, with counter plus one, and this activity finished.
 */
package com.jalsarix.atlanta;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AnswerTrueN extends Activity {

    TextView textview;
    String number;
    String mp49;
    String name;
    Button button;
    /**
     * Static, so one value is shared by every AnswerTrueN instance; each onCreate overwrites it.
     */
    static String fileIndex;
    String Save_Path;
    int counter;
    int true_sound;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.answertrue);

        Intent i = getIntent();
        number = i.getStringExtra("number");
        mp49 = i.getStringExtra("mp49");
        name = i.getStringExtra("name");
        counter = Integer.parseInt(i.getStringExtra("counter"));
        // Zero-based index from the one-based number: number "3" gives "2", so the marker becomes
        // "2.aaa". A non-numeric number throws here.
        fileIndex = String.valueOf(Integer.parseInt(number) - 1);
        final SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        true_sound = soundPool.load(this,R.raw.ddd, 1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                soundPool.play(true_sound, 1, 1, 0, 0, 1);
            }

        }, 500L);

        // Save_Path is set only when external storage is mounted; otherwise it stays null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Builds <external root>/Android/data/com.jalsarix.atlanta/<mostRecentDate>/quiz,
            // reading GetNewJoobo.mostRecentDate at creation time.
            Save_Path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator + "data" + File.separator + "com.jalsarix.atlanta" + File.separator + GetNewJoobo.mostRecentDate + File.separator + "quiz";

        }


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // mark this question as answered correctly
                final File marker = new File(Save_Path+"/"+fileIndex+".aaa");
                FileOutputStream fos = null;
                try {
                    // Creates or truncates the marker. If the quiz folder does not exist this
                    // throws, fos stays null, no byte is written, and the code still goes on to
                    // ShowTest.
                    fos = new FileOutputStream(marker);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (fos != null) {
                    try {
                        // One zero byte, so the marker is a one-byte file.
                        fos.write(0);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        // Close is in its own try so that a failed write still reaches it.
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Intent mainIntent = new Intent(AnswerTrueN.this,ShowTest.class);
                mainIntent.putExtra("number",number);
                mainIntent.putExtra("mp49",mp49);
                mainIntent.putExtra("name",name);
                // Counter advances on a right answer just as on a wrong one.
                mainIntent.putExtra("counter", String.valueOf(counter + 1));
                soundPool.release();
                AnswerTrueN.this.startActivity(mainIntent);
                AnswerTrueN.this.finish();
            }

        }, 1000L);


    }
}
