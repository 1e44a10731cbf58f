package com.jalsarix.atlanta;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * The app book: the album's pages (AppConstant) one at a time; a tap on the right half turns to
 * the next page, on the left half to the previous one. A plain page turn stands in for a page-curl
 * renderer.
 */
public class CurlActivity_Orgbook12 extends AppConstant {

    ImageView page;
    int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = new ImageView(this);
        setContentView(page);
        page.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showPage(event.getX() > v.getWidth() / 2 ? index + 1 : index - 1);
                }
                return true;
            }
        });
        showPage(0);
    }

    void showPage(int i) {
        if (i >= 0 && i < pages.size()) {
            index = i;
            page.setImageBitmap(BitmapFactory.decodeFile(pages.get(i).getPath()));
        }
    }
}
