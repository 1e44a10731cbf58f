/*
 * Shows a dashboard list of menu entries, each added only when a marker file exists in a dated
 * folder on external storage, and opens a screen when an entry is tapped. onCreateView builds the
 * folder path from GetNewJoobo2.mostRecentDate, loads twelve animations with this fragment as
 * their listener, and fills dataArr with MyData rows that MyAdapter binds to the ListView. A tap
 * does not act at once. The click listener picks an animation from the row's position and title
 * and plays it on the row. onAnimationEnd then recognises that animation by reference and starts
 * the matching activity or external app, so each animation field is tied to exactly one action.
 */
package com.jalsarix.atlanta;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class TabMenu1_2 extends Fragment implements Animation.AnimationListener {

	/**
	 * Folder that holds the menu marker files, built in onCreateView from the storage root and
	 * GetNewJoobo2.mostRecentDate and used to build the twelve File fields.
	 */
	String Save_Path;
	ListView list;
	/**
	 * Rows shown by the list, rebuilt on each onCreateView in a fixed order; MyAdapter holds this
	 * same list object, so an index here equals the list position the click handler receives.
	 */
	ArrayList<MyData> dataArr;
	MyAdapter mAdapter;
	Bitmap bit;
	ImageView img;
	/**
	 * Each points at a .txt file inside Save_Path; for columnFile through sermonappFile, whether
	 * the file exists decides if the matching row is added, and the file contents are never read.
	 */
	File columnFile, sbookFile, stextFile, svideoFile, quizFile, sermonappFile, churchFile, timeFile, carFile,
			telFile, mapFile, managerFile;

	/**
	 * One animation per menu action; onAnimationEnd tells them apart by object reference, so each
	 * must be its own loaded instance even when two share an animation resource.
	 */
	Animation animSideDown1;
	Animation animSideDown2;
	Animation animSideDown3;
	Animation animSideDown4;
	Animation animSideDown5;
	Animation animSideDown6;
	Animation animSideDown7;
	Animation animSideDown8;
	Animation animSideDown9;
	Animation animSideDown10;
	Animation animSideDown11;
	Animation animSideDown12;

	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them, for
	 * example after a configuration change.
	 */
	public TabMenu1_2() {
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/** 데이터 클래스 */
	class MyData {
		/**
		 * One list row: an icon, a title that is shown and also selects the action on click, and a
		 * subtitle shown under it.
		 */
		Bitmap myImg;
		String name;
		String description;

		MyData(Bitmap myImg, String name, String description) {
			this.myImg = myImg;
			this.name = name;
			this.description = description;
		}
	}

	/** 어댑터 클래스 */
	class MyAdapter extends BaseAdapter {
		/**
		 * Inflates layoutId for each row and binds a MyData into it; besides binding, getView also
		 * installs the ListView's item click listener.
		 */
		Context context;
		int layoutId;
		LayoutInflater Inflater;
		ArrayList<MyData> myDataArr;

		MyAdapter(Context context, int layoutId, ArrayList<MyData> myDataArr) {
			this.context = context;
			this.layoutId = layoutId;
			this.myDataArr = myDataArr;
			Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * Reads the size of the shared list directly, so rows added after setAdapter only appear
		 * once the adapter is told the data changed.
		 */
		@Override
		public int getCount() {
			return myDataArr.size();
		}

		/**
		 * Returns the row's title string, not the MyData object.
		 */
		@Override
		public String getItem(int position) {
			return myDataArr.get(position).name;
		}

		/**
		 * The position doubles as the row id; rows have no other stable key.
		 */
		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row view when the ListView supplies one and inflates only when it
			// does not; all three child views are rebound on every call, so a recycled row never
			// keeps an older row's image or text.
			if (convertView == null) {
				convertView = Inflater.inflate(layoutId, parent, false);
			}

			ImageView imgv = convertView.findViewById(R.id.left_image);
			imgv.setImageBitmap(myDataArr.get(position).myImg);
			TextView tv1 = convertView.findViewById(R.id.name_tv);
			tv1.setText(myDataArr.get(position).name);
			TextView tv2 = convertView.findViewById(R.id.phone_tv);
			tv2.setText(myDataArr.get(position).description);

			// This sets the fragment's list listener on every getView call, each one replacing the
			// last; all of them behave the same because they read the shared myDataArr and the
			// fragment's animation fields.
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parentView, View itemView, int pos, long id) {

					// Each of the twelve blocks handles one position from 0 to 11, and only the
					// block whose number equals pos can match; inside it the first title equal to
					// the row's name picks the animation. The == checks compare string references;
					// the row names come from identical string literals in onCreateView, which
					// Java interns, so equal titles share one object. A name that fits no branch,
					// such as the blank last row, starts nothing.
					if (pos == 0 & myDataArr.get(pos).name == "주간칼럼") {
						// Only the animation starts here; the action runs later in onAnimationEnd,
						// which this fragment receives because it is the listener of every
						// animation.
						itemView.startAnimation(animSideDown1);
					} else if (pos == 0 & myDataArr.get(pos).name == "주보앱북") {
						itemView.startAnimation(animSideDown2);
					} else if (pos == 0 & myDataArr.get(pos).name == "주일 라이브") {
						itemView.startAnimation(animSideDown3);
					} else if (pos == 0 & myDataArr.get(pos).name == "설교방송보기") {
						itemView.startAnimation(animSideDown4);
					} else if (pos == 0 & myDataArr.get(pos).name == "보화캐기") {
						itemView.startAnimation(animSideDown5);
					} else if (pos == 0 & myDataArr.get(pos).name == "설교앱") {
						itemView.startAnimation(animSideDown6);
					} else if (pos == 0 & myDataArr.get(pos).name == "교회안내") {
						itemView.startAnimation(animSideDown7);
					} else if (pos == 0 & myDataArr.get(pos).name == "예배시간표") {
						itemView.startAnimation(animSideDown8);
					} else if (pos == 0 & myDataArr.get(pos).name == "차량시간표") {
						itemView.startAnimation(animSideDown9);
					} else if (pos == 0 & myDataArr.get(pos).name == "교회전화") {
						itemView.startAnimation(animSideDown10);
					} else if (pos == 0 & myDataArr.get(pos).name == "교회위치") {
						itemView.startAnimation(animSideDown11);
					} else if (pos == 0 & myDataArr.get(pos).name == "관리자메뉴") {
						itemView.startAnimation(animSideDown12);
					}

					// Example: if only column.txt and quiz.txt exist, rows are "주간칼럼", "보화캐기" and
					// the blank row, so tapping position 1 reaches this block, matches "보화캐기" and
					// starts animSideDown5, which later opens the quiz.
					if (pos == 1 & myDataArr.get(pos).name == "주간칼럼") {
						itemView.startAnimation(animSideDown1);
					} else if (pos == 1 & myDataArr.get(pos).name == "주보앱북") {
						itemView.startAnimation(animSideDown2);
					} else if (pos == 1 & myDataArr.get(pos).name == "주일 라이브") {
						itemView.startAnimation(animSideDown3);
					} else if (pos == 1 & myDataArr.get(pos).name == "설교방송보기") {
						itemView.startAnimation(animSideDown4);
					} else if (pos == 1 & myDataArr.get(pos).name == "보화캐기") {
						itemView.startAnimation(animSideDown5);
					} else if (pos == 1 & myDataArr.get(pos).name == "설교앱") {
						itemView.startAnimation(animSideDown6);
					} else if (pos == 1 & myDataArr.get(pos).name == "교회안내") {
						itemView.startAnimation(animSideDown7);
					} else if (pos == 1 & myDataArr.get(pos).name == "예배시간표") {
						itemView.startAnimation(animSideDown8);
					} else if (pos == 1 & myDataArr.get(pos).name == "차량시간표") {
						itemView.startAnimation(animSideDown9);
					} else if (pos == 1 & myDataArr.get(pos).name == "교회전화") {
						itemView.startAnimation(animSideDown10);
					} else if (pos == 1 & myDataArr.get(pos).name == "교회위치") {
						itemView.startAnimation(animSideDown11);
					} else if (pos == 1 & myDataArr.get(pos).name == "관리자메뉴") {
						itemView.startAnimation(animSideDown12);
					}

					// Same title table as the blocks above, checked only when the tapped row is at
					// position 2; the title, not the position, decides which animation plays.
					if (pos == 2 & myDataArr.get(pos).name == "주간칼럼") {
						itemView.startAnimation(animSideDown1);
					} else if (pos == 2 & myDataArr.get(pos).name == "주보앱북") {
						itemView.startAnimation(animSideDown2);
					} else if (pos == 2 & myDataArr.get(pos).name == "주일 라이브") {
						itemView.startAnimation(animSideDown3);
					} else if (pos == 2 & myDataArr.get(pos).name == "설교방송보기") {
						itemView.startAnimation(animSideDown4);
					} else if (pos == 2 & myDataArr.get(pos).name == "보화캐기") {
						itemView.startAnimation(animSideDown5);
					} else if (pos == 2 & myDataArr.get(pos).name == "설교앱") {
						itemView.startAnimation(animSideDown6);
					} else if (pos == 2 & myDataArr.get(pos).name == "교회안내") {
						itemView.startAnimation(animSideDown7);
					} else if (pos == 2 & myDataArr.get(pos).name == "예배시간표") {
						itemView.startAnimation(animSideDown8);
					} else if (pos == 2 & myDataArr.get(pos).name == "차량시간표") {
						itemView.startAnimation(animSideDown9);
					} else if (pos == 2 & myDataArr.get(pos).name == "교회전화") {
						itemView.startAnimation(animSideDown10);
					} else if (pos == 2 & myDataArr.get(pos).name == "교회위치") {
						itemView.startAnimation(animSideDown11);
					} else if (pos == 2 & myDataArr.get(pos).name == "관리자메뉴") {
						itemView.startAnimation(animSideDown12);
					}

					if (pos == 3 & myDataArr.get(pos).name == "주간칼럼") {
						itemView.startAnimation(animSideDown1);
					} else if (pos == 3 & myDataArr.get(pos).name == "주보앱북") {
						itemView.startAnimation(animSideDown2);
					} else if (pos == 3 & myDataArr.get(pos).name == "주일 라이브") {
						itemView.startAnimation(animSideDown3);
					} else if (pos == 3 & myDataArr.get(pos).name == "설교방송보기") {
						itemView.startAnimation(animSideDown4);
					} else if (pos == 3 & myDataArr.get(pos).name == "보화캐기") {
						itemView.startAnimation(animSideDown5);
					} else if (pos == 3 & myDataArr.get(pos).name == "설교앱") {
						itemView.startAnimation(animSideDown6);
					} else if (pos == 3 & myDataArr.get(pos).name == "교회안내") {
						itemView.startAnimation(animSideDown7);
					} else if (pos == 3 & myDataArr.get(pos).name == "예배시간표") {
						itemView.startAnimation(animSideDown8);
					} else if (pos == 3 & myDataArr.get(pos).name == "차량시간표") {
						itemView.startAnimation(animSideDown9);
					} else if (pos == 3 & myDataArr.get(pos).name == "교회전화") {
						itemView.startAnimation(animSideDown10);
					} else if (pos == 3 & myDataArr.get(pos).name == "교회위치") {
						itemView.startAnimation(animSideDown11);
					} else if (pos == 3 & myDataArr.get(pos).name == "관리자메뉴") {
						itemView.startAnimation(animSideDown12);
					}

					if (pos == 4 & myDataArr.get(pos).name == "주간칼럼") {
						itemView.startAnimation(animSideDown1);
					} else if (pos == 4 & myDataArr.get(pos).name == "주보앱북") {
						itemView.startAnimation(animSideDown2);
					} else if (pos == 4 & myDataArr.get(pos).name == "주일 라이브") {
						itemView.startAnimation(animSideDown3);
					} else if (pos == 4 & myDataArr.get(pos).name == "설교방송보기") {
						itemView.startAnimation(animSideDown4);
					} else if (pos == 4 & myDataArr.get(pos).name == "보화캐기") {
						itemView.startAnimation(animSideDown5);
					} else if (pos == 4 & myDataArr.get(pos).name == "설교앱") {
						itemView.startAnimation(animSideDown6);
					} else if (pos == 4 & myDataArr.get(pos).name == "교회안내") {
						itemView.startAnimation(animSideDown7);
					} else if (pos == 4 & myDataArr.get(pos).name == "예배시간표") {
						itemView.startAnimation(animSideDown8);
					} else if (pos == 4 & myDataArr.get(pos).name == "차량시간표") {
						itemView.startAnimation(animSideDown9);
					} else if (pos == 4 & myDataArr.get(pos).name == "교회전화") {
						itemView.startAnimation(animSideDown10);
					} else if (pos == 4 & myDataArr.get(pos).name == "교회위치") {
						itemView.startAnimation(animSideDown11);
					} else if (pos == 4 & myDataArr.get(pos).name == "관리자메뉴") {
						itemView.startAnimation(animSideDown12);
					}

					if (pos == 5 & myDataArr.get(pos).name == "주간칼럼") {
						itemView.startAnimation(animSideDown1);
					} else if (pos == 5 & myDataArr.get(pos).name == "주보앱북") {
						itemView.startAnimation(animSideDown2);
					} else if (pos == 5 & myDataArr.get(pos).name == "주일 라이브") {
						itemView.startAnimation(animSideDown3);
					} else if (pos == 5 & myDataArr.get(pos).name == "설교방송보기") {
						itemView.startAnimation(animSideDown4);
					} else if (pos == 5 & myDataArr.get(pos).name == "보화캐기") {
						itemView.startAnimation(animSideDown5);
					} else if (pos == 5 & myDataArr.get(pos).name == "설교앱") {
						itemView.startAnimation(animSideDown6);
					} else if (pos == 5 & myDataArr.get(pos).name == "교회안내") {
						itemView.startAnimation(animSideDown7);
					} else if (pos == 5 & myDataArr.get(pos).name == "예배시간표") {
						itemView.startAnimation(animSideDown8);
					} else if (pos == 5 & myDataArr.get(pos).name == "차량시간표") {
						itemView.startAnimation(animSideDown9);
					} else if (pos == 5 & myDataArr.get(pos).name == "교회전화") {
						itemView.startAnimation(animSideDown10);
					} else if (pos == 5 & myDataArr.get(pos).name == "교회위치") {
						itemView.startAnimation(animSideDown11);
					} else if (pos == 5 & myDataArr.get(pos).name == "관리자메뉴") {
						itemView.startAnimation(animSideDown12);
					}

					if (pos == 6 & myDataArr.get(pos).name == "주간칼럼") {
						itemView.startAnimation(animSideDown1);
					} else if (pos == 6 & myDataArr.get(pos).name == "주보앱북") {
						itemView.startAnimation(animSideDown2);
					} else if (pos == 6 & myDataArr.get(pos).name == "주일 라이브") {
						itemView.startAnimation(animSideDown3);
					} else if (pos == 6 & myDataArr.get(pos).name == "설교방송보기") {
						itemView.startAnimation(animSideDown4);
					} else if (pos == 6 & myDataArr.get(pos).name == "보화캐기") {
						itemView.startAnimation(animSideDown5);
					} else if (pos == 6 & myDataArr.get(pos).name == "설교앱") {
						itemView.startAnimation(animSideDown6);
					} else if (pos == 6 & myDataArr.get(pos).name == "교회안내") {
						itemView.startAnimation(animSideDown7);
					} else if (pos == 6 & myDataArr.get(pos).name == "예배시간표") {
						itemView.startAnimation(animSideDown8);
					} else if (pos == 6 & myDataArr.get(pos).name == "차량시간표") {
						itemView.startAnimation(animSideDown9);
					} else if (pos == 6 & myDataArr.get(pos).name == "교회전화") {
						itemView.startAnimation(animSideDown10);
					} else if (pos == 6 & myDataArr.get(pos).name == "교회위치") {
						itemView.startAnimation(animSideDown11);
					} else if (pos == 6 & myDataArr.get(pos).name == "관리자메뉴") {
						itemView.startAnimation(animSideDown12);
					}

					if (pos == 7 & myDataArr.get(pos).name == "주간칼럼") {
						itemView.startAnimation(animSideDown1);
					} else if (pos == 7 & myDataArr.get(pos).name == "주보앱북") {
						itemView.startAnimation(animSideDown2);
					} else if (pos == 7 & myDataArr.get(pos).name == "주일 라이브") {
						itemView.startAnimation(animSideDown3);
					} else if (pos == 7 & myDataArr.get(pos).name == "설교방송보기") {
						itemView.startAnimation(animSideDown4);
					} else if (pos == 7 & myDataArr.get(pos).name == "보화캐기") {
						itemView.startAnimation(animSideDown5);
					} else if (pos == 7 & myDataArr.get(pos).name == "설교앱") {
						itemView.startAnimation(animSideDown6);
					} else if (pos == 7 & myDataArr.get(pos).name == "교회안내") {
						itemView.startAnimation(animSideDown7);
					} else if (pos == 7 & myDataArr.get(pos).name == "예배시간표") {
						itemView.startAnimation(animSideDown8);
					} else if (pos == 7 & myDataArr.get(pos).name == "차량시간표") {
						itemView.startAnimation(animSideDown9);
					} else if (pos == 7 & myDataArr.get(pos).name == "교회전화") {
						itemView.startAnimation(animSideDown10);
					} else if (pos == 7 & myDataArr.get(pos).name == "교회위치") {
						itemView.startAnimation(animSideDown11);
					} else if (pos == 7 & myDataArr.get(pos).name == "관리자메뉴") {
						itemView.startAnimation(animSideDown12);
					}

					if (pos == 8 & myDataArr.get(pos).name == "주간칼럼") {
						itemView.startAnimation(animSideDown1);
					} else if (pos == 8 & myDataArr.get(pos).name == "주보앱북") {
						itemView.startAnimation(animSideDown2);
					} else if (pos == 8 & myDataArr.get(pos).name == "주일 라이브") {
						itemView.startAnimation(animSideDown3);
					} else if (pos == 8 & myDataArr.get(pos).name == "설교방송보기") {
						itemView.startAnimation(animSideDown4);
					} else if (pos == 8 & myDataArr.get(pos).name == "보화캐기") {
						itemView.startAnimation(animSideDown5);
					} else if (pos == 8 & myDataArr.get(pos).name == "설교앱") {
						itemView.startAnimation(animSideDown6);
					} else if (pos == 8 & myDataArr.get(pos).name == "교회안내") {
						itemView.startAnimation(animSideDown7);
					} else if (pos == 8 & myDataArr.get(pos).name == "예배시간표") {
						itemView.startAnimation(animSideDown8);
					} else if (pos == 8 & myDataArr.get(pos).name == "차량시간표") {
						itemView.startAnimation(animSideDown9);
					} else if (pos == 8 & myDataArr.get(pos).name == "교회전화") {
						itemView.startAnimation(animSideDown10);
					} else if (pos == 8 & myDataArr.get(pos).name == "교회위치") {
						itemView.startAnimation(animSideDown11);
					} else if (pos == 8 & myDataArr.get(pos).name == "관리자메뉴") {
						itemView.startAnimation(animSideDown12);
					}

					if (pos == 9 & myDataArr.get(pos).name == "주간칼럼") {
						itemView.startAnimation(animSideDown1);
					} else if (pos == 9 & myDataArr.get(pos).name == "주보앱북") {
						itemView.startAnimation(animSideDown2);
					} else if (pos == 9 & myDataArr.get(pos).name == "주일 라이브") {
						itemView.startAnimation(animSideDown3);
					} else if (pos == 9 & myDataArr.get(pos).name == "설교방송보기") {
						itemView.startAnimation(animSideDown4);
					} else if (pos == 9 & myDataArr.get(pos).name == "보화캐기") {
						itemView.startAnimation(animSideDown5);
					} else if (pos == 9 & myDataArr.get(pos).name == "설교앱") {
						itemView.startAnimation(animSideDown6);
					} else if (pos == 9 & myDataArr.get(pos).name == "교회안내") {
						itemView.startAnimation(animSideDown7);
					} else if (pos == 9 & myDataArr.get(pos).name == "예배시간표") {
						itemView.startAnimation(animSideDown8);
					} else if (pos == 9 & myDataArr.get(pos).name == "차량시간표") {
						itemView.startAnimation(animSideDown9);
					} else if (pos == 9 & myDataArr.get(pos).name == "교회전화") {
						itemView.startAnimation(animSideDown10);
					} else if (pos == 9 & myDataArr.get(pos).name == "교회위치") {
						itemView.startAnimation(animSideDown11);
					} else if (pos == 9 & myDataArr.get(pos).name == "관리자메뉴") {
						itemView.startAnimation(animSideDown12);
					}

					if (pos == 10 & myDataArr.get(pos).name == "주간칼럼") {
						itemView.startAnimation(animSideDown1);
					} else if (pos == 10 & myDataArr.get(pos).name == "주보앱북") {
						itemView.startAnimation(animSideDown2);
					} else if (pos == 10 & myDataArr.get(pos).name == "주일 라이브") {
						itemView.startAnimation(animSideDown3);
					} else if (pos == 10 & myDataArr.get(pos).name == "설교방송보기") {
						itemView.startAnimation(animSideDown4);
					} else if (pos == 10 & myDataArr.get(pos).name == "보화캐기") {
						itemView.startAnimation(animSideDown5);
					} else if (pos == 10 & myDataArr.get(pos).name == "설교앱") {
						itemView.startAnimation(animSideDown6);
					} else if (pos == 10 & myDataArr.get(pos).name == "교회안내") {
						itemView.startAnimation(animSideDown7);
					} else if (pos == 10 & myDataArr.get(pos).name == "예배시간표") {
						itemView.startAnimation(animSideDown8);
					} else if (pos == 10 & myDataArr.get(pos).name == "차량시간표") {
						itemView.startAnimation(animSideDown9);
					} else if (pos == 10 & myDataArr.get(pos).name == "교회전화") {
						itemView.startAnimation(animSideDown10);
					} else if (pos == 10 & myDataArr.get(pos).name == "교회위치") {
						itemView.startAnimation(animSideDown11);
					} else if (pos == 10 & myDataArr.get(pos).name == "관리자메뉴") {
						itemView.startAnimation(animSideDown12);
					}

					// Last block, for position 11; a tap on any higher position passes every block
					// and starts no animation.
					if (pos == 11 & myDataArr.get(pos).name == "주간칼럼") {
						itemView.startAnimation(animSideDown1);
					} else if (pos == 11 & myDataArr.get(pos).name == "주보앱북") {
						itemView.startAnimation(animSideDown2);
					} else if (pos == 11 & myDataArr.get(pos).name == "주일 라이브") {
						itemView.startAnimation(animSideDown3);
					} else if (pos == 11 & myDataArr.get(pos).name == "설교방송보기") {
						itemView.startAnimation(animSideDown4);
					} else if (pos == 11 & myDataArr.get(pos).name == "보화캐기") {
						itemView.startAnimation(animSideDown5);
					} else if (pos == 11 & myDataArr.get(pos).name == "설교앱") {
						itemView.startAnimation(animSideDown6);
					} else if (pos == 11 & myDataArr.get(pos).name == "교회안내") {
						itemView.startAnimation(animSideDown7);
					} else if (pos == 11 & myDataArr.get(pos).name == "예배시간표") {
						itemView.startAnimation(animSideDown8);
					} else if (pos == 11 & myDataArr.get(pos).name == "차량시간표") {
						itemView.startAnimation(animSideDown9);
					} else if (pos == 11 & myDataArr.get(pos).name == "교회전화") {
						itemView.startAnimation(animSideDown10);
					} else if (pos == 11 & myDataArr.get(pos).name == "교회위치") {
						itemView.startAnimation(animSideDown11);
					} else if (pos == 11 & myDataArr.get(pos).name == "관리자메뉴") {
						itemView.startAnimation(animSideDown12);
					}

				}
			});

			// The row view is returned whether it was newly inflated or recycled.
			return convertView;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflates the dashboard layout without attaching it to container; the fragment framework
		// adds the returned view to the screen itself.
		View view = inflater.inflate(R.layout.dashlist1, null);

		/** 파일체크 */
		String state = Environment.getExternalStorageState();

		// Menu files live under the app's folder on external storage, in a subfolder named by
		// GetNewJoobo2.mostRecentDate. For example, with storage root /storage/emulated/0 and
		// mostRecentDate D, Save_Path becomes
		// /storage/emulated/0/Android/data/com.jalsarix.atlanta/D/img/menu1.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// 외부 저장소 읽기, 쓰기가 가능한 경우
			// Save_Path is assigned only when storage is mounted.
			Save_Path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android"
					+ File.separator + "data" + File.separator + "com.jalsarix.atlanta" + File.separator
					+ GetNewJoobo2.mostRecentDate + File.separator + "img" + File.separator + "menu1";
		}

		// Each marker is looked up by a fixed file name directly inside Save_Path; only its
		// existence is checked below.
		columnFile = new File(Save_Path + "/" + "column.txt");
		sbookFile = new File(Save_Path + "/" + "sbook.txt");
		stextFile = new File(Save_Path + "/" + "stext.txt");
		svideoFile = new File(Save_Path + "/" + "svideo.txt");
		quizFile = new File(Save_Path + "/" + "quiz.txt");
		sermonappFile = new File(Save_Path + "/" + "sermonapp.txt");
		churchFile = new File(Save_Path + "/" + "church.txt");
		timeFile = new File(Save_Path + "/" + "time.txt");
		carFile = new File(Save_Path + "/" + "car.txt");
		telFile = new File(Save_Path + "/" + "tel.txt");
		mapFile = new File(Save_Path + "/" + "map.txt");
		managerFile = new File(Save_Path + "/" + "manager.txt");

		// The resources repeat: alpha_translate is loaded three times, slide_down three times, and
		// alpha_translate2, scale and incorrect_shake twice each. Every loadAnimation call returns
		// a new Animation object, which keeps the reference checks in onAnimationEnd distinct, for
		// example animSideDown1 and animSideDown4.
		animSideDown1 = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_translate);
		animSideDown2 = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_translate2);
		animSideDown3 = AnimationUtils.loadAnimation(getActivity(), R.anim.scale);
		animSideDown4 = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_translate);
		animSideDown5 = AnimationUtils.loadAnimation(getActivity(), R.anim.incorrect_shake);
		animSideDown6 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
		animSideDown7 = AnimationUtils.loadAnimation(getActivity(), R.anim.incorrect_shake);
		animSideDown8 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
		animSideDown9 = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_translate);
		animSideDown10 = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_translate2);
		animSideDown11 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
		animSideDown12 = AnimationUtils.loadAnimation(getActivity(), R.anim.scale);

		// Registering this fragment on all twelve is what routes every finished animation to
		// onAnimationEnd.
		animSideDown1.setAnimationListener(this);
		animSideDown2.setAnimationListener(this);
		animSideDown3.setAnimationListener(this);
		animSideDown4.setAnimationListener(this);
		animSideDown5.setAnimationListener(this);
		animSideDown6.setAnimationListener(this);
		animSideDown7.setAnimationListener(this);
		animSideDown8.setAnimationListener(this);
		animSideDown9.setAnimationListener(this);
		animSideDown10.setAnimationListener(this);
		animSideDown11.setAnimationListener(this);
		animSideDown12.setAnimationListener(this);

		// list must be assigned before the adapter is set, because getView installs its click
		// listener on this field.
		list = view.findViewById(R.id.listView);
		img = view.findViewById(R.id.img);
		bit = BitmapFactory.decodeResource(this.getResources(), R.drawable.p001);

		// A new list is built each time the view is created, so rows reflect the marker files
		// present at that moment.
		dataArr = new ArrayList<MyData>();

		// Rows are appended in a fixed order, so a row's position shifts with which earlier
		// markers exist: with only sbook.txt and quiz.txt present, "주보앱북" is position 0 and "보화캐기"
		// is position 1.
		if (columnFile.exists()) {
			dataArr.add(
					new MyData(BitmapFactory.decodeResource(this.getResources(), R.drawable.p001), "주간칼럼", "한 주간 묵상하실 아름다운 신앙 칼럼이야기"));
		}

		if (sbookFile.exists()) {
			dataArr.add(new MyData(BitmapFactory.decodeResource(this.getResources(), R.drawable.p002), "주보앱북",
					"지난 주 설교 본문이 담긴 전자책입니다. 한장씩 넘기면서 보실 수 있습니다."));
		}
		if (stextFile.exists()) {
			dataArr.add(
					new MyData(BitmapFactory.decodeResource(this.getResources(), R.drawable.p003), "주일 라이브", "주일 라이브 입니다."));
		}
		if (svideoFile.exists()) {
			// This row's subtitle is an empty string, so only the icon and title show.
			dataArr.add(
					new MyData(BitmapFactory.decodeResource(this.getResources(), R.drawable.p004), "설교방송보기", ""));
		}
		if (quizFile.exists()) {
			dataArr.add(
					new MyData(BitmapFactory.decodeResource(this.getResources(), R.drawable.p007), "보화캐기", "지난주 설교에 대한 퀴즈입니다."));
		}
		if (sermonappFile.exists()) {
			dataArr.add(
					new MyData(BitmapFactory.decodeResource(this.getResources(), R.drawable.p006), "설교앱",
							"담임목사님의 전자책설교와 설교방송보기를 모아 놓은 설교앱입니다."));
		}
		// A blank row with image p000 is always appended last, so the list is never empty; its
		// empty title matches no click branch, so tapping it plays nothing and opens nothing.
		dataArr.add(new MyData(BitmapFactory.decodeResource(this.getResources(), R.drawable.p000), "", ""));

		// The adapter receives dataArr itself, not a copy, so the adapter, the click handler and
		// this fragment all read the same rows.
		mAdapter = new MyAdapter(getActivity(), R.layout.dash_list_item, dataArr);

		// Allows several rows to be in the checked state at once.
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		list.setAdapter(mAdapter);

		return view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	/**
	 * Each if compares the finished animation by reference; since every field holds a distinct
	 * object, at most one branch runs per call, and an animation that is not one of the twelve
	 * starts nothing.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		if (animation == animSideDown1) {
			// Opens Text2 with no extras.
			Intent intent = new Intent(getActivity(), Text2.class);
			startActivity(intent);
		}

		if (animation == animSideDown2) {
			// CurlActivity_Orgbook12 receives "sermon" under the key "album".
			Intent intent = new Intent(getActivity(), CurlActivity_Orgbook12.class);
			intent.putExtra("album", "sermon");
			startActivity(intent);
		}

		if (animation == animSideDown3) {
			Intent intent = new Intent(getActivity(), Text2_sermon.class);
			startActivity(intent);
		}

		if (animation == animSideDown4) {
			// Path shape: storage root, then Android/data/com.jalsarix.atlanta, then the
			// mostRecentDate folder, then video/1.txt; the file holds the value passed on to the
			// video screen.
			String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android"
					+ File.separator + "data" + File.separator + "com.jalsarix.atlanta" + File.separator
					+ GetNewJoobo2.mostRecentDate + File.separator + "video" + File.separator + "1.txt";

			FileInputStream fis = null;
			try {
				fis = new FileInputStream(filePath);
				BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
				String buffer = null;
				String str = "";

				// Lines are joined with no separator, so a file with lines "ab" and "cd" yields
				// "abcd".
				while ((buffer = reader.readLine()) != null) {
					str += buffer;
				}
				reader.close();

				Intent intent2 = new Intent(getActivity(), NewYoutubeActivity.class);

				// Removes any U+FEFF byte-order mark, which some editors write at the start of
				// UTF-8 text, then trims surrounding whitespace before passing the value as
				// "videofilename".
				intent2.putExtra("videofilename", str.replace("\uFEFF", "").trim());
				// Limits the intent to this app's own package.
				intent2.setPackage(getActivity().getPackageName());
				startActivity(intent2);

			} catch (IOException e) {
				Toast.makeText(getActivity(), "동영상 정보를 읽을 수 없습니다", Toast.LENGTH_SHORT).show();
			}

		}

		if (animation == animSideDown5) {
			// Folder holding the quiz files for the current mostRecentDate.
			String newDirpath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android"
					+ File.separator + "data" + File.separator + "com.jalsarix.atlanta" + File.separator
					+ GetNewJoobo2.mostRecentDate + File.separator + "quiz";
			File file;
			// Deletes 0.aaa through 20.aaa, 21 names in all, before the quiz opens; a name with no
			// file is skipped, so missing files cause no error.
			for (int i = 0; i <= 20; i++) {
				file = new File(newDirpath + "/" + i + ".aaa");
				if (file.exists()) {
					file.delete();
				}
			}

			// ShowTest2 receives three string extras: "number" set to "1", "mp49" set to "0", and
			// the entry's title under "name".
			Intent intents = new Intent(getActivity(), ShowTest2.class);
			intents.putExtra("number", "1");
			intents.putExtra("mp49", "0");
			intents.putExtra("name", "보화캐기");
			startActivity(intents);
		}

		if (animation == animSideDown6) {
			// If the external package is installed, its launcher activity opens; otherwise the
			// user is sent to its store listing.
			if (isPackageInstalled("com.example.sermonapp", getContext().getPackageManager())) {
				Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.example.sermonapp");
				startActivity(launchIntent);
			} else {
				try {
					// Tries the market: scheme first; if no installed app handles it,
					// ActivityNotFoundException falls back to the same listing as a web URL.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.sermonapp")));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=com.example.sermonapp")));
				}
			}
		}

		if (animation == animSideDown7) {
			// The entries for church info, schedules, vehicles and location all open ImageViewZoom
			// the same way; they differ only in the image file name under the dated image folder
			// and in the title passed as "name".
			Intent intent = new Intent(getActivity(), ImageViewZoom.class);
			intent.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
					+ "Android" + File.separator + "data" + File.separator + "com.jalsarix.atlanta" + File.separator
					+ GetNewJoobo2.mostRecentDate + File.separator + "image" + File.separator + "church.jpg");
			intent.putExtra("name", "교회 안내");
			startActivity(intent);
		}

		if (animation == animSideDown8) {
			Intent intent = new Intent(getActivity(), ImageViewZoom.class);
			intent.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
					+ "Android" + File.separator + "data" + File.separator + "com.jalsarix.atlanta" + File.separator
					+ GetNewJoobo2.mostRecentDate + File.separator + "image" + File.separator + "time.jpg");
			intent.putExtra("name", "예배시간 안내");
			startActivity(intent);
		}

		if (animation == animSideDown9) {
			Intent intent = new Intent(getActivity(), ImageViewZoom.class);
			intent.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
					+ "Android" + File.separator + "data" + File.separator + "com.jalsarix.atlanta" + File.separator
					+ GetNewJoobo2.mostRecentDate + File.separator + "image" + File.separator + "car.jpg");
			intent.putExtra("name", "차량시간 안내");
			startActivity(intent);
		}

		if (animation == animSideDown10) {
			// Opens StaffList2 with no extras; the folder path is not passed.
			Intent intent = new Intent(getActivity(), StaffList2.class);
			startActivity(intent);
		}

		if (animation == animSideDown11) {
			Intent intent = new Intent(getActivity(), ImageViewZoom.class);
			intent.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
					+ "Android" + File.separator + "data" + File.separator + "com.jalsarix.atlanta" + File.separator
					+ GetNewJoobo2.mostRecentDate + File.separator + "image" + File.separator + "map.jpg");

			intent.putExtra("name", "교회위치 안내");
			startActivity(intent);
		}

		if (animation == animSideDown12) {

			// Opens Frontpush with no extras.
			Intent intent = new Intent(getActivity(), Frontpush.class);
			startActivity(intent);

		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	/**
	 * Asks the PackageManager for the package's info with no flags; the NameNotFoundException
	 * thrown for a package that is not installed becomes false, and any successful lookup becomes
	 * true.
	 */
	private boolean isPackageInstalled(String pkgname, PackageManager pm) {
		try {
			pm.getPackageInfo(pkgname, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

}
