/*
 * Binds a list of ItemList entries to list rows, picking one of two row layouts per entry by
 * whether its image URL is empty. getItemViewType and getView both use that same test, so a
 * recycled row always comes back in the layout getView expects. Each row gets a title, a subtitle
 * colored by the entry's color word, and an optional signed balance. Rows that have an image also
 * get a rounded thumbnail, loaded asynchronously through the shared Universal Image Loader
 * instance.
 */
package com.app.scoremat;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.scoremat.util.ItemList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class LazyAdapter extends BaseAdapter {
	
    private Context activity;
    
    private ArrayList<ItemList> elements;
    
    /**
     * The inflater of the context this adapter was constructed with.
     */
    private LayoutInflater inflater=null;
    
    /**
     * Thumbnails get rounded corners of radius 100 and are cached in memory and on disk. Resetting
     * before loading clears a recycled ImageView so it does not show the previous row's picture
     * while the new one loads.
     */
    DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
    .displayer(new RoundedBitmapDisplayer(100))
    .cacheInMemory(true)
    .resetViewBeforeLoading(true)
    .cacheOnDisk(true)
    .build();
    
    public LazyAdapter(Context a, ArrayList<ItemList> el) {
        activity = a;
        elements = el;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return elements.size();
    }

    /**
     * Returns the position itself, not the ItemList; callers read the entry from the list they
     * passed in.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty image URL gives type 1 (balance layout) and anything else type 0 (bets layout).
        // This must match the inflate choice in getView, because a convertView is reused without
        // checking its layout.
        return elements.get(position).getImage_url().equals("") ? 1 : 0;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        
        // Rows are inflated only when no view is recycled, and the lookups below expect both
        // layouts to hold the title, subtitle, value and list_image ids.
        if(convertView==null){
        	if(!elements.get(position).getImage_url().equals("")){
        		vi = inflater.inflate(R.layout.list_bets_row, null);
        	}else{
        		vi = inflater.inflate(R.layout.list_balance_row, null);
        	}
        }
        TextView title = (TextView)vi.findViewById(R.id.title); // title
        TextView subtitle = (TextView)vi.findViewById(R.id.subtitle);
        TextView value = (TextView)vi.findViewById(R.id.value);
        ImageView image = (ImageView)vi.findViewById(R.id.list_image); // thumb image
        
        if(!elements.get(position).getImage_url().equals("")){
        	// Only "gray", "green" and "red" change the subtitle color; any other word leaves
        	// whatever color the row already had.
        	if(elements.get(position).getColor().equals("gray")){
        		subtitle.setTextColor(Color.parseColor("#757575"));
        	}else if(elements.get(position).getColor().equals("green")){
        		subtitle.setTextColor(Color.parseColor("#73A222"));
        	}else if(elements.get(position).getColor().equals("red")){
        		subtitle.setTextColor(Color.parseColor("#EB1E23"));
        	}
        }
        
        
        title.setText(elements.get(position).getTitle());
        subtitle.setText(elements.get(position).getSubtitle());
        
        if(elements.get(position).getValue()!=null){
        	Long balance = elements.get(position).getValue();
        	 // Zero counts as non-negative, so a balance of 0 shows green as "B$ 0", while -5
        	 // shows red as "B$ -5".
        	 if(balance>=0){
             	value.setTextColor(Color.parseColor("#73A222"));
             }else{
            	 value.setTextColor(Color.parseColor("#EB1E23"));
             }
             value.setText("B$ "+elements.get(position).getValue());
             value.setVisibility(View.VISIBLE);
        }else{
        	// GONE rather than INVISIBLE, so in rows without a balance the value takes up no
        	// space.
        	value.setVisibility(View.GONE);
        }
       
        
        if(!elements.get(position).getImage_url().equals("")){
        	ImageLoader.getInstance().displayImage(elements.get(position).getImage_url(), image, defaultOptions);
        }

        return vi;
    }
}
