/*
 * Lists mixtapes from a RecentMixtapeBean list. Each row is a recentmixtaperow showing the
 * thumbnail, title and DJs, striped white and light grey by position. getView creates the shared
 * ImageLoader the first time it inflates a row and replaces it on each later inflation. Every bind
 * then asks that loader to show the row's thumbnail. Positions double as item ids.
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
import com.bridalio.database.Bean.RecentMixtapeBean;
import com.bridalio.lazylist.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RecentMixtapeAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The constructor replaces this default with the caller's list reference, so rows follow that
	 * list's order.
	 */
	private List<RecentMixtapeBean> recentMixtapesList = new ArrayList<RecentMixtapeBean>();
	/**
	 * Left null by the constructor; it is assigned only when getView inflates a new row.
	 */
	private ImageLoader imageLoader;
	
	public RecentMixtapeAdapter(FragmentActivity fragmentActivity,
			List<RecentMixtapeBean> recentMixtapesList) {
		this.context=fragmentActivity;
		this.recentMixtapesList=recentMixtapesList;
	}

	public int getCount() {
		return recentMixtapesList.size();
	}

	public Object getItem(int position) {
		return recentMixtapesList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Recycled rows keep their holder in the tag. Every bind sets the background, the image and
	 * both texts, so no value from the row's previous position remains.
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
			imageLoader = new ImageLoader(context);
			convertView = inflater.inflate(R.layout.recentmixtaperow, parent, false);

			viewHolder.baseLL = (LinearLayout) convertView
					.findViewById(R.id.baseLL);

			viewHolder.djsText = (TextView) convertView
					.findViewById(R.id.djsText);

			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.nameText);

			viewHolder.albumImage = (ImageView) convertView
					.findViewById(R.id.albumImage);

			convertView.setTag(viewHolder);

		} 
		else {
			viewHolder = (ViewHolder) convertView.getTag();

		}
		
		// Position 0 is white, 1 light grey, 2 white, and so on.
		if(position%2==0){
			viewHolder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		else{
			viewHolder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.greylight));
		}
		
		imageLoader.DisplayImage(recentMixtapesList.get(position).getMixtapethumburl(), viewHolder.albumImage);
		
		viewHolder.nameText.setText(recentMixtapesList.get(position).getMixtapetitle());
		viewHolder.djsText.setText(recentMixtapesList.get(position).getDjs());

		return convertView;
	}

/**
 * Holds the four views of one inflated row so that reuse skips findViewById.
 */
public class ViewHolder {

	public LinearLayout baseLL;
	public TextView djsText;
	public TextView nameText;
	public ImageView albumImage;
}

}
