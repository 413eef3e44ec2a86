/*
 * Lists candidate tracks for adding to a radio playlist. Each RadioSelectTrackBean supplies a
 * thumbnail, DJs, album and title for a radiotrackrow. A single ImageLoader, made in the
 * constructor, loads the image for every row. Rows whose bean reports isSelected draw their three
 * texts in grey, and the others in blue. The colours shown come only from the beans, so a change
 * to a bean appears the next time its row is bound.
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
import com.bridalio.Bean.RadioSelectTrackBean;
import com.bridalio.RadioAddTrackActivity;
import com.bridalio.lazylist.ImageLoader;

import java.util.ArrayList;

public class RadioSelectTrackAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Created once in the constructor and used for every row's thumbnail.
	 */
	private ImageLoader imageLoader;
	private ArrayList<RadioSelectTrackBean> list = new ArrayList<RadioSelectTrackBean>();
	
	public RadioSelectTrackAdapter(RadioAddTrackActivity radioAddTrackActivity,
			ArrayList<RadioSelectTrackBean> list) {
		this.context=radioAddTrackActivity;
		this.list=list;
		imageLoader = new ImageLoader(context);
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A recycled row is rebound in full: the background, the colour of all three texts, the image
	 * and the texts are set on each call.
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
			convertView = inflater.inflate(R.layout.radiotrackrow, parent, false);

			viewHolder.baseLL = (LinearLayout) convertView
					.findViewById(R.id.baseLL);

			viewHolder.radiotrackImage = (ImageView) convertView
					.findViewById(R.id.radiotrackImage);

			viewHolder.djsText = (TextView) convertView
					.findViewById(R.id.djsText);

			viewHolder.albumText = (TextView) convertView
					.findViewById(R.id.albumText);

			viewHolder.titleText = (TextView) convertView
					.findViewById(R.id.titleText);
			
			convertView.setTag(viewHolder);

		}

		else {
			viewHolder = (ViewHolder) convertView.getTag();

		}
		
		// White for even positions, light grey for odd.
		if(position%2==0){
			viewHolder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		else{
			viewHolder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.greylight));
		}
		
		// Grey marks a selected track and blue an unselected one. Both branches set all three
		// views, so a reused row drops the colours of its previous position.
		if(list.get(position).isSelected()){
			viewHolder.djsText.setTextColor(context.getResources().getColor(R.color.grey));
			viewHolder.albumText.setTextColor(context.getResources().getColor(R.color.grey));
			viewHolder.titleText.setTextColor(context.getResources().getColor(R.color.grey));
		}
		else{
			viewHolder.djsText.setTextColor(context.getResources().getColor(R.color.blue));
			viewHolder.albumText.setTextColor(context.getResources().getColor(R.color.blue));
			viewHolder.titleText.setTextColor(context.getResources().getColor(R.color.blue));
		}
		
		// DisplayImage is called on every bind with this position's image address and this row's
		// ImageView.
		imageLoader.DisplayImage(list.get(position).getImage(), viewHolder.radiotrackImage);
		
		viewHolder.djsText.setText(list.get(position).getDjs());
		viewHolder.albumText.setText(list.get(position).getAlbum());
		viewHolder.titleText.setText(list.get(position).getTitle());
		
		return convertView;
	}

	public class ViewHolder {

		private LinearLayout baseLL;

		private ImageView radiotrackImage;

		private TextView djsText;
		private TextView albumText;
		private TextView titleText;
	}

}
