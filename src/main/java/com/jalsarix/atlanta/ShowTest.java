package com.jalsarix.atlanta;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

/**
 * The sermon quiz: shows one question of the week's quiz folder (quiz/N.txt, "question#O" or
 * "question#X") with the buttons O and X and hands the answer to AnswerTrueN or AnswerFalseN, which
 * come back here with the counter advanced. After the last question it shows the score, which
 * AskToSend sends by SMS or AskToSendEmail by email.
 */
public class ShowTest extends AppCompatActivity {

    Class<?> trueAnswer = AnswerTrueN.class;
    Class<?> falseAnswer = AnswerFalseN.class;
    String mp49;
    String name;
    int answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        mp49 = i.getStringExtra("mp49");
        name = i.getStringExtra("name");
        String counter = i.getStringExtra("counter");
        // The menu starts the quiz without a counter at question "number"; the answer screens come
        // back with the number they were given and the count of questions answered so far.
        final int number = Integer.parseInt(i.getStringExtra("number")) + (counter == null ? 0 : 1);
        answered = counter == null ? 0 : Integer.parseInt(counter);
        String quiz = GetNewJoobo.weekFolder() + "quiz" + File.separator;
        File question = new File(quiz + number + ".txt");
        if (!question.exists()) {
            if (answered == 0) {
                Toast.makeText(this, "문제가 없습니다", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                showScore(quiz);
            }
            return;
        }
        final String[] parts;
        try {
            parts = GetNewJoobo.readText(question.getPath()).split("#");
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return;
        }
        setTitle(name);
        setContentView(R.layout.showtest);
        ((TextView) findViewById(R.id.question)).setText(parts[0].trim());
        View.OnClickListener answer = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean right = ((Button) v).getText().toString().equals(parts[1].trim());
                Intent intent = new Intent(ShowTest.this, right ? trueAnswer : falseAnswer);
                intent.putExtra("number", "" + number);
                intent.putExtra("mp49", mp49);
                intent.putExtra("name", name);
                intent.putExtra("counter", "" + answered);
                startActivity(intent);
                finish();
            }
        };
        findViewById(R.id.btnO).setOnClickListener(answer);
        findViewById(R.id.btnX).setOnClickListener(answer);
    }

    /** The score: one marker file quiz/N.aaa for each right answer, out of the questions answered. */
    void showScore(String quiz) {
        String[] markers = new File(quiz).list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String fileName) {
                return fileName.endsWith(".aaa");
            }
        });
        final String right = "" + (markers == null ? 0 : markers.length);
        new AlertDialog.Builder(this).setTitle(name).setMessage(answered + "문제 중 " + right + "문제를 맞혔습니다.")
                .setPositiveButton("문자로 보내기", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendScore(AskToSend.class, right);
                    }
                })
                .setNegativeButton("이메일로 보내기", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendScore(AskToSendEmail.class, right);
                    }
                }).show();
    }

    void sendScore(Class<?> screen, String right) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("counter", "" + answered);
        intent.putExtra("right", right);
        intent.putExtra("mp49", mp49);
        intent.putExtra("quizDate", GetNewJoobo.mostRecentDate);
        startActivity(intent);
        finish();
    }
}
