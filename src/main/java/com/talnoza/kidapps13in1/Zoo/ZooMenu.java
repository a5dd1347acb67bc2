/*
 * Shows a full-screen menu with three picture buttons for word sets, a home button and a sound
 * toggle. Each picture button opens GeneralWords and passes two extras: a string-array resource id
 * and a shared background drawable id. The home button closes the menu. The toggle's state is
 * stored in the private "MyPreferences" file under "audio_of_off_state" and restored on creation,
 * and its background image always matches that state. An analytics session is opened in onStart
 * and closed in onStop.
 */
package com.talnoza.kidapps13in1.Zoo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.GeneralWords;
import com.talnoza.kidapps13in1.R;

public class ZooMenu extends Activity implements View.OnClickListener {
    /**
     * Assigned only inside savePreferences; setToggleButton reads through a local instead.
     */
    SharedPreferences preferences;
    ToggleButton sOnOff;
    private ImageView zoo_animal_img, zoo_more_animal_img, zoo_even_more_animal_img, zoohome_img;
    /* Preferences file name */
    public static final String PREFS_NAME = "MyPreferences";

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Any failure to start the analytics session is printed and swallowed, so the menu
            // still opens.
            FlurryAgent.onStartSession(this, getString(R.string.flurry_api_key));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the session opened in onStart; failures are only logged.
        try {
            /* Flurry-Code */
            FlurryAgent.onEndSession(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws when the title
        // bar is removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.zoo_mainmenu);

        zoo_animal_img = (ImageView) findViewById(R.id.animalImage);
        zoo_more_animal_img = (ImageView) findViewById(R.id.moreAnimalImage);
        zoo_even_more_animal_img = (ImageView) findViewById(R.id.evenMoreAnimalImage);
        zoohome_img = (ImageView) findViewById(R.id.zoohome);
        sOnOff = (ToggleButton) findViewById(R.id.Soundonoff);

        zoo_animal_img.setOnClickListener(this);
        zoo_more_animal_img.setOnClickListener(this);
        zoo_even_more_animal_img.setOnClickListener(this);
        zoohome_img.setOnClickListener(this);
        sOnOff.setOnClickListener(this);

        // Runs after sOnOff is looked up, because it dereferences it to restore the saved sound
        // state.
        setToggleButton();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Soundonoff:
                // The ToggleButton flips its checked state before the listener runs, so isChecked
                // already holds the new value the user chose.
                if (sOnOff.isChecked()) {
                    savePreferences(true);
                    sOnOff.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.audioon));
                } else {
                    savePreferences(false);
                    sOnOff.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.audiooff));
                }
                break;
            case R.id.evenMoreAnimalImage:
                try {
                    Intent iItemFarm = new Intent(ZooMenu.this, GeneralWords.class);
                    // Both extras are int resource ids; only the array id differs between the
                    // three picture buttons.
                    iItemFarm.putExtra("wordArray", R.array.evenmoreanimal);
                    iItemFarm.putExtra("bg_image", R.drawable.inthezoo_border);
                    startActivity(iItemFarm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.animalImage:
                try {
                    Intent iFarmAnimal = new Intent(ZooMenu.this, GeneralWords.class);
                    iFarmAnimal.putExtra("wordArray", R.array.animal);
                    iFarmAnimal.putExtra("bg_image", R.drawable.inthezoo_border);
                    startActivity(iFarmAnimal);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.moreAnimalImage:
                try {
                    Intent iItemFarm = new Intent(ZooMenu.this, GeneralWords.class);
                    iItemFarm.putExtra("wordArray", R.array.moreanimal);
                    iItemFarm.putExtra("bg_image", R.drawable.inthezoo_border);
                    startActivity(iItemFarm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.zoohome:
                try {
                    // Ends this activity, so the screen beneath it in the back stack reappears.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void setToggleButton() {
        // This literal equals PREFS_NAME, and the key matches savePreferences; the file and key
        // must agree in both methods or the toggle would not persist.
        SharedPreferences prefs = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // With nothing saved yet, the default true makes sound start on.
        boolean bSoundonoff = prefs.getBoolean("audio_of_off_state", true);
        sOnOff.setChecked(bSoundonoff);
        if (bSoundonoff) {
            sOnOff.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.audioon));
        } else {
            sOnOff.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.audiooff));
        }
    }

    private void savePreferences(boolean toggle) {
        //Save button status.
        preferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("audio_of_off_state", toggle);
        // commit writes synchronously before returning, so the next onCreate reads the updated
        // value.
        editor.commit();
    }
}
