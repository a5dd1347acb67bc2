/*
 * Full-screen menu for flash math. Each of four operation images starts MathCard with an integer
 * code in the "operation" extra, and the home image closes the menu. The codes are 1 addition, 2
 * subtraction, 3 multiplication and 4 division, matching the switch cases in MathCard, so changing
 * one side means changing the other. Analytics sessions open in onStart and close in onStop, and
 * any failure is only printed.
 */
package com.talnoza.kidapps13in1.FlashMath;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.R;

public class FlashMathMenu extends Activity implements OnClickListener{
	private ImageView home;
	private ImageView add_img;
	private ImageView sub_img;
	private ImageView mul_img;
	private ImageView div_img;
	@Override
	protected void onStart() {
		super.onStart();
		try {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.flashmath_mainmenu);
        home = (ImageView) findViewById(R.id.flashmathhome);
        add_img = (ImageView) findViewById(R.id.addition);
        sub_img = (ImageView) findViewById(R.id.subtraction);
        mul_img = (ImageView) findViewById(R.id.multiple);
        div_img = (ImageView) findViewById(R.id.division);
        home.setOnClickListener(this);
        add_img.setOnClickListener(this);
        sub_img.setOnClickListener(this);
        mul_img.setOnClickListener(this);
        div_img.setOnClickListener(this);
        
     }
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.flashmathhome:
			// Finishing returns to the activity below this one on the back stack.
			finish();
			break;
		case R.id.addition:
			// The extra name "operation" must match the key MathCard reads with getInt.
			Intent iadd = new Intent(this,MathCard.class);
			iadd.putExtra("operation", 1);
			startActivity(iadd);
			break;
		case R.id.subtraction:
			Intent isub = new Intent(this,MathCard.class);
			isub.putExtra("operation", 2);
			startActivity(isub);
			break;
		case R.id.multiple:
			Intent imul = new Intent(this,MathCard.class);
			imul.putExtra("operation", 3);
			startActivity(imul);
			break;
		case R.id.division:
			Intent idiv = new Intent(this,MathCard.class);
			idiv.putExtra("operation", 4);
			startActivity(idiv);
			break;
		// Any other id is ignored.
		default:
			break;
		}
		
	}
}
