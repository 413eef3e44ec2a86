/*
 * Works through the static tracklist on IntentService's worker thread, one track at a time. Each
 * track id's address is copied into the files directory under its last path segment. The saved
 * file is recorded in TempDB and counted in done, which DownloadActivity reads.
 */
package com.bridalio.downloads;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.bridalio.Bean.DownloadedTrackBean;
import com.bridalio.database.Bean.DownloadedTracksBean;
import com.bridalio.database.TempDB;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * Downloads the queued tracks on its worker thread, each from its play address into a file of the
 * app's own, and stores each in TempDB with that file as its track id. A track that fails is
 * skipped. The service stops itself when the queue is done.
 */
public class DownloadService extends IntentService
{
	/**
	 * The queue that onHandleIntent reads and DownloadActivity shows.
	 */
	public static ArrayList<DownloadedTrackBean> tracklist = new ArrayList<DownloadedTrackBean>();
	// How many tracks of the queue are downloaded so far.
	public static volatile int done = 0;

	public DownloadService()
	{
		super("DownloadService");
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		TempDB db = new TempDB(this);
		for (DownloadedTrackBean track : tracklist)
		{
			File file = new File(getFilesDir(), Uri.parse(track.getTrackid()).getLastPathSegment());
			try (InputStream in = new URL(track.getTrackid()).openStream())
			{
				// REPLACE_EXISTING lets a track that is downloaded again overwrite its earlier
				// file instead of throwing.
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			catch (IOException e)
			{
				Log.e("DownloadService", "Skipped " + track.getTrackid() + ": " + e);
				// A failed track is neither stored nor counted, so done can stay below the list's
				// size.
				continue;
			}

			DownloadedTracksBean bean = new DownloadedTracksBean();
			bean.setTrackname(track.getTrackname());
			bean.setTrackid(file.getPath());
			bean.setAlbumimage(track.getAlbumimage());
			bean.setDjs(track.getDjs());
			bean.setAlbumname(track.getAlbumname());
			bean.setMixtapeurl(track.getMixtapeurl());
			db.AddDownloadedData(bean);
			done++;
		}
	}
}
