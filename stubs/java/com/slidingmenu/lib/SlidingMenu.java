/*
 * Each set call replaces the previous view. Children stay ordered content, left menu, right menu,
 * and the behind offset becomes a margin on the inner side of each menu.
 */
package com.slidingmenu.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library's SlidingMenu: a FrameLayout holding the content view at the
 * bottom, the behind (left) menu above it and the secondary (right) menu on top. Menus are shown and
 * hidden by visibility, without animation. Only the members the app calls.
 */
public class SlidingMenu extends FrameLayout {

	public static final int LEFT_RIGHT = 2;
	public static final int TOUCHMODE_NONE = 2;

	private View mAbove, mBehind, mSecondary;
	private int mShadowWidth, mShadowDrawable, mSecondaryShadowDrawable, mBehindOffset;
	private float mFadeDegree;
	private int mMode, mTouchModeAbove;

	public SlidingMenu(Context context) {
		super(context);
	}

	public void setContent(View view) {
		if (mAbove != null) removeView(mAbove);
		mAbove = view;
		addView(view, 0);
	}

	public void setMenu(int layoutRes) {
		setMenu(LayoutInflater.from(getContext()).inflate(layoutRes, this, false));
	}

	public void setMenu(View view) {
		if (mBehind != null) removeView(mBehind);
		mBehind = view;
		view.setVisibility(View.GONE);
		addView(view, mAbove != null ? 1 : 0, menuParams(true));
	}

	public void setSecondaryMenu(int layoutRes) {
		setSecondaryMenu(LayoutInflater.from(getContext()).inflate(layoutRes, this, false));
	}

	public void setSecondaryMenu(View view) {
		if (mSecondary != null) removeView(mSecondary);
		mSecondary = view;
		view.setVisibility(View.GONE);
		addView(view, menuParams(false));
	}

	private FrameLayout.LayoutParams menuParams(boolean left) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		if (left) lp.rightMargin = mBehindOffset;
		else lp.leftMargin = mBehindOffset;
		return lp;
	}

	public void toggle() {
		if (isMenuShowing()) showContent();
		else showMenu();
	}

	public void showMenu() {
		setShown(mBehind, true);
		setShown(mSecondary, false);
	}

	public void showSecondaryMenu() {
		setShown(mSecondary, true);
		setShown(mBehind, false);
	}

	public void showContent() {
		setShown(mBehind, false);
		setShown(mSecondary, false);
	}

	private static void setShown(View v, boolean shown) {
		if (v != null) v.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	public boolean isMenuShowing() {
		return (mBehind != null && mBehind.getVisibility() == View.VISIBLE) || isSecondaryMenuShowing();
	}

	public boolean isSecondaryMenuShowing() {
		return mSecondary != null && mSecondary.getVisibility() == View.VISIBLE;
	}

	/**
	 * These setters only store their values and nothing reads them, so no shadow, fade, mode or
	 * touch mode takes effect, unlike the library.
	 */
	public void setShadowWidthRes(int dimenRes) {
		mShadowWidth = getResources().getDimensionPixelSize(dimenRes);
	}

	public void setShadowDrawable(int drawableRes) {
		mShadowDrawable = drawableRes;
	}

	public void setSecondaryShadowDrawable(int drawableRes) {
		mSecondaryShadowDrawable = drawableRes;
	}

	public void setBehindOffsetRes(int dimenRes) {
		mBehindOffset = getResources().getDimensionPixelSize(dimenRes);
		if (mBehind != null) mBehind.setLayoutParams(menuParams(true));
		if (mSecondary != null) mSecondary.setLayoutParams(menuParams(false));
	}

	public void setFadeDegree(float degree) {
		mFadeDegree = degree;
	}

	public void setMode(int mode) {
		mMode = mode;
	}

	public void setTouchModeAbove(int mode) {
		mTouchModeAbove = mode;
	}
}
