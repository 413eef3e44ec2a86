/*
 * Drives the download flow end to end under Robolectric. The mixtape screen's download button
 * opens the track listing, and the listing's button starts DownloadService and the progress
 * screen. The service is then built and run by hand, and its results are read back from TempDB,
 * from the files it wrote and from the Mydownload list. The same test plays a downloaded row
 * through MusicPlayerService, then deletes rows by track and by mixtape, checking both the list
 * and the database after each delete. A second test makes the shadowed ActivityManager report
 * DownloadService as running, so the download button skips the listing.
 */
package com.bridalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.Getitlive.R;
import com.bridalio.Bean.DowTracksBean;
import com.bridalio.Bean.TrackBean;
import com.bridalio.database.Bean.DownloadedTracksBean;
import com.bridalio.database.TempDB;
import com.bridalio.downloads.DownloadActivity;
import com.bridalio.downloads.DownloadService;
import com.bridalio.service.MusicPlayerService;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * A mixtape's tracks are downloaded into the app's files and listed, played and deleted in Mydownload.
 */
public class DownloadsTest extends AppTest
{
	/**
	 * Reduces a downloads list to strings, a section row to its letter and a track row to its
	 * title in brackets, so one equality check covers both order and grouping; it reads the
	 * adapter each time, so calling it after a delete shows the new rows.
	 */
	private static List<String> letteredRows(ListView list)
	{
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
		{
			DowTracksBean row = (DowTracksBean) list.getAdapter().getItem(i);
			rows.add(row.isSection() ? row.getSectionletter() : "[" + row.getTracktitle() + "]");
		}
		return rows;
	}

	@Test
	public void aMixtapeIsDownloadedThenPlayedAndDeletedFromDownloads() throws Exception
	{
		MainFragmentActivity activity = openMixtape("winter-tape.html", "Winter Tape", "DJ Frost");
		// This track is appended to the arranged track list before the download button is pressed,
		// so it is part of what the listing is built from.
		Global.arrangedtrackArrayList.add(new TrackBean("Lost", "http://mobile.livemixtapes.com/play/999", "", "DJ Frost", "Winter Tape", ""));
		activity.findViewById(R.id.downloadButton).performClick();
		Intent listing = shadowOf(activity).getNextStartedActivity();
		assertEquals(DownloadTrackListing.class.getName(), listing.getComponent().getClassName());

		DownloadTrackListing screen = Robolectric.buildActivity(DownloadTrackListing.class, listing).setup().get();
		assertEquals(4, ((ListView) screen.findViewById(R.id.list)).getAdapter().getCount());
		screen.findViewById(R.id.downloadButton).performClick();
		// The service intent is kept so it can be replayed into buildService below; the one click
		// queues both this service and DownloadActivity, and each is checked.
		Intent download = shadowOf(screen).getNextStartedService();
		assertEquals(DownloadActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		// The host's part: the service runs.
		ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
		// startCommand returns before the downloads finish, and stopping itself is the sign that
		// the service has handled every track; reading TempDB earlier could see a partial count.
		Launcher.waitFor(() -> shadowOf(service.get()).isStoppedBySelf());

		TempDB db = new TempDB(activity);
		ArrayList<DownloadedTracksBean> downloaded = db.GetDownloadedTracks();
		assertEquals(3, downloaded.size());
		for (DownloadedTracksBean track : downloaded)
		{
			// Each stored track id is a file path, and the text after its last slash is the id
			// that must appear in that file's contents, so each file is matched to its own track.
			String id = track.getTrackid().substring(track.getTrackid().lastIndexOf('/') + 1);
			assertEquals("stand-in audio of track " + id + "\n", new String(Files.readAllBytes(Paths.get(track.getTrackid()))));
			assertEquals("Winter Tape", track.getAlbumname());
		}
		DownloadActivity progress = Robolectric.buildActivity(DownloadActivity.class).setup().get();
		assertEquals("3 of 4 tracks downloaded", ((TextView) progress.findViewById(R.id.statusText)).getText().toString());

		// Every source reports 60000 ms and a prepare delay of 0, so a downloaded file can be set
		// as the player's data source without the test advancing the looper.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		Robolectric.buildService(MusicPlayerService.class).create();
		Mydownload downloads = Robolectric.buildActivity(Mydownload.class).setup().get();
		ListView list = (ListView) downloads.findViewById(R.id.list);
		// Rows are grouped by the first letter of each title in alphabetical order, with one
		// section row before each group.
		assertEquals(Arrays.asList("I", "[Ice Cold]", "N", "[Northern Skies]", "S", "[Snowfall]"), letteredRows(list));

		// Position 3 is Northern Skies, the second track row; the click flags playback as coming
		// from downloads and loads all 3 downloaded tracks into the global track list.
		shadowOf(list).performItemClick(3);
		assertTrue(Global.IsDownlodedTracks);
		assertEquals(3, Global.trackArrayList.size());
		assertEquals(DataSource.toDataSource(((DowTracksBean) list.getAdapter().getItem(3)).getTrack().getTrackid()),
				shadowOf(MusicPlayerService.mp).getDataSource());
		assertEquals(MusicPlayer.class.getName(), shadowOf(downloads).getNextStartedActivity().getComponent().getClassName());

		downloads.findViewById(R.id.editButton).performClick();
		list.getAdapter().getView(1, null, list).findViewById(R.id.deleteImage).performClick();
		assertEquals(Arrays.asList("N", "[Northern Skies]", "S", "[Snowfall]"), letteredRows(list));
		assertEquals(2, db.GetDownloadedTracks().size());

		// The mixtapes view regroups the same downloads by mixtape title into one W section, so
		// deleting its single row removes every remaining track from the list and from TempDB.
		downloads.findViewById(R.id.mixtapesButton).performClick();
		assertEquals(Arrays.asList("W", "[Winter Tape]"), Arrays.asList(
				((DowTracksBean) list.getAdapter().getItem(0)).getSectionletter(),
				"[" + ((DowTracksBean) list.getAdapter().getItem(1)).getMixtapetitle() + "]"));
		list.getAdapter().getView(1, null, list).findViewById(R.id.deleteImage).performClick();
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(0, db.GetDownloadedTracks().size());
	}

	@Test
	public void whileTheServiceRunsTheDownloadButtonOpensTheQueue()
	{
		MainFragmentActivity activity = openMixtape("winter-tape.html", "Winter Tape", "DJ Frost");
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(activity, DownloadService.class);
		// A RunningServiceInfo that names DownloadService is enough for the shadowed
		// ActivityManager to report the service as running, which sends the download button
		// straight to DownloadActivity.
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));

		activity.findViewById(R.id.downloadButton).performClick();
		assertEquals(DownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
