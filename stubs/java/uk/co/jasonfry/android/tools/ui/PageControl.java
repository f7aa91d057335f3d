package uk.co.jasonfry.android.tools.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the android-ui-utils PageControl: a row of small dots, one per page, with the current
 * page's dot white and the others grey. Only the members the app calls.
 */
public class PageControl extends LinearLayout {

	private int mCurrentPage;

	public PageControl(Context context) {
		super(context);
		setGravity(Gravity.CENTER_HORIZONTAL);
	}

	/** Orientation and gravity come from the XML (LinearLayout's default orientation is horizontal). */
	public PageControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int pageCount) {
		removeAllViews();
		float density = getResources().getDisplayMetrics().density;
		int size = Math.round(6 * density), margin = Math.round(3 * density);
		for (int i = 0; i < pageCount; i++) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.setMargins(margin, margin, margin, margin);
			addView(new View(getContext()), lp);
		}
		recolour();
	}

	public void setCurrentPage(int currentPage) {
		mCurrentPage = currentPage;
		recolour();
	}

	private void recolour() {
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).setBackgroundColor(i == mCurrentPage ? Color.parseColor("#FFFFFF") : Color.parseColor("#808080"));
	}
}
