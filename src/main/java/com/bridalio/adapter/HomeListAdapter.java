/*
 * Feeds a list with album rows whose title, name and image come from three parallel lists read at
 * the same position. The adapter can be built from either a fragment activity or a
 * SearchForPlaylist screen, and both constructors store the same state. Rows alternate white and
 * light grey by position, and images are loaded through one ImageLoader made in the constructor.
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
import com.bridalio.Bean.AlbumBean;
import com.bridalio.SearchForPlaylist;
import com.bridalio.lazylist.ImageLoader;

import java.util.ArrayList;

public class HomeListAdapter extends BaseAdapter {
	private  Context context;
	private ArrayList<AlbumBean> albumtitlearray = new ArrayList<AlbumBean>();
	private ArrayList<AlbumBean> albumnamearray = new ArrayList<AlbumBean>();
	private ArrayList<AlbumBean> albumimagearray = new ArrayList<AlbumBean>();
	ImageLoader imageLoader;

	public HomeListAdapter(FragmentActivity homePage,
			ArrayList<AlbumBean> albumnamelist,
			ArrayList<AlbumBean> albumtitlelist,
			ArrayList<AlbumBean> albumimagelist) {

		// The name list is the second argument and the title list the third, so callers must keep
		// that order; the lists are kept by reference.
		this.albumtitlearray = albumtitlelist;
		this.albumnamearray = albumnamelist;
		this.albumimagearray = albumimagelist;
		this.context = homePage;
		// One loader serves every row for the adapter's lifetime.
		imageLoader = new ImageLoader(context);
	}

	/**
	 * Same setup as the first constructor, with the search screen as the context.
	 */
	public HomeListAdapter(SearchForPlaylist searchForPlaylist,
			ArrayList<AlbumBean> albumnamelist,
			ArrayList<AlbumBean> albumtitlelist,
			ArrayList<AlbumBean> albumimagelist) {

		this.albumtitlearray = albumtitlelist;
		this.albumnamearray = albumnamelist;
		this.albumimagearray = albumimagelist;
		this.context = searchForPlaylist;
		imageLoader = new ImageLoader(context);
	}
	@Override
	public int getCount() {
		// The title list alone sets the count, so the name and image lists must be at least as
		// long.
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
			convertView = inflater.inflate(R.layout.homelistadapterrow, parent,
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
		
		// Set on every call so a recycled row takes its own position's color: even white, odd
		// light grey.
		if (position % 2 == 0) {
			holder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.white));

		} else {
			holder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.greylight));
		}
		
		holder.albumtitle.setText(albumtitlearray.get(position)
				.getAlbumtitlestring());
		holder.albumname
				.setText(albumnamearray.get(position).getAlbumnamestring());
		
		// The image list is not checked for size here, so an empty or shorter image list throws an
		// index error once any row is drawn.
		imageLoader.DisplayImage(albumimagearray.get(position)
				.getAlbumimagestring(), holder.albumImage);
		return convertView;
	}

	public class ViewHolder {
		private ImageView albumImage;
		private TextView albumtitle, albumname;
		private LinearLayout baseLL;
	}
}
