/*
 * Fills the list from TempDB with the radio playlist's tracks each time EditListActivity calls
 * ShowList, and passes its showdelete flag to the adapter. After a delete, SetAdapter removes one
 * row from that list.
 */
package com.bridalio;

import com.bridalio.adapter.RadioTracksDetailAdapter;
import com.bridalio.database.Bean.RadioPlaylistTrackBean;
import com.bridalio.database.TempDB;

import java.util.ArrayList;

/**
 * The tracks of the radio playlist named by the extra "playlistname".
 */
public class RadioTracksActivity extends EditListActivity
{
	// Static, since RadioTracksDetailAdapter calls SetAdapter on a new instance after a delete.
	private static ArrayList<RadioPlaylistTrackBean> tracklist;
	private static RadioTracksDetailAdapter adapter;

	@Override
	protected void ShowList()
	{
		tracklist = new TempDB(this).GetRadioPLTrackDetail(getIntent().getStringExtra("playlistname"));
		adapter = new RadioTracksDetailAdapter(this, tracklist, showdelete);
		list.setAdapter(adapter);
	}

	/**
	 * Drops the deleted track's row from the shown list.
	 */
	public void SetAdapter(int position)
	{
		// Removes the row only from the shown list; position must be the row's index in the list
		// loaded by the latest ShowList.
		tracklist.remove(position);
		adapter.notifyDataSetChanged();
	}
}
