/*
 * Presents three parallel TopMixtapBean lists as rows of a list widget. The title list sets the
 * count, and each row shows the title, name and picture found at its index in the title, name and
 * image lists. Row views are inflated only when none is recycled, their children are cached in a
 * ViewHolder kept as the tag, and each getView call rebinds contents and an alternating
 * background.
 */
package com.bridalio.topmixtapadapter;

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
import com.bridalio.Bean.TopMixtapBean;
import com.bridalio.lazylist.ImageLoader;

import java.util.ArrayList;

public class MostviewDsMonthAdapter extends BaseAdapter {
	private ArrayList<TopMixtapBean> titlearray = new ArrayList<TopMixtapBean>();
	private ArrayList<TopMixtapBean> namearray = new ArrayList<TopMixtapBean>();
	private ArrayList<TopMixtapBean> imagearray = new ArrayList<TopMixtapBean>();
	private Context context;
	private LayoutInflater inflater;
	ImageLoader imageLoader;

	public class ViewHolder {
		private LinearLayout baseLL;
		private ImageView albumImage;
		private TextView albumtitle, albumname;
	}

	/**
	 * The lists are stored as references in the order name, title, image. The inflater and
	 * ImageLoader are created once and reused for every row.
	 */
	public MostviewDsMonthAdapter(FragmentActivity fragmentActivity,
			ArrayList<TopMixtapBean> namearray,
			ArrayList<TopMixtapBean> titlearray,
			ArrayList<TopMixtapBean> imagearray) {
		this.titlearray = titlearray;
		this.namearray = namearray;
		this.imagearray = imagearray;
		this.context = fragmentActivity;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(context);
	}

	@Override
	public int getCount() {
		// Counting only the title list means the name and image lists need at least as many
		// entries, or getView throws IndexOutOfBoundsException.
		return titlearray.size();
	}

	@Override
	public Object getItem(int position) {
		return titlearray.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row's position doubles as its id, so ids are not stable across changes to the lists.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// The row is inflated with attachToRoot false so the list widget can add it itself. The
		// holder is stored as the tag so later reuse skips the view lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.mostviewgalleryrow, parent,
					false);
			holder.baseLL = (LinearLayout) convertView
					.findViewById(R.id.baseLL);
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
		// Reapplied on each bind since recycled rows keep an old colour. Position 10 is white and
		// position 11 is greylight.
		if (position % 2 == 0) {
			holder.baseLL.setBackgroundColor(context.getResources().getColor(
					R.color.white));
		} else {
			holder.baseLL.setBackgroundColor(context.getResources().getColor(
					R.color.greylight));
		}
		holder.albumtitle.setText(titlearray.get(position).gettitlestring());
		holder.albumname.setText(namearray.get(position).getnamestring());
		imageLoader.DisplayImage(imagearray.get(position).getimagestring(),
				holder.albumImage);
		return convertView;
	}

}
