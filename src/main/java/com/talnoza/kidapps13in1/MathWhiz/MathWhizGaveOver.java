/*
 * Shows the score screen at the end of a math round. It reads a level number, a profile number and
 * a class code from the launching intent's extras. The class code selects one of five card
 * activities, and that activity's public static question, right and wrong counters are copied into
 * three text views. Both exits, the hardware back key and the back-to-main image, zero the
 * counters of all five card classes. The key then finishes the screen, while the image opens
 * MathWhizMenu and passes the level and profile on. An analytics session opens when the activity
 * starts and closes when it stops.
 */
package com.talnoza.kidapps13in1.MathWhiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.R;

public class MathWhizGaveOver extends Activity implements View.OnClickListener
{
	ImageView backMain;
	TextView  totalQues,totalRight,totalWrong;
	/**
	 * Level and profile from the most recently created instance; onClick puts them back into the
	 * extras it sends to MathWhizMenu.
	 */
	public static int userLevelPositionFinishGame;
	public static int fromWhichProfile;
	/**
	 * Class code 1 to 5 choosing whose counters are shown; any other value, including 0 when the
	 * extra is absent, leaves the text views as the layout sets them.
	 */
	public static int fromWhichClass;
	int totalQ;
	int totalR;
	int totalW;
	
	@Override
	protected void onStart() 
	{
		
		super.onStart();
		try
		{
			// Analytics failures are printed and swallowed so they never stop the screen from
			// starting; onStop closes the same session the same way.
			FlurryAgent.onStartSession(this, this.getString(R.string.flurry_api_key));
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	protected void onStop() 
	{
	
		super.onStop();
		try
		{
			FlurryAgent.onEndSession(this);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mathwhiz_gameover);
		// getExtras returns null when the launching intent carries none, so this screen must be
		// started with extras; a missing key reads as 0.
		Bundle getIntFromUserLevels = getIntent().getExtras();
		userLevelPositionFinishGame = getIntFromUserLevels.getInt("whichLevel");
		fromWhichProfile = getIntFromUserLevels.getInt("fromWhichUserProfile");
		getAllDetails();
	}

	private void getAllDetails()
	{
		backMain=(ImageView)findViewById(R.id.backToMain);
		backMain.setOnClickListener(this);
		totalQues = (TextView)findViewById(R.id.qa);
		totalRight = (TextView)findViewById(R.id.ca);
		totalWrong = (TextView)findViewById(R.id.wa);
		Bundle getIntFromCard = getIntent().getExtras();
		fromWhichClass = getIntFromCard.getInt("whichClass");
		// Example: whichClass 3 shows MathWhizCardMult's multiplicationQnum, multtotalRight and
		// multiplicationWrong, and concatenating with the empty string turns each int into its
		// text.
		switch (fromWhichClass) 
		{
		case 1:
			totalQ = MathWhizCard.additionQnum;
			totalR = MathWhizCard.totalRight;
			totalW = MathWhizCard.additionWrong;
			totalQues.setText(""+totalQ);
			totalRight.setText(""+totalR);
			totalWrong.setText(""+totalW);
			break;
		case 2:
			totalQ = MathWhizCardSub.substractionQnum;
			totalR = MathWhizCardSub.subtotalRight;
			totalW = MathWhizCardSub.substractionWrong;
			totalQues.setText(""+totalQ);
			totalRight.setText(""+totalR);
			totalWrong.setText(""+totalW);
			break;
		case 3:
			totalQ = MathWhizCardMult.multiplicationQnum;
			totalR = MathWhizCardMult.multtotalRight;
			totalW = MathWhizCardMult.multiplicationWrong;
			totalQues.setText(""+totalQ);
			totalRight.setText(""+totalR);
			totalWrong.setText(""+totalW);
			break;
		case 4:
			totalQ = MathWhizCardDiv.divQnum;
			totalR = MathWhizCardDiv.divtotalRight;
			totalW = MathWhizCardDiv.divWrong;
			totalQues.setText(""+totalQ);
			totalRight.setText(""+totalR);
			totalWrong.setText(""+totalW);
			break;
		case 5:
			totalQ = MathWhizCardRand.mixedTotalQuestion;
			totalR = MathWhizCardRand.mixedRight;
			totalW = MathWhizCardRand.mixedTotalWrong;
			totalQues.setText(""+totalQ);
			totalRight.setText(""+totalR);
			totalWrong.setText(""+totalW);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Only the first back press is handled here; held-key repeats fall through to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK 	&& event.getRepeatCount() == 0) 
		{
			// Zeroes the counters of all five card classes, including ones this screen never
			// shows, so no totals from this round remain in the shared statics before the screen
			// closes.
			MathWhizCard.additionQnum=0;
			MathWhizCard.additionWrong=0;
			MathWhizCard.additonRight=0;
			MathWhizCard.totalRight=0;
			MathWhizCardSub.subtotalRight=0;
			MathWhizCardSub.substractionQnum=0;
			MathWhizCardSub.substractionRight=0;
			MathWhizCardSub.substractionWrong=0;
			MathWhizCardMult.multiplicationQnum=0;
			MathWhizCardMult.multiplicationRight=0;
			MathWhizCardMult.multiplicationWrong=0;
			MathWhizCardMult.multtotalRight=0;
			MathWhizCardDiv.divQnum = 0;
			MathWhizCardDiv.divRight=0;
			MathWhizCardDiv.divWrong=0;
			MathWhizCardDiv.divtotalRight=0;
			MathWhizCardRand.mixedContinueosRight=0;
			MathWhizCardRand.mixedRight=0;
			MathWhizCardRand.mixedTotalQuestion=0;
			MathWhizCardRand.mixedTotalWrong=0;
			MathWhizCardRand.mixedTotalRight=0;
			finish(); 
			return true; 
		} 
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.backToMain:
			MathWhizCard.additionQnum=0;
			MathWhizCard.additionWrong=0;
			MathWhizCard.additonRight=0;
			MathWhizCard.totalRight=0;
			MathWhizCardSub.subtotalRight=0;
			MathWhizCardSub.substractionQnum=0;
			MathWhizCardSub.substractionRight=0;
			MathWhizCardSub.substractionWrong=0;
			MathWhizCardMult.multiplicationQnum=0;
			MathWhizCardMult.multiplicationRight=0;
			MathWhizCardMult.multiplicationWrong=0;
			MathWhizCardMult.multtotalRight=0;
			MathWhizCardDiv.divQnum = 0;
			MathWhizCardDiv.divRight=0;
			MathWhizCardDiv.divWrong=0;
			MathWhizCardDiv.divtotalRight=0;
			MathWhizCardRand.mixedContinueosRight=0;
			MathWhizCardRand.mixedRight=0;
			MathWhizCardRand.mixedTotalQuestion=0;
			MathWhizCardRand.mixedTotalWrong=0;
			MathWhizCardRand.mixedTotalRight=0;
					// MathWhizMenu.onCreate reads exactly these two keys; finish is not called, so
					// this activity is not closed when the menu opens.
					Bundle user1 = new Bundle();
					user1.putInt("whichLevel", userLevelPositionFinishGame);
					user1.putInt("fromWhichUserProfile", fromWhichProfile);
					Intent intent = new Intent(this, MathWhizMenu.class);
					intent.putExtras(user1);
			        startActivity(intent);
			break;
		default:
			break;
		}
	}	
}
