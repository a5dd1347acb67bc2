package com.talnoza.kidapps13in1;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.FrameLayout;

/** Skeleton: replaced by the swipe gallery (issue 3). */
public class FlingGallery extends FrameLayout {
	public interface MyEventListener { void myEventOccurred(MyEvent evt); }
	public static class MyEvent { public int position; }
	public FlingGallery(Context context) { super(context); }
	public void setAdapter(Adapter adapter) { }
	public void setPaddingWidth(int width) { }
	public boolean onGalleryTouchEvent(MotionEvent event) { return false; }
	public void addMyEventListener(MyEventListener listener) { }
}
