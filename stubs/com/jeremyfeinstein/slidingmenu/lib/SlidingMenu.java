package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library, which no registry reachable here serves. The content and
 * the menu both live in this view, so that both stay in the activity's window; toggle shows the
 * menu over the left of the content, as wide as the screen less the behind offset, and a second
 * toggle or showContent hides it. Dragging is not rebuilt: the shadow width, fade and touch mode are
 * kept for it.
 */
public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;

	private final FrameLayout above;
	private final FrameLayout behind;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_FULLSCREEN;
	private int shadowWidth;
	private int behindOffset;
	private float fadeDegree;

	public SlidingMenu(Context context) {
		super(context);
		above = new FrameLayout(context);
		behind = new FrameLayout(context);
		// Laid out but not shown, as a menu behind the content would be.
		behind.setVisibility(View.INVISIBLE);
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setContent(View view) {
		above.removeAllViews();
		above.addView(view);
	}

	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public void toggle() {
		if (behind.getVisibility() == View.VISIBLE) {
			showContent();
		} else {
			behind.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels - behindOffset;
			behind.requestLayout();
			behind.setVisibility(View.VISIBLE);
		}
	}

	public void showContent() {
		behind.setVisibility(View.INVISIBLE);
	}
}
