package com.jalsarix.atlanta;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Makes a week folder in the content folder on (mounted) external storage, as the church's server would. */
class Week {

    static File folder(String date) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File week = new File(Environment.getExternalStorageDirectory(), "Android/data/com.jalsarix.atlanta/" + date);
        week.mkdirs();
        return week;
    }

    /** Writes a file under the folder, making its parents. */
    static File write(File folder, String path, String text) throws IOException {
        File file = new File(folder, path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes("UTF-8"));
        out.close();
        return file;
    }
}
