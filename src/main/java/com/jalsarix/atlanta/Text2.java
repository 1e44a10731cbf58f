/*
 * Shows one text file from the week's img/menu1 folder, scrolling, under a title. Subclasses set
 * title and fileName in their constructor, which runs before onCreate reads them.
 */
package com.jalsarix.atlanta;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;

/** The weekly column (주간칼럼): the text of the week's img/menu1/column.txt, scrolling. */
public class Text2 extends AppCompatActivity {

    String title = "주간칼럼";
    String fileName = "column.txt";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(title);
        TextView text = new TextView(this);
        text.setTextSize(18);
        text.setPadding(32, 32, 32, 32);
        try {
            text.setText(GetNewJoobo.readText(GetNewJoobo.weekFolder() + "img/menu1/" + fileName));
        } catch (IOException e) {
            // If the file is missing or unreadable, the screen still opens, with empty text.
            e.printStackTrace();
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
