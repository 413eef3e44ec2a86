/*
 * Shows a list of favorited mixtapes and lets the user delete a favorite from its row. Each entry
 * is either a letter section header or a mixtape row with thumbnail, title and DJs. getView binds
 * rows through a cached ViewHolder and, when delete mode is on, wires each row's delete icon to
 * DeleteFavoritedMixTape. The click handler and the delete callback share the disableClick flag
 * and the progress dialog: the click clears the flag and shows the dialog, and the callback
 * dismisses the dialog and sets the flag again, so this adapter runs one delete at a time.
 */
package com.bridalio.adapter;

import android.app.ProgressDialog;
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
import com.bridalio.Bean.FavoriteMixTapeSectionBean;
import com.bridalio.MeMixtape;
import com.bridalio.database.TempDB;
import com.bridalio.lazylist.ImageLoader;
import com.parse.DeleteCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

public class MeMixtapeAdapter extends BaseAdapter {
	/**
	 * Entries in display order; the constructors store the caller's list by reference, so a row
	 * position is an index into that same list.
	 */
	private List<FavoriteMixTapeSectionBean> favoriteMixTapesList = new ArrayList<FavoriteMixTapeSectionBean>();
	private Context context;
	private LayoutInflater inflater = null;
	private ImageLoader imageLoader;
	/**
	 * Created anew by each ShowDialog call and dismissed by CancelDialog from the delete callback.
	 */
	public ProgressDialog mProgressDialog;
	/**
	 * Set once by the constructor; it decides whether every row shows its delete icon.
	 */
	private boolean showdelete=false;

	// Guards against starting a second delete while one is in progress
	private boolean disableClick=true;
	public MeMixtapeAdapter(Context context,List<FavoriteMixTapeSectionBean> favoriteMixTapesList, boolean showdelete) {
		this.context=context;
		this.favoriteMixTapesList=favoriteMixTapesList;
		this.showdelete=showdelete;
	}
	public MeMixtapeAdapter(FragmentActivity activity,
			List<FavoriteMixTapeSectionBean> favoriteMixTapesList, boolean showdelete) {
		this.context=activity;
		this.favoriteMixTapesList=favoriteMixTapesList;
		this.showdelete=showdelete;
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
		// The row position is the id, so an id names a place in the list, not a mixtape.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			// A new ImageLoader is made on each inflation and replaces the field, so every row
			// loads its thumbnail through the most recently created one.
			imageLoader = new ImageLoader(context);
			convertView = inflater.inflate(R.layout.memixtaperow, parent,
					false);

			holder.iteamLL = (LinearLayout) convertView
					.findViewById(R.id.iteamLL);
			holder.sectionLL = (LinearLayout) convertView
					.findViewById(R.id.sectionLL);
			holder.baseLL = (LinearLayout) convertView
					.findViewById(R.id.baseLL);
			holder.sectionText = (TextView) convertView
					.findViewById(R.id.sectionText);
			holder.djsText = (TextView) convertView
					.findViewById(R.id.djsText);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.nameText);
			holder.albumImage = (ImageView) convertView
					.findViewById(R.id.albumImage);
			holder.deleteImage = (ImageView) convertView
					.findViewById(R.id.deleteImage);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Rows alternate colors by position: 0, 2 and 4 get white, and 1, 3 and 5 get greylight.
		if(position%2==0)
			holder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.white));
		else
			holder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.greylight));
		
		if(showdelete)
			holder.deleteImage.setVisibility(View.VISIBLE);
		else
			holder.deleteImage.setVisibility(View.GONE);

		// Both branches set the visibility of both layouts because a recycled view may last have
		// shown the other kind of entry.
		if(favoriteMixTapesList.get(position).isSection()){
			holder.iteamLL.setVisibility(View.GONE);
			holder.sectionLL.setVisibility(View.VISIBLE);
			holder.sectionText.setText(favoriteMixTapesList.get(position).getSectionletter());
		}
		else{
			holder.iteamLL.setVisibility(View.VISIBLE);
			holder.sectionLL.setVisibility(View.GONE);
			

		imageLoader.DisplayImage(favoriteMixTapesList.get(position).getMixtapethumburl(), holder.albumImage);
		holder.nameText.setText(favoriteMixTapesList.get(position).getMixtapetitle());
		holder.djsText.setText(favoriteMixTapesList.get(position).getDjs());
		}
		
		// The listener is set again on every bind, so a recycled row's icon deletes the entry at
		// its current position.
		holder.deleteImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
					Log.e("position","" + position);
				if(disableClick){
					disableClick=false;
					ShowDialog();
					DeleteFavoritedMixTape(position);
				}
				
			}
		});
		return convertView;
	}

	public class ViewHolder {
		public LinearLayout iteamLL,sectionLL,baseLL;
		public TextView sectionText,nameText,djsText;
		public ImageView albumImage,deleteImage;
		
	}


	/**
	 * Deletes the FavoriteMixtape object with this row's object id through deleteInBackground. When
	 * the delete succeeds, it also removes the matching local record and calls
	 * MeMixtape.SetIndextList.
	 */
	protected void DeleteFavoritedMixTape(final int position) {
		
		Log.e("OBJECT ID","" + favoriteMixTapesList.get(position).getObjectid());
		// Deleting needs only the object id, so a reference is built from the id without fetching
		// the object.
		ParseObject fav_mixtape = ParseObject.createWithoutData("FavoriteMixtape", favoriteMixTapesList.get(position).getObjectid());
		fav_mixtape.deleteInBackground(new DeleteCallback() {
		  @Override
		  public void done(ParseException e) {
			  // These two steps run whether or not the delete failed, so after a failure the user
			  // can tap delete again.
			  CancelDialog();
			  disableClick=true;
			  if(e==null)
			  {
				  TempDB db=new TempDB(context);
				  // Single quotes are stripped from the title before the local delete, so "Don't
				  // Stop" is passed as "Dont Stop".
				  db.DeleteFavMixTape(favoriteMixTapesList.get(position).getMixtapetitle().replace("'", ""));
				  MeMixtape.SetIndextList(true, context);
			  }
		  }
		});
}
	private void ShowDialog()
	{
		Log.v("ShowDialog", "ShowDialog");
		   mProgressDialog=new ProgressDialog(context);
		mProgressDialog.setMessage("Loading...");
		mProgressDialog.setIndeterminate(false);
		// Not cancelable, so the dialog stays up until the delete callback dismisses it.
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
	}
	private void CancelDialog()
	{
		Log.v("CancelDialog", "CancelDialog");
		// Skips dismissal when no dialog was ever created or it is no longer showing.
		if (mProgressDialog != null && mProgressDialog.isShowing())
        	mProgressDialog.dismiss();

	}
}
