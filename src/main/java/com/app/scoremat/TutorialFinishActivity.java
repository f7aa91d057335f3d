/*
 * Shows the last tutorial screen, where the enter button only finishes the activity. onResume sets
 * the bottom bar's visibility from the stored access token and then makes it visible. An analytics
 * session runs from start to stop, and Mixpanel is flushed when the screen is destroyed.
 */
package com.app.scoremat;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.flurry.android.FlurryAgent;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class TutorialFinishActivity extends Activity  implements View.OnClickListener{
	
	LinearLayout bottom_layout;
	Context mContext;
	LinearLayout btn_enter;
	MixpanelAPI mixpanel;
	
	int[] images;
	
	@Override
    protected void onStart() 
    {
    	super.onStart();
    	FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }
	
	@Override
    protected void onStop() 
    {
       super.onStop();
       FlurryAgent.onEndSession(this);
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_tuto_step5);
		
		mContext = this;
		
		mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
		
		btn_enter=(LinearLayout)findViewById(R.id.btn_enter);
		// Enter is the only click this screen handles, and it just closes the activity.
		btn_enter.setOnClickListener(this);
		bottom_layout=(LinearLayout)findViewById(R.id.bottom_layout);
    }
	
	@Override
	protected void onResume(){
		super.onResume();	
		SharedPreferences prefs = getSharedPreferences("scoremat_login", Context.MODE_PRIVATE);
		
    	String token_string = prefs.getString("access_token", "");
    	
    	if(token_string.equals(""))		
			bottom_layout.setVisibility(View.VISIBLE);
		else
			bottom_layout.setVisibility(View.INVISIBLE);
		
		bottom_layout.setVisibility(View.VISIBLE);
	}
	
	@Override
    public void onClick(View v) {
		if (v.getId() == R.id.btn_enter) {
			
			finish();
		}
	}
	
	 @Override
	 protected void onDestroy() {
		 // Sends any queued Mixpanel events before the activity is torn down.
		 mixpanel.flush();
		 super.onDestroy();
	 }
}
