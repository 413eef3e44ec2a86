/*
 * Lists the user's playlists by name, one row each, with alternating background colors; it has no
 * click handling.
 */
package com.bridalio.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Getitlive.R;
import com.bridalio.PlaylistActivity;
import com.bridalio.database.Bean.CreatePlaylistBean;

import java.util.ArrayList;
import java.util.List;

public class MyPlayListAdapter extends BaseAdapter{
	/**
	 * Holds the caller's list by reference; each bind reads the playlist name from it.
	 */
	private List<CreatePlaylistBean> createPlaylist= new ArrayList<CreatePlaylistBean>();
	private Context context;

	public MyPlayListAdapter(FragmentActivity activity, List<CreatePlaylistBean> createPlaylist) {
		this.context=activity;
		this.createPlaylist=createPlaylist;
	}
	/**
	 * Same as the other constructor; only the accepted activity type differs.
	 */
	public MyPlayListAdapter(PlaylistActivity activity, List<CreatePlaylistBean> createPlaylist) {
		this.context=activity;
		this.createPlaylist=createPlaylist;
	}
	@Override
	public int getCount() {
		return createPlaylist.size();
	}

	@Override
	public Object getItem(int position) {
		return createPlaylist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids follow list order rather than particular playlists.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflation and view lookups happen only for a new row; a recycled row reuses the
		// ViewHolder kept in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
			
			
			convertView = inflater.inflate(R.layout.myplaylistrow, parent,
					false);
			
			holder.baseLL=(LinearLayout)convertView.findViewById(R.id.baseLL);
			holder.myplaylistText=(TextView)convertView.findViewById(R.id.myplaylistText);
		
			convertView.setTag(holder);
			
		}
		else
		{
			holder=(ViewHolder) convertView.getTag();
		}
		// Position 0 gets white, 1 greylight, 2 white, and so on.
		if(position%2==0)
			holder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.white));
		else
			holder.baseLL.setBackgroundColor(context.getResources().getColor(R.color.greylight));
		
		holder.myplaylistText.setText(createPlaylist.get(position).getPlaylistname());
		
	
		return convertView;
	}
	
	/**
	 * Keeps the two views each row needs, so binding a recycled row skips findViewById.
	 */
	public class ViewHolder{
		private LinearLayout baseLL;
		private TextView myplaylistText;
	}

}
