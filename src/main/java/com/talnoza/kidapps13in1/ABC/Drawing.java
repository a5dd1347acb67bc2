package com.talnoza.kidapps13in1.ABC;

import android.content.Context;
import android.view.View;

/** Skeleton: replaced by the tracing layer (issue 4). */
public class Drawing extends View {
	public Drawing(Context context) { super(context); }
}
