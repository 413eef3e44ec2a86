/*
 * Shows a search list that mixes tracks, mixtapes and DJs, grouped under section header rows, and
 * filters it by text. The filter's performFiltering builds a result list from the static original
 * list. publishResults then swaps that result into filterarraylist and calls notifyDataSetChanged,
 * after which getView draws the new rows. original is taken from the adapter's current list on the
 * first filter run and is shared by every instance through the static field; results of non-empty
 * queries are kept in Global.Filtered.
 */
package com.bridalio.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Getitlive.R;
import com.bridalio.Bean.FilterListBean;
import com.bridalio.Global;
import com.bridalio.lazylist.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DowFilterAdapter extends BaseAdapter implements Filterable {

	/**
	 * This is the base list for every filter run. It is assigned only in performFiltering and only
	 * while it is null, so the first list filtered stays the base afterwards for all instances.
	 */
	public static List<FilterListBean> original;
	private Context context = null;
	private List<FilterListBean> filterarraylist = new ArrayList<FilterListBean>();
	private ImageLoader imageLoader;

	public DowFilterAdapter(Context context,
			List<FilterListBean> filterarraylist) {
		this.context = context;
		// Holds the caller's list itself; the filter later replaces this reference with its result
		// list.
		this.filterarraylist = filterarraylist;

	}

	@Override
	public int getCount() {
		return filterarraylist.size();
	}

	@Override
	public Object getItem(int position) {
		return filterarraylist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Views are looked up once per inflated row and reused through the ViewHolder tag when the
		// list view recycles a row.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			final LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.filterfavtrackrow, parent,
					false);
			imageLoader = new ImageLoader(context);
			viewHolder.sectionText = (TextView) convertView
					.findViewById(R.id.sectionText);
			viewHolder.sectioncntText = (TextView) convertView
					.findViewById(R.id.sectioncntText);
			viewHolder.topText = (TextView) convertView
					.findViewById(R.id.topText);
			viewHolder.bottomText = (TextView) convertView
					.findViewById(R.id.bottomText);
			viewHolder.sectionLL = (LinearLayout) convertView
					.findViewById(R.id.sectionLL);
			viewHolder.iteamLL = (LinearLayout) convertView
					.findViewById(R.id.iteamLL);
			viewHolder.albumImage = (ImageView) convertView
					.findViewById(R.id.albumImage);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// A header row shows its section name and its count in brackets, such as "(3)". Both parts
		// are set in each branch because a recycled row may still show the other kind.
		if (filterarraylist.get(position).isSection()) {
			viewHolder.sectionLL.setVisibility(View.VISIBLE);
			viewHolder.iteamLL.setVisibility(View.GONE);
			viewHolder.sectionText.setText(filterarraylist.get(position)
					.getSectionname());
			viewHolder.sectioncntText.setText("("
					+ filterarraylist.get(position).getSectioncount() + ")");

		} else {
			viewHolder.iteamLL.setVisibility(View.VISIBLE);
			viewHolder.sectionLL.setVisibility(View.GONE);

			// Type is compared ignoring case. DJ rows have no image, so the image view is hidden
			// for them and shown again for other types, which matters for recycled rows.
			if (filterarraylist.get(position).getType()
					.equalsIgnoreCase("djs")) {
				viewHolder.albumImage.setVisibility(View.GONE);
			} else {
				viewHolder.albumImage.setVisibility(View.VISIBLE);
			}

			// There are three row kinds. DJ rows show the name and "N tracks". Mixtape rows show
			// the DJ name over the mixtape name, with the image. Any other type, which the filter
			// builds as "tracks", shows the mixtape name over the track name, with the mixtape
			// image.
			if (filterarraylist.get(position).getType()
					.equalsIgnoreCase("djs")) {
				viewHolder.topText.setText(filterarraylist.get(position)
						.getDjsname());
				viewHolder.bottomText.setText(filterarraylist.get(position)
						.getDjscount()
						+ " "
						+ "tracks");
			} else if (filterarraylist.get(position).getType()
					.equalsIgnoreCase("mixtapes")) {
				viewHolder.topText.setText(filterarraylist.get(position)
						.getDjsname());
				viewHolder.bottomText.setText(filterarraylist.get(position)
						.getMixtapename());
				imageLoader.DisplayImage(filterarraylist.get(position)
						.getMixtapeimage(), viewHolder.albumImage);
			} else {
				viewHolder.topText.setText(filterarraylist.get(position)
						.getMixtapename());
				viewHolder.bottomText.setText(filterarraylist.get(position)
						.getTrackname());
				imageLoader.DisplayImage(filterarraylist.get(position)
						.getMixtapeimage(), viewHolder.albumImage);
			}
		}
		return convertView;
	}

	/**
	 * 
	 * {filter L I S T I N G}
	 */
	@Override
	public Filter getFilter() {
		// A new Filter is built on each call, but every one of them works on this adapter's fields
		// and the shared static original.
		Filter filter = new Filter() {

			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {

				// results.values is either original or Global.Filtered from performFiltering, and
				// the cast requires that object to be an ArrayList.
				filterarraylist = (ArrayList<FilterListBean>) results.values;
				Log.e("FILTER TRACK", "SIZE-->" + filterarraylist.size());
				Log.e("notifyDataSetChanged", "notifyDataSetChanged");
				notifyDataSetChanged();
			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				Log.e("constraint", constraint + "");
				FilterResults results = new FilterResults();
				// On the first run the current list becomes the base. Later queries, and clearing
				// the query, then work from the full list rather than from an earlier result.
				if (original == null) {
					original = filterarraylist;
				}
				// A null or empty query returns the base list unfiltered.
				if (constraint == null || constraint.length() == 0) {
					results.count = original.size();
					results.values = original;
				} else {

					// Each non-empty query fills a new Global.Filtered list and publishes that list,
					// so the list that the rows show is never changed while they show it.
					Global.Filtered = new ArrayList<FilterListBean>();
					// temp marks the index where the current group begins in Global.Filtered, so
					// each group's header can be inserted in front of it once its matches are
					// counted.
					int temp = 0;

					// Lowercasing the query once and each name before contains() makes this a
					// case-insensitive substring match: "LOVE" matches "Lovely".
					constraint = constraint.toString().toLowerCase();
					for (int i = 0; i < original.size(); i++) {

						if (original.get(i).getType()
								.equalsIgnoreCase("tracks")) {

							String data = original.get(i).getMixtapename();
							if (data.toLowerCase().contains(
									constraint.toString())) {

								// Matches are copied into new non-section beans of type "tracks";
								// the original beans themselves never enter the result.
								Global.Filtered.add(new FilterListBean(
										original.get(i).getMixtapename(),
										original.get(i).getMixtapeimage(),
										original.get(i).getMixtapeurl(),
										original.get(i).getTrackname(),
										original.get(i).getTrackid(), original
												.get(i).getDjsname(), "",
										"tracks", "", "", false));

							}
						}

					}
					// A header is added only when the group has matches. It goes in at index temp,
					// with a count taken before the insert. Example: "love" matches one track, one
					// mixtape and one DJ. The track goes in at 0, with header "1" inserted at 0.
					// temp becomes 2, the mixtape goes in at 2 with its header at 2. temp becomes
					// 4, the DJ goes in at 4 with its header at 4. That makes six rows.
					if (Global.Filtered.size() > temp) {
						Global.Filtered.add(temp, new FilterListBean(
								"", "", "", "", "", "", "", "tracks", "Tracks",
								String.valueOf(Global.Filtered.size() - temp),
								true));
					}

					/**
					 * {MIXTAPE LIST}
					 */

					temp = Global.Filtered.size();

					// Mixtapes are matched on their mixtape name, as tracks are, and copied with
					// type "mixtapes".
					for (int i = 0; i < original.size(); i++) {
						if (original.get(i).getType()
								.equalsIgnoreCase("mixtapes")) {

							String data = original.get(i).getMixtapename();
							if (data.toLowerCase().contains(
									constraint.toString())) {

								Global.Filtered.add(new FilterListBean(
										original.get(i).getMixtapename(),
										original.get(i).getMixtapeimage(),
										original.get(i).getMixtapeurl(),
										original.get(i).getTrackname(),
										original.get(i).getTrackid(), original
												.get(i).getDjsname(), "",
										"mixtapes", "", "", false));
							}
						}

					}
					if (Global.Filtered.size() > temp) {
						Global.Filtered.add(temp, new FilterListBean(
								"", "", "", "", "", "", "", "mixtapes",
								"Mixtapes", String.valueOf(Global.Filtered
										.size() - temp), true));
					}
					/**
					 * {DJS LIST}
					 */

					temp = Global.Filtered.size();
					// DJ entries are matched on the DJ name instead, and each copy keeps only the
					// name and the track count.
					for (int i = 0; i < original.size(); i++) {

						if (original.get(i).getType().equalsIgnoreCase("djs")) {
							String data = original.get(i).getDjsname();
							if (data.toLowerCase().contains(
									constraint.toString())) {
								Global.Filtered.add(new FilterListBean(
										"",
										"",
										"",
										"",
										"",
										original.get(i).getDjsname(),
										original.get(i).getDjscount(), "djs",
										"", "", false));
							}
						}

					}
					if (Global.Filtered.size() > temp) {
						Global.Filtered.add(temp, new FilterListBean(
								"", "", "", "", "", "", "", "djs", "DJS",
								String.valueOf(Global.Filtered.size() - temp),
								true));
					}

					results.count = Global.Filtered.size();
					results.values = Global.Filtered;
				}
				return results;
			}
		};
		return filter;
	}

	public class ViewHolder {

		private LinearLayout sectionLL, iteamLL;
		private TextView sectionText, sectioncntText, topText, bottomText;
		private ImageView albumImage;

	}

}
