/*
 * Passes the title resource straight to BaseActivity and adds nothing of its own.
 */
package com.app.scoremat;

/**
 * Base of the tutorial screens: the same menus and action bar as every other screen.
 */
public class TutoBaseActivity extends BaseActivity {

	public TutoBaseActivity(int titleRes) {
		super(titleRes);
	}
}
