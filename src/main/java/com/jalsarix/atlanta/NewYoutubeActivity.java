package com.jalsarix.atlanta;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/** The sermon video: YouTube's embedded player for the video id in the extra videofilename. */
public class NewYoutubeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        setContentView(web);
        web.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("videofilename"));
    }
}
