/*
 * Loads the signed-in user's playlists from TempDB once, in onCreate, and shows them with
 * MyPlayListAdapter. A tap starts MyPlayListActivity with the tapped playlist's name as the extra
 * "playlistname".
 */
package com.bridalio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Getitlive.R;
import com.bridalio.Preferences.Preferences;
import com.bridalio.adapter.MyPlayListAdapter;
import com.bridalio.database.Bean.CreatePlaylistBean;
import com.bridalio.database.TempDB;

import java.util.List;

/**
 * The user's playlists. A tapped playlist opens with its tracks.
 */
public class PlaylistActivity extends Activity implements AdapterView.OnItemClickListener
{
	/**
	 * The same list the adapter shows, so a row's position indexes it directly; it is not reloaded
	 * while the screen lives.
	 */
	private List<CreatePlaylistBean> playlists;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		// With no "username" stored, Preferences gives "" and that is the name looked up.
		playlists = new TempDB(this).GetMyPlayLIst(Preferences.getPreference(this, "username"));
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new MyPlayListAdapter(this, playlists));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		startActivity(new Intent(this, MyPlayListActivity.class).putExtra("playlistname", playlists.get(position).getPlaylistname()));
	}
}
