/*
 * Shows the first tutorial screen with close, login and sign-up buttons. onResume shows the bottom
 * login/sign-up bar only while the stored access token is empty. A successful login closes the
 * tutorial, and a successful sign-up moves on to TutoHomeActivity. An analytics session runs from
 * start to stop, and Mixpanel is flushed on destroy.
 */
package com.app.scoremat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.flurry.android.FlurryAgent;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class TutorialActivity extends Activity  implements View.OnClickListener{
	
	LinearLayout bottom_layout;
	Context mContext;
	
	Button buttonClose;
	
	LinearLayout btn_login, btn_signup;
	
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

		setContentView(R.layout.activity_tuto_step0);
		
		mContext = this;
		
		buttonClose = (Button)findViewById(R.id.buttonClose);
		buttonClose.setOnClickListener(this);
		
		mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
		
		btn_login=(LinearLayout)findViewById(R.id.btn_login);
		btn_login.setOnClickListener(this);
		
		btn_signup=(LinearLayout)findViewById(R.id.btn_signup);
		btn_signup.setOnClickListener(this);
		
		bottom_layout=(LinearLayout)findViewById(R.id.bottom_layout);
    }
	
	@Override
	protected void onResume(){
		super.onResume();	
		// Checked on every resume, so the bar updates after returning from the login or sign-up
		// screens.
		SharedPreferences prefs = getSharedPreferences("scoremat_login", Context.MODE_PRIVATE);
		
    	String token_string = prefs.getString("access_token", "");
    	
    	if(token_string.equals(""))		
			bottom_layout.setVisibility(View.VISIBLE);
		else
			bottom_layout.setVisibility(View.INVISIBLE);
	}
	
	@Override
    public void onClick(View v) {
		
		if (v.getId() == R.id.btn_login) {
			
			Intent intent = new Intent(mContext,
	    			LoginActivity.class);
	    	// Request code 1 is matched in onActivityResult, where RESULT_OK closes this screen.
	    	startActivityForResult(intent, 1);
		}
		else if(v.getId() == R.id.btn_signup)
		{
			Intent intent = new Intent(mContext,
	    			SignUpActivity.class);
	    	// Request code 2 leads to TutoHomeActivity on success.
	    	startActivityForResult(intent, 2);
		}
		else if(v.getId() == R.id.buttonClose)
		{
			finish();
		}
	}
	
	 @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        
	        // Any result other than RESULT_OK, such as a cancel, leaves the tutorial open.
	        switch (requestCode) {
	        case 1:{
	        	
	        	if(resultCode == Activity.RESULT_OK){
	        		finish();
	            } 
	        	
	        	break;
	        }
	        case 2:{
        		
        		if(resultCode == Activity.RESULT_OK){
        			
        			Intent intent = new Intent(mContext,
        	    			TutoHomeActivity.class);
	        		
        			startActivity(intent);
        			finish();
	            } 
	        	
	        	break;
	        }
	        }
	 }
	 
	 
	 @Override
	 protected void onDestroy() {
		 // Flushed before super.onDestroy so queued events are sent while the activity still
		 // exists.
		 mixpanel.flush();
		 super.onDestroy();
	 }
}
