/*
 * Shows each TrackBean's name in a searchtrackrow row and reuses the rows the ListView passes
 * back. The adapter works on the caller's own list, so changes to that list show once
 * notifyDataSetChanged is called.
 */
package com.bridalio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Getitlive.R;
import com.bridalio.Bean.TrackBean;

import java.util.ArrayList;

/**
 * Adapter for a mixtape's track list: one row per track name. Ad rows show their "Deal loading..."
 * name like any other row.
 */
public class TracksAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The empty list is replaced by the constructor's argument.
	 */
	private ArrayList<TrackBean> tracklist = new ArrayList<TrackBean>();

	public TracksAdapter(Context context, ArrayList<TrackBean> tracklist) {
		this.context = context;
		this.tracklist = tracklist;
	}

	public int getCount() {
		return tracklist.size();
	}

	public Object getItem(int position) {
		return tracklist.get(position);
	}

	public long getItemId(int position) {
		// The ids are the positions, so they change when rows move.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when the ListView has none to reuse. The text is set on every
		// call, so a reused row never keeps the name it showed before.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.searchtrackrow, parent, false);
		}
		((TextView) convertView.findViewById(R.id.trackText)).setText(tracklist.get(position).getTrackname());
		return convertView;
	}
}
