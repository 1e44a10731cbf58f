/*
 * Builds a dialable list of people from the week's tel.txt. Each line is split at #, and only
 * lines with exactly two parts become rows. Tapping a row opens the dialer with that row's number.
 */
package com.jalsarix.atlanta;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/** The church's people and their numbers, one "name#phone" a line of the week's tel.txt; a tap dials. */
public class StaffList2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<HashMap<String, String>> people = new ArrayList<HashMap<String, String>>();
        try {
            for (String line : GetNewJoobo.readText(GetNewJoobo.weekFolder() + "img/menu1/tel.txt").split("\n")) {
                String[] person = line.split("#");
                // A line like "a#b" gives a row; one without # or with more than one, like
                // "a#b#c", is skipped, and so is a blank line.
                if (person.length == 2) {
                    HashMap<String, String> row = new HashMap<String, String>();
                    row.put("name", person[0].trim());
                    row.put("phone", person[1].trim());
                    people.add(row);
                }
            }
        } catch (IOException e) {
            // When the file can't be read, the list is shown empty and the screen stays open.
            e.printStackTrace();
        }
        ListView list = new ListView(this);
        list.setAdapter(new SimpleAdapter(this, people, R.layout.dash_list_item, new String[]{"name", "phone"},
                new int[]{R.id.name_tv, R.id.phone_tv}));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter shows, so it picks that row's
                // phone; ACTION_DIAL only fills in the dialer and places no call itself.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + people.get(position).get("phone"))));
            }
        });
        setContentView(list);
    }
}
