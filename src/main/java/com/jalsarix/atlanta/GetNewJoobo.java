package com.jalsarix.atlanta;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Start of the first menu set: finds the newest week folder in the app's content folder on
 * external storage and shows the button menu TabMenu2.
 */
public class GetNewJoobo extends AppCompatActivity {

    /** Name of the newest week folder (yyyyMMdd); every screen reads the week's content from it. */
    static String mostRecentDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Folder names are dates, yyyyMMdd, so the greatest name is the newest week.
        mostRecentDate = null;
        File[] folders = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android"
                + File.separator + "data" + File.separator + "com.jalsarix.atlanta").listFiles();
        if (folders != null) {
            for (File folder : folders) {
                if (folder.isDirectory() && (mostRecentDate == null || folder.getName().compareTo(mostRecentDate) > 0)) {
                    mostRecentDate = folder.getName();
                }
            }
        }
        showMenu();
    }

    void showMenu() {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new TabMenu2()).commit();
    }

    /** The week folder's path, ending in a separator. */
    static String weekFolder() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator
                + "data" + File.separator + "com.jalsarix.atlanta" + File.separator + mostRecentDate + File.separator;
    }

    /** A text file's lines joined by line breaks, with a byte-order mark stripped and the ends trimmed. */
    static String readText(String path) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
        StringBuilder content = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            content.append(line).append('\n');
        }
        reader.close();
        return content.toString().replace("\uFEFF", "").trim();
    }
}
