package com.jalsarix.atlanta;

import android.app.Activity;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

public class AppConstant extends Activity {
    // Number of columns of Grid View
    public static final int NUM_OF_COLUMNS = 3;

    // Grid View image padding
    public static final int GRID_PADDING = 8; // in dp

    // image album name
    public static String PHOTO_ALBUM = AppConstant.name;
    /**
     * PHOTO_ALBUM above copies this field during class initialisation. Assignments made later in
     * onCreate do not change PHOTO_ALBUM.
     */
    static String name;
    public static final List<String> FILE_EXTN = Arrays.asList("jpg", "jpeg",
            "png");
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        name = extras.getString("mp_50");
        new Show().execute();
    }
    class Show {
        public void execute() {

        }
    }
}
