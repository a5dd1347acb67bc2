package com.talnoza.kidapps13in1;

import android.app.Activity;

/** Skeleton: replaced by its issue. */
public class GeneralWords extends Activity {
}
