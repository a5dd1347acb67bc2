/*
 * Runs a subtraction round against a one-minute countdown. onCreate creates four sound players and
 * reads the level and profile. It then calls getAllDetails, which binds the views and shows the
 * first question, and starts the timer, whose onFinish calls finishGame. Each answer tap disables
 * all four buttons, updates the score and streak held in static counters, and posts a delayed
 * message. The handler then hides the right or wrong mark, builds the next question, checks the
 * streak for trophies and re-enables the buttons. Operands come from
 * MathWhizMenu.userLevelPosition rather than from the level read here.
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

/**
 * A one-minute subtraction quiz. Each question puts the right answer on one of four buttons, and
 * the delayed handler shows the next question DELAYTIME after an answer.
 */
public class MathWhizCardSub extends Activity implements
		View.OnClickListener {

	Button  number1,number2,number3,number4,exitFromSub;
	ImageView newImg;
	TextView rightAnswerDisplay,subRanNum1,subRanNum2,mathSymbol;
	public 	static 	int userLevelPositionSub;
	MediaPlayer mPlayer1,mPlayer2,mPlayer3,mPlayer4;
	public static int fromWhichUserProfile;
	ImageView backToMain;
	/**
	 * These hold the current question: the operands, the right answer and the three wrong labels.
	 * onClick compares a tapped button's text with difference.
	 */
	int  operandA=0, operandB = 0, difference=0,wrongAnswerPlus2=0,wrongAnswerPlus3=0,wrongAnswerPlus1=0;
	/**
	 * Static counters that are shared across instances. substractionRight is the shown score,
	 * which rises by 2 for a right answer and falls by 1 for a wrong one, never below 0.
	 * subcontinuosRightAns is the current streak, and subtotalRight counts right answers.
	 */
	public static int substractionRight=0,substractionWrong=0,substractionQnum=0,subcontinuosRightAns=0,subtotalRight=0,multRight=0,subRight=0;
	/**
	 * The next count to show for each trophy kind; they start at 1 so the first award displays 1.
	 */
	int brnz=1,slvr=1,gld=1,pltnm=1;
	CountDownTimer subCounter;
	/**
	 * How long the right or wrong mark stays up before the handler shows the next question.
	 */
	private final static long DELAYTIME=1300;  //in milliseconds
	/**
	 * Passed as "whichClass" to the game-over screen.
	 */
	public final int subClassValue = 2;
	int hFlag=0;
	
	@Override
	  protected void onStart() {
	    super.onStart();
	    try
	    {
	    	FlurryAgent.onStartSession(this,getString(R.string.flurry_api_key));
	    }
	    catch(Exception er){
	    er.printStackTrace();	
	    	}
	  }
	 
	  @Override
	  protected void onStop() {
	    super.onStop();
	    try
	    {
	    FlurryAgent.onEndSession(this);
	    }
	    catch(Exception er){
	    er.printStackTrace();	
	    	}
	  }

	/**
	 * Cancelling the timer stops onFinish from launching the game-over screen after this screen is
	 * gone; the players are then released.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		subCounter.cancel();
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
		mPlayer1 = MediaPlayer.create(this, R.raw.file_1);
		mPlayer2 = MediaPlayer.create(this, R.raw.file_2);
		mPlayer3= MediaPlayer.create(this, R.raw.game_over);
		mPlayer4= MediaPlayer.create(this, R.raw.trophy);
		Bundle levelExtras = getIntent().getExtras();
		userLevelPositionSub = levelExtras.getInt("whichLevel");
		fromWhichUserProfile = levelExtras.getInt("fromWhichUserProfile");
		getAllDetails();
		try{
			// Ticks every second; 42700 ms left shows "  00:42". A failure to start the timer is
			// swallowed silently.
			subCounter=new CountDownTimer(60000, 1000) {
			
			public void onTick(long millisUntilFinished) {
				TextView timeShow=(TextView) findViewById(R.id.showTime);
				timeShow.setText("  00:"+millisUntilFinished/1000);
			}

			public void onFinish() {
				finishGame();
			}
			}.start();
		}catch(Exception e){}
		
		}
	
	/**
	 * Binds the buttons and labels, sets the minus sign and shows the first question. It must run
	 * before the timer starts so that finishGame and onClick find their views.
	 */
	private void getAllDetails(){
		number1=(Button)findViewById(R.id.btnNum1);
		number2=(Button)findViewById(R.id.btnNum2);
		number3=(Button)findViewById(R.id.btnNum3);
		number4=(Button)findViewById(R.id.btnNum4);
		subRanNum1=(TextView)findViewById(R.id.txtNum1);
		subRanNum2=(TextView)findViewById(R.id.txtNum2);
		rightAnswerDisplay=(TextView)findViewById(R.id.rightAns);
		backToMain=(ImageView)findViewById(R.id.backHomeAdd);
		backToMain.setOnClickListener(this);
		mathSymbol =(TextView)findViewById(R.id.txtArthSymbol);
		mathSymbol.setTextSize(80);
		mathSymbol.setText("-");
		doSubstraction();
	}
	private void doSubstraction(){
		Random subRan = new Random();
		// The level comes from the menu's static field, not from userLevelPositionSub.
		int[] valueOfAAndB=getValuesForSubstraction(MathWhizMenu.userLevelPosition);
		operandA=valueOfAAndB[0];
		operandB=valueOfAAndB[1];	
		
			difference = operandA-operandB;
			// The wrong choices are difference+1, difference+2 and difference+3, so all four labels
			// differ. The right answer is always the smallest, and a text match identifies it.
			wrongAnswerPlus2 = difference + 2;
			wrongAnswerPlus3 = difference + 3;
			wrongAnswerPlus1 = difference + 1;
			subRanNum1.setText(""+operandA);
			subRanNum2.setText(""+operandB);	
		
		
		// place the right answer on one of the four buttons
		int buttonPlace = subRan.nextInt(4);
		// Cases 0 to 3 put the right answer on button 1 to 4 respectively. The wrong labels fill
		// the other buttons in the order +2, +3, +1, so a right answer of 5 with case 2 gives 7,
		// 8, 5, 6.
		switch (buttonPlace) {
				case 0:		
					number1.setText(""+difference);
					number1.setOnClickListener(this);
					number2.setText(""+wrongAnswerPlus2);
					number2.setOnClickListener(this);
					number3.setText(""+wrongAnswerPlus3);
					number3.setOnClickListener(this);
					number4.setText(""+wrongAnswerPlus1);
					number4.setOnClickListener(this);		
				break;
			
				case 1:
					number1.setText(""+wrongAnswerPlus2);
					number1.setOnClickListener(this);
					number2.setText(""+difference);
					number2.setOnClickListener(this);
					number3.setText(""+wrongAnswerPlus3);
					number3.setOnClickListener(this);
					number4.setText(""+wrongAnswerPlus1);
					number4.setOnClickListener(this);			
				break;
			
				case 2:
					number1.setText(""+wrongAnswerPlus2);
					number1.setOnClickListener(this);
					number2.setText(""+wrongAnswerPlus3);
					number2.setOnClickListener(this);
					number3.setText(""+difference);
					number3.setOnClickListener(this);
					number4.setText(""+wrongAnswerPlus1);
					number4.setOnClickListener(this);					
				break;
			
				case 3:
					number1.setText(""+wrongAnswerPlus2);
					number1.setOnClickListener(this);
					number2.setText(""+wrongAnswerPlus3);
					number2.setOnClickListener(this);
					number3.setText(""+wrongAnswerPlus1);
					number3.setOnClickListener(this);
					number4.setText(""+difference);
					number4.setOnClickListener(this);			
				break;				
		}		
	}

	/**
	 * Plays the game-over sound if sound is on and resets the streak. It then opens the game-over
	 * screen with the class, level and profile; the two putExtras calls merge both bundles into
	 * one set of extras. NO_HISTORY keeps the game-over screen out of the back stack, and this
	 * activity itself is not finished here.
	 */
	private void finishGame(){
		if(MathWhizMenu.checkSoundOnOff)
		{
			mPlayer3.start();
		}
		subcontinuosRightAns=0;
		Bundle addBundle=new Bundle();
		Bundle levelBundle=new Bundle();
		levelBundle.putInt("whichLevel",MathWhizCardSub.userLevelPositionSub);
		addBundle.putInt("whichClass",subClassValue);
		addBundle.putInt("fromWhichUserProfile", MathWhizCardSub.fromWhichUserProfile);
		Intent intent= new Intent(MathWhizCardSub.this,MathWhizGaveOver.class);
		intent.putExtras(addBundle);
		intent.putExtras(levelBundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(intent); 
		}
	
	@Override
	public void onClick(View v) {
		// The count goes up before the switch, so a back tap also bumps it, but that branch zeroes
		// it at once.
		substractionQnum=substractionQnum+1;
		switch(v.getId()){
		// Stops the timer and zeroes every round counter so the next round starts fresh.
		case R.id.backHomeAdd:
			subCounter.cancel();
			subtotalRight=0;
			substractionQnum=0;
			substractionWrong=0;
			substractionRight=0;
			subcontinuosRightAns=0;
			finish();
			break;
		case R.id.btnNum1:
			try{
				// Disabling all four buttons first blocks a second tap until the delayed handler
				// re-enables them.
				number1.setEnabled(false);
				number2.setEnabled(false);
				number3.setEnabled(false);
				number4.setEnabled(false);	
			if(number1.getText().toString().equals(""+difference))
				{
					
					newImg= (ImageView)findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.correct);
					if(MathWhizMenu.checkSoundOnOff)
					{
						mPlayer1.start();
					}	
					
					// The delayed message is posted before the score changes, but it fires
					// DELAYTIME later, so showTrophies sees the updated streak.
					Message msg = new Message();
					msg.what = 1;
					subDelayHandler.sendMessageDelayed(msg, DELAYTIME);
					
					newImg.setVisibility(View.VISIBLE);
					substractionRight = substractionRight+2;
					subcontinuosRightAns=subcontinuosRightAns+1;
					subtotalRight=subtotalRight+1;
					rightAnswerDisplay.setText(""+substractionRight);
					
					}
			else{
				newImg= (ImageView)findViewById(R.id.rwans);
				newImg.setImageResource(R.drawable.wrong);
				if(MathWhizMenu.checkSoundOnOff)
				{
					mPlayer2.start();
				}
				
				Message msg = new Message();
				msg.what = 1;
				subDelayHandler.sendMessageDelayed(msg, DELAYTIME);
				
				newImg.setVisibility(View.VISIBLE);
				// A wrong answer breaks the streak. A score of 4 drops to 3, while a score of 0
				// stays 0.
				substractionWrong=substractionWrong+1;
				subcontinuosRightAns=0;
				if(substractionRight>0){
				substractionRight=substractionRight-1;}
				rightAnswerDisplay.setText(""+substractionRight);
				
			}
			}
			catch(Exception e){e.printStackTrace();}
			break;
		
		// Same steps as button 1, checking button 2's text; msg.what carries the button number.
		case R.id.btnNum2:
			try{
				number1.setEnabled(false);
				number2.setEnabled(false);
				number3.setEnabled(false);
				number4.setEnabled(false);	
			if(number2.getText().toString().equals(""+difference))
				{
					newImg= (ImageView)findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.correct);
					if(MathWhizMenu.checkSoundOnOff)
					{
						mPlayer1.start();
					}	
					
					Message msg = new Message();
					msg.what = 2;
					subDelayHandler.sendMessageDelayed(msg, DELAYTIME);
					
					newImg.setVisibility(View.VISIBLE);
					substractionRight = substractionRight+2;
					subcontinuosRightAns=subcontinuosRightAns+1;
					subtotalRight=subtotalRight+1;
					rightAnswerDisplay.setText(""+substractionRight);
					
					}
			else{
				newImg= (ImageView)findViewById(R.id.rwans);
				newImg.setImageResource(R.drawable.wrong);
				if(MathWhizMenu.checkSoundOnOff)
				{
					mPlayer2.start();
				}
				
				Message msg = new Message();
				msg.what = 2;
				subDelayHandler.sendMessageDelayed(msg, DELAYTIME);
				
				newImg.setVisibility(View.VISIBLE);
				substractionWrong=substractionWrong+1;
				subcontinuosRightAns=0;
				if(substractionRight>0){
				substractionRight=substractionRight-1;}
				rightAnswerDisplay.setText(""+substractionRight);
				
			}
			}
			catch(Exception e){e.printStackTrace();}
			break;
		
		// Same steps as button 1, checking button 3's text.
		case R.id.btnNum3:
			try{
				number1.setEnabled(false);
				number2.setEnabled(false);
				number3.setEnabled(false);
				number4.setEnabled(false);	
			if(number3.getText().toString().equals(""+difference))
				{
					newImg= (ImageView)findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.correct);
					if(MathWhizMenu.checkSoundOnOff)
					{
						mPlayer1.start();
					}	
					
					Message msg = new Message();
					msg.what = 3;
					subDelayHandler.sendMessageDelayed(msg, DELAYTIME);
					
					newImg.setVisibility(View.VISIBLE);
					substractionRight = substractionRight+2;
					subcontinuosRightAns=subcontinuosRightAns+1;
					subtotalRight=subtotalRight+1;
					rightAnswerDisplay.setText(""+substractionRight);
					
					}
			else{
				newImg= (ImageView)findViewById(R.id.rwans);
				newImg.setImageResource(R.drawable.wrong);
				if(MathWhizMenu.checkSoundOnOff)
				{
					mPlayer2.start();
				}
				
				Message msg = new Message();
				msg.what = 3;
				subDelayHandler.sendMessageDelayed(msg, DELAYTIME);
				
				newImg.setVisibility(View.VISIBLE);
				substractionWrong=substractionWrong+1;
				subcontinuosRightAns=0;
				if(substractionRight>0){
				substractionRight=substractionRight-1;}
				rightAnswerDisplay.setText(""+substractionRight);
				
			}
			}
			catch(Exception e){e.printStackTrace();}
				
			break;	
		// Same steps as button 1, checking button 4's text.
		case R.id.btnNum4:
			try{
				number1.setEnabled(false);
				number2.setEnabled(false);
				number3.setEnabled(false);
				number4.setEnabled(false);	
			if(number4.getText().toString().equals(""+difference))
				{
					newImg= (ImageView)findViewById(R.id.rwans);
					newImg.setImageResource(R.drawable.correct);
					if(MathWhizMenu.checkSoundOnOff)
					{
						mPlayer1.start();
					}	
					
					Message msg = new Message();
					msg.what = 4;
					subDelayHandler.sendMessageDelayed(msg, DELAYTIME);
					
					newImg.setVisibility(View.VISIBLE);
					substractionRight = substractionRight+2;
					subcontinuosRightAns=subcontinuosRightAns+1;
					subtotalRight=subtotalRight+1;
					rightAnswerDisplay.setText(""+substractionRight);
					
					}
			else{
				newImg= (ImageView)findViewById(R.id.rwans);
				newImg.setImageResource(R.drawable.wrong);
				if(MathWhizMenu.checkSoundOnOff)
				{
					mPlayer2.start();
				}
				
				Message msg = new Message();
				msg.what = 4;
				subDelayHandler.sendMessageDelayed(msg, DELAYTIME);
				
				newImg.setVisibility(View.VISIBLE);
				substractionWrong=substractionWrong+1;
				subcontinuosRightAns=0;
				if(substractionRight>0){
				substractionRight=substractionRight-1;}
				rightAnswerDisplay.setText(""+substractionRight);
				
			}
			}
			catch(Exception e){e.printStackTrace();}
			
			break;	 
		}
	}
	/**
	 * Created with the no-argument constructor during construction, so it handles messages on the
	 * thread that built the activity. All four message codes run the same steps: hide the mark,
	 * show the next question, check trophies, re-enable the buttons.
	 */
	public Handler subDelayHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
			
			case 1:	
				try{
				newImg.setVisibility(View.GONE);
				doSubstraction();
				showTrophies();
				number1.setEnabled(true);
				number2.setEnabled(true);
				number3.setEnabled(true);
				number4.setEnabled(true);
				}
				catch(Exception e){e.printStackTrace();}
				break;
			case 2:	
				try{
				newImg.setVisibility(View.GONE);
				doSubstraction();
				showTrophies();
				number1.setEnabled(true);
				number2.setEnabled(true);
				number3.setEnabled(true);
				number4.setEnabled(true);
			}
				catch(Exception e){e.printStackTrace();}
				break;
			case 3:	
				try{
				newImg.setVisibility(View.GONE);
				doSubstraction();
				showTrophies();
				number1.setEnabled(true);
				number2.setEnabled(true);
				number3.setEnabled(true);
				number4.setEnabled(true);
			}
			catch(Exception e){e.printStackTrace();}
			break;
			case 4:	
				try{
				newImg.setVisibility(View.GONE);
				doSubstraction();
				showTrophies();
				number1.setEnabled(true);
				number2.setEnabled(true);
				number3.setEnabled(true);
				number4.setEnabled(true);
				}
				catch(Exception e){e.printStackTrace();}
				break; 
		}
		}
	};

	/**
	 * Awards a trophy when the streak is exactly 5, 10, 20 or 25. Because the streak moves by one
	 * per answer and resets on a wrong answer, each threshold is hit at most once per streak. When
	 * a streak reaches 10, for example, the silver label shows the current slvr (1 the first time)
	 * and slvr becomes 2; bronze is not awarded again at 10.
	 */
	public void showTrophies(){
		TextView tvBrnz ;
		TextView tvSlvr ;
		TextView tvGld ;
		TextView tvPltnm ;
		switch(subcontinuosRightAns){
		case 5:
			if(MathWhizMenu.checkSoundOnOff)
			{
				mPlayer4.start();	
			}
			
		 tvBrnz =(TextView)findViewById(R.id.bronzescr);
		 tvBrnz.setText("" + brnz);
		 brnz++;
		break;
		case 10:
			if(MathWhizMenu.checkSoundOnOff)
			{
				mPlayer4.start();	
			}
			
			tvSlvr =(TextView)findViewById(R.id.silverscr);
			tvSlvr.setText("" + slvr);
			slvr++;
		    break;
		case 20:
			if(MathWhizMenu.checkSoundOnOff)
			{
				mPlayer4.start();	
			}
			
			tvGld =(TextView)findViewById(R.id.goldscr);
			tvGld.setText("" + gld);
			gld++;
			break;
		case 25:
			if(MathWhizMenu.checkSoundOnOff)
			{
				mPlayer4.start();	
			}
			
			tvPltnm =(TextView)findViewById(R.id.platinumscr);
			tvPltnm.setText("" + pltnm);
			pltnm++;
			break;	
		}	
		
	}
	/**
	 * Levels 0 and 1 build A as the sum of two draws and B as one of them, so the difference
	 * equals the other draw and is never negative. For example, level 0 with draws 3 and 4 gives
	 * A=7, B=4 and a difference of 3, and level 0 differences range from 0 to 5. Levels 2 to 4
	 * draw A and B independently from 0..25, 0..50 and 0..99, so A=7, B=19 gives -12. Any other
	 * level returns {0, 0}.
	 */
	public int[] getValuesForSubstraction(int uLevel){
		int numA = 0;
		int numB = 0;
		switch(uLevel){
			case 0:
				Random randA = new Random();
				int valA = randA.nextInt(6);
				int valB = randA.nextInt(6);
				numA=valA+valB;
				numB=valB;
			
			break;
			case 1:
				Random randC = new Random();
				int valC = randC.nextInt(11);
				int valD = randC.nextInt(11);
			
				numA=valC+valD;
				numB=valD;
			
			break;	
			
			case 2:
				Random randE = new Random();
				numA = randE.nextInt(26);
				numB = randE.nextInt(26);
				
			break;
			case 3:
				Random randF = new Random();
				numA = randF.nextInt(51);
				numB = randF.nextInt(51);	
				
			break;		
			case 4:
				Random randI = new Random();
				numA = randI.nextInt(100);
				numB = randI.nextInt(100);			
			break;
		}
		int[] ranFinal={numA, numB};
		return ranFinal;
		}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

	// The first back press cancels the timer and resets the counters just as the on-screen back
	// button does.
	if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
		subCounter.cancel();
		subtotalRight=0;
		substractionQnum=0;
		substractionWrong=0;
		substractionRight=0;
		subcontinuosRightAns=0;
		finish();
	return true;
	}
	return super.onKeyDown(keyCode, event);
	}
	
	}
