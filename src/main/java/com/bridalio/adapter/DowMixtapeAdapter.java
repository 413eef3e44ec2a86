/*
 * Lists downloaded mixtapes with letter header rows between groups, optional delete buttons and
 * alternating row colours. getView inflates and caches the row views. Each call then sets the
 * background by position, shows or hides the delete image by showdelete, fills the header or entry
 * views, and attaches a delete listener. A delete removes the mixtape from TempDB by its title and
 * then calls Mydownload.SetTracksList(true, context).
 */
package com.bridalio.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Getitlive.R;
import com.bridalio.Bean.DowTracksBean;
import com.bridalio.Mydownload;
import com.bridalio.database.TempDB;
import com.bridalio.lazylist.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DowMixtapeAdapter extends BaseAdapter {

	private Context context =null;
	private List<DowTracksBean> downloadedMixtapesList = new ArrayList<DowTracksBean>();
	private ImageLoader imageLoader;

	private boolean showdelete = false;

	private boolean disableClick = true;
	
	/**
	 * showdelete is fixed at construction, and the list is the caller's own object, not a copy.
	 */
	public DowMixtapeAdapter(Context activity,List<DowTracksBean> sectracklist,boolean showdelete) {
		this.context = activity;
		downloadedMixtapesList = sectracklist;
		this.showdelete=showdelete;
	}


@Override
public int getCount() {
	return downloadedMixtapesList.size();
}

@Override
public Object getItem(int position) {
	return downloadedMixtapesList.get(position);
}

@Override
public long getItemId(int position) {
	return position;
}

@Override
public View getView(final int position, View convertView, final ViewGroup parent) {
	ViewHolder viewHolder;
	if (convertView == null) {
		viewHolder = new ViewHolder();
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(context);
		convertView = inflater.inflate(R.layout.mytrackadpterrow, parent, false);
		viewHolder.iteamLL = (LinearLayout) convertView.findViewById(R.id.iteamLL);
		viewHolder.sectionLL = (LinearLayout) convertView.findViewById(R.id.sectionLL);
		viewHolder.sectionText = (TextView) convertView.findViewById(R.id.sectionText);
		viewHolder.baseLL = (LinearLayout) convertView.findViewById(R.id.baseLL);
		
		viewHolder.djsText = (TextView) convertView.findViewById(R.id.djsText);
		viewHolder.nameText = (TextView) convertView.findViewById(R.id.nameText);
		
		viewHolder.albumImage = (ImageView) convertView.findViewById(R.id.albumImage);
		viewHolder.deleteImage = (ImageView) convertView.findViewById(R.id.deleteImage);
		
		
		convertView.setTag(viewHolder);
	} else {
		viewHolder = (ViewHolder) convertView.getTag();
	}
	
	// The colour alternates by position, with header rows counted too: position 0 is white, 1 is
	// greylight, 2 is white.
	if (position % 2 == 0) {
		viewHolder.baseLL.setBackgroundColor( context.getResources().getColor(R.color.white));

	} else {
		viewHolder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.greylight));			

	}
		
		// Applies to every row this adapter draws, because showdelete does not change after
		// construction.
		if (showdelete) {
			viewHolder.deleteImage.setVisibility(View.VISIBLE);
		} else {
			viewHolder.deleteImage.setVisibility(View.GONE);
		}


		if (downloadedMixtapesList.get(position).isSection()) {
			viewHolder.iteamLL.setVisibility(View.GONE);
			viewHolder.sectionLL.setVisibility(View.VISIBLE);
			viewHolder.sectionText.setText(downloadedMixtapesList.get(position)
					.getSectionletter());

		} else {
			viewHolder.iteamLL.setVisibility(View.VISIBLE);
			viewHolder.sectionLL.setVisibility(View.GONE);

			// The thumbnail URL goes to the ImageLoader most recently created by this adapter,
			// which is replaced each time a new row is inflated.
			String albumimage = downloadedMixtapesList.get(position).getMixtapethumburl();
			imageLoader.DisplayImage(albumimage, viewHolder.albumImage);
			viewHolder.nameText.setText(downloadedMixtapesList.get(position)
					.getMixtapetitle());
			viewHolder.djsText.setText(downloadedMixtapesList.get(position).getDjs());

		}
	
	// The listener is set on every call, not only at inflation, so a recycled row's delete button
	// uses this call's position. If it were set only once, it would act on the row's first
	// position.
	viewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Log.e("position", ""+position);
			if (disableClick==true) {
				disableClick = false;
				
			}
			
			TempDB db = new TempDB(context);
			// The deletion key is the mixtape title of the item at this position in the list as it
			// stands at click time.
			db.DeleteDownloadMIXTAPE(downloadedMixtapesList.get(position).getMixtapetitle());	
			Mydownload.SetTracksList(true, context);
			disableClick=true;
		}					
	});
	
	
	return convertView;
}

	public class ViewHolder {

		public LinearLayout sectionLL, iteamLL, baseLL;
		public TextView sectionText, djsText, nameText;
		public ImageView albumImage, deleteImage;

	}
}
