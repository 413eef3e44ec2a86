/*
 * Copies the tracks in Global.arrangedtrackArrayList into download beans when the screen is made,
 * and lists them. The Download tap hands that same list to DownloadService through a static field
 * and zeroes its done count. It then starts the service and the download progress screen and
 * closes.
 */
package com.bridalio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.Getitlive.R;
import com.bridalio.Bean.DownloadedTrackBean;
import com.bridalio.Bean.TrackBean;
import com.bridalio.adapter.DownloadTracklistAdapter;
import com.bridalio.downloads.DownloadActivity;
import com.bridalio.downloads.DownloadService;

import java.util.ArrayList;

/**
 * The open mixtape's tracks, which Download hands to the download service.
 */
public class DownloadTrackListing extends FragmentActivity implements View.OnClickListener
{
	private ArrayList<DownloadedTrackBean> tracklist = new ArrayList<DownloadedTrackBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.downloadtracklisting);
		// Copied once in onCreate, so tracks added to the global list later do not show here.
		for (TrackBean track : Global.arrangedtrackArrayList)
			tracklist.add(new DownloadedTrackBean(track));
		((ListView) findViewById(R.id.list)).setAdapter(new DownloadTracklistAdapter(this, tracklist));
		findViewById(R.id.downloadButton).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		// Both statics are set before startService, so they are in place when the service is
		// started.
		DownloadService.tracklist = tracklist;
		DownloadService.done = 0;
		startService(new Intent(this, DownloadService.class));
		startActivity(new Intent(this, DownloadActivity.class));
		finish();
	}
}
