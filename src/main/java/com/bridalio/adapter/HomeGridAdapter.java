/*
 * Feeds a grid with album cells whose title, name and image come from three parallel lists read at
 * the same position. The title list sets the count and the item, so the other two must be at least
 * as long. Cells alternate white and light grey by position, and images are loaded through an
 * ImageLoader.
 */
package com.bridalio.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Getitlive.R;
import com.bridalio.Bean.AlbumBean;
import com.bridalio.lazylist.ImageLoader;

import java.util.ArrayList;

public class HomeGridAdapter extends BaseAdapter {
	private ArrayList<AlbumBean> albumtitlearray = new ArrayList<AlbumBean>();
	private ArrayList<AlbumBean> albumnamearray = new ArrayList<AlbumBean>();
	private ArrayList<AlbumBean> albumimagearray = new ArrayList<AlbumBean>();
	ImageLoader imageLoader;
	private Context context;

	public HomeGridAdapter(FragmentActivity homePage,
			ArrayList<AlbumBean> albumnamelist,
			ArrayList<AlbumBean> albumtitlelist,
			ArrayList<AlbumBean> albumimagelist) {

		// The lists are kept by reference; the name list is passed second and the title list
		// third, so call sites must keep that order.
		this.albumtitlearray = albumtitlelist;
		this.albumnamearray = albumnamelist;
		this.albumimagearray = albumimagelist;
		this.context = homePage;
	}

	@Override
	public int getCount() {
		// The count comes from the title list alone; a shorter name list or a non-empty shorter
		// image list throws an index error in getView.
		return albumtitlearray.size();
	}

	@Override
	public Object getItem(int position) {
		return albumtitlearray.get(position);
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
			// A new loader is made each time a cell is inflated, and recycled cells use the latest
			// one; the first call always inflates, so it is set before use.
			imageLoader = new ImageLoader(context);
			convertView = inflater.inflate(R.layout.homegridadapterrow, parent,
					false);
			holder.baseLL = (LinearLayout) convertView.findViewById(R.id.baseLL);
			holder.albumImage = (ImageView) convertView
					.findViewById(R.id.albumImage);
			holder.albumtitle = (TextView) convertView
					.findViewById(R.id.albumtitle);
			holder.albumname = (TextView) convertView
					.findViewById(R.id.albumname);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (position % 2 == 0) {
			holder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.white));

		} else {
			holder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.greylight));
		}
		
		holder.albumtitle.setText(albumtitlearray.get(position)
				.getAlbumtitlestring());

				Log.e("TAG", ""+albumtitlearray.get(position)
						.getAlbumtitlestring());
		holder.albumname
				.setText(albumnamearray.get(position).getAlbumnamestring());
		// An empty image list skips loading, so cells show text only; a non-empty one must cover
		// every position.
		if (albumimagearray.size() > 0) {
			imageLoader.DisplayImage(albumimagearray.get(position)
					.getAlbumimagestring(), holder.albumImage);
		}
		return convertView;
	}

	public class ViewHolder {
		private ImageView albumImage;
		private LinearLayout baseLL;
		private TextView albumtitle, albumname;
	}
}
