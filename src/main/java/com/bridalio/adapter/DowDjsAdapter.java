/*
 * Feeds a list view with a flat list of DowDjsBean rows, where each bean is either a section
 * header or a DJ entry with a name and a track count. getView inflates one row layout and caches
 * its child views in a ViewHolder stored as the view's tag. On each call it then shows either the
 * header part or the entry part of that same layout, depending on the bean at the position.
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
import com.bridalio.Bean.DowDjsBean;
import com.bridalio.lazylist.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DowDjsAdapter extends BaseAdapter {
 
	private Context context =null;
	private List<DowDjsBean> list = new ArrayList<DowDjsBean>();
	private ImageLoader imageLoader;

	
	
	/**
	 * Keeps the caller's list itself rather than a copy, so changes the caller makes to it show up
	 * after notifyDataSetChanged.
	 */
	public DowDjsAdapter(Context activity,List<DowDjsBean> secdjslist) {
		this.context = activity;
		list = secdjslist;
		
	}


@Override
public int getCount() {
	return list.size();
}

@Override
public Object getItem(int position) {
	return list.get(position);
}

@Override
public long getItemId(int position) {
	// The row id is simply the position, so ids shift whenever rows are inserted or removed.
	return position;
}

@Override
public View getView(final int position, View convertView, final ViewGroup parent) {
	ViewHolder viewHolder;
	// A row is inflated only when the list view passes no recycled row. A recycled row carries its
	// ViewHolder in its tag, so the findViewById lookups run once per row view.
	if (convertView == null) {
		viewHolder = new ViewHolder();
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(context);
		convertView = inflater.inflate(R.layout.mefavdjrow, parent, false);
		viewHolder.iteamLL = (LinearLayout) convertView.findViewById(R.id.iteamLL);
		viewHolder.sectionLL = (LinearLayout) convertView.findViewById(R.id.sectionLL);
		viewHolder.sectionText = (TextView) convertView.findViewById(R.id.sectionText);
		viewHolder.baseLL = (LinearLayout) convertView.findViewById(R.id.baseLL);
		
		viewHolder.djsText = (TextView) convertView.findViewById(R.id.djsText);
		viewHolder.countText = (TextView) convertView.findViewById(R.id.countText);
		
		viewHolder.albumImage = (ImageView) convertView.findViewById(R.id.albumImage);
		
		convertView.setTag(viewHolder);
	} else {
		viewHolder = (ViewHolder) convertView.getTag();
	}
	
	// Both branches set the visibility of both parts because a recycled row may still be showing
	// the other kind. For example, a header row reused for an entry would otherwise keep sectionLL
	// visible.
	if (list.get(position).isSection()) {
		viewHolder.iteamLL.setVisibility(View.GONE);
		viewHolder.sectionLL.setVisibility(View.VISIBLE);
		
		viewHolder.sectionText.setText(list.get(position).getSectiontext());
		
	}else{
		viewHolder.iteamLL.setVisibility(View.VISIBLE);
		viewHolder.sectionLL.setVisibility(View.GONE);
		
	
		// A count of 12 is shown as "12 tracks".
		viewHolder.countText.setText(list.get(position).getCount() +" "+"tracks");
		viewHolder.djsText.setText(list.get(position).getDjsname());
		
	}
	return convertView;
}

	public class ViewHolder {

		public LinearLayout sectionLL, iteamLL, baseLL;
		public TextView sectionText, djsText,countText;
		public ImageView albumImage;

	}
}
