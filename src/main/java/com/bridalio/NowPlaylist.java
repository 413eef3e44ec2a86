/*
 * Lists MusicPlayer.CurrentList() through NowPlayingAdapter, marking MusicPlayerService.songindex.
 * A tap hands the row's position to MusicPlayer.PrepareTrack and then closes the screen, so the
 * row order must match the current list's order.
 */
package com.bridalio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Getitlive.R;
import com.bridalio.adapter.NowPlayingAdapter;
import com.bridalio.service.MusicPlayerService;

/**
 * The list that is playing, with the playing track marked. A tapped track is prepared and the
 * screen goes back to the player.
 */
public class NowPlaylist extends Activity implements AdapterView.OnItemClickListener
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new NowPlayingAdapter(this, MusicPlayer.CurrentList(), MusicPlayerService.songindex));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The position indexes the list that the adapter was given, so a tap on the third row
		// prepares index 2.
		MusicPlayer.PrepareTrack(position);
		finish();
	}
}
