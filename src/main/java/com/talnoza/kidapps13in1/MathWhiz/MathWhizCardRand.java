/*
 * Runs a one-minute mixed arithmetic quiz. Each question picks one of four operations and two
 * operands sized by the menu's level, then places the correct answer and three wrong ones on four
 * buttons, with the correct one in a random slot. A tap disables the buttons, shows a right or
 * wrong image and sound, and posts a delayed message. delayHandler then hides the image, builds
 * the next question with doMixRandom, checks the streak in showTrophies and re-enables the
 * buttons. Score, wrong count and streak live in public static fields, so they outlive one
 * activity instance and are zeroed only on the two back paths. When the countdown ends, finishGame
 * opens MathWhizGaveOver with the level, profile and class value.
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

public class MathWhizCardRand extends Activity implements View.OnClickListener
{
	// Delay of 1.3 seconds, sent through a Handler from the answer buttons, during which the right or wrong
	// image is shown and its audio clip plays before the next question and the trophies are shown.
	// The game itself finishes after 1 minute.
	private static final long DELAYTIME = 1300;

	// operandA and operandB used for question randomly from the given range for operandA and operandB.
	int operandA = 0, operandB = 0;

	// wrongChoices used for wrong answer to randomize between other values.
	int wrongChoice1 = 0, wrongChoice2 = 0, wrongChoice3 = 0;

	// Correct answer of the current question.
	int correctAnswer = 0;

	int hFlag = 0;
	/**
	 * Static, so every instance of this activity shares them. mixedTotalRight is the shown score:
	 * it goes up by 2 per right answer and down by 1 per wrong one, never below 0.
	 * mixedTotalQuestion rises once for each onClick call.
	 */
	public  static int mixedTotalQuestion = 0, mixedTotalRight = 0, mixedTotalWrong = 0;
	/**
	 * mixedRight counts right answers. mixedContinueosRight is the current run of right answers;
	 * it is reset to 0 by a wrong answer and by finishGame, and showTrophies reads it.
	 */
	public static int mixedRight = 0, mixedContinueosRight = 0;

	// To randomise between add,subtract,multiply and divide.
	int ranQuestionLists,randomClassValue=5;

	// Counters for bronze, silver, gold and platinum trophies counts.
	int bronzeCount = 1, silverCount = 1, goldCount = 1, platinumCount = 1;

	/**
	 * The four answer buttons get new labels for every question, and the label of the tapped one
	 * is compared as text against correctAnswer.
	 */
	Button number1, number2, number3, number4, exitFromMixed;
	/**
	 * Read from the launching intent's "fromWhichUserProfile" extra and passed on unchanged to the
	 * game-over screen.
	 */
	public static int fromWhichUserProfile = 0;
	TextView mixRanNum1, mixRanNum2, rightAnswerDisplay, mathSymbol;
	/**
	 * Read from the "whichLevel" extra and forwarded by finishGame. The operand ranges themselves
	 * come from MathWhizMenu.userLevelPosition.
	 */
	public static int userLevelPositionMix = 0;
	/**
	 * newImg is looked up again on each answer and hidden by delayHandler once the delay has
	 * passed.
	 */
	ImageView backToMain, newImg;
	
	/**
	 * mPlayer1 plays on a right answer, mPlayer2 on a wrong one, mPlayer3 when time runs out and
	 * mPlayer4 when a trophy is awarded. Each plays only while MathWhizMenu.checkSoundOnOff is
	 * true, and all four are released in onDestroy.
	 */
	MediaPlayer mPlayer1;
	
	MediaPlayer mPlayer2;
	
	MediaPlayer mPlayer3;
	MediaPlayer mPlayer4;

	@Override
	protected void onStart() {
		super.onStart();
		try{
		FlurryAgent.onStartSession(this,getString(R.string.flurry_api_key)); 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		try{
		FlurryAgent.onEndSession(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the countdown keeps its onFinish from launching the game-over screen after
		// this activity is gone.
		rcounter.cancel();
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
        	// Counts down 60 seconds in one-second ticks, and each tick writes the whole seconds
        	// left: with 42,700 ms left the label shows "  00:42". onFinish calls finishGame, and
        	// any exception while creating the timer is dropped without output.
        	rcounter = new CountDownTimer(60000, 1000) {

				public void onTick(long millisUntilFinished) {
					TextView timeShow = (TextView) findViewById(R.id.showTime);
					timeShow.setText("  00:" + millisUntilFinished / 1000);
				}
				public void onFinish() {
					finishGame();
				}
			}.start();
		} catch (Exception ex) {

		}

		mPlayer1 = MediaPlayer.create(MathWhizCardRand.this, R.raw.file_1);
		
		mPlayer2 = MediaPlayer.create(MathWhizCardRand.this, R.raw.file_2);
		
		mPlayer3 = MediaPlayer.create(MathWhizCardRand.this,
				R.raw.game_over);
		mPlayer4 = MediaPlayer.create(this, R.raw.trophy);
		
		// Requires extras on the launching intent, since getExtras() returns null when there are
		// none; a missing key reads as 0.
		Bundle getIntFromUserLevels = getIntent().getExtras();
		userLevelPositionMix = getIntFromUserLevels.getInt("whichLevel");
		fromWhichUserProfile = getIntFromUserLevels.getInt("fromWhichUserProfile");
		// Binds the views and builds the first question, so it must run after setContentView,
		// whose layout the lookups search.
		getAllDetails();
	}

	// This method initialises.
	private void getAllDetails()
	{
		number1 = (Button) findViewById(R.id.btnNum1);
		number2 = (Button) findViewById(R.id.btnNum2);
		number3 = (Button) findViewById(R.id.btnNum3);
		number4 = (Button) findViewById(R.id.btnNum4);
		rightAnswerDisplay = (TextView) findViewById(R.id.rightAns);
		mathSymbol = (TextView) findViewById(R.id.txtArthSymbol);
		mixRanNum1 = (TextView) findViewById(R.id.txtNum1);
		mixRanNum2 = (TextView) findViewById(R.id.txtNum2);
		backToMain = (ImageView) findViewById(R.id.backHomeAdd);
		// Only the back image gets its listener here; the answer buttons get theirs each time
		// doMixRandom fills them.
		backToMain.setOnClickListener(this);
		doMixRandom();
	}

	// Randomizes between add,subtract,multiply and divide.
	private void doMixRandom() {

		Random mixRandom = new Random();
		// 0 adds, 1 subtracts, 2 multiplies and 3 divides.
		ranQuestionLists = mixRandom.nextInt(4);

		Random buttonPlace = new Random();
		// Chooses which button holds the correct answer; the wrong choices fill the other three
		// buttons in increasing order.
		int buttonPlaceForMix = buttonPlace.nextInt(4);

		int[] valueOfAAndB = null;
		// Operands come from the current level's range; the division case draws its own pair
		// further down and overwrites these.
		valueOfAAndB = getValuesForMixed(MathWhizMenu.userLevelPosition);
		operandA = valueOfAAndB[0];
		operandB = valueOfAAndB[1];

		switch (ranQuestionLists)
		{
			case 0:
				mathSymbol.setText("+");
				mixRanNum1.setText("" + operandA);
				mixRanNum2.setText("" + operandB);
				// The wrong choices are always 1, 2 and 3 above the correct answer, so the correct
				// answer is the smallest of the four. Example: 3 + 4 gives 7 with choices 8, 9 and
				// 10; if buttonPlaceForMix is 2, number3 shows 7 and the others show 8, 9 and 10.
				correctAnswer = operandA + operandB;
				wrongChoice1 = correctAnswer + 1;
				wrongChoice2 = correctAnswer + 2;
				wrongChoice3 = correctAnswer + 3;
				switch (buttonPlaceForMix)
				{
					case 0:
						number1.setText("" + correctAnswer);
						number1.setOnClickListener(this);
						number2.setText("" + wrongChoice1);
						number2.setOnClickListener(this);
						number3.setText("" + wrongChoice2);
						number3.setOnClickListener(this);
						number4.setText("" + wrongChoice3);
						number4.setOnClickListener(this);
					break;

					case 1:
						number1.setText("" + wrongChoice1);
						number1.setOnClickListener(this);
						number2.setText("" + correctAnswer);
						number2.setOnClickListener(this);
						number3.setText("" + wrongChoice2);
						number3.setOnClickListener(this);
						number4.setText("" + wrongChoice3);
						number4.setOnClickListener(this);
					break;

					case 2:
						number1.setText("" + wrongChoice1);
						number1.setOnClickListener(this);
						number2.setText("" + wrongChoice2);
						number2.setOnClickListener(this);
						number3.setText("" + correctAnswer);
						number3.setOnClickListener(this);
						number4.setText("" + wrongChoice3);
						number4.setOnClickListener(this);
					break;

					case 3:
						number1.setText("" + wrongChoice1);
						number1.setOnClickListener(this);
						number2.setText("" + wrongChoice2);
						number2.setOnClickListener(this);
						number3.setText("" + wrongChoice3);
						number3.setOnClickListener(this);
						number4.setText("" + correctAnswer);
						number4.setOnClickListener(this);
					break;
				}
				break;

			case 1:
				mathSymbol.setText("-");
				mixRanNum1.setText("" + operandA);
				mixRanNum2.setText("" + operandB);
				// operandB may exceed operandA, so the answer can be negative: 2 - 5 gives -3,
				// with choices -2, -1 and 0.
				correctAnswer = operandA - operandB;
				wrongChoice1 = correctAnswer + 1;
				wrongChoice2 = correctAnswer + 2;
				wrongChoice3 = correctAnswer + 3;
				switch (buttonPlaceForMix) {
				case 0:
					number1.setText("" + correctAnswer);
					number1.setOnClickListener(this);
					number2.setText("" + wrongChoice1);
					number2.setOnClickListener(this);
					number3.setText("" + wrongChoice2);
					number3.setOnClickListener(this);
					number4.setText("" + wrongChoice3);
					number4.setOnClickListener(this);
					break;
				case 1:
					number1.setText("" + wrongChoice1);
					number1.setOnClickListener(this);
					number2.setText("" + correctAnswer);
					number2.setOnClickListener(this);
					number3.setText("" + wrongChoice2);
					number3.setOnClickListener(this);
					number4.setText("" + wrongChoice3);
					number4.setOnClickListener(this);
					break;
				case 2:
					number1.setText("" + wrongChoice1);
					number1.setOnClickListener(this);
					number2.setText("" + wrongChoice2);
					number2.setOnClickListener(this);
					number3.setText("" + correctAnswer);
					number3.setOnClickListener(this);
					number4.setText("" + wrongChoice3);
					number4.setOnClickListener(this);
					break;
				case 3:
					number1.setText("" + wrongChoice1);
					number1.setOnClickListener(this);
					number2.setText("" + wrongChoice2);
					number2.setOnClickListener(this);
					number3.setText("" + wrongChoice3);
					number3.setOnClickListener(this);
					number4.setText("" + correctAnswer);
					number4.setOnClickListener(this);
					break;
				}
				break;
				
			case 2:
				mathSymbol.setText("X");
				mixRanNum1.setText("" + operandA);
				mixRanNum2.setText("" + operandB);
				// At level 4 the largest product is 99 * 99 = 9801, and the wrong choices reach
				// 9804.
				correctAnswer = operandA * operandB;
				wrongChoice1 = correctAnswer + 1;
				wrongChoice2 = correctAnswer + 2;
				wrongChoice3 = correctAnswer + 3;
				switch (buttonPlaceForMix) {
				case 0:
					number1.setText("" + correctAnswer);
					number1.setOnClickListener(this);
					number2.setText("" + wrongChoice1);
					number2.setOnClickListener(this);
					number3.setText("" + wrongChoice2);
					number3.setOnClickListener(this);
					number4.setText("" + wrongChoice3);
					number4.setOnClickListener(this);
					break;
				case 1:
					number1.setText("" + wrongChoice1);
					number1.setOnClickListener(this);
					number2.setText("" + correctAnswer);
					number2.setOnClickListener(this);
					number3.setText("" + wrongChoice2);
					number3.setOnClickListener(this);
					number4.setText("" + wrongChoice3);
					number4.setOnClickListener(this);
					break;
				case 2:
					number1.setText("" + wrongChoice1);
					number1.setOnClickListener(this);
					number2.setText("" + wrongChoice2);
					number2.setOnClickListener(this);
					number3.setText("" + correctAnswer);
					number3.setOnClickListener(this);
					number4.setText("" + wrongChoice3);
					number4.setOnClickListener(this);
					break;
				case 3:
					number1.setText("" + wrongChoice1);
					number1.setOnClickListener(this);
					number2.setText("" + wrongChoice2);
					number2.setOnClickListener(this);
					number3.setText("" + wrongChoice3);
					number3.setOnClickListener(this);
					number4.setText("" + correctAnswer);
					number4.setOnClickListener(this);
					break;
				}
				break;
				
			case 3:
				mathSymbol.setText("÷");
				int[] valueForDiv = null;
				// Division draws a fresh pair and builds the dividend from it, so the quotient is
				// always a whole number from the level's range. Example: values {4, 3} give 12 ÷ 3
				// with answer 4 and choices 5, 6 and 7.
				valueForDiv = getValuesForMixed(MathWhizMenu.userLevelPosition);
				correctAnswer = valueForDiv[0];
				operandB = valueForDiv[1];
				// A divisor of 0 is raised to 1, so the shown question never divides by zero;
				// values {4, 0} become 4 ÷ 1.
				if (operandB == 0) operandB = 1;
				operandA = correctAnswer * operandB;
		
				wrongChoice1 = correctAnswer + 1;
				wrongChoice2 = correctAnswer + 2;
				wrongChoice3 = correctAnswer + 3;
				mixRanNum2.setText("" + operandB);
				mixRanNum1.setText("" + operandA);
				switch (buttonPlaceForMix) {
				case 0:
					number1.setText("" + correctAnswer);
					number1.setOnClickListener(this);
					number2.setText("" + wrongChoice1);
					number2.setOnClickListener(this);
					number3.setText("" + wrongChoice2);
					number3.setOnClickListener(this);
					number4.setText("" + wrongChoice3);
					number4.setOnClickListener(this);
					break;
				case 1:
					number1.setText("" + wrongChoice1);
					number1.setOnClickListener(this);
					number2.setText("" + correctAnswer);
					number2.setOnClickListener(this);
					number3.setText("" + wrongChoice2);
					number3.setOnClickListener(this);
					number4.setText("" + wrongChoice3);
					number4.setOnClickListener(this);
					break;
				case 2:
					number1.setText("" + wrongChoice1);
					number1.setOnClickListener(this);
					number2.setText("" + wrongChoice2);
					number2.setOnClickListener(this);
					number3.setText("" + correctAnswer);
					number3.setOnClickListener(this);
					number4.setText("" + wrongChoice3);
					number4.setOnClickListener(this);
					break;
				case 3:
					number1.setText("" + wrongChoice1);
					number1.setOnClickListener(this);
					number2.setText("" + wrongChoice2);
					number2.setOnClickListener(this);
					number3.setText("" + wrongChoice3);
					number3.setOnClickListener(this);
					number4.setText("" + correctAnswer);
					number4.setOnClickListener(this);
					break;
				}
				break;
		}
	}

	@Override
	public void onClick(View v) {
		// Runs before the view is identified, so the question count rises for every click this
		// method receives.
		mixedTotalQuestion++;
		switch (v.getId()) {

			// Leaving through the back image stops the countdown and zeroes all static counters,
			// so the next game starts from zero.
			case R.id.backHomeAdd:
				rcounter.cancel();
				mixedRight = 0;
				mixedTotalWrong = 0;
				mixedTotalQuestion = 0;
				mixedTotalRight = 0;
				mixedContinueosRight = 0;
				finish();
			break;

			case R.id.btnNum1:
				try {
					// All four buttons are disabled before scoring, so each question takes a
					// single answer until delayHandler enables them again.
					number1.setEnabled(false);
					number2.setEnabled(false);
					number3.setEnabled(false);
					number4.setEnabled(false);
					// Compares the button label with the correct answer as text; both strings are
					// built in the same "" + int form, as doMixRandom uses.
					if (number1.getText().toString().equals("" + correctAnswer)) {

						newImg = (ImageView) findViewById(R.id.rwans);
						newImg.setImageResource(R.drawable.correct);
						if (MathWhizMenu.checkSoundOnOff)
						{
							mPlayer1.start();
						}
						// msg.what names the tapped button (1 to 4), and delayHandler does the
						// same work for every value.
						Message msg = new Message();
						msg.what = 1;
						delayHandler.sendMessageDelayed(msg, DELAYTIME);
						newImg.setVisibility(View.VISIBLE);

						// A right answer adds 2 to the score and extends the streak.
						mixedTotalRight = mixedTotalRight + 2;
						mixedContinueosRight++;
						mixedRight++;
						rightAnswerDisplay.setText("" + mixedTotalRight);
					}
					else 
					{
						newImg = (ImageView) findViewById(R.id.rwans);
						newImg.setImageResource(R.drawable.wrong);
						if (MathWhizMenu.checkSoundOnOff)
						{
							mPlayer2.start();
						}
						Message msg = new Message();
						msg.what = 1;

						delayHandler.sendMessageDelayed(msg, DELAYTIME);
						newImg.setVisibility(View.VISIBLE);
						mixedTotalWrong++;
						mixedContinueosRight = 0;
						// A wrong answer breaks the streak and takes 1 off the score, stopping at
						// 0: from 2 the score goes to 1, then 0, then stays 0.
						if (mixedTotalRight > 0)
							mixedTotalRight--;
						rightAnswerDisplay.setText("" + mixedTotalRight);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			case R.id.btnNum2:
				try {
					number1.setEnabled(false);
					number2.setEnabled(false);
					number3.setEnabled(false);
					number4.setEnabled(false);
					// Same scoring as the first button, with message code 2; the third and fourth
					// buttons follow with codes 3 and 4.
					if (number2.getText().toString().equals("" + correctAnswer)) {

						newImg = (ImageView) findViewById(R.id.rwans);
						newImg.setImageResource(R.drawable.correct);
						if (MathWhizMenu.checkSoundOnOff)
						{
							mPlayer1.start();
						}
						Message msg = new Message();
						msg.what = 2;
						delayHandler.sendMessageDelayed(msg, DELAYTIME);
						newImg.setVisibility(View.VISIBLE);
						mixedTotalRight = mixedTotalRight + 2;
						mixedContinueosRight++;
						mixedRight++;
						rightAnswerDisplay.setText("" + mixedTotalRight);

					} 
					else
					{
						newImg = (ImageView) findViewById(R.id.rwans);
						newImg.setImageResource(R.drawable.wrong);
						if (MathWhizMenu.checkSoundOnOff)
						{
							mPlayer2.start();
						}
						Message msg = new Message();
						msg.what = 2;

						delayHandler.sendMessageDelayed(msg, DELAYTIME);
						newImg.setVisibility(View.VISIBLE);
						mixedTotalWrong++;
						mixedContinueosRight = 0;
						if (mixedTotalRight > 0)
							mixedTotalRight--;
						rightAnswerDisplay.setText("" + mixedTotalRight);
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
					if (number3.getText().toString().equals("" + correctAnswer)) {

						newImg = (ImageView) findViewById(R.id.rwans);
						newImg.setImageResource(R.drawable.correct);
						if (MathWhizMenu.checkSoundOnOff)
						{
							mPlayer1.start();
						}
						Message msg = new Message();
						msg.what = 3;
						delayHandler.sendMessageDelayed(msg, DELAYTIME);
						newImg.setVisibility(View.VISIBLE);

						mixedTotalRight = mixedTotalRight + 2;
						mixedContinueosRight++;
						mixedRight++;
						rightAnswerDisplay.setText("" + mixedTotalRight);

					}
					else
					{
						newImg = (ImageView) findViewById(R.id.rwans);
						newImg.setImageResource(R.drawable.wrong);
						if (MathWhizMenu.checkSoundOnOff)
						{
							mPlayer2.start();
						}
						Message msg = new Message();
						msg.what = 3;
						delayHandler.sendMessageDelayed(msg, DELAYTIME);
						newImg.setVisibility(View.VISIBLE);
						mixedTotalWrong++;
						mixedContinueosRight = 0;
						if (mixedTotalRight > 0)
							mixedTotalRight--;
						rightAnswerDisplay.setText("" + mixedTotalRight);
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
					if (number4.getText().toString().equals("" + correctAnswer)) {

						newImg = (ImageView) findViewById(R.id.rwans);
						newImg.setImageResource(R.drawable.correct);
						if (MathWhizMenu.checkSoundOnOff)
						{
							mPlayer1.start();
						}
						Message msg = new Message();
						msg.what = 4;
						delayHandler.sendMessageDelayed(msg, DELAYTIME);
						newImg.setVisibility(View.VISIBLE);

						mixedTotalRight = mixedTotalRight + 2;
						mixedContinueosRight++;
						mixedRight++;
						rightAnswerDisplay.setText("" + mixedTotalRight);

					}
					else 
					{

						newImg = (ImageView) findViewById(R.id.rwans);
						newImg.setImageResource(R.drawable.wrong);
						if (MathWhizMenu.checkSoundOnOff)
						{
							mPlayer2.start();
						}
						Message msg = new Message();
						msg.what = 4;
						delayHandler.sendMessageDelayed(msg, DELAYTIME);
						newImg.setVisibility(View.VISIBLE);
						mixedTotalWrong++;
						mixedContinueosRight = 0;
						if (mixedTotalRight > 0)
							mixedTotalRight--;
						rightAnswerDisplay.setText("" + mixedTotalRight);

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

		}
	}

	// Finishes game at the end of 1 minute.
	private void finishGame() {
		// Runs when the countdown reaches zero: it plays the game-over sound, clears the streak
		// and opens the game-over screen. The score totals are left as they are.
		if (MathWhizMenu.checkSoundOnOff)
		{
			mPlayer3.start();
		}
		mixedContinueosRight = 0;
		Bundle addBundle = new Bundle();
		// Both bundles are merged into the intent's extras, so the next screen receives
		// whichLevel, whichClass and fromWhichUserProfile.
		Bundle user1 = new Bundle();
		user1.putInt("whichLevel", userLevelPositionMix);

		addBundle.putInt("whichClass", randomClassValue);
		addBundle.putInt("fromWhichUserProfile", fromWhichUserProfile);
		Intent intent = new Intent(this, MathWhizGaveOver.class);
		intent.putExtras(addBundle);
		intent.putExtras(user1);
		// FLAG_ACTIVITY_NO_HISTORY keeps the game-over screen off the back stack once the user
		// leaves it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(intent);
	}

	// Showing trophies and score that users get when he/she reaches 5,10,20
	// and 25 right answers in continuous manner.
	public void showTrophies() {
		// Called by delayHandler after the next question is built. Only the exact streak values 5,
		// 10, 20 and 25 award a trophy, so a streak of 15 or 26 awards nothing. After 25, no
		// further trophy comes until a reset lets the streak climb back to 5.
		switch (mixedContinueosRight)
		{
			case 5:
				if (MathWhizMenu.checkSoundOnOff)
				{
					mPlayer4.start();
				}
				TextView tvBrnz = (TextView) findViewById(R.id.bronzescr);
				tvBrnz.setText("" + bronzeCount);
				bronzeCount++;
			break;

			case 10:
				if (MathWhizMenu.checkSoundOnOff)
				{
					mPlayer4.start();
				}
				TextView tvSlvr = (TextView) findViewById(R.id.silverscr);
				tvSlvr.setText("" + silverCount);
				silverCount++;
			break;

			case 20:
				if (MathWhizMenu.checkSoundOnOff)
				{
					mPlayer4.start();
				}
				TextView tvGld = (TextView) findViewById(R.id.goldscr);
				tvGld.setText("" + goldCount);
				goldCount++;
			break;
			case 25:
				if (MathWhizMenu.checkSoundOnOff)
				{
					mPlayer4.start();
				}
				TextView tvPltnm = (TextView) findViewById(R.id.platinumscr);
				tvPltnm.setText("" + platinumCount);
				platinumCount++;
			break;
		}
	}

	// Handler that, after the 1.3 second delay, hides the right/wrong image,
	// shows the next question and trophies and enables the answer buttons again.
	public Handler delayHandler = new Handler()
	{
		// Every message code takes the same path: hide the result image, build the next question,
		// check for a trophy, then re-enable the buttons. Re-enabling comes last so no tap reaches
		// a button before its new label is set. The Handler is built without a Looper argument
		// while the activity is constructed, so it runs on the main thread.
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
				case 1:
					try {
						newImg.setVisibility(View.GONE);
						doMixRandom();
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
						doMixRandom();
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
						doMixRandom();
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
						doMixRandom();
						showTrophies();
						number1.setEnabled(true);
						number2.setEnabled(true);
						number3.setEnabled(true);
						number4.setEnabled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				break;
			}
		}

	};

	// Getting values of operandA and operandB for each level.
	public int[] getValuesForMixed(int uLevel) {

		int[] values = null;

		int numA = 0, numB = 0;

		// Levels 0 to 4 draw both operands independently from 0–5, 0–10, 0–25, 0–50 and 0–99; any
		// other level leaves both at 0.
		switch (uLevel) {

		case 0:
			Random ran = new Random();
			numA = ran.nextInt(6);
			numB = ran.nextInt(6);
			break;

		case 1:
			Random ran2 = new Random();
			numA = ran2.nextInt(11);
			numB = ran2.nextInt(11);
			break;

		case 2:
			Random ran3 = new Random();
			numA = ran3.nextInt(26);
			numB = ran3.nextInt(26);
			break;

		case 3:
			Random ran4 = new Random();
			numA = ran4.nextInt(51);
			numB = ran4.nextInt(51);
			break;

		case 4:
			Random ran5 = new Random();
			numA = ran5.nextInt(100);
			numB = ran5.nextInt(100);
			break;
		}

		// Index 0 is operand A (the quotient when dividing) and index 1 is operand B (the
		// divisor).
		values = new int[] { numA, numB };

		return values;
	}

	// Back button press from this activity to the main menu activity.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-press event is handled; repeats from a held key go to the default
		// handling. The handled press stops the timer, zeroes the static counters and closes the
		// activity, and returning true consumes the event.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

			rcounter.cancel();
			mixedRight = 0;
			mixedTotalWrong = 0;
			mixedTotalQuestion = 0;
			mixedTotalRight = 0;
			mixedContinueosRight = 0;
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Assigned in onCreate and cancelled in onDestroy and on both back paths.
	 */
	CountDownTimer rcounter;

}
