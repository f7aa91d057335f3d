/*
 * Binds user-search results to rows that show username, balance, picture and a follow-state icon;
 * a null result list counts as empty. Positions index the list directly, and each bind resets row
 * visibility and background so recycled rows start from the same state.
 */
package com.app.scoremat.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.scoremat.R;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesUserSearchMessagesUserSearchResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ListUserSearchAdapter extends BaseAdapter{

	private LayoutInflater inflater=null;
	ArrayList<ApiMessagesUserSearchMessagesUserSearchResponse> usersList;
	private Context mContext;

    public ListUserSearchAdapter(Context context, ArrayList<ApiMessagesUserSearchMessagesUserSearchResponse> users) {
    	mContext = context;
    	usersList = users;
    	inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
	public int getCount() {
    	
    	int usersListInt = 0;
    	if (usersList != null) {
    		usersListInt = usersList.size();
		}   
    	
    	return usersListInt;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself as both item and id.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		if(convertView==null)
			vi = inflater.inflate(R.layout.list_usersearch_row, parent, false);
		RelativeLayout layoutRow = (RelativeLayout) vi.findViewById(R.id.layoutRow);		
		TextView title = (TextView) vi.findViewById(R.id.title); 	// username
		TextView subtitle = (TextView) vi.findViewById(R.id.subtitle); // balance
		ImageView list_image = (ImageView) vi.findViewById(R.id.list_image); // user picture
		ImageView imageViewButton = (ImageView) vi.findViewById(R.id.imageViewButton); // follow state icon
		layoutRow.setVisibility(View.VISIBLE);
		vi.setBackgroundResource(R.drawable.btn_tabs2);

		title.setText(usersList.get(position) .getUsername());
		// The balance is read by its field name through the generic get rather than a typed
		// getter, then appended to "" for display.
		subtitle.setText(usersList.get(position) .get("balance") + "");
		ImageLoader.getInstance().displayImage(usersList.get(position) .getPicture(), list_image);
		// A check icon marks users already followed and an add icon marks the rest; both branches
		// set the drawable, so a recycled row never keeps another user's icon.
		if(usersList.get(position) .getFollowing()){
			imageViewButton.setImageDrawable(vi.getResources().getDrawable(R.drawable.check_icn));
		}else{
			imageViewButton.setImageDrawable(vi.getResources().getDrawable(R.drawable.add_icn));
		}
		
		return vi;
	}

}
