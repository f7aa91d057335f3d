/*
 * Bridges JavaScript calls from a Cordova web view to the host activity's native chrome. execute
 * maps an action name to a private handler. Each handler either posts an action-bar or side-menu
 * change to the UI thread, or reads a menu-open flag from the activity, and then answers through
 * the callback context. The toggle handlers report success as soon as the work is posted, before
 * it runs. The casts require the host activity to be a BaseActivity, and a
 * SherlockFragmentActivity for the navbar; any other activity type throws ClassCastException.
 */
package com.app.scoremat.plugins.control;

import android.app.Activity;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.app.scoremat.BaseActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class ScorematControl extends CordovaPlugin {
	
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		System.out.println("execute:"+action);
		if (action.equals("toggleNavbar")) {
			Boolean show = args.getBoolean(0);
			this.toggleNavbar(show, callbackContext);
		}else if(action.equals("toggleLeftMenu")){
			this.toggleLeftMenu(callbackContext);
		}
		else if(action.equals("isLeftMenuOpen")){
			this.isLeftMenuOpen(callbackContext);
		}
		else if(action.equals("toggleRightMenu")){
			this.toggleRightMenu(callbackContext);
		}
		else if(action.equals("isRightMenuOpen")){
			this.isRightMenuOpen(callbackContext);
		}
		else {
			return false;
		}
		return true;
	}
	
    private void toggleNavbar(Boolean show, CallbackContext callbackContext) {
    	System.out.println("toggleNavbar");
		Boolean success=true; 
		
		// Kept in a final local so the Runnable can reach it; view changes have to run on the UI
		// thread, which is why they go through runOnUiThread.
		final Activity m_activity = this.cordova.getActivity();
		this.cordova.getActivity().runOnUiThread(new Runnable()
	    {
	        public void run()
	        {
	        	if (show) {
	        		((SherlockFragmentActivity) m_activity).getSupportActionBar().show();
	        	} else {
	        		((SherlockFragmentActivity) m_activity).getSupportActionBar().hide();
	        	}
	        }
	    });  
		if (success) {
			  // This runs right after posting, so the JavaScript side gets success even though the
			  // action bar may not have changed yet.
			  callbackContext.success();
		} else {
			  callbackContext.error("show parameter expected.");
		}
    }
   
    private void toggleLeftMenu(CallbackContext callbackContext) {
    	System.out.println("toggleLeftMenu");
		Boolean success=true; 
		final Activity m_activity = this.cordova.getActivity();
		this.cordova.getActivity().runOnUiThread(new Runnable()
	    {
	        public void run()
	        {
	        	((BaseActivity) m_activity).showLeftMenu();
	        }
	    });     		
		if (success) {
			  callbackContext.success();
		} else {
			  callbackContext.error("show parameter expected.");
		}
    }
   
    /**
     * Answers the integer 1 when the activity's left_isopen flag is set and 0 otherwise, so the
     * JavaScript side gets a number it can test.
     */
    private void isLeftMenuOpen(CallbackContext callbackContext) {
		Boolean success=true; 
		int valor = 0;
		BaseActivity activity = (BaseActivity) this.cordova.getActivity();
		if(activity.left_isopen){
			valor = 1;
		};		
		if (success) {
			  callbackContext.success(valor);
		} else {
			  callbackContext.error("show parameter expected.");
		}
    }

    private void toggleRightMenu(CallbackContext callbackContext) {
		Boolean success=true; 
		final Activity m_activity = this.cordova.getActivity();
		this.cordova.getActivity().runOnUiThread(new Runnable()
	    {
	        public void run()
	        {
	        	((BaseActivity) m_activity).showNotifications();
	        }
	    });       		
		if (success) {
			  callbackContext.success();
		} else {
			  callbackContext.error("show parameter expected.");
		}
    } 
 
    private void isRightMenuOpen(CallbackContext callbackContext) {
		Boolean success=true; 
		int valor = 0;
		BaseActivity activity = (BaseActivity) this.cordova.getActivity();
		if(activity.right_isopen){
			valor = 1;
		};		
		if (success) {
			  callbackContext.success(valor);
		} else {
			  callbackContext.error("show parameter expected.");
		}
    } 
}
