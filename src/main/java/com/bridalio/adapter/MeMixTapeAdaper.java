/*
 * Feeds a list of favorite mixtapes from a flat list of beans, where each bean is either a letter
 * section header or a mixtape row. getView reuses row views through a holder and shows either the
 * section letter or the mixtape's thumbnail, title and DJs. Rows alternate white and light grey by
 * position, section rows included.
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
import com.bridalio.Bean.FavoriteTrackSectionBean;
import com.bridalio.lazylist.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MeMixTapeAdaper extends BaseAdapter {

	private ImageLoader imageLoader;
	private  Context context;
	/**
	 * Kept by reference from the constructor, so changes made to it elsewhere show after a
	 * refresh.
	 */
	private List<FavoriteTrackSectionBean> favoriteTracksList=new ArrayList<FavoriteTrackSectionBean>();
	
	public MeMixTapeAdaper(Context context, List<FavoriteTrackSectionBean> sectionlist) {
		super();
		this.context = context;
		this.favoriteTracksList = sectionlist;
	}

	@Override
	public int getCount() {
		return favoriteTracksList.size();
	}

	@Override
	public Object getItem(int position) {
		return favoriteTracksList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new loader is made each time a row is inflated and recycled rows use the latest
			// one; the first call always inflates, so it is set before any item row uses it.
			imageLoader = new ImageLoader(context);

			convertView = inflater.inflate(R.layout.mefavmixtaperow, parent, false);
			holder.iteamLL=(LinearLayout)convertView.findViewById(R.id.iteamLL);
			holder.sectionLL=(LinearLayout)convertView.findViewById(R.id.sectionLL);
			holder.sectionText=(TextView)convertView.findViewById(R.id.sectionText);
			holder.baseLL=(LinearLayout)convertView.findViewById(R.id.baseLL);
			holder.djsText=(TextView)convertView.findViewById(R.id.djsText);
			holder.nameText=(TextView)convertView.findViewById(R.id.nameText);
			holder.albumImage=(ImageView)convertView.findViewById(R.id.albumImage);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Stripes follow the list position, headers included, so after a header at 0 the first
		// mixtape at 1 is grey.
		if (position % 2 == 0) {
			holder.baseLL
					.setBackgroundColor(context.getResources().getColor(R.color.white));

		} else {
			holder.baseLL.setBackgroundColor(context.getResources().getColor(
					R.color.greylight));
		}
		
		// Both layouts have their visibility set on every call, because a recycled view may last
		// have shown the other kind of row.
		if(favoriteTracksList.get(position).isSection()){
			holder.iteamLL.setVisibility(View.GONE);
			holder.sectionLL.setVisibility(View.VISIBLE);
			holder.sectionText.setText(favoriteTracksList.get(position).getSectionletter());
		}else
		{
			holder.iteamLL.setVisibility(View.VISIBLE);
			holder.sectionLL.setVisibility(View.GONE);
			// Only mixtape rows load an image; header rows leave the image view inside the hidden
			// item layout as it was.
			imageLoader.DisplayImage(favoriteTracksList.get(position).getMixtapethumburl(), holder.albumImage);
			holder.nameText.setText(favoriteTracksList.get(position).getMixtapetitle());
			holder.djsText.setText(favoriteTracksList.get(position).getDjs());
		}
	
		return convertView;
	}

	public class ViewHolder {
		public ImageView albumImage;
		public TextView nameText,djsText;
		public TextView sectionText;
		public LinearLayout baseLL,iteamLL,sectionLL;
	}
}
