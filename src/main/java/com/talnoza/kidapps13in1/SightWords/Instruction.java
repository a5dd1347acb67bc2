package com.talnoza.kidapps13in1.SightWords;

import android.app.Activity;

/** Skeleton: replaced by its issue. */
public class Instruction extends Activity {
}
