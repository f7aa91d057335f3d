package uk.co.jasonfry.android.tools.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Stand-in for the android-ui-utils SwipeView: a HorizontalScrollView whose pages, each as wide as
 * the view, sit in a horizontal LinearLayout and are changed by a horizontal swipe. Only the members
 * the app calls.
 */
public class SwipeView extends HorizontalScrollView {

	public interface OnPageChangedListener {
		void onPageChanged(int oldPage, int newPage);
	}

	private LinearLayout mContainer;
	private int mCurrentPage;
	private float mDownX;
	private OnPageChangedListener mOnPageChangedListener;
	private PageControl mPageControl;

	public SwipeView(Context context) {
		super(context);
		init();
	}

	public SwipeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SwipeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setHorizontalScrollBarEnabled(false);
		mContainer = new LinearLayout(getContext());
		mContainer.setOrientation(LinearLayout.HORIZONTAL);
		super.addView(mContainer, -1, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public LinearLayout getChildContainer() {
		return mContainer;
	}

	@Override
	public void addView(View page) {
		int width = getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
		mContainer.addView(page, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
		if (mPageControl != null) mPageControl.setPageCount(getPageCount());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		for (int i = 0; i < mContainer.getChildCount(); i++) {
			ViewGroup.LayoutParams lp = mContainer.getChildAt(i).getLayoutParams();
			if (width > 0 && lp.width != width) lp.width = width;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		scrollTo(mCurrentPage * getWidth(), 0);
	}

	public int getPageCount() {
		return mContainer.getChildCount();
	}

	public int getCurrentPage() {
		return mCurrentPage;
	}

	public void scrollToPage(int page) {
		goToPage(page, false);
	}

	private void goToPage(int page, boolean smooth) {
		page = Math.max(0, Math.min(page, getPageCount() - 1));
		int oldPage = mCurrentPage;
		mCurrentPage = page;
		if (smooth) smoothScrollTo(page * getWidth(), 0);
		else scrollTo(page * getWidth(), 0);
		if (page != oldPage) {
			if (mOnPageChangedListener != null) mOnPageChangedListener.onPageChanged(oldPage, page);
			if (mPageControl != null) mPageControl.setCurrentPage(page);
		}
	}

	public void setOnPageChangedListener(OnPageChangedListener listener) {
		mOnPageChangedListener = listener;
	}

	public void setPageControl(PageControl pageControl) {
		mPageControl = pageControl;
		pageControl.setPageCount(getPageCount());
		pageControl.setCurrentPage(mCurrentPage);
	}

	public PageControl getPageControl() {
		return mPageControl;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// A drag that starts on a page reaches onTouchEvent without its ACTION_DOWN.
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownX = ev.getX();
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float dx = ev.getX() - mDownX;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			scrollTo(mCurrentPage * getWidth() - (int) dx, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int threshold = getWidth() > 0 ? getWidth() / 3 : 50;
			if (dx < -threshold) goToPage(mCurrentPage + 1, true);
			else if (dx > threshold) goToPage(mCurrentPage - 1, true);
			else goToPage(mCurrentPage, true);
			break;
		}
		return true;
	}
}
