package com.talnoza.kidapps13in1.MathMatch;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * @description the game screen of math match. 20 cards lie face down: 10 questions and their 10
 * answers. The player turns two cards at a time; a question and its own answer stay up, any other
 * two count a mistake and turn back. When all pairs are up the result is saved and the game over
 * screen opens with the mistakes, the time and the score.
 */
public class MathMatchCard extends Activity implements View.OnClickListener {
	public static final String PREFS_NAME = "MyPreferences";
	private static final long DELAYTIME = 1000;

	private int[] flipperIds = { R.id.vf1, R.id.vf2, R.id.vf3, R.id.vf4, R.id.vf5, R.id.vf6,
			R.id.vf7, R.id.vf8, R.id.vf9, R.id.vf10, R.id.vf11, R.id.vf12, R.id.vf13, R.id.vf14,
			R.id.vf15, R.id.vf16, R.id.vf17, R.id.vf18, R.id.vf19, R.id.vf20 };
	private int[] textIds = { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4,
			R.id.textView5, R.id.textView6, R.id.textView7, R.id.textView8, R.id.textView9,
			R.id.textView10, R.id.textView11, R.id.textView12, R.id.textView13, R.id.textView14,
			R.id.textView15, R.id.textView16, R.id.textView17, R.id.textView18, R.id.textView19,
			R.id.textView20 };

	private ViewFlipper[] cards = new ViewFlipper[20];
	/**
	 * The pair (0..9) each card belongs to: two cards match when their pairs are the same.
	 */
	private int[] pairOf = new int[20];
	private String[] questions = new String[10];
	private String[] answers = new String[10];
	// -1 while no card is up; secondCard is set only while a wrong pair waits to turn back.
	private int firstCard = -1;
	private int secondCard = -1;
	private int mistakes = 0;
	private int pairsFound = 0;
	private int operation;

	Chronometer mChronometer;
	TextView counter;
	ImageView wrong;
	ImageView quit;
	Random random = new Random();
	Handler delayHandler = new Handler();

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
		setContentView(R.layout.mathmatch);

		// 1 addition, 2 subtraction, 3 multiplication, 4 division, 5 mixed (as MathMatchMenu sends).
		operation = getIntent().getExtras().getInt("operation");

		counter = (TextView)findViewById(R.id.counter);
		counter.setText("Mistakes : " + mistakes);
		wrong = (ImageView)findViewById(R.id.wrong);
		wrong.setVisibility(View.INVISIBLE);
		quit = (ImageView)findViewById(R.id.quit);
		quit.setOnClickListener(this);

		makePairs();
		dealCards();

		mChronometer = (Chronometer)findViewById(R.id.chronometer);
		mChronometer.setBase(SystemClock.elapsedRealtime());
		mChronometer.start();
	}

	/**
	 * Draws 10 questions with operands 0..10 as Flash Math uses them: subtraction never negative,
	 * division exact with a divisor 1..10. A question whose answer is already taken is drawn again,
	 * so each question has exactly one matching answer card.
	 */
	private void makePairs() {
		ArrayList<Integer> used = new ArrayList<Integer>();
		int made = 0;
		while (made < 10) {
			int op = operation;
			if (operation == 5) {
				op = random.nextInt(4) + 1;
			}
			int first = 0;
			int second = 0;
			int answer = 0;
			String operator = "";
			switch (op) {
			case 1:
				first = random.nextInt(11);
				second = random.nextInt(11);
				answer = first + second;
				operator = "+";
				break;
			case 2:
				first = random.nextInt(10) + 1;
				second = random.nextInt(first + 1);
				answer = first - second;
				operator = "-";
				break;
			case 3:
				first = random.nextInt(11);
				second = random.nextInt(11);
				answer = first * second;
				operator = "X";
				break;
			case 4:
				second = random.nextInt(10) + 1;
				first = second * random.nextInt(10 / second + 1);
				answer = first / second;
				operator = "\u00f7";
				break;
			default:
				break;
			}
			if (!used.contains(answer)) {
				used.add(answer);
				questions[made] = first + " " + operator + " " + second;
				answers[made] = String.valueOf(answer);
				made++;
			}
		}
	}

	/**
	 * Shuffles the 10 questions and 10 answers into vf1..vf20, each face down.
	 */
	private void dealCards() {
		ArrayList<Integer> order = new ArrayList<Integer>();
		for (int i = 0; i < 20; i++) {
			order.add(i);
		}
		Collections.shuffle(order);
		for (int i = 0; i < 20; i++) {
			int k = order.get(i);
			pairOf[i] = k % 10;
			TextView text = (TextView)findViewById(textIds[i]);
			if (k < 10) {
				text.setText(questions[k]);
			} else {
				text.setText(answers[k - 10]);
			}
			cards[i] = (ViewFlipper)findViewById(flipperIds[i]);
			cards[i].setDisplayedChild(0);
			cards[i].setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.quit) {
			finish();
			return;
		}
		for (int i = 0; i < 20; i++) {
			if (v.getId() == flipperIds[i]) {
				turnCard(i);
			}
		}
	}

	private void turnCard(int i) {
		// A card already up does nothing, and no card turns while a wrong pair waits to turn back.
		if (cards[i].getDisplayedChild() == 1 || secondCard != -1) {
			return;
		}
		cards[i].setDisplayedChild(1);
		playFlip();
		if (firstCard == -1) {
			firstCard = i;
		} else if (pairOf[firstCard] == pairOf[i]) {
			firstCard = -1;
			pairsFound++;
			if (pairsFound == 10) {
				gameOver();
			}
		} else {
			secondCard = i;
			mistakes++;
			counter.setText("Mistakes : " + mistakes);
			wrong.setVisibility(View.VISIBLE);
			delayHandler.postDelayed(new Runnable() {
				public void run() {
					cards[firstCard].setDisplayedChild(0);
					cards[secondCard].setDisplayedChild(0);
					firstCard = -1;
					secondCard = -1;
					wrong.setVisibility(View.INVISIBLE);
				}
			}, DELAYTIME);
		}
	}

	private void playFlip() {
		SharedPreferences toggleState = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		if (toggleState.getBoolean("audio_of_off_state", true)) {
			try{
				MediaPlayer flipSound = MediaPlayer.create(this, R.raw.flip);
				flipSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				flipSound.start();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Stops the chronometer, saves the result and opens the game over screen. Each mistake costs 5
	 * of 100 points, never below 0.
	 */
	private void gameOver() {
		mChronometer.stop();
		long seconds = (SystemClock.elapsedRealtime() - mChronometer.getBase()) / 1000;
		String time = String.format("%02d:%02d", seconds / 60, seconds % 60);
		int score = 100 - 5 * mistakes;
		if (score < 0) {
			score = 0;
		}

		SharedPreferences results = getSharedPreferences(MathMatchScores.SCORES_NAME, MODE_PRIVATE);
		int count = results.getInt("count", 0);
		SharedPreferences.Editor editor = results.edit();
		editor.putInt("score" + count, score);
		editor.putString("time" + count, time);
		editor.putInt("count", count + 1);
		editor.commit();

		try
		{
		Intent igameover = new Intent(this, MathMatchGameOver.class);
		igameover.putExtra("mistake", mistakes);
		igameover.putExtra("time", time);
		igameover.putExtra("score", score);
		startActivity(igameover);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finish();
	}
}
