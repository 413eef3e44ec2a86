/*
 * Shows DownloadService's static queue in a list and polls the service's done counter on the main
 * thread. onResume starts a Runnable that reposts itself, and onPause removes it.
 */
package com.bridalio.downloads;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.Getitlive.R;
import com.bridalio.adapter.DownloadTracklistAdapter;

/**
 * The tracks of the current download and how many of them are done, read again each second while
 * the screen shows.
 */
public class DownloadActivity extends FragmentActivity
{
	private TextView statusText;
	/**
	 * Made with the activity, so it posts to the main thread that runs the activity.
	 */
	private Handler handler = new Handler();

	private Runnable update = new Runnable()
	{
		@Override
		public void run()
		{
			// With 3 of 10 tracks done, this reads "3 of 10 tracks downloaded".
			statusText.setText(DownloadService.done + " of " + DownloadService.tracklist.size() + " tracks downloaded");
			handler.postDelayed(this, 1000);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.download);
		statusText = (TextView) findViewById(R.id.statusText);
		((ListView) findViewById(R.id.list)).setAdapter(new DownloadTracklistAdapter(this, DownloadService.tracklist));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		handler.post(update);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Without this, the Runnable would keep reposting itself after the screen leaves.
		handler.removeCallbacks(update);
	}
}
