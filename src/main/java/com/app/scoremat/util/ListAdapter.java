/*
 * Feeds a match list view from one of two sources: typed API match messages whenever that list has
 * entries, or else a fallback list of string-keyed maps. getCount and getView apply the same
 * precedence, so both must see the same list state. add, clear and addAll touch only the typed
 * list; clear also drops the map list, so the count falls to 0. In tutorial mode an overlay covers
 * every row except position 1.
 */
package com.app.scoremat.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.scoremat.R;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatchMessagesMatchResponseMessage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.HashMap;

public class ListAdapter extends BaseAdapter{

	/**
	 * The inflater of the context this adapter was constructed with.
	 */
	private LayoutInflater inflater=null;
	/**
	 * Fallback rows, read by the keys "list_image_link", "local_team" and "visitor_team"; this
	 * becomes null after clear.
	 */
	ArrayList<HashMap<String, Object>> matchesList;
	ArrayList<ApiMessagesMatchMessagesMatchResponseMessage> matchesList2;
	private Context mContext;
	int mRowHeight;
	/**
	 * Shared by all rows. Images are cached in memory and on disk, and the ImageView is reset
	 * before loading so a recycled row does not show the previous team image. Bitmaps are decoded
	 * with an integer subsampling factor.
	 */
	DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
	.cacheInMemory(true)
	.resetViewBeforeLoading(true)
	.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
	.cacheOnDisk(true)
	.build();	
	//tutorial part
	public boolean is_tutorial = false;
	//end tutorial part
    public ListAdapter(Context context, int rowHeight, ArrayList<HashMap<String, Object>> matchesMaps, ArrayList<ApiMessagesMatchMessagesMatchResponseMessage> scorematMatchesList) {
    	mContext = context;
    	matchesList = matchesMaps;
    	matchesList2 = scorematMatchesList;
    	mRowHeight = rowHeight;
    	inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    //tutorial part
    public ListAdapter(Context context, int rowHeight, ArrayList<HashMap<String, Object>> matchesMaps, ArrayList<ApiMessagesMatchMessagesMatchResponseMessage> scorematMatchesList, boolean tutorial) {
    	mContext = context;
    	matchesList = matchesMaps;
    	matchesList2 = scorematMatchesList;
    	mRowHeight = rowHeight;
    	is_tutorial = tutorial;
    	inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }    
	//end tutorial part
    public void add(ApiMessagesMatchMessagesMatchResponseMessage object){
    	matchesList2.add(object);
    }
    
    public void clear(){
    	matchesList2.clear();
		matchesList = null;
    }
    
    public void addAll(ArrayList<ApiMessagesMatchMessagesMatchResponseMessage> result){
    	// Replaces the list reference rather than appending, so later add and clear calls change
    	// the caller's list.
    	matchesList2 = result;
    }
    
    @Override
	public int getCount() {
    	
    	// Example: with 3 typed matches and 10 maps the count is 3. With no typed matches it is
    	// 10, or 0 once clear has set the maps to null.
    	if(matchesList2.size() > 0){
	    	return matchesList2.size();
    	}else{
    		if (matchesList != null) {
    	    	return matchesList.size();
    		}else{
    			return 0;
    		}
    	}
	}

	@Override
	public Object getItem(int position) {
		// The position itself serves as both item and id; callers map it back to a match through
		// the lists.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		if(convertView==null){
            // The row height is applied only when a row is inflated; recycled rows keep the height
            // they were given then.
            vi = inflater.inflate(R.layout.list_custom_item, parent, false);
            ViewGroup.LayoutParams layoutParams = vi.getLayoutParams();
            if (layoutParams == null)
            	vi.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, mRowHeight));
			else
				layoutParams.height = mRowHeight;
		}
		//tutorial part
        if((this.is_tutorial)&&(position!=1)){
        	vi.findViewById(R.id.match_overlay).setVisibility(View.VISIBLE);    		
        } else {
        	vi.findViewById(R.id.match_overlay).setVisibility(View.GONE);
        }
		//end tutorial part		
		TextView textViewTeam1 = (TextView) vi.findViewById(R.id.textViewTeam1);
		TextView textViewTeam2 = (TextView) vi.findViewById(R.id.textViewTeam2);
		ImageView ImageViewTeam1 = (ImageView) vi.findViewById(R.id.ImageViewTeam1);
		ImageViewTeam1.setAdjustViewBounds(true);
		ImageViewTeam1.setScaleType(ImageView.ScaleType.CENTER_CROP);		
		if(matchesList2.size() > 0){
			// Appending "" turns each value into a String for the image loader and the text views.
			ImageLoader.getInstance().displayImage(matchesList2.get(position).getListImageLink() + "" , ImageViewTeam1, defaultOptions);
			textViewTeam1.setText(matchesList2.get(position).getLocalTeam() + "");
			textViewTeam2.setText(matchesList2.get(position).getVisitorTeam() + "");    			
    	}else{
    		ImageLoader.getInstance().displayImage(matchesList.get(position).get("list_image_link") + "" , ImageViewTeam1, defaultOptions);
    		textViewTeam1.setText(matchesList.get(position).get("local_team") + "");
    		textViewTeam2.setText(matchesList.get(position).get("visitor_team") + "");
    	}
		return vi;
	}

}
