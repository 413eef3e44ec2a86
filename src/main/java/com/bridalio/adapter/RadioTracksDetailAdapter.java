/*
 * Lists the tracks saved in a local radio playlist. It reuses the mytrackadpterrow layout to show
 * the thumbnail, track title, mixtape title and DJs, with an optional delete icon on each row. A
 * delete tap runs synchronously: it removes the track from TempDB by its title with single quotes
 * stripped, then calls SetAdapter on a RadioTracksActivity with the row position. No server call
 * is made and no dialog is shown, so disableClick is cleared and set again inside the same click.
 */
package com.bridalio.adapter;

import android.app.ProgressDialog;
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
import com.bridalio.RadioTracksActivity;
import com.bridalio.database.Bean.RadioPlaylistTrackBean;
import com.bridalio.database.TempDB;
import com.bridalio.lazylist.ImageLoader;

import java.util.ArrayList;

public class RadioTracksDetailAdapter extends BaseAdapter {

	private Context context;
	public ProgressDialog mProgressDialog;
	private boolean showdelete;
	private ImageLoader imageLoader;
	/**
	 * Guards the delete tap. The whole delete runs inside one onClick, so the flag is true again
	 * before the next tap is handled.
	 */
	private boolean disableClick=true;
	private ArrayList<RadioPlaylistTrackBean> list = new ArrayList<RadioPlaylistTrackBean>();

	public RadioTracksDetailAdapter(RadioTracksActivity radioTracksActivity,
			ArrayList<RadioPlaylistTrackBean> tracklist, boolean showdelete) {
		this.context = radioTracksActivity;
		this.list=tracklist;
		this.showdelete = showdelete;
		imageLoader = new ImageLoader(context);
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		if (convertView == null) {
			/*
			 * inflate the layout as per the view to be returned
			 */
			viewHolder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Replaces the loader made in the constructor each time a new row is inflated.
			imageLoader = new ImageLoader(context);
			convertView = inflater.inflate(R.layout.mytrackadpterrow, parent,
					false);

			viewHolder.baseLL = (LinearLayout) convertView
					.findViewById(R.id.baseLL);

			viewHolder.djsText = (TextView) convertView
					.findViewById(R.id.djsText);

			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.nameText);

			viewHolder.trackText = (TextView) convertView
					.findViewById(R.id.trackText);

			viewHolder.albumImage = (ImageView) convertView
					.findViewById(R.id.albumImage);
			
			viewHolder.deleteImage = (ImageView) convertView
					.findViewById(R.id.deleteImage);

			convertView.setTag(viewHolder);

		} 
		else {
			viewHolder = (ViewHolder) convertView.getTag();

		}
		
		if(position%2==0){
			viewHolder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		else{
			viewHolder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.greylight));
		}
		
		// When showdelete is false, the icon is gone and its listener can never fire.
		if(showdelete){
			viewHolder.deleteImage.setVisibility(View.VISIBLE);
		}
		else{
			viewHolder.deleteImage.setVisibility(View.GONE);
		}
		
		imageLoader.DisplayImage(list.get(position).getMixtapeThumbURL(), viewHolder.albumImage);
		viewHolder.trackText.setText(list.get(position).getTrackTitle());
		viewHolder.nameText.setText(list.get(position).getMixtapeTitle());
		viewHolder.djsText.setText(list.get(position).getDjs());

		// The listener is replaced on every bind, so it holds the position of the row as it is
		// currently shown.
		viewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("position", ""+position);
				if(disableClick){
					disableClick=false;
					TempDB tempdb = new TempDB(context);
					// TempDB receives the track title with apostrophes removed, rather than an id;
					// for example, Don't Stop is passed as Dont Stop.
					tempdb.DeleteSingleTrack(list.get(position).getTrackTitle().replace("'", ""));
					RadioTracksActivity rta = new RadioTracksActivity();
					rta.SetAdapter(position);
					disableClick=true;
				}
			}
		});
		
		return convertView;
	}

/**
 * Caches the child views of one inflated row between binds; this layout's section header is not
 * looked up.
 */
public class ViewHolder {

	public LinearLayout baseLL;
	public TextView djsText;
	public TextView trackText;
	public TextView nameText;
	public ImageView albumImage;
	public ImageView deleteImage;
}
	
}
