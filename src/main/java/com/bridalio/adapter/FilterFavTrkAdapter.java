/*
 * Feeds a list view from a flat list of beans that mixes section header rows with item rows of
 * type tracks, mixtapes or djs, and filters it by a text query. The filter's worker-thread pass
 * reads the static original snapshot, builds a new list with a header in front of each non-empty
 * group, and stores it in Global.Filtered. The main-thread publish step then swaps that list in as
 * the adapter's backing list and refreshes the view. getView picks the section layout or the item
 * layout per row, and picks the item's texts and image by its type.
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

public class FilterFavTrkAdapter extends BaseAdapter implements Filterable {
	private Context context;
	/**
	 * Backing list read by getView and the count methods; it starts as the list passed in and is
	 * replaced by each published filter result.
	 */
	private List<FilterListBean> filterarraylist = new ArrayList<FilterListBean>();
	private ImageLoader imageLoader;
	/**
	 * Static, so every instance of this adapter shares one snapshot; the first filtering pass
	 * fills it from the current list and nothing in this class sets it back to null.
	 */
	public static List<FilterListBean> original = null;

	public FilterFavTrkAdapter(Context activity,
			List<FilterListBean> filteredarray) {
		context = activity;
		filterarraylist = filteredarray;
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
		ViewHolder holder;
		// Inflates and looks up child views only for a new row; recycled rows get their holder
		// back from the view tag.
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.filterfavtrackrow, parent,
					false);
			// A new loader replaces the field each time a row is inflated; recycled rows use the
			// latest one, and the first call always inflates, so the field is set before any item
			// row uses it.
			imageLoader = new ImageLoader(context);

			holder.sectionText = (TextView) convertView
					.findViewById(R.id.sectionText);
			holder.sectioncntText = (TextView) convertView
					.findViewById(R.id.sectioncntText);
			holder.topText = (TextView) convertView.findViewById(R.id.topText);
			holder.bottomText = (TextView) convertView
					.findViewById(R.id.bottomText);

			holder.sectionLL = (LinearLayout) convertView
					.findViewById(R.id.sectionLL);
			holder.iteamLL = (LinearLayout) convertView
					.findViewById(R.id.iteamLL);

			holder.albumImage = (ImageView) convertView
					.findViewById(R.id.albumImage);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Section rows show only the header layout with the group count in parentheses, for
		// example "(3)"; item rows hide it.
		if (filterarraylist.get(position).isSection()) {
			holder.sectionLL.setVisibility(View.VISIBLE);
			holder.iteamLL.setVisibility(View.GONE);

			holder.sectionText.setText(filterarraylist.get(position)
					.getSectionname());
			holder.sectioncntText.setText("("
					+ filterarraylist.get(position).getSectioncount() + ")");
		} else {
			holder.iteamLL.setVisibility(View.VISIBLE);
			holder.sectionLL.setVisibility(View.GONE);

			// The type is compared case-insensitively, so "DJS" and "djs" both hide the image.
			if (filterarraylist.get(position).getType()
					.equalsIgnoreCase("djs")) {
				holder.albumImage.setVisibility(View.GONE);
			} else
				holder.albumImage.setVisibility(View.VISIBLE);

			if (filterarraylist.get(position).getType()
					.equalsIgnoreCase("djs")) {
				holder.topText.setText(filterarraylist.get(position)
						.getDjsname());
				holder.bottomText.setText(filterarraylist.get(position)
						.getDjscount() + " " + "tracks");
			} else if (filterarraylist.get(position).getType()
					.equalsIgnoreCase("mixtapes")) {
				holder.topText.setText(filterarraylist.get(position)
						.getDjsname());
				holder.bottomText.setText(filterarraylist.get(position)
						.getMixtapename());
				imageLoader.DisplayImage(filterarraylist.get(position)
						.getMixtapeimage(), holder.albumImage);
			} else {
				// Any type other than djs or mixtapes, tracks included, shows mixtape name above
				// track name.
				holder.topText.setText(filterarraylist.get(position)
						.getMixtapename());
				holder.bottomText.setText(filterarraylist.get(position)
						.getTrackname());
				imageLoader.DisplayImage(filterarraylist.get(position)
						.getMixtapeimage(), holder.albumImage);
			}
		}
		return convertView;
	}

	public class ViewHolder {
		private ImageView albumImage;
		private TextView topText, bottomText, sectionText, sectioncntText;
		private LinearLayout sectionLL, iteamLL;

	}

	@Override
	public Filter getFilter() {
		Filter filter = new Filter() {
			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				// Swaps the backing list. For a non-empty query this is the Global.Filtered list
				// that the query filled, not a copy.
				filterarraylist = (ArrayList<FilterListBean>) results.values;
				Log.e("FILTER TRACK", "SIZE-->" + filterarraylist.size());
				Log.e("notifyDataSetChanged", "notifyDataSetChanged");
				notifyDataSetChanged();
			}

			// Runs on the filter's worker thread; its result reaches publishResults on the main
			// thread.
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				Log.e("constraint", constraint + "");
				FilterResults results = new FilterResults();
				// The snapshot is taken only once, so later queries all search that first list,
				// not earlier filtered results.
				if (original == null)
					original = filterarraylist;

				// An empty or null query returns the whole snapshot, which restores the unfiltered
				// list.
				if (constraint == null || constraint.length() == 0) {
					results.count = original.size();
					results.values = original;
				} else {
					// matches are grouped by type, each group headed by a section row
					Global.Filtered = new ArrayList<FilterListBean>();
					int tag = 0;
					String data;
					// Both sides are lowercased, so matching is a case-insensitive substring test.
					constraint = constraint.toString().toLowerCase();
					// Tracks and mixtapes rows match on their mixtape name, djs rows on their DJ
					// name; rows of any other type are dropped from the results.
					for (int i = 0; i < original.size(); i++) {
						if (original.get(i).getType()
								.equalsIgnoreCase("tracks")) {
							data = original.get(i).getMixtapename();
							if (data.toLowerCase().contains(
									constraint.toString())) {
								Global.Filtered
										.add(new FilterListBean(original.get(i)
												.getMixtapename(), original
												.get(i).getMixtapeimage(),
												original.get(i).getMixtapeurl(),
												original.get(i).getTrackname(),
												original.get(i).getTrackid(),
												original.get(i).getDjsname(),
												"", "tracks", "", "", false));
							}
						}
					}
					// The header goes in at index tag, before the group it counts. Example for
					// query "mix": 2 track matches give size 2, so a header with count "2" (2 - 0)
					// is inserted at 0.
					if (Global.Filtered.size() > tag)
						Global.Filtered.add(tag, new FilterListBean("", "", "",
								"", "", "", "", "tracks", "Tracks",
								String.valueOf(Global.Filtered.size() - tag),
								true));

					// tag marks where the next group starts; in the example it becomes 3, and one
					// mixtape match later yields a header with count "1" (4 - 3) at index 3.
					tag = Global.Filtered.size();
					for (int i = 0; i < original.size(); i++) {
						if (original.get(i).getType()
								.equalsIgnoreCase("mixtapes")) {
							data = original.get(i).getMixtapename();
							if (data.toLowerCase().contains(
									constraint.toString())) {
								Global.Filtered
										.add(new FilterListBean(original.get(i)
												.getMixtapename(), original
												.get(i).getMixtapeimage(),
												original.get(i).getMixtapeurl(),
												original.get(i).getTrackname(),
												original.get(i).getTrackid(),
												original.get(i).getDjsname(),
												"", "mixtapes", "", "", false));
							}
						}
					}
					if (Global.Filtered.size() > tag)
						Global.Filtered.add(tag, new FilterListBean("", "", "",
								"", "", "", "", "mixtapes", "Mixtapes",
								String.valueOf(Global.Filtered.size() - tag),
								true));

					tag = Global.Filtered.size();
					for (int i = 0; i < original.size(); i++) {
						if (original.get(i).getType().equalsIgnoreCase("djs")) {
							data = original.get(i).getDjsname();
							if (data.toLowerCase().contains(
									constraint.toString())) {
								Global.Filtered.add(new FilterListBean("", "",
										"", "", "", original.get(i)
												.getDjsname(), original.get(i)
												.getDjscount(), "djs", "", "",
										false));
							}
						}
					}
					// A group with no matches gets no header, because the size did not grow past
					// tag.
					if (Global.Filtered.size() > tag)
						Global.Filtered.add(tag, new FilterListBean("", "", "",
								"", "", "", "", "djs", "DJS",
								String.valueOf(Global.Filtered.size() - tag),
								true));
					// The results hold Global.Filtered, which the next non-empty query replaces with
					// a new list, leaving this one as it is.
					results.count = Global.Filtered.size();
					results.values = Global.Filtered;
				}
				return results;

			}

		};
		return filter;
	}
}
