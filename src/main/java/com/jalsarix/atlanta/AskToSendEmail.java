/*
 * Emails a quiz score. onCreate starts PrefetchData, reads counter, mp49 and right from the
 * intent, and takes year, month and day from today's date. PrefetchData fetches a JSON array in
 * the background and keeps an email address from it. Only then does onPostExecute set the layout,
 * find the views and pre-fill the name from PREF and the address from the fetch. It also computes
 * the score and wires the send button. Until onPostExecute runs, send, email and name are null and
 * the screen has no layout. Send checks both fields, saves the name and opens a mail chooser.
 */
package com.jalsarix.atlanta;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AskToSendEmail extends AppCompatActivity {

    Button send;
    EditText email,name;
    TextView text5;
    String right;
    String quizDate;
    String year;
    String month;
    String date;
    String counter;
    String mp49;
    String emailAddress;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started before any layout is set; the screen stays blank until the fetch finishes and
        // onPostExecute builds it.
        new PrefetchData().execute();
        Intent i = getIntent();
        counter = i.getStringExtra("counter");
        mp49 = i.getStringExtra("mp49");
        right = i.getStringExtra("right");
        // Today's date in yyyyMMdd form, not a quiz date from the intent; on 7 January 2024 it
        // gives "2024", "01" and "07".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String today = sdf.format(new Date());
        year = today.substring(0,4);
        month = today.substring(4,6);
        date = today.substring(6,8);


    }

    /**
     * Builds a send intent addressed to one recipient, with the given subject and body.
     */
    public void sendEmail(String address, String subject, String text) {
        //Getting content for email
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");

        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);
        // This second setType replaces "text/plain", so the chooser offers apps that handle
        // message/rfc822.
        emailIntent.setType("message/rfc822");
        //Creating a chooser
        try {
            //Displaying a email sending e.g. gmail, yahoo mail
            startActivity(Intent.createChooser(emailIntent, "이메일 보내기"));
            // The activity finishes only once the chooser has started. If no app can take the
            // intent, the toast is shown and the screen stays open.
            finish();
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "이메일 보낼 수 있는 앱이 없음", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Saves only the name, under the same "name" key in PREF that AskToSend uses, so both screens
     * share it.
     */
    public void saveInfo()
    {
        SharedPreferences pref1 = getSharedPreferences("PREF", MODE_PRIVATE);
        SharedPreferences.Editor edit = pref1.edit();
        edit.putString("name",name.getText().toString());
        edit.commit();
    }
    /**
     * Shows a light dialog with the given message; its button's handler is empty, so pressing it
     * only dismisses the dialog.
     */
    public void showError(String error1)
    {
        new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle("점수 보내기").setMessage(error1).setPositiveButton("확인", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }
    /**
     * Blocking GET that joins the body's lines with no separators. It returns an empty string when
     * the status is not 200 or an I/O error occurs, and it must run off the main thread. Each call
     * builds its own client and shuts its connection manager down in finally.
     */
    public String getJSONUrl(String url) {
        StringBuilder str = new StringBuilder();
        HttpClient client = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url);
        try{
            HttpResponse response = client.execute(httpGet);
            StatusLine statusLine = response.getStatusLine();
            int statusCode = statusLine.getStatusCode();
            if(statusCode == 200){
                HttpEntity entity = response.getEntity();
                InputStream content = entity.getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(content));
                String line;
                while((line = reader.readLine()) != null){
                    str.append(line);
                }
            }
        } catch (ClientProtocolException e){
            e.printStackTrace();
        } catch (IOException e){
            e.printStackTrace();
        } finally {
            client.getConnectionManager().shutdown();
        }
        return str.toString();
    }

    private class PrefetchData extends AsyncTask<Void,Void,Void> {

        ArrayList<HashMap<String, String>> MyArrList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // before making http calls

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Relaxes StrictMode on the thread running doInBackground, on releases newer than
            // Gingerbread.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            try {

                // An empty or non-array response throws JSONException, which is caught here, and
                // emailAddress stays null.
                JSONArray jsonarray = new JSONArray(getJSONUrl("https://quiz-server.example/quiz_admin/getJSON_ver.php"));
                // Each element overwrites emailAddress, so with three objects the third one's
                // "mp49" value is kept; an empty array leaves it null.
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    emailAddress = jsonobject.getString("mp49");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;

        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // After completing http call

            setContentView(R.layout.asktosendemail);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);//상단에 위치한 액션바를 툴바로 대체함
            setTitle("설교퀴즈 결과 점수보내기");
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            send = findViewById(R.id.send);
            email = findViewById(R.id.email);
            name = findViewById(R.id.name);
            email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            email.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            name.setInputType(InputType.TYPE_CLASS_TEXT);
            name.setImeOptions(EditorInfo.IME_ACTION_DONE);
            SharedPreferences pref = getSharedPreferences("PREF", MODE_PRIVATE);
            // The default here is "" where AskToSend uses "nil"; the name is filled only when a
            // non-empty value was saved.
            String savedName = pref.getString("name", "");
            if(!savedName.equals(""))
            {
                name.setText(savedName);
            }
            // A failed fetch leaves emailAddress null, and TextView shows null as an empty field.
            email.setText(emailAddress);
            // Same percentage as in AskToSend: 7 right out of 9 gives 77, and the counter must be non-zero.
            final int score = Integer.parseInt(right) * 100 / Integer.parseInt(counter);
            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name is checked first, so when both fields are empty only the name error
                    // is shown.
                    if (name.getText().toString().equals("")) {
                        showError("이름이 비어있습니다");
                    } else if (email.getText().toString().equals("")) {
                        showError("이메일 주소가 비어있습니다");
                    } else {
                        saveInfo();
                        // The emptiness check above runs before this trim, so a name of only
                        // spaces passes the check and becomes an empty sender.
                        String sender = name.getText().toString().trim();
                        // The subject is the app_name string resource and the body is the dated
                        // score message.
                        sendEmail(email.getText().toString(),AskToSendEmail.this.getApplicationContext().getResources().getString(R.string.app_name),year + "년" + month + "월 " + date + "일  설교퀴즈문제에서 "+sender+"님이 "+score + "점으로 통과했습니다.");
                    }
                }
            });
        }
    }
}
