/*
 * Lists the radio playlists from TempDB with RadioPLAdapter. A tapped row passes its playlist name
 * to RadioTracksActivity as "playlistname"; Add opens RadioAddTrackActivity.
 */
package com.bridalio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Getitlive.R;
import com.bridalio.adapter.RadioPLAdapter;
import com.bridalio.database.Bean.RadioPlaylistBean;
import com.bridalio.database.TempDB;

import java.util.List;

/**
 * The radio playlists. A tapped one opens with its tracks; Add makes a new one.
 */
public class MyRadioPlaylistActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	/**
	 * Kept as a field so onItemClick maps a position to the same list the adapter was built from;
	 * it is replaced on each onResume.
	 */
	private List<RadioPlaylistBean> playlists;
	private ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.radioplaylists);
		list = (ListView) findViewById(R.id.list);
		list.setOnItemClickListener(this);
		findViewById(R.id.addButton).setOnClickListener(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Read again on each return, so a playlist just made shows.
		playlists = new TempDB(this).GetRadioPL();
		list.setAdapter(new RadioPLAdapter(this, playlists));
	}

	@Override
	public void onClick(View v)
	{
		startActivity(new Intent(this, RadioAddTrackActivity.class));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The position indexes playlists directly, as the list has no header rows.
		startActivity(new Intent(this, RadioTracksActivity.class).putExtra("playlistname", playlists.get(position).getPlaylistname()));
	}
}
