/*
 * Fills a grid of score cells for a match, one ViewFlipper per score message. Each cell shows the
 * two scores, the price, a "win N x" multiplier computed as total_price divided by that cell's
 * price, and either the top bidder's name or an ownership label. Three layers set the colors in
 * order: the message color picks the background, then ownership by the current user overrides it,
 * then the status picks the footer text and text colors. setScores only swaps the list reference;
 * the grid reads it on its next layout or notifyDataSetChanged.
 */
package com.app.scoremat.util;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.app.scoremat.R;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesScoreMessagesScoreResponseMessage;

import java.util.ArrayList;

public class MatrixAdapter extends BaseAdapter {

	private Context mContext;
    /**
     * The total pot, used as the numerator of every cell's multiplier.
     */
    public long total_price;
    private int rowHeight;
	public ArrayList<ApiMessagesScoreMessagesScoreResponseMessage> scoreList;
    /**
     * The signed-in user's id, compared against each cell's top bidder id; an empty value never
     * counts as owning a cell.
     */
    private String user_id;
    public MatrixAdapter(Context c, int mrowHeight, ArrayList<ApiMessagesScoreMessagesScoreResponseMessage> mscoreList, long mPrice, String mUserId) {
        mContext = c;
        rowHeight = mrowHeight;
        scoreList = mscoreList;
        total_price = mPrice;
        user_id = mUserId;
    }
    
    public void setScores(ArrayList<ApiMessagesScoreMessagesScoreResponseMessage> mscoreList) {
        scoreList = mscoreList;
    }
 
    public int getCount() {
        return scoreList.size();
    }
 
    public Object getItem(int position) {
        // Items and ids are not used here: getItem returns null and every id is 0.
        return null;
    }
 
    public long getItemId(int position) {
        return 0;
    }
 
    // builds a matrix cell for each score; recycled views are bound again to their new position
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewFlipper view;
 
		// Fetched on every call, but only used when no recycled view is passed in.
		LayoutInflater inflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
        if (convertView == null) {
            // if it's not recycled, initialize some attributes
        	view = (ViewFlipper)inflater.inflate(R.layout.custom_matrix_button, null);
        	
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, rowHeight));
        } else {
            view = (ViewFlipper) convertView;
        }

	        // Both default to "", so a cell with no top bidder never matches a non-empty user id
	        // and hides the name label.
	        String top_bidder = "";
	        if(scoreList.get(position).getTopBidder() != null){
	        	top_bidder = scoreList.get(position).getTopBidder().getUsername();
	        	
	        }
	        String top_bidder_id = "";
	        if(scoreList.get(position).getTopBidderUserId() != null){
	        	// Appending "" turns the id into a String so equals can compare it with user_id.
	        	top_bidder_id = scoreList.get(position).getTopBidderUserId() + "";
	        	
	        }
	        TextView footer = (TextView) view.findViewById(R.id.textView2Footer);
	        TextView layer2_winx = (TextView) view.findViewById(R.id.textView2Header1);
	        TextView layer2_topbidder = (TextView) view.findViewById(R.id.textView2Header2);
	        LinearLayout cell_container = (LinearLayout) view.findViewById(R.id.cell_container);
	        LinearLayout cell_container_hover = (LinearLayout) view.findViewById(R.id.cell_container_hover);
	        
	        // Maps black, green, orange and gray to matrix_cell1 through matrix_cell4 on both
	        // flipper faces. Any other value leaves whatever background the view already had.
	        if(scoreList.get(position).getColor().equals("black")){
	        	cell_container.setBackgroundResource(R.drawable.matrix_cell1);
	        	cell_container_hover.setBackgroundResource(R.drawable.matrix_cell1);
	        }else if(scoreList.get(position).getColor().equals("green")){
	        	cell_container.setBackgroundResource(R.drawable.matrix_cell2);
	        	cell_container_hover.setBackgroundResource(R.drawable.matrix_cell2);
	        }else if(scoreList.get(position).getColor().equals("orange")){
	        	cell_container.setBackgroundResource(R.drawable.matrix_cell3);
	        	cell_container_hover.setBackgroundResource(R.drawable.matrix_cell3);
	        }else if(scoreList.get(position).getColor().equals("gray")){
	        	cell_container.setBackgroundResource(R.drawable.matrix_cell4);
	        	cell_container_hover.setBackgroundResource(R.drawable.matrix_cell4);
	        }
	        
	        TextView score1 = (TextView) view.findViewById(R.id.textViewScore1);
	        TextView score1_ = (TextView) view.findViewById(R.id.textViewScore1_);
	        TextView scorevs = (TextView) view.findViewById(R.id.textViewScoreVs);
	        TextView score2 = (TextView) view.findViewById(R.id.textViewScore2);
	        TextView score2_ = (TextView) view.findViewById(R.id.textViewScore2_);
	        TextView price = (TextView) view.findViewById(R.id.textViewFooter);
	        // For the user's own cell: the green cell2 background and black text. The footer reads
	        // closed for status 2 and raise otherwise, and the own-it label replaces the bidder
	        // name.
	        if(  (user_id.equals(top_bidder_id)) && (!user_id.equals("")) ){
	        	cell_container.setBackgroundResource(R.drawable.matrix_cell2);
	        	cell_container_hover.setBackgroundResource(R.drawable.matrix_cell2);
	        	if(scoreList.get(position).getStatus() == 2){
	        		footer.setText(R.string.activity_matrix_closed);
	        	}else{
	        		footer.setText(R.string.activity_matrix_raise);
	        	}
	        	layer2_topbidder.setVisibility(View.VISIBLE);
	        	layer2_topbidder.setText(R.string.activity_matrix_youownit);
	        	score1.setTextColor(Color.parseColor("#000000"));
	        	score1_.setTextColor(Color.parseColor("#000000"));
	        	scorevs.setTextColor(Color.parseColor("#000000"));
	        	score2.setTextColor(Color.parseColor("#000000"));
	        	score2_.setTextColor(Color.parseColor("#000000"));
	        	layer2_winx.setTextColor(Color.parseColor("#000000"));
	        	layer2_topbidder.setTextColor(Color.parseColor("#000000"));
	        	price.setTextColor(Color.parseColor("#DDEBB6"));
	        	footer.setTextColor(Color.parseColor("#DDEBB6"));
	        }else{
		        
		        // Status 2 turns all text gray and shows the closed footer; any other status shows
		        // white text with the own-it footer.
		        if(scoreList.get(position).getStatus() == 2){
	        		footer.setText(R.string.activity_matrix_closed);
	        		score1.setTextColor(Color.parseColor("#636363"));
	        		score1_.setTextColor(Color.parseColor("#636363"));
	        		scorevs.setTextColor(Color.parseColor("#636363"));
	        		score2.setTextColor(Color.parseColor("#636363"));
	        		score2_.setTextColor(Color.parseColor("#636363"));
	        		layer2_winx.setTextColor(Color.parseColor("#636363"));
	        		layer2_topbidder.setTextColor(Color.parseColor("#636363"));
	        		price.setTextColor(Color.parseColor("#636363"));
	        		footer.setTextColor(Color.parseColor("#636363"));
	        	}else{
	        		footer.setText(R.string.activity_matrix_ownit);
	        		score1.setTextColor(Color.parseColor("#FFFFFF"));
		        	score1_.setTextColor(Color.parseColor("#FFFFFF"));
		        	scorevs.setTextColor(Color.parseColor("#FFFFFF"));
		        	score2.setTextColor(Color.parseColor("#FFFFFF"));
		        	score2_.setTextColor(Color.parseColor("#FFFFFF"));
		        	layer2_winx.setTextColor(Color.parseColor("#FFFFFF"));
		        	layer2_topbidder.setTextColor(Color.parseColor("#FFFFFF"));
		        	price.setTextColor(Color.parseColor("#FFFFFF"));
		        	footer.setTextColor(Color.parseColor("#FFFFFF"));
	        	}
		        // The name label shows only when a bidder exists and is GONE otherwise, so a
		        // recycled cell never keeps an old name.
		        if(!top_bidder.equals("")){
		        	layer2_topbidder.setVisibility(View.VISIBLE);
		        	layer2_topbidder.setText(top_bidder);
		        }else{
		        	layer2_topbidder.setVisibility(View.GONE);
		        }
	        }
	        
	        String scoreLocal = scoreList.get(position).getScoreLocal()+"";
	        String scoreVisitor = scoreList.get(position).getScoreVisitor()+"";
	        // Compares the string form, so only a score of exactly 3 shows the extra score1_ or
	        // score2_ view. Both branches set visibility so recycled cells are reset.
	        if(scoreLocal.equals("3")){
	        	score1_.setVisibility(View.VISIBLE);
	        }else{
	        	score1_.setVisibility(View.GONE);
	        }
	        
	        if(scoreVisitor.equals("3")){
	        	score2_.setVisibility(View.VISIBLE);
	        }else{
	        	score2_.setVisibility(View.GONE);
	        }
	        score1.setText(scoreLocal);
	        score2.setText(scoreVisitor);
	        price.setText("B$ "+scoreList.get(position).getPrice());
        	// The int cast drops any fraction, so a total_price of 1000 and a price of 300 shows
        	// "3x".
        	Integer percentWin = (int) (total_price / scoreList.get(position).getPrice());
        	layer2_winx.setText(mContext.getResources().getString(R.string.activity_matrix_win)+" "+percentWin+"x");
 
       return view;
    }
}
