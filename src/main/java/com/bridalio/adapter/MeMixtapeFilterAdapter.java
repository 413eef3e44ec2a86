/*
 * Shows favorited mixtapes as rows with thumbnail, title and DJs, and filters them by title. The
 * Filter from getFilter does the matching in performFiltering on Android's worker thread. It then
 * swaps the displayed list in publishResults on the UI thread and calls notifyDataSetChanged. Each
 * pass searches the static original list, which the first pass fills with the list shown at that
 * moment. Because every adapter instance shares that field, later passes search the full set
 * rather than the results of an earlier pass.
 */
package com.bridalio.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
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
import com.bridalio.Global;
import com.bridalio.database.Bean.FavoriteMixTapeBean;
import com.bridalio.lazylist.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MeMixtapeFilterAdapter extends BaseAdapter  implements Filterable {
	// Unfiltered list, captured on the first filtering pass
	public static List<FavoriteMixTapeBean> original;
	private List<FavoriteMixTapeBean> favoriteMixTapesList = new ArrayList<FavoriteMixTapeBean>();
	private Context context;
	private LayoutInflater inflater = null;
	private ImageLoader imageLoader;

	public MeMixtapeFilterAdapter(Context context,List<FavoriteMixTapeBean> favoriteMixList) {
		this.context=context;
		this.favoriteMixTapesList=favoriteMixList;
	}
	public MeMixtapeFilterAdapter(FragmentActivity activity,
			List<FavoriteMixTapeBean> favoriteMixList) {
		this.context=activity;
		this.favoriteMixTapesList=favoriteMixList;
	}
	@Override
	public int getCount() {
		return favoriteMixTapesList.size();
	}

	@Override
	public Object getItem(int position) {
		return favoriteMixTapesList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids change whenever the filtered list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			// Each newly inflated row replaces the shared loader, and all rows then load their
			// thumbnails through the most recent one.
			imageLoader = new ImageLoader(context);
			convertView = inflater.inflate(R.layout.memixtapefilterrow, parent,
					false);
			holder.baseLL = (LinearLayout) convertView
					.findViewById(R.id.baseLL);
			holder.djsText = (TextView) convertView
					.findViewById(R.id.djsText);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.nameText);
			holder.albumImage = (ImageView) convertView
					.findViewById(R.id.albumImage);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Even positions get white and odd ones greylight. Positions count within the current
		// filtered list, so a row's color can change as the filter changes.
		if(position%2==0)
			holder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.white));
		else
			holder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.greylight));
		

		imageLoader.DisplayImage(favoriteMixTapesList.get(position).getMixtapethumburl(), holder.albumImage);
		holder.nameText.setText(favoriteMixTapesList.get(position).getMixtapetitle());
		holder.djsText.setText(favoriteMixTapesList.get(position).getDjs());
		
		
		return convertView;
	}

	public class ViewHolder {
		public LinearLayout baseLL;
		public TextView nameText,djsText;
		public ImageView albumImage;
		
	}
	
	@Override
	public Filter getFilter() {
		Filter filter = new Filter() {

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				// The list is either original itself, for an empty query, or that pass's
				// Global.FilteredMixtape. The adapter holds it by reference.
				favoriteMixTapesList = (ArrayList<FavoriteMixTapeBean>) results.values;
				Log.e("favoriteMixTapesList","SIZE-->"+favoriteMixTapesList.size());
				Log.e("notifyDataSetChanged","notifyDataSetChanged");
				notifyDataSetChanged();
			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				Log.e("constraint",""+constraint);
				FilterResults results = new FilterResults();
				// Only the first pass sets this field. Since it is static, a later adapter
				// instance filters the list captured by an earlier one.
				if (original == null)
					original= favoriteMixTapesList;
				// A null or empty query returns the full captured list, restoring every row.
				if (constraint == null || constraint.length() == 0) {
					// set the Original result to return 
					results.count = original.size();
					results.values = original;
				} else {
					
					// Every pass fills a new Global.FilteredMixtape list, so the list that the rows
					// show is never changed while they show it.
					Global.FilteredMixtape = new ArrayList<FavoriteMixTapeBean>();
					// Both the query and each title are lower-cased, so "MIX" matches "Summer Mix
					// 2", because "summer mix 2" contains "mix".
					constraint = constraint.toString().toLowerCase();
					 for (int i = 0; i < original.size(); i++) {
	                        String data = original.get(i).getMixtapetitle();
	                        if (data.toLowerCase().contains(constraint.toString())) { 
	                        	Global.FilteredMixtape.add(original.get(i));
	                        	Log.e("Added","Added");
	                        }
	                    }
					 // The count is the number of titles containing the query, or 0 when none
					 // match.
					 results.count = Global.FilteredMixtape.size();
                     results.values = Global.FilteredMixtape;
				}
				return results;
			}
		};
		return filter;
	}
	
}
