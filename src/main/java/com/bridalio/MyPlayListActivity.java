/*
 * ShowList reads the playlist's tracks for the stored username from TempDB into the static list
 * and binds an adapter over that same list. SetAdapter removes by position from that list and
 * notifies the adapter, so the row goes without another database read.
 */
package com.bridalio;

import com.bridalio.Preferences.Preferences;
import com.bridalio.adapter.MyTrackAdapter;
import com.bridalio.database.Bean.AddTrackToPlayListBean;
import com.bridalio.database.TempDB;

import java.util.ArrayList;

/**
 * The tracks of the playlist named by the extra "playlistname".
 */
public class MyPlayListActivity extends EditListActivity
{
	// Static, since MyTrackAdapter calls SetAdapter on a new instance after a delete.
	private static ArrayList<AddTrackToPlayListBean> tracklist;
	private static MyTrackAdapter adapter;

	@Override
	protected void ShowList()
	{
		tracklist = new TempDB(this).GetMyTrackDetail(Preferences.getPreference(this, "username"), getIntent().getStringExtra("playlistname"));
		adapter = new MyTrackAdapter(this, tracklist, showdelete);
		list.setAdapter(adapter);
	}

	/**
	 * Drops the deleted track's row from the shown list.
	 */
	public void SetAdapter(int position)
	{
		tracklist.remove(position);
		adapter.notifyDataSetChanged();
	}
}
