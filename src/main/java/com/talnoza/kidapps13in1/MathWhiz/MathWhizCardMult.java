/*
 * A one-minute multiplication quiz screen. Each question shows two random factors and four answer
 * buttons: one holds the product and the others hold product+1, +2 and +3, in a random order. A
 * CountDownTimer started in onCreate shows the seconds left, and when it runs out it opens
 * MathWhizGaveOver with the level, a class value of 3 and the profile index. Tapping an answer
 * disables all four buttons, scores the tap into public static counters, shows a right or wrong
 * image and posts a delayed message. delayHandler then hides the image, builds the next question,
 * checks the streak for trophies and re-enables the buttons.
 */
package com.talnoza.kidapps13in1.MathWhiz;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.R;

import java.util.Random;

public class MathWhizCardMult extends Activity implements View.OnClickListener {

	Button exitFromMult;

	/**
	 * Static counters are shared by every instance and outlive the activity. They are zeroed only
	 * by the home image or the back key. multiplicationRight is the shown score: it goes up by 2
	 * per right answer and down by 1 per wrong answer, never below 0.
	 */
	public static int multiplicationRight = 0;
	public static int multiplicationWrong = 0;
	/**
	 * multiplicationQnum counts every onClick, including the home image tap. multcontinuosRightAns
	 * is the current streak that showTrophies reads.
	 */
	public static int multiplicationQnum = 0, multcontinuosRightAns = 0, multtotalRight = 0, multRight = 0;

	Button number1, number2, number3, number4;
	TextView multRandNum1, rightAnswerDisplay, multRandNum2;
	ImageView newImg, backToMain;
	MediaPlayer mPlayer1, mPlayer2, mPlayer3, mPlayer4;
	TextView mathSymbol;

	CountDownTimer mcounter;

	/**
	 * Describe the current question. onClick decides right or wrong by comparing a button's text
	 * with product.
	 */
	int firstFactor = 0, secondFactor = 0, product = 0, decoyAnswerPlus2 = 0,
			decoyAnswerPlus3 = 0, decoyAnswerPlus1 = 0;

	/**
	 * Sent to the game-over screen under the key "whichClass".
	 */
	public final int multClassValue = 3;
	public static int userLevelPositionMult;
	/**
	 * Each count starts at 1 because showTrophies displays it first and then increments it.
	 */
	int bronzeCount = 1, silverCount = 1, goldCount = 1, platinumCount = 1;

	int hFlag = 0;
	/**
	 * Milliseconds the right/wrong image stays visible before delayHandler moves on to the next
	 * question.
	 */
	private final static long DELAYTIME = 1300;
	public static int fromWhichUserProfile;


	@Override
	protected void onStart() {
		super.onStart();
		try {
			// The analytics session opens here and closes in onStop. Any exception is printed and
			// ignored, so the quiz still runs.
			FlurryAgent.onStartSession(this, getString(R.string.flurry_api_key));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		try {
		FlurryAgent.onEndSession(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops onFinish from calling finishGame after the activity is gone.
		mcounter.cancel();
		try{
			mPlayer1.release();
			mPlayer2.release();
			mPlayer3.release();
			mPlayer4.release();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mathwhizcardadd);

		try {
			// Runs 60000 ms with 1000 ms ticks. The seconds are not zero-padded: 45500 ms shows "
			// 00:45", while 5000 ms shows "  00:5".
			mcounter = new CountDownTimer(60000, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {

					TextView timeShow = (TextView) findViewById(R.id.showTime);
					timeShow.setText("  00:" + millisUntilFinished / 1000);

				}

				@Override
				public void onFinish() {

					finishGame();

				}
			}.start();
		} catch (Exception e) {
		}
		// mPlayer1 plays on right answers, mPlayer2 on wrong ones, mPlayer3 when time runs out and
		// mPlayer4 for trophies.
		mPlayer1 = MediaPlayer.create(this, R.raw.file_1);
		mPlayer2 = MediaPlayer.create(this, R.raw.file_2);
		mPlayer3 = MediaPlayer.create(this, R.raw.game_over);
		mPlayer4 = MediaPlayer.create(this, R.raw.trophy);

		// The launching intent must carry extras. getExtras returns null otherwise, and the next
		// line would throw.
		Bundle getIntFromUserLevels = this.getIntent().getExtras();
		userLevelPositionMult = getIntFromUserLevels.getInt("whichLevel");
		fromWhichUserProfile = getIntFromUserLevels.getInt("fromWhichUserProfile");
		// Must run after setContentView, since it looks up views in that layout.
		getAllDetails();
	}

	private void getAllDetails() {

		number1 = (Button) findViewById(R.id.btnNum1);
		number2 = (Button) findViewById(R.id.btnNum2);
		number3 = (Button) findViewById(R.id.btnNum3);
		number4 = (Button) findViewById(R.id.btnNum4);

		multRandNum1 = (TextView) findViewById(R.id.txtNum1);
		multRandNum2 = (TextView) findViewById(R.id.txtNum2);

		rightAnswerDisplay = (TextView) findViewById(R.id.rightAns);
		backToMain = (ImageView) findViewById(R.id.backHomeAdd);
		// Only the home image gets a listener here; doMultiplication attaches the answer buttons'
		// listeners for each question.
		backToMain.setOnClickListener(this);

		mathSymbol = (TextView) findViewById(R.id.txtArthSymbol);
		// The screen reuses the addition layout, so the operator label is overwritten with X.
		mathSymbol.setTextSize(70);
		mathSymbol.setText("X");

		doMultiplication();
	}

	// Hides the right/wrong image after the delay and shows the next question.
	public Handler delayHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// msg.what only records which button was tapped, and all four cases do the same work.
			// showTrophies runs after onClick has already updated the streak for this answer.
			switch (msg.what) {
			case 1:
				try {
					// newImg is assigned in onClick before the message is posted, so it is set by
					// the time this runs.
					newImg.setVisibility(View.GONE);

					doMultiplication();
					showTrophies();
					number1.setEnabled(true);
					number2.setEnabled(true);
					number3.setEnabled(true);
					number4.setEnabled(true);
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
			case 2:
				try {
					newImg.setVisibility(View.GONE);

					doMultiplication();
					showTrophies();
					number1.setEnabled(true);
					number2.setEnabled(true);
					number3.setEnabled(true);
					number4.setEnabled(true);
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
			case 3:
				try {
					newImg.setVisibility(View.GONE);

					doMultiplication();
					showTrophies();
					number1.setEnabled(true);
					number2.setEnabled(true);
					number3.setEnabled(true);
					number4.setEnabled(true);
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
			case 4:
				try {
					newImg.setVisibility(View.GONE);

					doMultiplication();
					showTrophies();
					number1.setEnabled(true);
					number2.setEnabled(true);
					number3.setEnabled(true);
					number4.setEnabled(true);
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;

			default:
				break;
			}
		}
	};

	/**
	 * Builds one question. For example, factors 3 and 4 give product 12 with decoys 14, 15 and 13.
	 * If buttonPlace is 2, the buttons read 14, 15, 12, 13. The decoys are always above the
	 * product, so the four labels never repeat.
	 */
	private void doMultiplication() {

		int buttonPlace;
		Random multRan = new Random();
		// Factor ranges come from MathWhizMenu.userLevelPosition, not from userLevelPositionMult.
		// That field is only forwarded to the game-over screen.
		int[] valueOfAAndB = getValuesForMultiplication(MathWhizMenu.userLevelPosition);
		firstFactor = valueOfAAndB[0];
		secondFactor = valueOfAAndB[1];
		product = firstFactor * secondFactor;
		decoyAnswerPlus2 = product + 2;
		decoyAnswerPlus3 = product + 3;
		decoyAnswerPlus1 = product + 1;
		multRandNum1.setText("" + firstFactor);
		multRandNum2.setText("" + secondFactor);
		// nextInt(4) yields 0 to 3, so one of the four cases always places the product.
		buttonPlace = multRan.nextInt(4);
		switch (buttonPlace) {
		case 0:
			number1.setText("" + product);
			number1.setOnClickListener(this);
			number2.setText("" + decoyAnswerPlus2);
			number2.setOnClickListener(this);
			number3.setText("" + decoyAnswerPlus3);
			number3.setOnClickListener(this);
			number4.setText("" + decoyAnswerPlus1);
			number4.setOnClickListener(this);
			break;
		case 1:
			number1.setText("" + decoyAnswerPlus2);
			number1.setOnClickListener(this);
			number2.setText("" + product);
			number2.setOnClickListener(this);
			number3.setText("" + decoyAnswerPlus3);
			number3.setOnClickListener(this);
			number4.setText("" + decoyAnswerPlus1);
			number4.setOnClickListener(this);
			break;
		case 2:
			number1.setText("" + decoyAnswerPlus2);
			number1.setOnClickListener(this);
			number2.setText("" + decoyAnswerPlus3);
			number2.setOnClickListener(this);
			number3.setText("" + product);
			number3.setOnClickListener(this);
			number4.setText("" + decoyAnswerPlus1);
			number4.setOnClickListener(this);
			break;
		case 3:
			number1.setText("" + decoyAnswerPlus2);
			number1.setOnClickListener(this);
			number2.setText("" + decoyAnswerPlus3);
			number2.setOnClickListener(this);
			number3.setText("" + decoyAnswerPlus1);
			number3.setOnClickListener(this);
			number4.setText("" + product);
			number4.setOnClickListener(this);
			break;

		default:
			break;
		}
	}

	/**
	 * Called by the timer's onFinish. It clears only the streak; the score counters keep their
	 * values for the next screen to read.
	 */
	private void finishGame() {
		if (MathWhizMenu.checkSoundOnOff) {
			mPlayer3.start();
		}
		multcontinuosRightAns = 0;
		Bundle addBundle = new Bundle();
		Bundle user1 = new Bundle();
		user1.putInt("whichLevel", userLevelPositionMult);
		addBundle.putInt("whichClass", multClassValue);
		addBundle.putInt("fromWhichUserProfile", fromWhichUserProfile);
		Intent intent = new Intent(this, MathWhizGaveOver.class);
		intent.putExtras(addBundle);
		// Both bundles are merged into the intent's extras, so the receiver sees whichLevel,
		// whichClass and fromWhichUserProfile together.
		intent.putExtras(user1);
		intent.addFlags(1073741824);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// Incremented before the id is checked, so a home-image tap also counts. That branch then
		// sets it back to 0.
		multiplicationQnum++;
		switch (v.getId()) {
		// Leaving through the home image stops the timer and zeroes the static counters, so the
		// next quiz starts fresh.
		case R.id.backHomeAdd:
			mcounter.cancel();
			multiplicationQnum = 0;
			multiplicationRight = 0;
			multiplicationWrong = 0;
			multtotalRight = 0;
			multcontinuosRightAns = 0;
			finish();
			break;
		case R.id.btnNum1:
			try {
				// Disabling every button lets only one answer count per question until
				// delayHandler re-enables them.
				number1.setEnabled(false);
				number2.setEnabled(false);
				number3.setEnabled(false);
				number4.setEnabled(false);

				// The product is turned into a string so it can be compared with the label written
				// by doMultiplication.
				if (number1.getText().toString().equals("" + product)) {
					newImg = (ImageView) findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.correct);
					if (MathWhizMenu.checkSoundOnOff) {
						mPlayer1.start();
					}
					Message msg = new Message();
					msg.what = 1;
					delayHandler.sendMessageDelayed(msg, DELAYTIME);
					newImg.setVisibility(View.VISIBLE);
					// For example, a score of 5 becomes 7 on a right answer. A wrong answer would
					// make it 4. At 0, a wrong answer leaves it at 0.
					multiplicationRight = multiplicationRight + 2;
					multcontinuosRightAns++;
					multtotalRight++;
					rightAnswerDisplay.setText("" + multiplicationRight);
				} else {
					newImg = (ImageView) findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.wrong);
					if (MathWhizMenu.checkSoundOnOff) {
						mPlayer2.start();
					}
					Message msg = new Message();
					msg.what = 1;
					delayHandler.sendMessageDelayed(msg, DELAYTIME);
					newImg.setVisibility(View.VISIBLE);
					multiplicationWrong++;
					// A wrong answer restarts the streak, so trophies need consecutive right
					// answers.
					multcontinuosRightAns = 0;
					if (multiplicationRight > 0) {
						multiplicationRight--;
					}
					rightAnswerDisplay.setText("" + multiplicationRight);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		// Buttons 2 to 4 repeat button 1's logic. They differ only in which button's text is read
		// and in msg.what.
		case R.id.btnNum2:
			try {
				number1.setEnabled(false);
				number2.setEnabled(false);
				number3.setEnabled(false);
				number4.setEnabled(false);

				if (number2.getText().toString().equals("" + product)) {
					newImg = (ImageView) findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.correct);
					if (MathWhizMenu.checkSoundOnOff) {
						mPlayer1.start();
					}

					Message msg = new Message();
					msg.what = 2;
					delayHandler.sendMessageDelayed(msg, DELAYTIME);

					newImg.setVisibility(View.VISIBLE);
					multiplicationRight = multiplicationRight + 2;
					multcontinuosRightAns++;
					multtotalRight++;
					rightAnswerDisplay.setText("" + multiplicationRight);
				} else {
					newImg = (ImageView) findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.wrong);
					if (MathWhizMenu.checkSoundOnOff) {
						mPlayer2.start();
					}
					Message msg = new Message();
					msg.what = 2;
					delayHandler.sendMessageDelayed(msg, DELAYTIME);
					newImg.setVisibility(View.VISIBLE);
					multiplicationWrong++;
					multcontinuosRightAns = 0;
					if (multiplicationRight > 0) {
						multiplicationRight--;
					}
					rightAnswerDisplay.setText("" + multiplicationRight);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.btnNum3:
			try {
				number1.setEnabled(false);
				number2.setEnabled(false);
				number3.setEnabled(false);
				number4.setEnabled(false);

				if (number3.getText().toString().equals("" + product)) {
					newImg = (ImageView) findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.correct);
					if (MathWhizMenu.checkSoundOnOff) {
						mPlayer1.start();
					}
					Message msg = new Message();
					msg.what = 3;
					delayHandler.sendMessageDelayed(msg, DELAYTIME);
					newImg.setVisibility(View.VISIBLE);
					multiplicationRight = multiplicationRight + 2;
					multcontinuosRightAns++;
					multtotalRight++;
					rightAnswerDisplay.setText("" + multiplicationRight);
				} else {
					newImg = (ImageView) findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.wrong);
					if (MathWhizMenu.checkSoundOnOff) {
						mPlayer2.start();
					}
					Message msg = new Message();
					msg.what = 3;
					delayHandler.sendMessageDelayed(msg, DELAYTIME);
					newImg.setVisibility(View.VISIBLE);
					multiplicationWrong++;
					multcontinuosRightAns = 0;
					if (multiplicationRight > 0) {
						multiplicationRight--;
					}
					rightAnswerDisplay.setText("" + multiplicationRight);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.btnNum4:
			try {
				number1.setEnabled(false);
				number2.setEnabled(false);
				number3.setEnabled(false);
				number4.setEnabled(false);

				if (number4.getText().toString().equals("" + product)) {
					newImg = (ImageView) findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.correct);
					if (MathWhizMenu.checkSoundOnOff) {
						mPlayer1.start();
					}
					Message msg = new Message();
					msg.what = 4;
					delayHandler.sendMessageDelayed(msg, DELAYTIME);
					newImg.setVisibility(View.VISIBLE);
					multiplicationRight = multiplicationRight + 2;
					multcontinuosRightAns++;

					multtotalRight++;
					rightAnswerDisplay.setText("" + multiplicationRight);
				} else {
					newImg = (ImageView) findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.wrong);
					if (MathWhizMenu.checkSoundOnOff) {
						mPlayer2.start();
					}
					Message msg = new Message();
					msg.what = 4;
					delayHandler.sendMessageDelayed(msg, DELAYTIME);
					newImg.setVisibility(View.VISIBLE);
					multiplicationWrong++;
					multcontinuosRightAns = 0;
					if (multiplicationRight > 0) {
						multiplicationRight--;
					}
					rightAnswerDisplay.setText("" + multiplicationRight);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Matches the streak exactly, not by range. It runs once after each answer, so a streak
	 * passing 5 awards bronze once. A streak of 15 or above 25 awards nothing. For example, the
	 * tenth right answer in a row shows silverCount (1 at first) and raises it to 2.
	 */
	public void showTrophies() {
		switch (multcontinuosRightAns) {
		case 5:
			if (MathWhizMenu.checkSoundOnOff) {
				mPlayer4.start();
			}

			TextView tvBrnz = (TextView) findViewById(R.id.bronzescr);
			tvBrnz.setText("" + bronzeCount);
			bronzeCount++;
			break;
		case 10:
			if (MathWhizMenu.checkSoundOnOff) {
				mPlayer4.start();
			}

			TextView tvSlvr = (TextView) findViewById(R.id.silverscr);
			tvSlvr.setText("" + silverCount);
			silverCount++;
			break;
		case 20:
			if (MathWhizMenu.checkSoundOnOff) {
				mPlayer4.start();
			}

			TextView tvGld = (TextView) findViewById(R.id.goldscr);
			tvGld.setText("" + goldCount);
			goldCount++;
			break;
		case 25:
			if (MathWhizMenu.checkSoundOnOff) {
				mPlayer4.start();
			}

			TextView tvPltnm = (TextView) findViewById(R.id.platinumscr);
			tvPltnm.setText("" + platinumCount);
			platinumCount++;
			break;

		default:
			break;
		}

	}

	/**
	 * Level 0 draws factors from 0 to 5, level 1 from 0 to 10, level 2 from 0 to 15, level 3 from
	 * 0 to 20 and level 4 from 0 to 30. Any other level leaves both at 0, so every product is 0.
	 */
	public int[] getValuesForMultiplication(int uLevel) {

		int numA = 0;
		int numB = 0;

		switch (uLevel) {
		case 0:
			Random ran = new Random();
			numA = ran.nextInt(6);
			numB = ran.nextInt(6);
			break;
		case 1:
			Random ran1 = new Random();
			numA = ran1.nextInt(11);
			numB = ran1.nextInt(11);
			break;
		case 2:
			Random ran2 = new Random();
			numA = ran2.nextInt(16);
			numB = ran2.nextInt(16);
			break;
		case 3:
			Random ran3 = new Random();
			numA = ran3.nextInt(21);
			numB = ran3.nextInt(21);
			break;
		case 4:
			Random ran4 = new Random();
			numA = ran4.nextInt(31);
			numB = ran4.nextInt(31);
			break;

		default:
			break;
		}

		return new int[] { numA, numB };

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retCode;

		// Only the first back press is handled, ignoring auto-repeats. It resets the same counters
		// as the home image and consumes the event; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {

			mcounter.cancel();
			multiplicationQnum = 0;
			multiplicationRight = 0;
			multiplicationWrong = 0;
			multtotalRight = 0;
			multcontinuosRightAns = 0;

			finish();
			retCode = true;

		} else {
			retCode = super.onKeyDown(keyCode, event);
		}

		return retCode;
	}
}
