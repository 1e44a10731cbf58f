/*
 * Sends a typed message to a fixed admin push address as a form POST and reports the outcome in a
 * toast. A click on send trims the text and refuses an empty one. Otherwise it hands the text to
 * SendPush, whose background step calls postMessage and whose result step reports success only for
 * status 200. CustomPush reuses this screen unchanged.
 */
package com.jalsarix.atlanta;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/** Admin push: sends the message typed here to the church's admin server, which pushes it to the members. */
public class Frontpush extends AppCompatActivity {

    EditText message;
    Button send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frontpush);
        message = findViewById(R.id.message);
        send = findViewById(R.id.send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means a message of only spaces counts as empty and never reaches
                // the server.
                String text = message.getText().toString().trim();
                if (text.equals("")) {
                    Toast.makeText(Frontpush.this, "보낼 메시지를 입력하세요", Toast.LENGTH_SHORT).show();
                } else {
                    // The request runs on a background thread, and the toast comes back on the
                    // main thread in onPostExecute.
                    new SendPush().execute(text);
                }
            }
        });
    }

    /** The status code of the server's answer, or 0 when the request fails. */
    public int postMessage(String url, String text) {
        HttpClient client = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(url);
        try {
            // The body is a single URL-encoded field, message, in UTF-8.
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("message", text));
            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            // Whatever status the server answers with is returned as is; only the IOException
            // branch gives 0, so 0 means no answer arrived.
            return client.execute(httpPost).getStatusLine().getStatusCode();
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private class SendPush extends AsyncTask<String, Void, Integer> {

        @Override
        protected Integer doInBackground(String... text) {
            return postMessage("https://quiz-server.example/quiz_admin/push.php", text[0]);
        }

        @Override
        protected void onPostExecute(Integer status) {
            // Anything but 200 shows the failure toast, including the 0 from a failed request.
            Toast.makeText(Frontpush.this, status == 200 ? "메시지를 보냈습니다" : "메시지를 보내지 못했습니다", Toast.LENGTH_SHORT).show();
        }
    }
}
