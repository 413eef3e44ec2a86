/*
 * Feeds a list view with one row per DJ bean, showing its title on alternating white and light
 * grey backgrounds.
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
import com.bridalio.Bean.DjsBean;

import java.util.ArrayList;

public class HomeDjsAdapter extends BaseAdapter{
	private ArrayList<DjsBean> djList = new ArrayList<DjsBean>();
	private  Context context;
	
	public HomeDjsAdapter(FragmentActivity homePage,
			ArrayList<DjsBean> djsList) {
		super();
		this.context = homePage;
		// The list is kept by reference, not copied, so changes made to it elsewhere show after
		// the view refreshes.
		this.djList = djsList;
	}

	@Override
	public int getCount() {
		return djList.size();
	}

	@Override
	public Object getItem(int position) {
		return djList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only new rows are inflated; recycled rows reuse the holder stored in their tag.
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.djlistrow, parent, false);		
			holder.baseLL=(LinearLayout)convertView.findViewById(R.id.baseLL);
			holder.djtitle=(TextView)convertView.findViewById(R.id.djtitle);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The color is set on every call, recycled rows included, so a row always follows its own
		// position: even positions white, odd light grey.
		if (position % 2 == 0) {
			holder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.white));

		} else {
			holder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.greylight));
		}
		
		holder.djtitle.setText(djList.get(position).getDjtitle());
		
		return convertView;
	}
	public class ViewHolder {
		TextView djtitle;
		LinearLayout baseLL;
	}
}
