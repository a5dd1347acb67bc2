/*
 * Shows five saved player slots and lets the user pick one, create a profile in an empty slot, or
 * delete a profile. Each slot's name and level are stored in that slot's own preferences file.
 * onCreate reads all five names and levels into public static fields, and callCreateProfile then
 * draws each slot from those names. The string "blank" is the marker for an empty slot throughout.
 * onClick sends an empty slot to MathWhiz and a filled slot to MathWhizMenu, and a delete
 * overwrites the stored name and restarts the screen so the slots are read again.
 */
package com.talnoza.kidapps13in1.MathWhiz;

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
import com.talnoza.kidapps13in1.R;

import java.io.FileOutputStream;

/**
 * The activity is the click listener for the ten slot buttons and the home button, so one onClick
 * method handles every tap by switching on the tapped view's id.
 */
public class MathWhizProfiles extends Activity implements View.OnClickListener
{
	String FILENAME = "soundCheck";
	ImageView homeBtn,createPName1,createPName2,createPName3,createPName4,createPName5;
	ImageView delPName1,delPName2,delPName3,delPName4,delPName5;
	boolean loginOrNot = true;
	/**
	 * callCreateProfile sets a flag to true when its slot's name is "blank", and onClick reads it
	 * to decide between creating and loading a profile. Nothing in this class sets a flag back to
	 * false, and each new instance of the screen starts with all five false.
	 */
	boolean pName1 = false,pName2 = false,pName3 = false,pName4 = false,pName5 = false;
	FileOutputStream fos;
	/**
	 * These hold the names loaded in onCreate, with "blank" for an empty slot. Being static, they
	 * keep their values after this instance is gone.
	 */
	public static String profileName1;
	public static String profileName2;
	public static String profileName3;
	public static String profileName4;
	public static String profileName5;

	TextView userName1,userName2,userName3,userName4,userName5;
	/**
	 * Each level is read in onCreate and is 1000 when the slot has never stored one. It is passed
	 * on as "whichLevel" when that slot logs in.
	 */
	public static int userLevel1;
	public static int userLevel2;
	public static int userLevel3;
	public static int userLevel4;
	public static int userLevel5;
	
	/**
	 * getSharedPreferenceData and getUserLevel reassign these handles each time they run.
	 * delUserProfile uses them without fetching, so onCreate must have set them first.
	 */
	public static SharedPreferences profileDetails1,profileDetails2,profileDetails3,profileDetails4,profileDetails5;
	public static String filename1 = "proName1",filename2 = "proName2",filename3 = "proName3",filename4 = "proName4",filename5 = "proName5";
	@Override
	protected void onStart() 
	{
	    super.onStart();
	    // An analytics failure is caught and printed rather than thrown, so it cannot stop the
	    // screen from starting.
	    try
        {
	    FlurryAgent.onStartSession(this, getString(R.string.flurry_api_key));
        }
        catch (Exception e) 
        {
        	e.printStackTrace();
        }    
	}
	
	@Override
	protected void onStop() 
	{
	    super.onStop();
	    // This closes the session opened in onStart. Errors here are also only printed.
	    try
        {
	    FlurryAgent.onEndSession(this);
        }
        catch (Exception e) 
        {
		     e.printStackTrace();
        }
	}
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		 // Android requires window features to be requested before setContentView, so this line
		 // and the fullscreen flags must stay above the layout call.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);  
		 getWindow().setFlags( 
		         WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		         WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mathwhiz_profiles);
        
        // Each slot has its own private preferences file, proName1 to proName5, and its
        // keys end in the slot number: slot 3 uses "sharedData3" and "level3".
        profileDetails1 = getSharedPreferences(filename1, MODE_PRIVATE);
        profileDetails2 = getSharedPreferences(filename2, MODE_PRIVATE);
        profileDetails3 = getSharedPreferences(filename3, MODE_PRIVATE);
        profileDetails4 = getSharedPreferences(filename4, MODE_PRIVATE);
        profileDetails5 = getSharedPreferences(filename5, MODE_PRIVATE);
        
        // The names must be loaded before callCreateProfile runs, because it calls equals on each
        // one. For slots 1 to 5 the result is never null, because a missing key yields "blank".
        profileName1 = getSharedPreferenceData(1);
        profileName2 = getSharedPreferenceData(2);
        profileName3 = getSharedPreferenceData(3);
        profileName4 = getSharedPreferenceData(4);
        profileName5 = getSharedPreferenceData(5);
        
        userLevel1 = getUserLevel(1);
        userLevel2 = getUserLevel(2);
        userLevel3 = getUserLevel(3);
        userLevel4 = getUserLevel(4);
        userLevel5 = getUserLevel(5);
		// This needs the layout already set, so findViewById can find the slot views, and the
		// names already loaded.
		callCreateProfile();		
		
        homeBtn = (ImageView)findViewById(R.id.homeBtn);
		homeBtn.setOnClickListener(this);
	}
     /**
      * Reads the slot's level key from its preferences file and returns 1000 when that key is
      * missing. It returns 5000 when the slot number is not 1 to 5, since no case then replaces
      * the starting value. For example, getUserLevel(3) on a new install gives 1000, and
      * getUserLevel(7) gives 5000.
      */
     public int getUserLevel(int getULevel)
     {
    	 int levelDataReturn = 5000;
    	 switch (getULevel) 
    	 {
			case 1:
			{
				profileDetails1 = getSharedPreferences(filename1, MODE_PRIVATE);
				levelDataReturn = profileDetails1.getInt("level1", 1000);
				
				break;
			}
			case 2:
			{
				profileDetails2 = getSharedPreferences(filename2, MODE_PRIVATE);
				levelDataReturn = profileDetails2.getInt("level2", 1000);
				break;
			}
			case 3:
			{
				profileDetails3 = getSharedPreferences(filename3, MODE_PRIVATE);
				levelDataReturn = profileDetails3.getInt("level3", 1000);
				break;
			}
			case 4:
			{
				profileDetails4 = getSharedPreferences(filename4, MODE_PRIVATE);
				levelDataReturn = profileDetails4.getInt("level4", 1000);
				break;
			}
			case 5:
			{
				profileDetails5 = getSharedPreferences(filename5, MODE_PRIVATE);
				levelDataReturn = profileDetails5.getInt("level5", 1000);
				break;
			}

			default:
				break;
		 }
    	 
		return levelDataReturn;
     }
	/**
	 * Binds the slot views, then styles each slot from its stored name. Every call sets the views
	 * again, so it can run more than once on the same screen.
	 */
	private void callCreateProfile()
	{

		createPName1 = (ImageView)findViewById(R.id.loadName1);
		createPName2 = (ImageView)findViewById(R.id.loadName2);
		createPName3 = (ImageView)findViewById(R.id.loadName3);
		createPName4 = (ImageView)findViewById(R.id.loadName4);
		createPName5 = (ImageView)findViewById(R.id.loadName5);
		
		delPName1 = (ImageView)findViewById(R.id.delName1);
		delPName2 = (ImageView)findViewById(R.id.delName2);
		delPName3 = (ImageView)findViewById(R.id.delName3);
		delPName4 = (ImageView)findViewById(R.id.delName4);
		delPName5 = (ImageView)findViewById(R.id.delName5);
		
		userName1 = (TextView)findViewById(R.id.un1);
		userName2 = (TextView)findViewById(R.id.un2);
		userName3 = (TextView)findViewById(R.id.un3);
		userName4 = (TextView)findViewById(R.id.un4);
		userName5 = (TextView)findViewById(R.id.un5);
			
			
		// An empty slot shows the arrow image and is marked for creation. A filled slot shows the
		// login image, makes its delete button visible and prints the name. For example, a file
		// with no "sharedData1" key reads as "blank", so slot 1 shows the arrow.
		if(profileName1.equals("blank"))
		{
			createPName1.setBackgroundResource(R.drawable.arrow);
			pName1 =true;
		}
		else
		{
			createPName1.setBackgroundResource(R.drawable.btn_login);
			delPName1.setVisibility(View.VISIBLE);
			userName1.setText(profileName1);
		}
		if(profileName2.equals("blank"))
		{
			createPName2.setBackgroundResource(R.drawable.arrow);
			pName2 =true;
		}
		else
		{
			createPName2.setBackgroundResource(R.drawable.btn_login);
			delPName2.setVisibility(View.VISIBLE);
			userName2.setText(profileName2);
		}
		if(profileName3.equals("blank"))
		{
			createPName3.setBackgroundResource(R.drawable.arrow);
			pName3 =true;
		}
		else
		{
			createPName3.setBackgroundResource(R.drawable.btn_login);
			delPName3.setVisibility(View.VISIBLE);
			userName3.setText(profileName3);
		}
		if(profileName4.equals("blank"))
		{
			createPName4.setBackgroundResource(R.drawable.arrow);
			pName4 =true;
		}
		else
		{
			createPName4.setBackgroundResource(R.drawable.btn_login);
			delPName4.setVisibility(View.VISIBLE);
			userName4.setText(profileName4);
		}
		if(profileName5.equals("blank"))
		{
			createPName5.setBackgroundResource(R.drawable.arrow);
			pName5 =true;
		}
		else
		{
			createPName5.setBackgroundResource(R.drawable.btn_login);
			delPName5.setVisibility(View.VISIBLE);
			userName5.setText(profileName5);
		}
		
		// Setting the listener again on a later call replaces the earlier one, so a slot never
		// ends up with two handlers.
		createPName1.setOnClickListener(this);
		createPName2.setOnClickListener(this);
		createPName3.setOnClickListener(this);
		createPName4.setOnClickListener(this);
		createPName5.setOnClickListener(this);
		
		delPName1.setOnClickListener(this);
		delPName2.setOnClickListener(this);
		delPName3.setOnClickListener(this);
		delPName4.setOnClickListener(this);
		delPName5.setOnClickListener(this);
}
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
			// delUserProfile has already started the replacement screen and finished this one by
			// the time callCreateProfile runs. That call only redraws this instance from the
			// static names, which the delete does not change.
			case R.id.delName1:
				{
					delUserProfile(1);
					callCreateProfile();
					break;
				}
			case R.id.loadName1:
			{
				// An empty slot opens MathWhiz with only the slot number under "whichProfile". A
				// filled slot opens MathWhizMenu with the cached level and the slot number. For
				// example, a filled slot 1 with no stored level sends whichLevel 1000 and
				// fromWhichUserProfile 1.
				if(pName1)
				{
					Bundle name1  = new Bundle();
					name1.putInt("whichProfile", 1);
						
					Intent profile1 = new Intent(MathWhizProfiles.this, MathWhiz.class);
					profile1.putExtras(name1);
					startActivity(profile1);
				}
				else
				{
					Bundle user1 = new Bundle();
					user1.putInt("whichLevel", userLevel1);
					user1.putInt("fromWhichUserProfile", 1);
					Intent intent = new Intent(MathWhizProfiles.this,MathWhizMenu.class);
					intent.putExtras(user1);
				
					startActivity(intent);
				}
				
				break;
			}
			case R.id.delName2:
			{
				delUserProfile(2);
				callCreateProfile();
				break;
			}
			case R.id.loadName2:
			{
				// This is the same branch as slot 1: pName2 picks creation in MathWhiz or loading
				// into MathWhizMenu for slot 2.
				if(pName2)
				{
					Bundle name2  = new Bundle();
					name2.putInt("whichProfile", 2);

					Intent profile2 = new Intent(MathWhizProfiles.this, MathWhiz.class);
					profile2.putExtras(name2);
					startActivity(profile2);
				}
				else
				{
					Bundle user2 = new Bundle();
					
					user2.putInt("fromWhichUserProfile", 2);
					
					user2.putInt("whichLevel", userLevel2);
					Intent intent = new Intent(MathWhizProfiles.this,MathWhizMenu.class);
					intent.putExtras(user2);
					startActivity(intent);
				}
				break;
			}
			case R.id.delName3:
			{
				delUserProfile(3);
				callCreateProfile();
				break;
			}
			case R.id.loadName3:
			{
				if(pName3)
				{
					Bundle name3  = new Bundle();
					name3.putInt("whichProfile", 3);
					
					Intent profile3 = new Intent(MathWhizProfiles.this, MathWhiz.class);
					profile3.putExtras(name3);
					startActivity(profile3);
				}
				else
				{
					Bundle user3 = new Bundle();
					
					user3.putInt("fromWhichUserProfile", 3);
					
					user3.putInt("whichLevel", userLevel3);
					Intent intent = new Intent(MathWhizProfiles.this,MathWhizMenu.class);
					intent.putExtras(user3);
					startActivity(intent);
				}
				break;
			}
			case R.id.delName4:
			{
				delUserProfile(4);
				callCreateProfile();
				break;
			}
			case R.id.loadName4:
			{
				// The level sent comes from the static field loaded in onCreate, not from a fresh
				// read of the file.
				if(pName4)
				{
					Bundle name4  = new Bundle();
					name4.putInt("whichProfile", 4);
					
					Intent profile4 = new Intent(MathWhizProfiles.this, MathWhiz.class);
					profile4.putExtras(name4);
					startActivity(profile4);
				}
				else
				{
					Bundle user4 = new Bundle();
					
					user4.putInt("fromWhichUserProfile", 4);
					user4.putInt("whichLevel", userLevel4);
					Intent intent = new Intent(MathWhizProfiles.this,MathWhizMenu.class);
					intent.putExtras(user4);
					startActivity(intent);
				}
				break;
			}
			
			case R.id.delName5:
			{
				delUserProfile(5);
				callCreateProfile();
				break;
			}
			case R.id.loadName5:
			{
				if(pName5)
				{
					Bundle name5  = new Bundle();
					name5.putInt("whichProfile", 5);

					Intent profile5 = new Intent(MathWhizProfiles.this, MathWhiz.class);
					profile5.putExtras(name5);
					startActivity(profile5);
				}
				else
				{
					Bundle user5 = new Bundle();
					
					user5.putInt("fromWhichUserProfile", 5);
					
					user5.putInt("whichLevel", userLevel5);
					Intent intent = new Intent(MathWhizProfiles.this,MathWhizMenu.class);
					intent.putExtras(user5);
					startActivity(intent);
				}
				break;
			}

			// Home closes this screen without starting anything new, so Android returns to the
			// activity beneath it in the back stack.
			case R.id.homeBtn:
				finish();
				break;
	
		}
	} 
		/**
		 * Empties a slot by writing "blank" over its name rather than removing the key, so the
		 * default in getSharedPreferenceData and a deleted slot read the same. The slot's level
		 * key is left untouched.
		 */
		public void delUserProfile(int profileDel)
		{
			// This exact string must match the "blank" default in getSharedPreferenceData and the
			// checks in callCreateProfile, or a deleted slot would show as a profile with that
			// name.
			String userName = "blank";
			switch (profileDel) 
			{
				case 1:
				{
					SharedPreferences.Editor myEditor1 = profileDetails1.edit();
					myEditor1.putString("sharedData1",userName);
					// commit writes to storage before it returns, so the restarted screen reads
					// the blank name when its onCreate loads the slots.
					myEditor1.commit();
					break;
				}
				case 2:
				{
					SharedPreferences.Editor myEditor2 = profileDetails2.edit();
					myEditor2.putString("sharedData2",userName);
					myEditor2.commit();
					break;
				}
				case 3:
				{
					SharedPreferences.Editor myEditor3 = profileDetails3.edit();
					myEditor3.putString("sharedData3",userName);
					myEditor3.commit();
					break;
				}
				case 4:
				{
					SharedPreferences.Editor myEditor4 = profileDetails4.edit();
					myEditor4.putString("sharedData4",userName);
					myEditor4.commit();
					break;
				}
				case 5:
				{
					SharedPreferences.Editor myEditor5 = profileDetails5.edit();
					myEditor5.putString("sharedData5",userName);
					myEditor5.commit();
					break;
				}

				default:
					break;
			}
			// Starts a fresh copy of this screen, whose onCreate re-reads all five slots from
			// storage, and closes this one. This happens even when the slot number is outside 1 to
			// 5 and nothing was written.
			Intent intent = new Intent(MathWhizProfiles.this,MathWhizProfiles.class);
			startActivity(intent);
			finish();
		}
		
		/**
		 * Returns the slot's stored name, or "blank" when the key has never been written. A slot
		 * number outside 1 to 5 returns null, and callers in this class pass only 1 to 5.
		 */
		public String getSharedPreferenceData(int whichP)
		{
			String dataReturn = null;
			switch (whichP) 
			{
				case 1:
				{
					// The handle is fetched again here because onCreate calls this method right
					// after storing it, and getUserLevel follows the same pattern.
					profileDetails1 = getSharedPreferences(filename1, MODE_PRIVATE);
					dataReturn = profileDetails1.getString("sharedData1","blank");
					break;
				}
				case 2:
				{
					profileDetails2 = getSharedPreferences(filename2, MODE_PRIVATE);
					dataReturn = profileDetails2.getString("sharedData2","blank");
					break;
				}
				case 3:
				{
					profileDetails3 = getSharedPreferences(filename3, MODE_PRIVATE);
					dataReturn = profileDetails3.getString("sharedData3","blank");
					break;
				}
				case 4:
				{
					profileDetails4 = getSharedPreferences(filename4, MODE_PRIVATE);
					dataReturn = profileDetails4.getString("sharedData4","blank");
					break;
				}
				case 5:
				{
					profileDetails5 = getSharedPreferences(filename5, MODE_PRIVATE);
					dataReturn = profileDetails5.getString("sharedData5","blank");
					break;
				}

				default:
					break;
			}
			return dataReturn;
		}
 }
