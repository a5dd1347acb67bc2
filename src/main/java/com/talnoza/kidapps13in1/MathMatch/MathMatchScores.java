/*
 * Lists up to ten saved math match results, best score first and shorter time first on equal
 * scores. showScores reads "count" and the numbered score and time entries written by
 * MathMatchCard. It sorts the indexes rather than the values, so each score keeps its own time,
 * then fills the ten rows and blanks any row without a result. Reset clears the whole preferences
 * file and redraws, back closes the screen, and home starts the main menu.
 */
package com.talnoza.kidapps13in1.MathMatch;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.MainMenu;
import com.talnoza.kidapps13in1.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * @description the score screen of math match: the ten best saved results, highest score first and
 * the shorter time first on equal scores. The results are kept by MathMatchCard in their own
 * preferences as "count", "score"+n and "time"+n (mm:ss); reset clears them.
 */
public class MathMatchScores extends Activity implements View.OnClickListener {
	/**
	 * MathMatchCard opens the same preferences file through this name when it saves a game, so
	 * both sides read and write one store.
	 */
	public static final String SCORES_NAME = "MathMatchScores";

	private int[] scoreIds = { R.id.s1, R.id.s2, R.id.s3, R.id.s4, R.id.s5, R.id.s6, R.id.s7,
			R.id.s8, R.id.s9, R.id.s10 };
	private int[] timeIds = { R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7,
			R.id.t8, R.id.t9, R.id.t10 };
	private ImageView home_btn, back_btn, reset_btn;
	SharedPreferences results;

	@Override
	protected void onStart() {
		super.onStart();
		try{
			FlurryAgent.onStartSession(this, getString(R.string.flurry_api_key));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		try{
			FlurryAgent.onEndSession(this);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mathmatch_score);

		home_btn = (ImageView)findViewById(R.id.score_home);
		home_btn.setOnClickListener(this);
		back_btn = (ImageView)findViewById(R.id.score_back);
		back_btn.setOnClickListener(this);
		reset_btn = (ImageView)findViewById(R.id.score_reset);
		reset_btn.setOnClickListener(this);

		results = getSharedPreferences(SCORES_NAME, MODE_PRIVATE);
		showScores();
	}

	private void showScores() {
		// With no results, count is 0, the arrays are empty and all ten rows come out blank.
		final int count = results.getInt("count", 0);
		final int[] scores = new int[count];
		final String[] times = new String[count];
		ArrayList<Integer> order = new ArrayList<Integer>();
		for (int i = 0; i < count; i++) {
			scores[i] = results.getInt("score" + i, 0);
			times[i] = results.getString("time" + i, "");
			order.add(i);
		}
		// Times are mm:ss, so they compare as text.
		Collections.sort(order, new Comparator<Integer>() {
			public int compare(Integer a, Integer b) {
				if (scores[a] != scores[b]) {
					// Scores run from 0 to 100, so b minus a cannot overflow and puts the higher
					// score first; 95 against 90 gives -5, which sorts 95 ahead.
					return scores[b] - scores[a];
				}
				// Equal scores fall back to the time text, so "01:05" sorts ahead of "01:30".
				return times[a].compareTo(times[b]);
			}
		});
		// Only the first ten of the sorted results are shown; any further entries stay stored.
		for (int i = 0; i < 10; i++) {
			TextView score = (TextView)findViewById(scoreIds[i]);
			TextView time = (TextView)findViewById(timeIds[i]);
			if (i < count) {
				score.setText(String.valueOf(scores[order.get(i)]));
				time.setText(times[order.get(i)]);
			} else {
				score.setText("");
				time.setText("");
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.score_reset:
			SharedPreferences.Editor editor = results.edit();
			// Clearing also removes count, so the next finished game is saved again as score0 and
			// time0.
			editor.clear();
			editor.commit();
			showScores();
			break;
		case R.id.score_back:
			finish();
			break;
		case R.id.score_home:
			try
			{
			Intent iMainMenu = new Intent(this,MainMenu.class);
			startActivity(iMainMenu);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			break;
		}
	}
}
