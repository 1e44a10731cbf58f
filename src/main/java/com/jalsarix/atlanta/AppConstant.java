package com.jalsarix.atlanta;

import android.app.Activity;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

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
        name = extras.getString("album");
        new Show().execute();
    }
    /** The album's pages: its files whose extension is in FILE_EXTN, in name order. */
    ArrayList<File> pages = new ArrayList<File>();
    class Show {
        public void execute() {
            File[] files = new File(GetNewJoobo.weekFolder() + name).listFiles();
            if (files != null) {
                Arrays.sort(files);
                for (File file : files) {
                    String fileName = file.getName();
                    if (FILE_EXTN.contains(fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))) {
                        pages.add(file);
                    }
                }
            }
        }
    }
}
