/*
 * Shows the instructions layout opened from MathWhizMenu and stores the level and profile numbers
 * from its extras in public statics. The only way out is its own back image, which finishes the
 * activity, because the hardware back key is swallowed.
 */
package com.talnoza.kidapps13in1.MathWhiz;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.R;

public class MathWhizInfo extends Activity implements View.OnClickListener
{
	ImageView backFromInfo;
	public static int userLevelPositionFinishInfo;
	public static int fromWhichUserProfile;

	@Override
	protected void onStart() 
	{
		super.onStart();
		try
		{
			// Errors from the analytics call are printed and ignored so they never block the
			// screen; onStop handles ending the session the same way.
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
		setContentView(R.layout.mathwhiz_info);
		backFromInfo=(ImageView)findViewById(R.id.backFromInfo);
		backFromInfo.setOnClickListener(this);
		// Requires extras on the intent, since getExtras returns null otherwise; these two values
		// are only stored here, not used further in this class.
		Bundle getIntFromUserLevels = getIntent().getExtras();
		userLevelPositionFinishInfo = getIntFromUserLevels.getInt("whichLevel");
		fromWhichUserProfile= getIntFromUserLevels.getInt("fromWhichUserProfile");
	}

	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.backFromInfo:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// The hardware back key is consumed; the screen is left via its own back button
		if (keyCode == KeyEvent.KEYCODE_BACK 	&& event.getRepeatCount() == 0) 
		{
			return true; 
		} 
		return super.onKeyDown(keyCode, event);
	}

}
