/*
 * Shows each DownloadedTrackBean in a list as one row holding its track name. getView inflates the
 * searchtrackrow layout only when no recycled row is passed in and keeps the looked-up views in a
 * ViewHolder tag. It then sets the track text for the position.
 */
package com.bridalio.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Getitlive.R;
import com.bridalio.Bean.DownloadedTrackBean;

import java.util.ArrayList;

public class DownloadTracklistAdapter extends BaseAdapter  {


	private ArrayList<DownloadedTrackBean> downloadedTrackList=new ArrayList<DownloadedTrackBean>();
	
	private Context context =null;
	

	/**
	 * The adapter shows the caller's list directly. getCount reads its size on each call, so the
	 * list view sees changes to it after notifyDataSetChanged.
	 */
	public DownloadTracklistAdapter(FragmentActivity activity,
			ArrayList<DownloadedTrackBean> downloadedTrackList) {
		this.context = activity;
		this.downloadedTrackList = downloadedTrackList;

	}

	@Override
	public int getCount() {
		return downloadedTrackList.size();
	}

	@Override
	public Object getItem(int position) {
		return downloadedTrackList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position, so ids are not stable when rows move.
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			final LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.searchtrackrow, parent, false);
			viewHolder.baseLL = (LinearLayout) convertView.findViewById(R.id.baseLL);
			viewHolder.trackText = (TextView) convertView.findViewById(R.id.trackText);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The text is set on every call, for new and recycled rows alike, so a reused row never
		// keeps the previous track's name.
		viewHolder.trackText.setText(downloadedTrackList.get(position).getTrackname());

		return convertView;
	}

	public class ViewHolder {

		private LinearLayout baseLL;
		private TextView trackText;

	}
}
