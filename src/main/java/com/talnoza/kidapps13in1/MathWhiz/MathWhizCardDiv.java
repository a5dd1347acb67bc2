/*
 * Runs a one-minute division quiz: each question multiplies a random divisor and quotient into a
 * dividend, shows dividend ÷ divisor, and places the quotient on one of four buttons among three
 * multiples of it. onCreate loads sounds, reads the level and profile extras, starts a 60 s
 * countdown and draws the first question. An answer tap disables the buttons, scores the pick and
 * posts a delayed message; delayHandler then hides the feedback image, draws the next question,
 * checks streak trophies and re-enables the buttons. Scores live in static fields that the back
 * key or home image reset, and the timer's end opens MathWhizGaveOver.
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
 * Acts as its own click listener for the four answer buttons and the home image, so onClick tells
 * them apart by view id.
 */
public class MathWhizCardDiv extends Activity implements View.OnClickListener  {

    Button divNumber1, divNumber2, divNumber3, divNumber4;
    /**
     * These three describe the question on screen. They are static, so they belong to the class
     * rather than this instance, and each doDivision call overwrites them.
     */
    static public int dividend,divisor,quotient=0;
    TextView divRanNum1, divRanNum2;
    TextView rightAnswerDisplay;
    ImageView newImg;
    /**
     * divRight is the shown score: +2 for each right answer and -1 for each wrong one, never below
     * 0. For example 3 becomes 2 after a miss, and 0 stays 0. divWrong counts misses and divQnum
     * counts taps.
     */
    static public int divRight=0, divWrong=0, divQnum=0;
    MediaPlayer mPlayer1;
    MediaPlayer mPlayer2;
    MediaPlayer mPlayer3;
    MediaPlayer mPlayer4;
    /**
     * Level from the intent extra whichLevel. It is only forwarded to the game-over screen, while
     * question ranges come from MathWhizMenu.userLevelPosition.
     */
    static public int userLevelPositionDiv;
    /**
     * Run of right answers in a row; any wrong answer sets it back to 0, and showTrophies reads
     * it. divtotalRight counts all right answers and is reset only on leaving the screen.
     */
    static public int divcontinuosRightAns = 0;
    static public int divtotalRight = 0;
    CountDownTimer dCounter;
    ImageView backToHome;
    Button exitFromDiv;
    /**
     * Next number to show for each trophy tier. Each starts at 1 and goes up after it is shown, so
     * the first bronze reads 1.
     */
    int brnz=1;
    int slvr=1;
    int gld=1;
    int pltnm=1;
    /**
     * Multiples of the current quotient used as wrong choices, refreshed by each doDivision.
     */
    static public  int wrongAnswerTimes2, wrongAnswerTimes3, wrongAnswerTimes4;
    /**
     * Class code sent as whichClass to the game-over screen.
     */
    public final int divClassValue = 4;
    static public int fromWhichUserProfile;
    int hFlag = 0;

    /**
     * Opens the analytics session with the key from resources. onStop closes it, so the two stay
     * paired for each period the screen is visible. Failures are only printed.
     */
    protected void onStart()
    {
        super.onStart();
        try{
            FlurryAgent.onStartSession(this, getString(R.string.flurry_api_key));
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    protected void onStop()
    {
        super.onStop();
        try{
            FlurryAgent.onEndSession(this);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stops the countdown so onFinish cannot open the game-over screen after this activity is
     * gone, then frees the four sound players. One try covers all four releases, so an exception
     * from one skips the ones after it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dCounter.cancel();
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

        // The layout must supply every id this class looks up: btnNum1 to btnNum4, txtNum1,
        // txtNum2, showTime, rwans, rightAns and the trophy score views.
        setContentView(R.layout.mathwhizcardadd);
        //CHECK THE LEVEL FROM USERLEVELS
        mPlayer1 = MediaPlayer.create(this, R.raw.file_1);
        mPlayer2 = MediaPlayer.create(this, R.raw.file_2);
        mPlayer3 = MediaPlayer.create(this, R.raw.game_over);
        mPlayer4 = MediaPlayer.create(this, R.raw.trophy);
        // The intent must carry extras. A missing whichLevel or fromWhichUserProfile key reads as
        // 0 through Bundle.getInt.
        Bundle getIntFromUserLevels = getIntent().getExtras();
        userLevelPositionDiv = getIntFromUserLevels.getInt("whichLevel");
        fromWhichUserProfile = getIntFromUserLevels.getInt("fromWhichUserProfile");

        try{

            // Counts 60,000 ms in 1,000 ms steps. Each tick writes the whole seconds left: 42,300
            // ms shows "  00:42" and 9,500 ms shows "  00:9". The timer starts before the views
            // are wired and keeps running while answers are checked.
            dCounter= new CountDownTimer(60000,1000) {
                public void onTick(long millisUntilFinished) {
                    TextView timeShow = (TextView) findViewById(R.id.showTime);
                    timeShow.setText("  00:"+millisUntilFinished/1000);

                }

                public void onFinish() {

                    finishGame();

                }
            }.start();
        }
        catch(Exception e){}

        getAllDetails();
    }

    /**
     * Plays the game-over sound if sound is on, clears the streak, and opens MathWhizGaveOver with
     * whichLevel, whichClass and fromWhichUserProfile merged from both bundles into the intent's
     * extras. This activity is not finished here, and the other score fields keep their values.
     */
    private void finishGame() {
        if(MathWhizMenu.checkSoundOnOff){
            mPlayer3.start();
        }
        divcontinuosRightAns = 0;
        Bundle addBundle = new Bundle();
        Bundle user1 = new Bundle();
        user1.putInt("whichLevel", userLevelPositionDiv);
        addBundle.putInt("whichClass", divClassValue);
        addBundle.putInt("fromWhichUserProfile",fromWhichUserProfile);
        Intent intent=new Intent(this,MathWhizGaveOver.class);
        intent.putExtras(addBundle);
        intent.putExtras(user1);
        startActivity(intent);
    }

    /**
     * Must run after setContentView, because it binds the views that doDivision and onClick use.
     * It then sets the operator sign to ÷ and draws the first question.
     */
    private void getAllDetails() {
        divNumber1 = (Button) findViewById(R.id.btnNum1);
        divNumber2 = (Button) findViewById(R.id.btnNum2);
        divNumber3 = (Button) findViewById(R.id.btnNum3);
        divNumber4 = (Button) findViewById(R.id.btnNum4);

        divRanNum1 = (TextView) findViewById(R.id.txtNum1);
        divRanNum2 = (TextView) findViewById(R.id.txtNum2);

        rightAnswerDisplay = (TextView) findViewById(R.id.rightAns);
        backToHome = (ImageView) findViewById(R.id.backHomeAdd);
        backToHome.setOnClickListener(this);

        TextView tv = (TextView)findViewById(R.id.txtArthSymbol);
        tv.setText(""+'\u00F7');

        doDivision();

    }
    private void doDivision() {

        Random divRan = new Random();

        // Ranges come from the level held in MathWhizMenu.userLevelPosition. Index 0 is the
        // divisor and index 1 is the quotient.
        int[] valueOfAAndB = getValuesForDivision(MathWhizMenu.userLevelPosition);
        divisor = valueOfAAndB[0];
        quotient  = valueOfAAndB[1];

                    // A zero would give an answer of 0 or a question dividing by 0, so each value
                    // is raised to 1. An unknown level returns {0, 0} and therefore becomes 1 ÷ 1.
                    if(quotient == 0){
                            quotient = 1;
                        }
                    if(divisor == 0){
                            divisor = 1;
                        }

               // Building the dividend as quotient times divisor keeps every question exact. For
               // example divisor = 4 and quotient = 3 give 12 ÷ 4, with 3 as the answer.
               dividend = quotient * divisor;

               // Wrong choices are two, three and four times the answer. Since the answer is at least 1,
               // they never equal it. For an answer of 3 they are 6, 9 and 12.
               wrongAnswerTimes2 = quotient * 2;
               wrongAnswerTimes3 = quotient * 3;
               wrongAnswerTimes4 = quotient * 4;


        divRanNum1.setText("" + dividend);
        divRanNum2.setText("" + divisor);


        // Picks which of the four buttons gets the quotient; the three multiples fill the other
        // buttons in rising order. For example, quotient 3 with buttonPlace 2 gives buttons
        // reading 6, 9, 3, 12. Listeners are set again on every question, which changes nothing
        // once they are set.
        int buttonPlace = divRan.nextInt(4);
        switch(buttonPlace)
        {
            case 0:
                divNumber1.setText("" + quotient);
                divNumber1.setOnClickListener(this);

                divNumber2.setText("" + wrongAnswerTimes2);
                divNumber2.setOnClickListener(this);

                divNumber3.setText("" + wrongAnswerTimes3);
                divNumber3.setOnClickListener(this);

                divNumber4.setText("" + wrongAnswerTimes4);
                divNumber4.setOnClickListener(this);
                break;

            case 1:

                divNumber1.setText("" + wrongAnswerTimes2);
                divNumber1.setOnClickListener(this);

                divNumber2.setText("" + quotient);
                divNumber2.setOnClickListener(this);

                divNumber3.setText("" + wrongAnswerTimes3);
                divNumber3.setOnClickListener(this);

                divNumber4.setText("" + wrongAnswerTimes4);
                divNumber4.setOnClickListener(this);
                break;

            case 2:
                divNumber1.setText("" + wrongAnswerTimes2);
                divNumber1.setOnClickListener(this);

                divNumber2.setText("" + wrongAnswerTimes3);
                divNumber2.setOnClickListener(this);

                divNumber3.setText("" + quotient);
                divNumber3.setOnClickListener(this);

                divNumber4.setText("" + wrongAnswerTimes4);
                divNumber4.setOnClickListener(this);
                break;

            case 3:
                divNumber1.setText("" + wrongAnswerTimes2);
                divNumber1.setOnClickListener(this);

                divNumber2.setText("" + wrongAnswerTimes3);
                divNumber2.setOnClickListener(this);

                divNumber3.setText("" + wrongAnswerTimes4);
                divNumber3.setOnClickListener(this);

                divNumber4.setText("" + quotient);
                divNumber4.setOnClickListener(this);
                break;

        }

    }
    /**
     * Every tap first increases divQnum, including a tap on the home image. For answer buttons,
     * all four are disabled until delayHandler re-enables them, so one tap scores exactly one
     * question.
     */
    @Override
    public void onClick(View v) {
        divQnum++;

        switch (v.getId()) {

            // The four answer cases differ only in which button's text is checked and which
            // msg.what is sent. delayHandler treats all four what values alike.
            case R.id.btnNum1:
                try{

                    divNumber1.setEnabled(false);
                    divNumber2.setEnabled(false);
                    divNumber3.setEnabled(false);
                    divNumber4.setEnabled(false);
                    // The answer is checked by comparing button text with quotient as a string.
                    // quotient is only replaced when the delayed message draws the next question,
                    // so the check always sees the question on screen.
                    if(divNumber1.getText().toString().equals(""+quotient)) {
                        // newImg is looked up on each answer and kept in a field, because
                        // delayHandler later hides it.
                        newImg = (ImageView) findViewById(R.id.rwans);
                        newImg.setImageResource(R.drawable.correct);
                        if(MathWhizMenu.checkSoundOnOff){
                            mPlayer1.start();
                        }
                        // A new Message is made for each tap; only its what field is set, and that
                        // is all delayHandler reads.
                        Message msg = new Message();
                        msg.what = 1;
                        delayHandler.sendMessageDelayed(msg, DELAYTIME);

                        newImg.setVisibility(View.VISIBLE);
                        // Right pick: score +2, streak +1 and total +1. The feedback image stays
                        // up for DELAYTIME before the next question appears.
                        divRight = divRight +2;
                        divcontinuosRightAns++;
                        divtotalRight++;
                        rightAnswerDisplay.setText(""+divRight);


                    }
                    else{
                        newImg = (ImageView) findViewById(R.id.rwans);
                        newImg.setImageResource(R.drawable.wrong);
                        if(MathWhizMenu.checkSoundOnOff){
                            mPlayer2.start();
                        }
                        Message msg = new Message();
                        msg.what = 1;
                        delayHandler.sendMessageDelayed(msg, DELAYTIME);
                        newImg.setVisibility(View.VISIBLE);

                        // Wrong pick: the streak goes back to 0 and the score drops by 1, but
                        // never below 0.
                        divWrong++;
                        divcontinuosRightAns = 0;
                        if(divRight > 0)divRight--;
                        rightAnswerDisplay.setText(""+divRight);

                    }

                }catch(Exception e)
                {	e.printStackTrace(); }
                break;
            case R.id.btnNum2:
                try{

                    divNumber1.setEnabled(false);
                    divNumber2.setEnabled(false);
                    divNumber3.setEnabled(false);
                    divNumber4.setEnabled(false);
                    if(divNumber2.getText().toString().equals(""+quotient)) {
                        newImg = (ImageView) findViewById(R.id.rwans);
                        newImg.setImageResource(R.drawable.correct);
                        if(MathWhizMenu.checkSoundOnOff){
                            mPlayer1.start();
                        }
                        Message msg = new Message();
                        msg.what = 2;
                        delayHandler.sendMessageDelayed(msg, DELAYTIME);
                        newImg.setVisibility(View.VISIBLE);

                        divRight = divRight +2;
                        divcontinuosRightAns++;
                        divtotalRight++;
                        rightAnswerDisplay.setText(""+divRight);

                    }
                    else{
                        newImg = (ImageView) findViewById(R.id.rwans);
                        newImg.setImageResource(R.drawable.wrong);
                        if(MathWhizMenu.checkSoundOnOff){
                            mPlayer2.start();
                        }
                        Message msg = new Message();
                        msg.what = 2;
                        delayHandler.sendMessageDelayed(msg, DELAYTIME);
                        newImg.setVisibility(View.VISIBLE);

                        divWrong++;
                        divcontinuosRightAns = 0;
                        if(divRight > 0)divRight--;
                        rightAnswerDisplay.setText(""+divRight);

                    }

                }catch(Exception e)
                {	e.printStackTrace(); }
                break;
            case R.id.btnNum3:
                try{

                    divNumber1.setEnabled(false);
                    divNumber2.setEnabled(false);
                    divNumber3.setEnabled(false);
                    divNumber4.setEnabled(false);
                    if(divNumber3.getText().toString().equals(""+quotient)) {
                        newImg = (ImageView) findViewById(R.id.rwans);
                        newImg.setImageResource(R.drawable.correct);
                        if(MathWhizMenu.checkSoundOnOff){
                            mPlayer1.start();
                        }
                        Message msg = new Message();
                        msg.what = 3;
                        delayHandler.sendMessageDelayed(msg, DELAYTIME);
                        newImg.setVisibility(View.VISIBLE);

                        divRight = divRight +2;
                        divcontinuosRightAns++;
                        divtotalRight++;
                        rightAnswerDisplay.setText(""+divRight);

                    }
                    else{
                        newImg = (ImageView) findViewById(R.id.rwans);
                        newImg.setImageResource(R.drawable.wrong);
                        if(MathWhizMenu.checkSoundOnOff){
                            mPlayer2.start();
                        }
                        Message msg = new Message();
                        msg.what = 3;
                        delayHandler.sendMessageDelayed(msg, DELAYTIME);
                        newImg.setVisibility(View.VISIBLE);

                        divWrong++;
                        divcontinuosRightAns = 0;
                        if(divRight > 0)divRight--;
                        rightAnswerDisplay.setText(""+divRight);

                    }

                }catch(Exception e)
                {	e.printStackTrace(); }
                break;
            case R.id.btnNum4:
                try{

                    divNumber1.setEnabled(false);
                    divNumber2.setEnabled(false);
                    divNumber3.setEnabled(false);
                    divNumber4.setEnabled(false);
                    if(divNumber4.getText().toString().equals(""+quotient)) {
                        newImg = (ImageView) findViewById(R.id.rwans);
                        newImg.setImageResource(R.drawable.correct);
                        if(MathWhizMenu.checkSoundOnOff){
                            mPlayer1.start();
                        }
                        Message msg = new Message();
                        msg.what = 4;
                        delayHandler.sendMessageDelayed(msg, DELAYTIME);
                        newImg.setVisibility(View.VISIBLE);

                        divRight = divRight +2;
                        divcontinuosRightAns++;
                        divtotalRight++;
                        rightAnswerDisplay.setText(""+divRight);

                    }
                    else{
                        newImg = (ImageView) findViewById(R.id.rwans);
                        newImg.setImageResource(R.drawable.wrong);
                        if(MathWhizMenu.checkSoundOnOff){
                            mPlayer2.start();
                        }
                        Message msg = new Message();
                        msg.what = 4;
                        delayHandler.sendMessageDelayed(msg, DELAYTIME);
                        newImg.setVisibility(View.VISIBLE);

                        divWrong++;
                        divcontinuosRightAns = 0;
                        if(divRight > 0)divRight--;
                        rightAnswerDisplay.setText(""+divRight);

                    }

                }catch(Exception e)
                {	e.printStackTrace(); }
                break;

            // Home image: stops the timer so it cannot open the game-over screen, clears all
            // static scores and closes without showing results. The back key in onKeyDown does the
            // same.
            case R.id.backHomeAdd:
                dCounter.cancel();

                divQnum = 0;
                divtotalRight = 0;
                divRight=0; divWrong=0;
                divcontinuosRightAns = 0;
                finish();
                break;

        }

    }
    /**
     * Called once after each answered question, so exact matches are enough: a growing streak hits
     * 5, 10, 20 and 25 once each. For example, the fifth right answer in a row shows the bronze
     * count brnz (1 the first time) and raises it to 2. Streaks between milestones, such as 15,
     * award nothing.
     */
    public void showTrophies(){

        switch(divcontinuosRightAns)
        {
            case 5:
                if(MathWhizMenu.checkSoundOnOff){
                    mPlayer4.start();
                }
                TextView tvBrnz = (TextView)findViewById(R.id.bronzescr);
                tvBrnz.setText(""+brnz);
                brnz++;
                break;
            case 10:
                if(MathWhizMenu.checkSoundOnOff){
                    mPlayer4.start();
                }
                TextView tvSlvr = (TextView)findViewById(R.id.silverscr);
                tvSlvr.setText(""+slvr);
                slvr++;
                break;
            case 20:
                if(MathWhizMenu.checkSoundOnOff){
                    mPlayer4.start();
                }
                TextView tvGld = (TextView)findViewById(R.id.goldscr);
                tvGld.setText(""+gld);
                gld++;
                break;
            case 25:
                if(MathWhizMenu.checkSoundOnOff){
                    mPlayer4.start();
                }
                TextView tvPltnm = (TextView)findViewById(R.id.platinumscr);
                tvPltnm.setText(""+pltnm);
                pltnm++;
                break;
            default:
                break;
        }
    }

    /**
     * Built with the no-argument constructor, it runs on the thread that creates the activity, the
     * UI thread, so it can touch views. Each message arrives DELAYTIME after a tap. Every what
     * value does the same work: doDivision runs before showTrophies, and the trophy check uses
     * only the streak.
     */
    public Handler delayHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch(msg.what) {
                case 1: try{
                    newImg.setVisibility(View.GONE);
                    doDivision();
                    showTrophies();
                    divNumber1.setEnabled(true);
                    divNumber2.setEnabled(true);
                    divNumber3.setEnabled(true);
                    divNumber4.setEnabled(true);
                }catch(Exception e){e.printStackTrace();}
                    break;
                case 2: try{
                    newImg.setVisibility(View.GONE);
                    doDivision();
                    showTrophies();
                    divNumber1.setEnabled(true);
                    divNumber2.setEnabled(true);
                    divNumber3.setEnabled(true);
                    divNumber4.setEnabled(true);
                }catch(Exception e){e.printStackTrace();}
                    break;
                case 3: try{
                    newImg.setVisibility(View.GONE);
                    doDivision();
                    showTrophies();
                    divNumber1.setEnabled(true);
                    divNumber2.setEnabled(true);
                    divNumber3.setEnabled(true);
                    divNumber4.setEnabled(true);
                }catch(Exception e){e.printStackTrace();}
                    break;
                case 4: try{
                    newImg.setVisibility(View.GONE);
                    doDivision();
                    showTrophies();
                    divNumber1.setEnabled(true);
                    divNumber2.setEnabled(true);
                    divNumber3.setEnabled(true);
                    divNumber4.setEnabled(true);
                }catch(Exception e){e.printStackTrace();}
                    break;
            }
        }
    };
    /**
     * Gap of 1,300 ms between the feedback image and the next question; taps are blocked during
     * it.
     */
    private static final long DELAYTIME = 1300;

    /**
     * Returns {divisor, quotient}, each drawn from 0 up to the level's bound, inclusive. Any level
     * outside 0 to 4 leaves both at 0, which doDivision raises to 1. For example, level 1 drawing
     * 7 and 4 gives the question 28 ÷ 7.
     */
    public int[] getValuesForDivision(int uLevel) {
        int[] getValuesForAAndB = new int[2];

        switch(uLevel){

            case 0: Random ran1 = new Random();
                getValuesForAAndB[0] =ran1.nextInt(6) ; //0 to 5
                getValuesForAAndB[1] =ran1.nextInt(6) ;
                break;
            case 1: Random ran2 = new Random();
                getValuesForAAndB[0] =ran2.nextInt(11) ; //0 to 10
                getValuesForAAndB[1] =ran2.nextInt(11) ;
                break;
            case 2: Random ran3 = new Random();
                getValuesForAAndB[0] =ran3.nextInt(16) ; //0 to 15
                getValuesForAAndB[1] =ran3.nextInt(16) ;
                break;
            case 3: Random ran4 = new Random();
                getValuesForAAndB[0] =ran4.nextInt(21) ; //0 to 20
                getValuesForAAndB[1] =ran4.nextInt(21) ;
                break;
            case 4: Random ran5 = new Random();
                getValuesForAAndB[0] =ran5.nextInt(31) ; //0 to 30
                getValuesForAAndB[1] =ran5.nextInt(31) ;
                break;
        }
        return getValuesForAAndB;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result;

        // Only the first back-key event counts. Auto-repeat events from a held key have a repeat
        // count above 0 and go to the default handling. The first event resets the same statics as
        // the home image and returns true to consume it.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0))
        {
            dCounter.cancel();
            divQnum = 0;
            divtotalRight = 0;
            divRight=0; divWrong=0;
            divcontinuosRightAns = 0;
            finish();
            result = true;
        }
        else
        {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }
}
