/*
 * Builds a nine-button menu screen whose first seven labels come from a text file on external
 * storage, and whose taps each open another screen after a short per-button animation.
 * onCreateView finds the file in a folder keyed by GetNewJoobo.mostRecentDate, splits its contents
 * on '#', and stores the titles in fields that onAnimationEnd reuses later. A click only starts
 * that button's Animation. The fragment listens to all nine, and onAnimationEnd picks the
 * destination by checking which Animation object finished. Buttons one to seven open ImageViewZoom
 * on a matching menuN.jpg in the same folder, while the last two open fixed activities.
 */
package com.jalsarix.atlanta;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Registered as the listener of every button animation, so the callbacks below are the only place
 * navigation happens. The panel's entry animation has no listener and never reaches them.
 */
public class TabMenu2 extends Fragment implements Animation.AnimationListener{
    /**
     * One Animation per button, each from its own loadAnimation call, so even two built from the
     * same resource are distinct objects; the reference checks in onAnimationEnd rely on that.
     */
    Animation animSideDown1,animSideDown2,animSideDown3,animSideDown4,animSideDown5,animSideDown6,animSideDown7,animSideDown8,animSideDown9;

    /**
     * Titles for buttons one to seven, filled in order by onCreateView. Any title left unset stays
     * null and is passed both to setText and to ImageViewZoom as the "name" extra.
     */
    String menu1,menu2,menu3,menu4,menu5,menu6,menu7;

    /**
     * Stays null when external storage is not mounted. Being a field, a value set by an earlier
     * onCreateView on this instance is kept.
     */
    String Save_Path;

    private View panel;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_layout_41, null);
        this.panel = root.findViewById(R.id.panel01);

        // Only a mounted card yields a path. It ends in img/menu2/menutitle.txt below the folder
        // for whatever date GetNewJoobo.mostRecentDate holds at this moment.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Save_Path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "Android" + File.separator + "data" + File.separator + "com.jalsarix.atlanta" + File.separator + GetNewJoobo.mostRecentDate + File.separator + "img"
                    + File.separator + "menu2" + File.separator + "menutitle.txt";
        }

        try {
            // Throwing here sends the unmounted case into the catch below, so the user sees the
            // same toast as for a missing file.
            if (Save_Path == null) {
                throw new IOException("external storage is not mounted");
            }
            FileInputStream fis = new FileInputStream(Save_Path);

            // Bytes are decoded with the platform default charset, which is UTF-8 on Android, so a
            // leading byte order mark arrives as the U+FEFF character that is removed further
            // down.
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));

            String line = "";
            String content = "";

            while((line = reader.readLine()) != null)
            {
                // readLine drops the line terminators, so lines are joined with nothing between
                // them and a title may span lines. For "A#B" followed by "#C", the content becomes
                // "A#B#C".
                content += line;
            }
            reader.close();

            // menu titles are separated by '#'; strip the byte order mark
            String[] menu_array = content.split("#");

            // Each piece loses any U+FEFF and its surrounding whitespace. String.split drops
            // trailing empty pieces, so "A#B#" gives only two entries. With three pieces, menu1 to
            // menu3 are set and menu_array[3] throws. Pieces beyond the seventh are ignored.
            menu1 = menu_array[0].replace("\uFEFF","").trim();
            menu2 = menu_array[1].replace("\uFEFF","").trim();
            menu3 = menu_array[2].replace("\uFEFF","").trim();
            menu4 = menu_array[3].replace("\uFEFF","").trim();
            menu5 = menu_array[4].replace("\uFEFF","").trim();
            menu6 = menu_array[5].replace("\uFEFF","").trim();
            menu7 = menu_array[6].replace("\uFEFF","").trim();

        } catch (IOException | ArrayIndexOutOfBoundsException e2) {
            // titles read before a missing one stay; the rest of the buttons stay blank
            Toast.makeText(getActivity(), "메뉴 제목을 읽을 수 없습니다", Toast.LENGTH_SHORT).show();
        }



        // The panel is made visible before its entry animation starts, so translate_left22 plays
        // on a shown view each time the view is created.
        final Animation animationleft = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_left22);
        this.panel.setVisibility(View.VISIBLE);
        this.panel.startAnimation(animationleft);

        final Button btn_1 = root.findViewById(R.id.btndash1);
        final Button btn_2 = root.findViewById(R.id.btndash2);
        final Button btn_3 = root.findViewById(R.id.btndash3);
        final Button btn_4 = root.findViewById(R.id.btndash4);
        final Button btn_5 = root.findViewById(R.id.btndash5);
        final Button btn_6 = root.findViewById(R.id.btndash6);
        final Button btn_7 = root.findViewById(R.id.btndash7);
        final Button btn_8 = root.findViewById(R.id.btndash8);
        final Button btn_9 = root.findViewById(R.id.btndash9);

        // A null title from a failed read shows as empty text, because TextView treats null as an
        // empty string.
        btn_1.setText(menu1);
        btn_2.setText(menu2);
        btn_3.setText(menu3);
        btn_4.setText(menu4);
        btn_5.setText(menu5);
        btn_6.setText(menu6);
        btn_7.setText(menu7);
        // The last two labels are fixed in code and do not depend on the title file.
        btn_8.setText("섬기는이");
        btn_9.setText("관리자메뉴");


        // The resource only sets how a button moves before its screen opens. Buttons five and
        // seven share incorrect_shake, and six, eight and nine share slide_down.
        animSideDown1 = AnimationUtils.loadAnimation(
                getActivity(), R.anim.alpha_translate);
        animSideDown2 = AnimationUtils.loadAnimation(
                getActivity(), R.anim.alpha_translate2);
        animSideDown3 = AnimationUtils.loadAnimation(
                getActivity(), R.anim.scale);
        animSideDown4 = AnimationUtils.loadAnimation(
                getActivity(), R.anim.rotate);
        animSideDown5 = AnimationUtils.loadAnimation(
                getActivity(), R.anim.incorrect_shake);
        animSideDown6 = AnimationUtils.loadAnimation(
                getActivity(), R.anim.slide_down);
        animSideDown7 = AnimationUtils.loadAnimation(
                getActivity(), R.anim.incorrect_shake);
        animSideDown8 = AnimationUtils.loadAnimation(
                getActivity(), R.anim.slide_down);
        animSideDown9 = AnimationUtils.loadAnimation(
                getActivity(), R.anim.slide_down);

        // Without these registrations onAnimationEnd would never run, and taps would only animate.
        animSideDown1.setAnimationListener(this);
        animSideDown2.setAnimationListener(this);
        animSideDown3.setAnimationListener(this);
        animSideDown4.setAnimationListener(this);
        animSideDown5.setAnimationListener(this);
        animSideDown6.setAnimationListener(this);
        animSideDown7.setAnimationListener(this);
        animSideDown8.setAnimationListener(this);
        animSideDown9.setAnimationListener(this);


        // A click starts the animation on the tapped button itself, and the screen change waits
        // for onAnimationEnd. Tapping again mid-animation restarts the same Animation object.
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_1.startAnimation(animSideDown1);
            }
        });

        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_2.startAnimation(animSideDown2);
            }
        });

        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_3.startAnimation(animSideDown3);
            }
        });

        btn_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_4.startAnimation(animSideDown4);
            }
        });

        btn_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_5.startAnimation(animSideDown5);
            }
        });

        btn_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_6.startAnimation(animSideDown6);
            }
        });

        btn_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_7.startAnimation(animSideDown7);
            }
        });

        btn_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_8.startAnimation(animSideDown8);
            }
        });

        btn_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_9.startAnimation(animSideDown9);
            }
        });
        return root;
    }

    /**
     * Runs when any of the nine button animations completes. The chain of reference checks picks
     * the target, and an Animation not held in these fields matches nothing, so nothing happens.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if(animation == animSideDown1)
        {
            Intent intent = new Intent(getActivity(), ImageViewZoom.class);
            // The path is rebuilt at tap time from the current GetNewJoobo.mostRecentDate, without
            // the mount check used in onCreateView. For button one it names menu1.jpg in the same
            // img/menu2 folder as menutitle.txt.
            intent.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "Android" + File.separator + "data" + File.separator + "com.jalsarix.atlanta" + File.separator + GetNewJoobo.mostRecentDate + File.separator + "img"
                    + File.separator + "menu2" + File.separator + "menu1.jpg");
            // The button's own title travels with the image as "name". It is null if the title
            // file could not supply it.
            intent.putExtra("name", menu1);
            startActivity(intent);
        }
        else if (animation == animSideDown2)
        {
            Intent intent = new Intent(getActivity(), ImageViewZoom.class);
            // Buttons two to seven follow the same pattern, differing only in the file number and
            // the title passed.
            intent.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "Android" + File.separator + "data" + File.separator + "com.jalsarix.atlanta" + File.separator + GetNewJoobo.mostRecentDate + File.separator + "img"
                    + File.separator + "menu2" + File.separator + "menu2.jpg");
            intent.putExtra("name", menu2);
            startActivity(intent);
        }
        else if (animation == animSideDown3)
        {
            Intent intent = new Intent(getActivity(), ImageViewZoom.class);
            intent.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "Android" + File.separator + "data" + File.separator + "com.jalsarix.atlanta" + File.separator + GetNewJoobo.mostRecentDate + File.separator + "img"
                    + File.separator + "menu2" + File.separator + "menu3.jpg");
            intent.putExtra("name", menu3);
            startActivity(intent);
        }
        else if (animation == animSideDown4)
        {
            Intent intent = new Intent(getActivity(), ImageViewZoom.class);
            intent.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "Android" + File.separator + "data" + File.separator + "com.jalsarix.atlanta" + File.separator + GetNewJoobo.mostRecentDate + File.separator + "img"
                    + File.separator + "menu2" + File.separator + "menu4.jpg");
            intent.putExtra("name", menu4);
            startActivity(intent);
        }
        else if (animation == animSideDown5)
        {
            Intent intent = new Intent(getActivity(), ImageViewZoom.class);
            intent.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "Android" + File.separator + "data" + File.separator + "com.jalsarix.atlanta" + File.separator + GetNewJoobo.mostRecentDate + File.separator + "img"
                    + File.separator + "menu2" + File.separator + "menu5.jpg");
            intent.putExtra("name", menu5);
            startActivity(intent);
        }
        else if (animation == animSideDown6)
        {
            Intent intent = new Intent(getActivity(), ImageViewZoom.class);
            intent.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "Android" + File.separator + "data" + File.separator + "com.jalsarix.atlanta" + File.separator + GetNewJoobo.mostRecentDate + File.separator + "img"
                    + File.separator + "menu2" + File.separator + "menu6.jpg");
            intent.putExtra("name", menu6);
            startActivity(intent);
        }
        else if (animation == animSideDown7)
        {
            Intent intent = new Intent(getActivity(), ImageViewZoom.class);
            intent.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "Android" + File.separator + "data" + File.separator + "com.jalsarix.atlanta" + File.separator + GetNewJoobo.mostRecentDate + File.separator + "img"
                    + File.separator + "menu2" + File.separator + "menu7.jpg");
            intent.putExtra("name", menu7);
            startActivity(intent);
        }
        else if (animation == animSideDown8)
        {
            // Button eight ignores the title file and opens StaffList2 with no extras.
            Intent intent = new Intent(getActivity(), StaffList2.class);
            startActivity(intent);
        }
        else if (animation == animSideDown9)
        {
            // Button nine opens Frontpush directly, with no extras and no check before it.
            Intent intent = new Intent(getActivity(), Frontpush.class);
            startActivity(intent);
        }

    }

    /**
     * Repeat and start events need no handling; only the end of an animation triggers navigation.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
