/*
 * Shows a ranking as one list in two parts: the top entries first, then, when a near list is
 * given, a separator title row followed by the nearby entries. getCount adds one row for the
 * separator. getView maps each position back to the right list by subtracting the top size and
 * that separator row. The near entry second from the end gets a gray background.
 */
package com.app.scoremat.util;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.scoremat.R;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesRankingMessagesRankingResponseMessage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ListRankingAdapter extends BaseAdapter{

	private LayoutInflater inflater=null;
	ArrayList<ApiMessagesRankingMessagesRankingResponseMessage> rankingList;
	ArrayList<ApiMessagesRankingMessagesRankingResponseMessage> rankingListNear;
	private Context mContext;

    public ListRankingAdapter(Context context, ArrayList<ApiMessagesRankingMessagesRankingResponseMessage> topList, ArrayList<ApiMessagesRankingMessagesRankingResponseMessage> nearList) {
    	mContext = context;
    	rankingList = topList;
    	rankingListNear = nearList;
    	inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
	public int getCount() {
    	
    	int rankingListInt = 0;
    	int rankingListNearInt = 0;
    	if (rankingList != null) {
    		rankingListInt = rankingList.size();
		}    	
    	if (rankingListNear != null) {
    		// Example: 10 top entries and 3 near entries give 14 rows; with no near list there are
    		// only the 10 top rows.
    		rankingListNearInt = rankingListNear.size()+1;//+1 for the separator to add
		}
    	return rankingListInt+rankingListNearInt;
	}

	@Override
	public Object getItem(int position) {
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
			vi = inflater.inflate(R.layout.list_ranking_row, parent, false);
		LinearLayout layoutRowTitle = (LinearLayout) vi.findViewById(R.id.layoutRowTitle);		
		RelativeLayout layoutRow = (RelativeLayout) vi.findViewById(R.id.layoutRow);		
		TextView textViewRanking = (TextView) vi.findViewById(R.id.textViewRanking);
		TextView title = (TextView) vi.findViewById(R.id.title); 	// username
		TextView subtitle = (TextView) vi.findViewById(R.id.subtitle); // amount
		ImageView list_image = (ImageView) vi.findViewById(R.id.list_image); // user picture
		// Each bind resets visibility and background first, so a recycled separator or gray row
		// does not carry its look to another position.
		layoutRowTitle.setVisibility(View.GONE);
		layoutRow.setVisibility(View.VISIBLE);
		vi.setBackgroundResource(R.drawable.btn_tabs2);
		if (position < rankingList.size()) {
    		
    		textViewRanking.setText(rankingList.get(position) .getPosition() + "");
    		title.setText(rankingList.get(position) .getUsername());
    		subtitle.setText(rankingList.get(position) .getAmount() + "");
    		ImageLoader.getInstance().displayImage(rankingList.get(position) .getPicture(), list_image);
    		
		} else if (rankingListNear != null) {
			// The separator sits at index rankingList.size(); its data row is hidden and only the
			// title layout shows.
			if (position == rankingList.size()) {
				layoutRowTitle.setVisibility(View.VISIBLE);
				layoutRow.setVisibility(View.GONE);
			} else {
				// With 10 top and 3 near entries, getCount() is 14, so position 12 (near index 1)
				// is tinted. With a single near entry this index is the separator, which the
				// branch above handles first.
				if (position == getCount()-2) {
					vi.setBackgroundColor(Color.parseColor("#E7E7E7"));
				}
	    		// Subtracts the top size plus 1 for the separator, so with 10 top entries position
	    		// 11 reads near index 0.
	    		textViewRanking.setText(rankingListNear.get(position-rankingList.size()-1) .getPosition() + "");
	    		title.setText(rankingListNear.get(position-rankingList.size()-1) .getUsername());
	    		subtitle.setText(rankingListNear.get(position-rankingList.size()-1) .getAmount() + "");
	    		ImageLoader.getInstance().displayImage(rankingListNear.get(position-rankingList.size()-1) .getPicture(), list_image);
	    		
			}
		}
		return vi;
	}

}
