/*
 * Texts a quiz score by SMS. onCreate reads counter, right, mp49 and quizDate from the intent and
 * splits quizDate into year, month and day. It pre-fills the main number, the extra number and the
 * name from the "PREF" preferences, then computes the percentage score once. Pressing send saves
 * all three fields back to PREF, stops if the main number is empty, and sends the message to the
 * main number. It also sends to the extra number when that field is filled. Each send shows a
 * toast and finishes the activity.
 */
package com.jalsarix.atlanta;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class  AskToSend extends AppCompatActivity {

    Button send;
    EditText phoneNum,extraPhoneNum,name;
    TextView text5;
    String right;
    String quizDate;
    String year;
    String month;
    String date;
    String counter;
    String mp49;
    String testName;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asktosend2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);//상단에 위치한 액션바를 툴바로 대체함
        setTitle("설교퀴즈 결과 점수보내기");
        // Keeps the soft keyboard open when the screen appears, since the screen is entry fields
        // only.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        Intent i = getIntent();
        counter = i.getStringExtra("counter");
        mp49 = i.getStringExtra("mp49");
        right = i.getStringExtra("right");
        quizDate = i.getStringExtra("quizDate");
        // quizDate is read as yyyyMMdd: characters 0-3 are the year, 4-5 the month and 6-7 the day.
        // Fewer than eight characters throws.
        year = quizDate.substring(0,4);
        month = quizDate.substring(4,6);
        date = quizDate.substring(6,8);
        testName = "지난주 ";
        SharedPreferences pref = getSharedPreferences("PREF", MODE_PRIVATE);
        // "nil" is the default for a missing key, so fields are filled only when something was
        // saved earlier; after a first send, saved values may be empty strings.
        String toPhone = pref.getString("toPhone","nil");
        String extraPhone = pref.getString("extraPhone","nil");
        String savedName = pref.getString("name","nil");
        send = findViewById(R.id.send);
        phoneNum = findViewById(R.id.phoneNum);
        extraPhoneNum = findViewById(R.id.extraPhoneNum);
        name = findViewById(R.id.name);
        phoneNum.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneNum.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        extraPhoneNum.setInputType(InputType.TYPE_CLASS_PHONE);
        extraPhoneNum.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        name.setInputType(InputType.TYPE_CLASS_TEXT);
        name.setImeOptions(EditorInfo.IME_ACTION_DONE);
        if(!toPhone.equals("nil")){
            phoneNum.setText(toPhone);
        }
        if(!extraPhone.equals("nil"))
        {
            extraPhoneNum.setText(extraPhone);
        }
        if(!savedName.equals("nil"))
        {
            name.setText(savedName);
        }
        // Whole percentage of correct answers with integer division: 7 right out of a counter of 9
        // gives 700/9 = 77. The counter must be non-zero.
        final int score = Integer.parseInt(right)*100/Integer.parseInt(counter);


        send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences pref1 = getSharedPreferences("PREF", MODE_PRIVATE);
                SharedPreferences.Editor edit = pref1.edit();
                edit.putString("toPhone",phoneNum.getText().toString());
                edit.putString("extraPhone",extraPhoneNum.getText().toString());
                edit.putString("name",name.getText().toString());
                // commit writes synchronously, and it runs before the empty-number check, so the
                // fields are saved even when nothing is sent.
                edit.commit();
                // sendTextMessage throws on an empty number, so nothing is sent without one.
                if(phoneNum.getText().toString().equals("")) {
                    Toast.makeText(getBaseContext(), "전화번호가 비어있습니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                String sender = name.getText().toString();
                if(sender.equals("")) {
                    // An empty name is replaced by a fixed default sender before the message is
                    // built.
                    sender = "아무개";
                }

                // The message joins year, month, day, sender and score; with quizDate "20240107"
                // the parts are "2024", "01" and "07".
                sendSMS(phoneNum.getText().toString(), year + "년" + month + "월 " + date + "일  설교퀴즈문제에서 "+sender+"님이 "+score + "점으로 통과했습니다.");
                // sendSMS has already called finish(), but finish() does not stop this handler, so
                // the second text is still sent and a second toast shown.
                if(!extraPhoneNum.getText().toString().equals("")) {
                    sendSMS(extraPhoneNum.getText().toString(), year + "년" + " " + month + "월 " + date + "일  설교퀴즈문제에서 "+sender+"님이 "+score + "점으로 통과했습니다.");

                }
            }
        });

    }

    /**
     * Sends one text with no sent or delivery intents, so success is not reported back. It then
     * shows a toast and finishes this activity on every call.
     */
    public void sendSMS(String phoneNumber, String m) {
        SmsManager sm= SmsManager.getDefault();

        sm.sendTextMessage(phoneNumber,null,m,null,null);//메세지 전송!!!

        Toast.makeText(getBaseContext(), "점수를 발송했습니다!!", Toast.LENGTH_SHORT).show();
        finish();

    }
    /**
     * Same steps as sendSMS: one text, a toast, then finish().
     */
    public void sendSMS1(String phoneNumber, String m) {
        SmsManager sm= SmsManager.getDefault();

        sm.sendTextMessage(phoneNumber,null,m,null,null);//메세지 전송!!!

        Toast.makeText(getBaseContext(), "점수를 발송했습니다!!", Toast.LENGTH_SHORT).show();
        finish();

    }
}
