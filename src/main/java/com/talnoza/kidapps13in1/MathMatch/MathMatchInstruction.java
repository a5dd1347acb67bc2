package com.talnoza.kidapps13in1.MathMatch;

import android.app.Activity;

/** Skeleton: replaced by its issue. */
public class MathMatchInstruction extends Activity {
}
