/*
 * Feeds a list view with tracks that were added to a playlist. Each AddTrackToPlayListBean is
 * bound to a recycled row that shows the thumbnail, track title, mixtape title and DJs on
 * alternating white and light grey backgrounds. When showdelete is true, each row's delete icon is
 * shown, and a tap on it opens a blocking progress dialog and passes the row position to
 * ClearPlaylistProcess. That method fetches the matching PlaylistTrack object from Parse by its
 * stored object id, deletes it remotely and then from TempDB, dismisses the dialog and calls
 * SetAdapter with the position. Every row shares the disableClick flag, so only one delete can be
 * in flight.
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
import com.bridalio.MyPlayListActivity;
import com.bridalio.database.Bean.AddTrackToPlayListBean;
import com.bridalio.database.TempDB;
import com.bridalio.lazylist.ImageLoader;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;

public class MyTrackAdapter extends BaseAdapter {

	/**
	 * The constructors replace this default with the caller's own list reference, so positions
	 * here are positions in the caller's list.
	 */
	private ArrayList<AddTrackToPlayListBean> addTrackToPlayList = new ArrayList<AddTrackToPlayListBean>();
	private Context context;
	/**
	 * Holds the dialog from the most recent ShowDialog call so that CancelDialog, run later from
	 * the Parse callback, can dismiss it.
	 */
	public ProgressDialog mProgressDialog;
	/**
	 * When false, the delete icon is hidden in every row, so no delete can be started from this
	 * adapter.
	 */
	private boolean showdelete;
	/**
	 * Neither constructor sets this; getView creates it when it inflates a new row.
	 */
	private ImageLoader imageLoader;
	/**
	 * Guards the delete icon against repeat taps. It is cleared on the first tap and set back to
	 * true when the fetch callback runs.
	 */
	private boolean disableClick=true;

	/**
	 * Both constructors store the same three values; this one accepts any Context, the other a
	 * MyPlayListActivity.
	 */
	public MyTrackAdapter(Context context,
			ArrayList<AddTrackToPlayListBean> myTrackArrayList, boolean showdelete) {
		this.context = context;
		this.addTrackToPlayList = myTrackArrayList;
		this.showdelete = showdelete;
	}

	public MyTrackAdapter(MyPlayListActivity myPlayListActivity,
			ArrayList<AddTrackToPlayListBean> addTrackToPlayList, boolean showdelete) {
		this.context = myPlayListActivity;
		this.addTrackToPlayList = addTrackToPlayList;
		this.showdelete = showdelete;
	}

	public int getCount() {
		return addTrackToPlayList.size();
	}

	public Object getItem(int position) {
		return addTrackToPlayList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Only a fresh inflation looks up the child views and makes a new ImageLoader; a recycled row
	 * gets its ViewHolder back from the tag. Section visibility, background, delete icon, image
	 * and texts are set on every call, so nothing carries over from the row's earlier position.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		if (convertView == null) {
			/*
			 * inflate the layout as per the view to be returned
			 */
			viewHolder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			imageLoader = new ImageLoader(context);
			convertView = inflater.inflate(R.layout.mytrackadpterrow, parent,
					false);

			viewHolder.baseLL = (LinearLayout) convertView
					.findViewById(R.id.baseLL);

			viewHolder.sectionLL = (LinearLayout) convertView
					.findViewById(R.id.sectionLL);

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
		
		// The layout's section header is not used by this adapter, so it is hidden on every bind.
		viewHolder.sectionLL.setVisibility(View.GONE);
		
		// Even positions are white and odd ones light grey: rows 0 and 2 are white, rows 1 and 3
		// grey.
		if(position%2==0){
			viewHolder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		else{
			viewHolder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.greylight));
		}
		
		if(showdelete){
			viewHolder.deleteImage.setVisibility(View.VISIBLE);
		}
		else{
			viewHolder.deleteImage.setVisibility(View.GONE);
		}
		
		imageLoader.DisplayImage(addTrackToPlayList.get(position).getMixtapeThumbURL(), viewHolder.albumImage);
		viewHolder.trackText.setText(addTrackToPlayList.get(position).getTrackTitle());
		viewHolder.nameText.setText(addTrackToPlayList.get(position).getMixtapeTitle());
		viewHolder.djsText.setText(addTrackToPlayList.get(position).getDjs());

		// Each bind sets a new listener that replaces the one from the view's earlier position, so
		// the captured position matches the row on screen.
		viewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("position", ""+position);
				if(disableClick){
					disableClick=false;
					ShowDialog();
					ClearPlaylistProcess(position);
				}
			}
		});
		
		return convertView;
	}

	
/**
 * Fetches the PlaylistTrack object asynchronously by the object id stored at position; the result
 * arrives in done(), which uses the same position again for SetAdapter.
 */
public void ClearPlaylistProcess(final int position){
		Log.e("OBJECTID", ""+addTrackToPlayList.get(position).getObjectid());
		ParseQuery<ParseObject> query = ParseQuery.getQuery("PlaylistTrack");
			
			query.getInBackground(addTrackToPlayList.get(position).getObjectid(), new GetCallback<ParseObject>() {
				
				@Override
				public void done(ParseObject object, ParseException response) {
					Log.e("ClearPlaylistProcess Response", ""+response);
					// response is null only on success. On error, the dialog is dismissed and nothing
					// is deleted. Clicks are re-enabled either way, so a failed delete can be tried
					// again.
					disableClick=true;
					if(response==null){
						try {
							// If this remote delete throws, the TempDB delete below is skipped and
							// only the dialog is dismissed.
							object.delete();
							// The local record is removed by the Parse object's id, which is the
							// same id used for the fetch.
							TempDB tempDb = new TempDB(context);
							tempDb.DeleteTrackFromPlaylist(object.getObjectId());
							CancelDialog();
							MyPlayListActivity MPLA = new MyPlayListActivity();
							MPLA.SetAdapter(position);
						} catch (ParseException e) {
							e.printStackTrace();
							CancelDialog();
						}
					}
					else{
						CancelDialog();
					}
				}
			});
		
	}
	
	
	/*
	 * To show the loading dialog
	 */
	private void ShowDialog() {
		// The dialog cannot be cancelled, so the back key does not close it; CancelDialog is
		// called in each branch of the fetch callback.
		Log.v("ShowDialog", "ShowDialog");
		mProgressDialog = new ProgressDialog(context);
		mProgressDialog.setMessage("Loading...");
		mProgressDialog.setIndeterminate(false);
		mProgressDialog.setCancelable(false);

		mProgressDialog.show();
	}

	/*
	 * To cancel the loading dialog
	 */
	private void CancelDialog() {
		Log.v("CancelDialog", "CancelDialog");
		// The null and isShowing checks make this do nothing when no dialog was created or it is
		// already gone.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
	
	/**
	 * Caches one row's child views in that row's tag, so a reused row skips the findViewById
	 * lookups.
	 */
	public class ViewHolder {

		public LinearLayout baseLL;
		public LinearLayout sectionLL;
		public TextView djsText;
		public TextView trackText;
		public TextView nameText;
		public ImageView albumImage;
		public ImageView deleteImage;
	}
}
