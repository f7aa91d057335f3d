/*
 * Base for screens with a sliding menu on both sides. The left side holds a MenuFragment, and the
 * right side lists events in an EventsListFragment for a logged-in user. Login data and the unread
 * notification count come from the "scoremat_login" preferences. onResume copies the count into
 * numNotifications, and setNotifCount rebuilds the options menu so onCreateOptionsMenu redraws the
 * badge. onStartCount links onCreate and onStart so the right-slide transition plays on later
 * starts but not on the first.
 */
package com.app.scoremat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

public class BaseActivity extends SlidingFragmentActivity {

	private int mTitleRes;
	protected MenuFragment mFrag;
	public ProgressDialog pd;
	public Context mContext;
	public boolean left_isopen=false,right_isopen=false;
	int onStartCount=0;
	public boolean isHome=true;
	String user_id="",access_token="";
	static TextView notifCount;
	int numNotifications=0;

	/**
	 * Subclasses pass the string resource that onCreate sets as the title.
	 */
	public BaseActivity(int titleRes) {
		mTitleRes = titleRes;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(mTitleRes);
		mContext = this;
		SharedPreferences prefs = getSharedPreferences("scoremat_login", Context.MODE_PRIVATE);
		user_id= prefs.getString("user_id", "");
		access_token = prefs.getString("access_token", "");
		setBehindContentView(R.layout.menu_container);
		// After a restore, the fragment manager has already re-added the MenuFragment, so it is
		// looked up instead of being added a second time.
		if (savedInstanceState == null) {
			FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
			mFrag = new MenuFragment();
			t.add(R.id.fragment_menu_container, mFrag);
			t.commit();
		} else {
			mFrag = (MenuFragment)this.getSupportFragmentManager().findFragmentById(R.id.fragment_menu_container);
		}
		// A fresh creation plays the left-slide enter animation and starts at 1, so the first
		// onStart only raises the count. A restored activity starts at 2 and gets the right-slide
		// animation on every start.
		onStartCount = 1;
		if (savedInstanceState == null) 
		{
			overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
		} 
		else 
		{
			onStartCount = 2;
		}
		SlidingMenu sm = getSlidingMenu();
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setFadeDegree(0.35f);
		sm.setMode(SlidingMenu.LEFT_RIGHT);
		// With TOUCHMODE_NONE, swipes over the content open neither menu; they open only through
		// showLeftMenu and showNotifications.
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		sm.setSecondaryMenu(R.layout.menu_frame_two);
		sm.setSecondaryShadowDrawable(R.drawable.shadowright);
		getSupportActionBar().setIcon(R.drawable.btn_menu);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(R.layout.widget_actionbar_title);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        // Results go to the fragment in the left menu container instead of to super.
        Fragment fragment = this.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_menu_container);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
	
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences  prefs = getSharedPreferences("scoremat_login", Context.MODE_PRIVATE);
     	int count = (prefs.getInt("user_notifications", 0));
        setNotifCount(count);
    }
    
	@Override
    protected void onStart() {
        super.onStart();
        // Example after a fresh onCreate: the first onStart sees 1 and raises it to 2, and a later
        // return to this activity sees 2 and plays the right-slide transition.
        if(onStartCount > 1)
        {
        	overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        }
        else if(onStartCount == 1)
        {
        	onStartCount++;
        }
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			if(isHome==true){
				showLeftMenu();
			}else{
				finish();
			}
			return true;
		case R.id.action_settings:
			showNotifications();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	public void showLeftMenu()
	{
		System.out.println("showLeftMenu");
		// left_isopen only flips here, while toggle opens or closes the menu itself, so the flag
		// counts taps and does not read the menu's state.
		if(left_isopen)
		{
			left_isopen=false;
		}else{
			left_isopen=true;
		}
			mFrag.checkLogin();
			toggle();
	}

	public void showNotifications()
	{
		if(right_isopen)
		{
			right_isopen=false;
		}else{
			right_isopen=true;
		}
		System.out.println("action_settings");
		// Login is read again because it may have changed since onCreate. With an empty user_id
		// the panel does not open.
		SharedPreferences prefs = getSharedPreferences("scoremat_login", Context.MODE_PRIVATE);
		user_id= prefs.getString("user_id", "");
		access_token = prefs.getString("access_token", "");
		if(!user_id.equals("")){
			getSlidingMenu().showSecondaryMenu();
			// Each call puts a new fragment in the panel, so the list is fetched again from its
			// first page.
			EventsListFragment eventsfragment = new EventsListFragment();
			getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame_two, eventsfragment).commit();
		}
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);

	    MenuItem item = menu.findItem(R.id.action_settings);
	    // The button is a custom action view that takes the tap itself, so clicks are handled
	    // here. Opening the panel also zeroes the stored count and hides the badge.
	    item.getActionView().setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	showNotifications();
	        	SharedPreferences prefs = getSharedPreferences("scoremat_login", Context.MODE_PRIVATE);
	        	SharedPreferences.Editor editor = prefs.edit();
	    		editor.putInt("user_notifications", 0);
	    		editor.commit();
	    		setNotifCount(0);
	        }
	    });
    	
	    // notifCount is static, so every BaseActivity instance shares it, and it points to the
	    // view from the menu built last.
	    notifCount=(TextView) menu.findItem(R.id.action_settings).getActionView().findViewById(R.id.notif_count);
		// Example: a count of 3 shows "3" on the red shape, and 0 hides the badge.
		if (numNotifications>0) {
			notifCount.setBackgroundDrawable(getResources().getDrawable( R.drawable.red_shape_notification ));
		}else{
			notifCount.setVisibility(View.GONE);
		}
		notifCount.setText(String.valueOf(numNotifications));
	    return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Invalidating makes the framework call onCreateOptionsMenu again, which redraws the badge
	 * with the new count.
	 */
	public void setNotifCount(int count){
		System.out.println("count:"+count);
		numNotifications=count;
		supportInvalidateOptionsMenu();
	}

}
