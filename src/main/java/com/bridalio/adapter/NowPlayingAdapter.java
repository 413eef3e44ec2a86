/*
 * Lists the tracks of the current play queue, one row per TrackBean with its name, striped white
 * and light grey by position. One row is marked as playing: the row whose position equals the
 * index given at construction gets the play icon, and every other row gets the play list icon.
 * ViewHolder keeps each inflated row's views in its tag, so recycled rows skip the lookups.
 */
package com.bridalio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Getitlive.R;
import com.bridalio.Bean.TrackBean;
import com.bridalio.NowPlaylist;

import java.util.ArrayList;

public class NowPlayingAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<TrackBean> trackArrayList = new ArrayList<TrackBean>();
	/**
	 * Set only by the constructor; if it is outside 0 to size minus 1, no row gets the play icon.
	 */
	private int playingsongindex=0;

	public NowPlayingAdapter(NowPlaylist nowPlaylist,
			ArrayList<TrackBean> trackArrayList, int nowPlayingSongIndex) {
		this.context=nowPlaylist;
		this.trackArrayList=trackArrayList;
		this.playingsongindex=nowPlayingSongIndex;
	}

	public int getCount() {
		return trackArrayList.size();
	}

	public Object getItem(int position) {
		return trackArrayList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Both branches of each choice set a value, so a recycled row never keeps the icon or colour
	 * of its previous position.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		if (convertView == null) {
			/*
			 * inflate the layout as per the view to be returned
			 */
			viewHolder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.nowplayingrow, parent, false);

			viewHolder.baseLL = (LinearLayout) convertView
					.findViewById(R.id.baseLL);

			viewHolder.trackText = (TextView) convertView
					.findViewById(R.id.trackText);

			viewHolder.trackplayImage = (ImageView) convertView
					.findViewById(R.id.trackplayImage);
			
			convertView.setTag(viewHolder);

		}

		else {
			viewHolder = (ViewHolder) convertView.getTag();

		}
		
		if(position%2==0){
			viewHolder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		else{
			viewHolder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.greylight));
		}
		
		// With an index of 2, row 2 shows play_icon and rows 0, 1 and 3 show play_list.
		if(position==playingsongindex){
			viewHolder.trackplayImage.setImageResource(R.drawable.play_icon);
		}
		else{
			viewHolder.trackplayImage.setImageResource(R.drawable.play_list);
		}
		
		viewHolder.trackText.setText(trackArrayList.get(position).getTrackname());
		
		return convertView;
	}

	public class ViewHolder {

		private LinearLayout baseLL;

		private TextView trackText;
		private ImageView trackplayImage;
	}

}
