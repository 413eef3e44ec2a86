/*
 * Shows radio playlists, one row per RadioPlaylistBean with the playlist name on a white or light
 * grey background chosen by position parity. The list is the caller's own and is given once to the
 * constructor. getView inflates myplaylistrow only when no view is offered for reuse; otherwise it
 * takes the cached views from the row's tag.
 */
package com.bridalio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Getitlive.R;
import com.bridalio.MyRadioPlaylistActivity;
import com.bridalio.database.Bean.RadioPlaylistBean;

import java.util.ArrayList;
import java.util.List;

public class RadioPLAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The constructor replaces this default, so a null list argument makes getCount throw a
	 * NullPointerException.
	 */
	private List<RadioPlaylistBean> radioPlaylist = new ArrayList<RadioPlaylistBean>();
	
	public RadioPLAdapter(MyRadioPlaylistActivity myRadioPlaylistActivity,
			List<RadioPlaylistBean> radioPlaylist) {
		this.context=myRadioPlaylistActivity;
		this.radioPlaylist=radioPlaylist;
	}

	public int getCount() {
		return radioPlaylist.size();
	}

	public Object getItem(int position) {
		return radioPlaylist.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Every bind sets both the background and the name, so a recycled row shows only this
	 * position's data.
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
			convertView = inflater.inflate(R.layout.myplaylistrow, parent, false);

			viewHolder.baseLL = (LinearLayout) convertView
					.findViewById(R.id.baseLL);

			viewHolder.myplaylistText = (TextView) convertView
					.findViewById(R.id.myplaylistText);

			convertView.setTag(viewHolder);

		}

		else {
			viewHolder = (ViewHolder) convertView.getTag();

		}
		
		// Parity picks the colour: position 4 is white and position 5 light grey.
		if(position%2==0){
			viewHolder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		else{
			viewHolder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.greylight));
		}
		
		viewHolder.myplaylistText.setText(radioPlaylist.get(position).getPlaylistname());
		
		return convertView;
	}

	public class ViewHolder {

		private LinearLayout baseLL;
		private TextView myplaylistText;
	}

}
