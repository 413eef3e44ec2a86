/*
 * Lists radio tracks in radiotrackrow layouts. Each row is filled with the RadioTrackBean's image,
 * DJs, album and title, on a background striped by position parity. The two constructors differ
 * only in the activity type they accept; both store the caller's list and build the ImageLoader
 * used for all rows. Text colours are not set here, so they stay as the layout defines them.
 */
package com.bridalio.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Getitlive.R;
import com.bridalio.Bean.RadioTrackBean;
import com.bridalio.RadioAddTrackActivity;
import com.bridalio.lazylist.ImageLoader;

import java.util.ArrayList;

public class RadioTrackAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Made in each constructor, so it exists before the first getView call.
	 */
	private ImageLoader imageLoader;
	private ArrayList<RadioTrackBean> radioTrackArrayList = new ArrayList<RadioTrackBean>();
	
	/**
	 * Accepts a FragmentActivity; the other constructor takes a RadioAddTrackActivity and does the
	 * same work.
	 */
	public RadioTrackAdapter(FragmentActivity fragmentActivity,
			ArrayList<RadioTrackBean> radioTrackArrayList) {
		this.context=fragmentActivity;
		this.radioTrackArrayList=radioTrackArrayList;
		imageLoader = new ImageLoader(context);
	}

	public RadioTrackAdapter(RadioAddTrackActivity radioAddTrackActivity,
			ArrayList<RadioTrackBean> radioTrackArrayList) {
		this.context=radioAddTrackActivity;
		this.radioTrackArrayList=radioTrackArrayList;
		imageLoader = new ImageLoader(context);
	}

	public int getCount() {
		return radioTrackArrayList.size();
	}

	public Object getItem(int position) {
		return radioTrackArrayList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Only a null convertView leads to inflation and view lookup. A recycled view gives back its
	 * ViewHolder through getTag, which depends on every row from this adapter having had setTag
	 * called during inflation.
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
		
		// Striping by parity: white for even, light grey for odd.
		if(position%2==0){
			viewHolder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		else{
			viewHolder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.greylight));
		}
		
		imageLoader.DisplayImage(radioTrackArrayList.get(position).getImage(), viewHolder.radiotrackImage);
		
		viewHolder.djsText.setText(radioTrackArrayList.get(position).getDjs());
		viewHolder.albumText.setText(radioTrackArrayList.get(position).getAlbum());
		viewHolder.titleText.setText(radioTrackArrayList.get(position).getTitle());
		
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
