/*
 * Runs a sixty-second addition drill: each question shows two random operands and four answer
 * buttons, and a tap scores it, shows a right or wrong image and locks the buttons. A delayed
 * handler message then builds the next question, checks the current streak for a trophy and
 * unlocks the buttons. Score, streak and question counters live in static fields, and trophy
 * totals are kept in a per-profile SharedPreferences file. When the timer runs out, the game-over
 * screen is opened with the class, level and profile as extras.
 */
package com.talnoza.kidapps13in1.MathWhiz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.R;

import java.util.Random;

public class MathWhizCard extends Activity implements View.OnClickListener {
	MediaPlayer rightSound;
	MediaPlayer wrongSound;
	MediaPlayer gameOverSound;
	MediaPlayer gotTrophySound;
	Random random = new Random();
	/**
	 * Passed to the game-over screen under "whichClass" so it knows the finished game was
	 * addition.
	 */
	public final int addClassValue = 1;
	/**
	 * Milliseconds the right/wrong image stays up, with the buttons locked, before the next
	 * question is built.
	 */
	private static final long DELAYTIME = 1300;
	TextView firstNum;
	TextView sign;
	TextView secondNum;
	TextView rightAnswerDisplay;
	TextView mathSymbol;

	TextView answer1;
	TextView answer2;
	TextView answer3;
	TextView answer4;
	
	Chronometer mChronometer;

	Button btnNum1;
	Button btnNum2;
	Button btnNum3;
	Button btnNum4;

	ImageView backToMain;
	/**
	 * Both are read from the launching intent in onCreate and only passed on to the game-over
	 * screen; the operand range comes from MathWhizMenu.userLevelPosition instead.
	 */
	public static int userLevelPositionAdd;
	public static int fromWhichUserProfile;

	/**
	 * Operands and the four answer choices of the question on screen; the correct sum is always
	 * the smallest of the four choices.
	 */
	int firstOperand = 0;
	int secondOperand = 0;
	int sum = 0;
	int sumPlusTwo = 0;
	int sumPlusThree = 0;
	int sumPlusOne = 0;

	/**
	 * Opened from the name "TroDetails" followed by the profile number, so each profile keeps its
	 * own trophy totals.
	 */
	public static SharedPreferences scoreandtroDetails;
	public static String filename;

	ImageView first_img;
	ImageView second_img;
	ImageView third_img;
	ImageView fourth_img;
	ImageView answerCorW;

	public static int totalBrnzTrophies = 0;
	public static int totalSlvrTrophies = 0;
	public static int totalGldTrophies = 0;
	public static int totalPltnmTrophies = 0;

	/* value show in trophies */
	int brnz = 1;
	/**
	 * Trophies won in this screen's lifetime, per tier; each starts at 1 so the label shows 1 for
	 * the first award.
	 */
	int slvr = 1;
	int gld = 1;
	int pltnm = 1;
	int hFlag = 0;

	/**
	 * Score, wrong answers, questions asked, current streak and the game's right answers. The back
	 * icon and the back key reset all five.
	 */
	public static int additonRight = 0;
	public static int additionWrong = 0;
	public static int additionQnum = 0;
	public static int continuosRightAns = 0;
	public static int totalRight = 0;

	ImageView newImg;

	protected void onStart() {		
		super.onStart();
		try{
		// Analytics session start and end are paired with onStart and onStop; failures are only
		// printed so the game still runs.
		FlurryAgent.onStartSession(this, getString(R.string.flurry_api_key));
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	protected void onStop() {
		super.onStop();
		try{
			FlurryAgent.onEndSession(this);	
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown so onFinish cannot open the game-over screen after this activity is
		// gone, then frees the four sound players.
		aCounter.cancel();
		try{
			rightSound.release();
			wrongSound.release();
			gameOverSound.release();
			gotTrophySound.release();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	CountDownTimer aCounter;

	/**
	 * All four message codes do the same work, which must follow DELAYTIME: hide the feedback
	 * image, build a new question, award any trophy for the streak just reached, and unlock the
	 * buttons. The code only records which button was tapped.
	 */
	public Handler delayHandler = new Handler() {

		public void handleMessage(Message msg) {

			super.handleMessage(msg);

			switch (msg.what) {
			case 1:
				try{

					newImg.setVisibility(View.GONE);
					doAddition();

					// Runs after the streak was updated by the tap, so a streak that reaches 5,
					// 10, 20 or 25 is checked once, before the next answer changes it again.
					showTrophies();
					btnNum1.setEnabled(true);
					btnNum2.setEnabled(true);
					btnNum3.setEnabled(true);
					btnNum4.setEnabled(true);
				}
				catch(Exception e){
					e.printStackTrace();
				}

				break;
			case 2:
				try{
					newImg.setVisibility(View.GONE);
					doAddition();

					showTrophies();
					btnNum1.setEnabled(true);
					btnNum2.setEnabled(true);
					btnNum3.setEnabled(true);
					btnNum4.setEnabled(true);
				}
				catch(Exception e){
					e.printStackTrace();
				}
				break;
			case 3:

				try{
					newImg.setVisibility(View.GONE);
					doAddition();

					showTrophies();					
					btnNum1.setEnabled(true);
					btnNum2.setEnabled(true);
					btnNum3.setEnabled(true);
					btnNum4.setEnabled(true);					
				}
				catch(Exception e){
					e.printStackTrace();
				}

				break;
			case 4:
				try{
					newImg.setVisibility(View.GONE);
					doAddition();

					showTrophies();
					btnNum1.setEnabled(true);
					btnNum2.setEnabled(true);
					btnNum3.setEnabled(true);
					btnNum4.setEnabled(true);
				}
				catch(Exception e){
					e.printStackTrace();
				}
				break;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mathwhizcardadd);

		Bundle getIntFromUserLevels = getIntent().getExtras();
		// The extras must be present; getExtras returns null if the launching intent carried none,
		// and the next call would then throw.
		userLevelPositionAdd = getIntFromUserLevels.getInt("whichLevel");
		fromWhichUserProfile = getIntFromUserLevels.getInt("fromWhichUserProfile");

		rightSound = MediaPlayer.create(MathWhizCard.this, R.raw.file_1);
		wrongSound = MediaPlayer.create(MathWhizCard.this, R.raw.file_2);
		gameOverSound = MediaPlayer.create(MathWhizCard.this, R.raw.game_over);
		gotTrophySound = MediaPlayer.create(MathWhizCard.this, R.raw.trophy);

		filename="TroDetails"+fromWhichUserProfile;		
		scoreandtroDetails = getSharedPreferences(filename, MODE_PRIVATE);
		// Binds the views and shows the first question, so the stored file name and prefs must be
		// set before this call.
		getAllDetails();

		try{
			// 60 seconds at one-second ticks; the label shows whole seconds left with no zero
			// padding, so 9000 ms remaining reads "00:9".
			aCounter = new CountDownTimer(60000, 1000){  
				public void onTick(long millisUntilFinished) {
					TextView timeShow = (TextView)findViewById(R.id.showTime);
					timeShow.setText("Time :  00:"+(millisUntilFinished / 1000));
				}  

				public void onFinish() {  
					finishGame();
				}  
			}.start();
		}catch(Exception e){
		}
	}
	/**
	 * Resets only the streak; score, wrong count, question count and totalRight stay in their
	 * static fields. This activity is not finished here, so it stays on the back stack under the
	 * game-over screen.
	 */
	private void finishGame() {		
		if(MathWhizMenu.checkSoundOnOff==true){
			try{	
				gameOverSound.start();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		continuosRightAns=0;
		Bundle addBundle = new Bundle();			
		Bundle user1 = new Bundle();

		user1.putInt("whichLevel", userLevelPositionAdd);
		addBundle.putInt("whichClass", addClassValue);
		addBundle.putInt("fromWhichUserProfile", fromWhichUserProfile);
		Intent intent = new Intent(this, MathWhizGaveOver.class);
		// The two bundles are merged into the same extras, giving the next screen all three keys.
		intent.putExtras(addBundle);
		intent.putExtras(user1);
		startActivity(intent);
	}

	private void getAllDetails() {
		

		firstNum = (TextView) findViewById(R.id.txtNum1);
		secondNum = (TextView) findViewById(R.id.txtNum2);

		btnNum1 = (Button) findViewById(R.id.btnNum1);
		btnNum2 = (Button) findViewById(R.id.btnNum2);
		btnNum3 = (Button) findViewById(R.id.btnNum3);
		btnNum4 = (Button) findViewById(R.id.btnNum4);
		
		
		backToMain = (ImageView) findViewById(R.id.backHomeAdd);
		backToMain.setOnClickListener(this);
		rightAnswerDisplay = (TextView) findViewById(R.id.rightAns);

		mathSymbol = (TextView) findViewById(R.id.txtArthSymbol);
		mathSymbol.setText("+");

		doAddition();
	}

	/*
	 * To make addition problems randomly generated
	 */
	private void doAddition() {
		int[] valueOfAAndB = getValuesForAddition(MathWhizMenu.userLevelPosition);
		firstOperand = valueOfAAndB[0];
		secondOperand = valueOfAAndB[1];
		sum = firstOperand + secondOperand;
		sumPlusTwo = sum + 2;
		sumPlusThree = sum + 3;
		sumPlusOne = sum + 1;
		firstNum.setText("" + firstOperand);
		secondNum.setText("" + secondOperand);
		// These texts are always overwritten below, because nextInt(4) returns 0 to 3 and each
		// value has a case.
		btnNum1.setText("" + sum);
		btnNum2.setText("" + sumPlusTwo);
		btnNum3.setText("" + sumPlusThree);
		btnNum4.setText("" + sumPlusOne);

		Random rand = new Random();
		// Picks which button gets the correct sum; the decoys fill the other three in a fixed
		// order. Example: 2 puts the sum on the third button with 14, 15, 13 on buttons one, two
		// and four.
		int buttonPlace = rand.nextInt(4);
		switch (buttonPlace) {
		case 0:
			btnNum1.setText("" + sum);
			// Listeners are set again on every question; setting the same listener again just
			// replaces it.
			btnNum1.setOnClickListener(this);

			btnNum2.setText("" + sumPlusTwo);
			btnNum2.setOnClickListener(this);

			btnNum3.setText("" + sumPlusThree);
			btnNum3.setOnClickListener(this);

			btnNum4.setText("" + sumPlusOne);
			btnNum4.setOnClickListener(this);

			break;
		case 1:
			btnNum1.setText("" + sumPlusTwo);
			btnNum1.setOnClickListener(this);

			btnNum2.setText("" + sum);
			btnNum2.setOnClickListener(this);

			btnNum3.setText("" + sumPlusThree);
			btnNum3.setOnClickListener(this);

			btnNum4.setText("" + sumPlusOne);
			btnNum4.setOnClickListener(this);
			break;
		case 2:
			btnNum1.setText("" + sumPlusTwo);
			btnNum1.setOnClickListener(this);

			btnNum2.setText("" + sumPlusThree);
			btnNum2.setOnClickListener(this);

			btnNum3.setText("" + sum);
			btnNum3.setOnClickListener(this);

			btnNum4.setText("" + sumPlusOne);
			btnNum4.setOnClickListener(this);
			break;
		case 3:
			btnNum1.setText("" + sumPlusTwo);
			btnNum1.setOnClickListener(this);

			btnNum2.setText("" + sumPlusThree);
			btnNum2.setOnClickListener(this);

			btnNum3.setText("" + sumPlusOne);
			btnNum3.setOnClickListener(this);

			btnNum4.setText("" + sum);
			btnNum4.setOnClickListener(this);
			break;
		}
	}
	@Override
	public void onClick(View v) {
		// Counts every tap, including the back icon, whose branch then zeroes the count.
		additionQnum++;
		switch (v.getId()) {
		case R.id.backHomeAdd:
			aCounter.cancel();
			additonRight = 0;
			additionWrong = 0;
			additionQnum =0;
			continuosRightAns=0;
			totalRight=0;
			finish();
			break;
		case R.id.btnNum1:
			try{			
				// All four buttons are locked first so a second tap cannot score again before the
				// delayed message builds the next question.
				btnNum1.setEnabled(false);
				btnNum2.setEnabled(false);
				btnNum3.setEnabled(false);
				btnNum4.setEnabled(false);
				// A button is right when its text equals the current sum, so the check does not
				// depend on which slot the sum was given.
				if (btnNum1.getText().toString().equals(""+ sum)) {
					newImg = (ImageView) findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.correct);
					if(MathWhizMenu.checkSoundOnOff==true){
						rightSound.start();
					}
					Message msgg = new Message();
					msgg.what = 1;
					delayHandler.sendMessageDelayed(msgg, DELAYTIME);
					newImg.setVisibility(View.VISIBLE);
					// A right answer adds 2 points and extends the streak; a wrong one below ends
					// the streak and takes 1 point away without going under zero. Example: 3
					// points then a miss gives 2, but 0 points then a miss stays 0.
					additonRight += 2;
					continuosRightAns++;
					totalRight++;
					rightAnswerDisplay.setText("" + additonRight);  
				} else {
					newImg = (ImageView) findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.wrong);
					if(MathWhizMenu.checkSoundOnOff==true){
						wrongSound.start();
					}
					Message msgg = new Message();
					msgg.what = 1;
					delayHandler.sendMessageDelayed(msgg, DELAYTIME);
					newImg.setVisibility(View.VISIBLE);
					additionWrong++;
					continuosRightAns=0;
					if (additonRight > 0) {
						additonRight -= 1;
					}
					rightAnswerDisplay.setText("" + additonRight);	
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}			
			break;

		case R.id.btnNum2:
			try{
				btnNum1.setEnabled(false);
				btnNum2.setEnabled(false);
				btnNum3.setEnabled(false);
				btnNum4.setEnabled(false);
				if (btnNum2.getText().toString().equals(""+ sum)) {
					newImg = (ImageView)findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.correct);
					if(MathWhizMenu.checkSoundOnOff==true){
						rightSound.start();
					}
					Message msgg = new Message();
					msgg.what = 2;
					delayHandler.sendMessageDelayed(msgg, DELAYTIME);
					newImg.setVisibility(View.VISIBLE);
					additonRight += 2;
					continuosRightAns++;
					totalRight++;
					rightAnswerDisplay.setText("" + additonRight);  
				} else {
					newImg = (ImageView) findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.wrong);
					if(MathWhizMenu.checkSoundOnOff==true){
						wrongSound.start();
					}
					Message msgg = new Message();
					msgg.what = 2;
					delayHandler.sendMessageDelayed(msgg, DELAYTIME);
					newImg.setVisibility(View.VISIBLE);
					additionWrong++;
					continuosRightAns=0;
					if (additonRight > 0) {
						additonRight -= 1;
					}
					rightAnswerDisplay.setText("" + additonRight);	
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}

			break;

		case R.id.btnNum3:
			try{
				btnNum1.setEnabled(false);
				btnNum2.setEnabled(false);
				btnNum3.setEnabled(false);
				btnNum4.setEnabled(false);
				if (btnNum3.getText().toString().equals(""+ sum)) {
					newImg = (ImageView)findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.correct);
					if(MathWhizMenu.checkSoundOnOff==true){
						rightSound.start();
					}
					Message msgg = new Message();
					msgg.what = 3;
					delayHandler.sendMessageDelayed(msgg, DELAYTIME);
					newImg.setVisibility(View.VISIBLE);
					additonRight += 2;
					continuosRightAns++;
					totalRight++;
					rightAnswerDisplay.setText("" + additonRight);  
				} else {
					newImg = (ImageView) findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.wrong);
					if(MathWhizMenu.checkSoundOnOff==true){
						wrongSound.start();
					}
					Message msgg = new Message();
					msgg.what = 3;
					delayHandler.sendMessageDelayed(msgg, DELAYTIME);
					newImg.setVisibility(View.VISIBLE);
					additionWrong++;
					continuosRightAns=0;
					if (additonRight > 0) {
						additonRight -= 1;
					}
					rightAnswerDisplay.setText("" + additonRight);
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}	
			break;

		case R.id.btnNum4:
			try{
				btnNum1.setEnabled(false);
				btnNum2.setEnabled(false);
				btnNum3.setEnabled(false);
				btnNum4.setEnabled(false);
				if (btnNum4.getText().toString().equals(""+ sum)) {
					newImg = (ImageView)findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.correct);
					if(MathWhizMenu.checkSoundOnOff==true){
						rightSound.start();
					}
					Message msgg = new Message();
					msgg.what = 4;
					delayHandler.sendMessageDelayed(msgg, DELAYTIME);
					newImg.setVisibility(View.VISIBLE);
					additonRight += 2;
					continuosRightAns++;
					totalRight++;
					rightAnswerDisplay.setText("" + additonRight);  
				} else {
					newImg = (ImageView) findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.wrong);
					if(MathWhizMenu.checkSoundOnOff==true){
						wrongSound.start();
					}
					Message msgg = new Message();
					msgg.what = 4;
					delayHandler.sendMessageDelayed(msgg, DELAYTIME);
					newImg.setVisibility(View.VISIBLE);
					additionWrong++;
					continuosRightAns=0;
					if (additonRight > 0) {
						additonRight -= 1;
					}
					rightAnswerDisplay.setText("" + additonRight);
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}	
			break;
		}
	}

	/**
	 * Awards a trophy only when the streak equals exactly 5, 10, 20 or 25; other counts, including
	 * everything past 25, award nothing. Each award plays a sound if sound is on, shows the
	 * session count in that tier's label, adds one to the stored total and bumps the session
	 * count.
	 */
	public void showTrophies() {
		TextView tvBrnz;
		TextView tvSlvr;
		TextView tvGld;
		TextView tvPltnm;
		switch (continuosRightAns) {
		case 5:
			/*--------- Handle Bronze Trophies---------*/
			if(MathWhizMenu.checkSoundOnOff==true){
				gotTrophySound.start();
			}
			tvBrnz = (TextView) findViewById(R.id.bronzescr);
			tvBrnz.setText("" + brnz);
			// The read returns 1000 when the key is missing, so 1000 means no trophy of this tier
			// was ever stored and the session count is written instead of adding to it. Example:
			// first bronze ever stores 1; a stored 4 becomes 5.
			totalBrnzTrophies = getDatafromTrophiesFile(1);
			if(totalBrnzTrophies==1000)
			{
				writeDataToSharedPrefrence(brnz,1); //for the first time trophy is won
			}
			else
			{
				writeDataToSharedPrefrence(totalBrnzTrophies+1,1); 
			}		
			brnz++;

			break;
		case 10:
			/*--------- Handle Silver Trophies ---------*/
			if(MathWhizMenu.checkSoundOnOff==true){
				gotTrophySound.start();
			}
			tvSlvr = (TextView) findViewById(R.id.silverscr);
			tvSlvr.setText("" + slvr);  
			totalSlvrTrophies = getDatafromTrophiesFile(2);			

			if(totalSlvrTrophies==1000)
			{
				writeDataToSharedPrefrence(slvr,2);
			}
			else
			{
				writeDataToSharedPrefrence(totalSlvrTrophies+1,2); 
			}

			slvr++;			
			break;

		case 20:
			/*--------- Handle Gold Trophies ---------*/
			if(MathWhizMenu.checkSoundOnOff==true){
				gotTrophySound.start();
			}
			tvGld = (TextView) findViewById(R.id.goldscr);
			tvGld.setText("" + gld);  
			totalGldTrophies = getDatafromTrophiesFile(3);			
			if(totalGldTrophies==1000)
			{				
				writeDataToSharedPrefrence(gld,3);
			}
			else
			{
				writeDataToSharedPrefrence(totalGldTrophies+1,3);
			}
			gld++;			
			break;

		case 25:
			/*--------- Handle Pltnm Trophies Continuos---------*/
			if(MathWhizMenu.checkSoundOnOff==true){
				gotTrophySound.start();
			}
			tvPltnm = (TextView) findViewById(R.id.platinumscr);
			tvPltnm.setText("" + pltnm);  
			totalPltnmTrophies = getDatafromTrophiesFile(4);
			if(totalPltnmTrophies==1000)
			{
				writeDataToSharedPrefrence(pltnm,4);
			}
			else 
			{
				writeDataToSharedPrefrence(totalPltnmTrophies+1,4);
			}			
			pltnm++;			
			break;
		}

	}
	/**
	 * Reads the stored total for tier 1 to 4 (bronze, silver, gold, platinum) with 1000 as the
	 * missing-key default. The prefs are reopened on each read; a failed read and any other tier
	 * number return 0.
	 */
	private int getDatafromTrophiesFile(int i) {
		int totalSelectedTrophies = 0;
		switch(i)
		{
		case 1:
			try{
				scoreandtroDetails = getSharedPreferences(filename, MODE_PRIVATE);				
				// The keys must match those used in writeDataToSharedPrefrence character for
				// character, "totalSlrv" included, or totals are read from and written to
				// different entries.
				totalSelectedTrophies = scoreandtroDetails.getInt("totalBrnz",1000);
			}
			catch(Exception e){

			}
			break;
		case 2:
			try{
				scoreandtroDetails = getSharedPreferences(filename, MODE_PRIVATE);				
				totalSelectedTrophies = scoreandtroDetails.getInt("totalSlrv",1000);

			}
			catch(Exception e){

			}
			break;
		case 3:
			try{
				scoreandtroDetails = getSharedPreferences(filename, MODE_PRIVATE);				
				totalSelectedTrophies = scoreandtroDetails.getInt("totalGld",1000);

			}
			catch(Exception e){

			}
			break;
		case 4:
			try{
				scoreandtroDetails = getSharedPreferences(filename, MODE_PRIVATE);				
				totalSelectedTrophies = scoreandtroDetails.getInt("totalPltnm",1000);

			}
			catch(Exception e){

			}
			break;
		}
		return totalSelectedTrophies;
	}

	/**
	 * whichTrophy takes 1 to 4, in the same order as getDatafromTrophiesFile. Any other value
	 * writes nothing.
	 */
	private void writeDataToSharedPrefrence(int trophies, int whichTrophy) {
		switch(whichTrophy)
		{
		case 1:
			try{
				SharedPreferences.Editor myEditor = scoreandtroDetails.edit();
				myEditor.putInt("totalBrnz", trophies);
				// commit writes the value synchronously before returning; its success flag is not
				// checked.
				myEditor.commit();
			}
			catch(Exception e){
				e.printStackTrace();
			}
			break;
		case 2:
			try{
				SharedPreferences.Editor myEditor = scoreandtroDetails.edit();				
				myEditor.putInt("totalSlrv", trophies);
				myEditor.commit();
			}
			catch(Exception e){
				e.printStackTrace();
			}
			break;
		case 3:
			try{
				SharedPreferences.Editor myEditor = scoreandtroDetails.edit();				
				myEditor.putInt("totalGld", trophies);
				myEditor.commit();
			}
			catch(Exception e){
				e.printStackTrace();
			}
			break;
		case 4:
			try{
				SharedPreferences.Editor myEditor = scoreandtroDetails.edit();			
				myEditor.putInt("totalPltnm", trophies);
				myEditor.commit();
			}
			catch(Exception e){
				e.printStackTrace();
			}
			break;
		}
	}
	/*
	 * To find the values for addition tasks
	 */
	public int[] getValuesForAddition(int uLevel) {
		int numA;
		int numB;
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
		default:
			Random ran6 = new Random();
			numA = ran6.nextInt(100);
			numB = ran6.nextInt(100);
			break;
		}
		int[] valueOfA_B = new int[2];
		valueOfA_B[0] = numA;
		valueOfA_B[1] = numB;
		return valueOfA_B;
	}

	/* WHEN BACK BUTTON IS PRESSED */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down event counts, so a held back key does not run the reset again;
		// it is consumed by returning true, and other keys go to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			aCounter.cancel();
			additonRight = 0;
			additionWrong = 0;
			additionQnum =0;
			continuosRightAns=0;
			totalRight=0;
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
