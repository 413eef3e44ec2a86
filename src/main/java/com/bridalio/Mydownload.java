/*
 * The Tracks and Mixtapes buttons set the static showmixtapes and bind again; Edit uses
 * EditListActivity's toggle. SetTracksList reads every downloaded track from TempDB and builds
 * either track rows or one row per album name. Both kinds are sectioned by CommonUtils.SectionList
 * and kept in the static rows that onItemClick reads. A tapped track rebuilds the play queue from
 * rows, skipping sections, and prepares the track with shuffle off.
 */
package com.bridalio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Getitlive.R;
import com.bridalio.Bean.DowTracksBean;
import com.bridalio.Bean.TrackBean;
import com.bridalio.adapter.DowMixtapeAdapter;
import com.bridalio.adapter.DowTrackAdapter;
import com.bridalio.database.Bean.DownloadedTracksBean;
import com.bridalio.database.TempDB;
import com.bridalio.service.MusicPlayerService;
import com.bridalio.utils.CommonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The downloaded tracks, or the mixtapes they belong to, each under a section row for its first
 * letter. A tapped track plays from its file, followed by the downloaded tracks below it.
 */
public class Mydownload extends EditListActivity implements AdapterView.OnItemClickListener
{
	// Static, since the adapters rebuild the list through SetTracksList after a delete.
	private static ListView downloadList;
	private static boolean showmixtapes = false;
	private static ArrayList<DowTracksBean> rows = new ArrayList<DowTracksBean>();

	@Override
	protected int Layout()
	{
		return R.layout.mydownload;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The screen opens on the tracks.
		showmixtapes = false;
		super.onCreate(savedInstanceState);
		findViewById(R.id.tracksButton).setOnClickListener(this);
		findViewById(R.id.mixtapesButton).setOnClickListener(this);
		list.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.editButton)
			super.onClick(v);
		else
		{
			showmixtapes = v.getId() == R.id.mixtapesButton;
			ShowList();
		}
	}

	@Override
	protected void ShowList()
	{
		downloadList = list;
		SetTracksList(showdelete, this);
	}

	public static void SetTracksList(boolean showdelete, Context context)
	{
		ArrayList<DownloadedTracksBean> tracks = new TempDB(context).GetDownloadedTracks();
		if (showmixtapes)
		{
			// One row per mixtape, stood for by one of its tracks.
			LinkedHashMap<String, DownloadedTracksBean> mixtapes = new LinkedHashMap<String, DownloadedTracksBean>();
			// put on a known key keeps the key's first place but replaces its value, so each album
			// keeps its first position and the last of its tracks stands for it.
			for (DownloadedTracksBean track : tracks)
				mixtapes.put(track.getAlbumname(), track);
			rows = CommonUtils.SectionList(new ArrayList<DownloadedTracksBean>(mixtapes.values()), DownloadedTracksBean::getAlbumname, DowTracksBean::new);
			downloadList.setAdapter(new DowMixtapeAdapter(context, rows, showdelete));
		}
		else
		{
			rows = CommonUtils.SectionList(tracks, DownloadedTracksBean::getTrackname, DowTracksBean::new);
			downloadList.setAdapter(new DowTrackAdapter(context, rows, showdelete));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Mixtape rows and section rows start nothing.
		if (showmixtapes || rows.get(position).isSection())
			return;

		// The play queue is the list's tracks without its section rows.
		Global.IsDownlodedTracks = true;
		Global.trackArrayList.clear();
		int index = 0;
		// Say rows are A, a1, a2, B, b1 and b1 at position 4 is tapped: the queue becomes a1, a2,
		// b1 and index is 2, the queue's size just before b1 is added.
		for (int i = 0; i < rows.size(); i++)
		{
			if (i == position)
				index = Global.trackArrayList.size();
			DownloadedTracksBean track = rows.get(i).getTrack();
			if (track != null)
				Global.trackArrayList.add(new TrackBean(track.getTrackname(), track.getTrackid(), track.getAlbumimage(),
						track.getDjs(), track.getAlbumname(), track.getMixtapeurl()));
		}
		// Shuffle is turned off so PrepareTrack reads index from trackArrayList, the list just
		// built.
		MusicPlayerService.shuffleflag = false;
		MusicPlayer.PrepareTrack(index);
		startActivity(new Intent(this, MusicPlayer.class));
	}
}
