/*
 * Shows the tutorial matches screen in the same layout as the home screen; the fragment is added
 * only on a fresh start, since on recreation the fragment manager restores it.
 */
package com.app.scoremat;

import android.os.Bundle;

/**
 * Tutorial home: the mockup matches list in the content frame.
 */
public class TutoHomeActivity extends TutoBaseActivity {

	public TutoHomeActivity() {
		super(R.string.app_name);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame, new TutoMatchesActivity()).commit();
		}
	}
}
