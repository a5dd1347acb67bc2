package com.talnoza.kidapps13in1;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

/**
 * Shows one page of the adapter at a time. The activity passes its touches to
 * onGalleryTouchEvent: a swipe to the left shows the next page, to the right the previous one,
 * wrapping round at both ends, and every move tells the listeners the new position.
 */
public class FlingGallery extends FrameLayout {

	// a swipe must cover this many dips before the page changes
	private static final int SWIPE_DISTANCE = 50;

	private Adapter mAdapter;
	private View mCurrentView;
	private int mCurrentPosition = 0;
	private float mDownX;
	private List<MyEventListener> mListeners = new ArrayList<MyEventListener>();

	public FlingGallery(Context context) {
		super(context);
	}

	public interface MyEventListener {
		void myEventOccurred(MyEvent evt);
	}

	public static class MyEvent extends EventObject {
		public int position;

		public MyEvent(Object source, int position) {
			super(source);
			this.position = position;
		}
	}

	public void addMyEventListener(MyEventListener listener) {
		mListeners.add(listener);
	}

	// the gap kept on both sides of the page, between it and its neighbours
	public void setPaddingWidth(int width) {
		setPadding(width, 0, width, 0);
	}

	public void setAdapter(Adapter adapter) {
		mAdapter = adapter;
		mCurrentPosition = 0;
		showPosition(0);
	}

	public boolean onGalleryTouchEvent(MotionEvent event) {
		float distance = event.getX() - mDownX;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// the page follows the finger until it is let go
			mCurrentView.setTranslationX(distance);
			break;
		case MotionEvent.ACTION_UP:
			mCurrentView.setTranslationX(0);
			float swipe = SWIPE_DISTANCE * getResources().getDisplayMetrics().density;
			if (distance < -swipe) {
				movePosition(1);
			} else if (distance > swipe) {
				movePosition(-1);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			mCurrentView.setTranslationX(0);
			break;
		}
		return true;
	}

	private void movePosition(int step) {
		int count = mAdapter.getCount();
		mCurrentPosition = (mCurrentPosition + step + count) % count;
		showPosition(mCurrentPosition);
		for (MyEventListener listener : mListeners) {
			listener.myEventOccurred(new MyEvent(this, mCurrentPosition));
		}
	}

	private void showPosition(int position) {
		// the page shown so far goes back to the adapter to be reused
		View view = mAdapter.getView(position, mCurrentView, this);
		if (view != mCurrentView) {
			removeAllViews();
			addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			mCurrentView = view;
		}
	}
}
