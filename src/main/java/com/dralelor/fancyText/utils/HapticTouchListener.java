package com.dralelor.fancyText.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Performs the given haptic feedback when a touch goes down, and leaves the touch to the view so
 * its click still happens.
 */
public class HapticTouchListener implements View.OnTouchListener {

	private final int feedbackType;

	public HapticTouchListener(int feedbackType) {
		this.feedbackType = feedbackType;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			v.performHapticFeedback(feedbackType);
		}
		return false;
	}
}
