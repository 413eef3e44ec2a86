/*
 * Feeds a list of favorite DJs from a flat list of beans, where each bean is either a section
 * header or a DJ row. getView reuses row views through a holder and shows one of two layouts per
 * row: the section text alone, or the DJ name with its track count.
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
import com.bridalio.Bean.FavoriteDJSSectionBean;
import com.bridalio.lazylist.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MeDJsAdapter extends BaseAdapter {

	private ImageLoader imageLoader;

	private  Context context;
	/**
	 * Kept by reference from the constructor, so the caller's later changes show after a refresh.
	 */
	private List<FavoriteDJSSectionBean> list=new ArrayList<FavoriteDJSSectionBean>();
	
	public MeDJsAdapter(Context context, List<FavoriteDJSSectionBean> djssectionlist) {
		super();
		this.context = context;
		this.list = djssectionlist;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are looked up only when a row is first inflated; recycled rows reuse the holder in
		// their tag.
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			imageLoader = new ImageLoader(context);

			convertView = inflater.inflate(R.layout.mefavdjrow, parent, false);
			holder.iteamLL=(LinearLayout)convertView.findViewById(R.id.iteamLL);
			holder.sectionLL=(LinearLayout)convertView.findViewById(R.id.sectionLL);
			holder.sectionText=(TextView)convertView.findViewById(R.id.sectionText);
			holder.baseLL=(LinearLayout)convertView.findViewById(R.id.baseLL);
			holder.djsText=(TextView)convertView.findViewById(R.id.djsText);
			holder.countText=(TextView)convertView.findViewById(R.id.countText);
			holder.albumImage=(ImageView)convertView.findViewById(R.id.albumImage);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Both layouts have their visibility set on every call, because a recycled view may last
		// have shown the other kind of row.
		if(list.get(position).isSection()){
			holder.iteamLL.setVisibility(View.GONE);
			holder.sectionLL.setVisibility(View.VISIBLE);
			holder.sectionText.setText(list.get(position).getSectiontext());
		}else
		{
			holder.iteamLL.setVisibility(View.VISIBLE);
			holder.sectionLL.setVisibility(View.GONE);
			// The count is joined with a space and "tracks", so a count of 12 reads "12 tracks".
			holder.countText.setText(list.get(position).getCount() + " " + "tracks");
			holder.djsText.setText(list.get(position).getDjsname());
		}
	
		return convertView;
	}

	public class ViewHolder {
		public ImageView albumImage;
		public TextView djsText,countText;
		public TextView sectionText;
		public LinearLayout baseLL,iteamLL,sectionLL;
	}
}
