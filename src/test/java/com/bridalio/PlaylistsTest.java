/*
 * Drives the playlist screens through Robolectric. The tests cover three flows: a playlist track
 * deleted at once from the server, the TempDB store and the list; a radio playlist built from
 * tracks picked out of Global.trackArrayList, which then loses a deleted track; and the music
 * browser, whose rows each start their own screen. Each test seeds its state first (the username
 * preference, TempDB rows, a server object or the global queue). It then opens the activities in
 * order, each one built from the intent that the one before it started or returned by tap.
 */
package com.bridalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.Getitlive.R;
import com.bridalio.Bean.TrackBean;
import com.bridalio.Preferences.Preferences;
import com.bridalio.adapter.MyTrackAdapter;
import com.bridalio.database.Bean.AddTrackToPlayListBean;
import com.bridalio.database.Bean.CreatePlaylistBean;
import com.bridalio.database.Bean.RadioPlaylistTrackBean;
import com.bridalio.database.TempDB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Playlists, radio playlists and the music browser.
 */
public class PlaylistsTest extends AppTest
{
	/**
	 * Every screen tested here lays its list out under R.id.list, so this one lookup serves the
	 * playlist, track, radio and browser screens alike.
	 */
	private static ListView list(Activity activity)
	{
		return (ListView) activity.findViewById(R.id.list);
	}

	/**
	 * Only the title and objectId vary. The playlist name and username match the "Road Trip"
	 * playlist and the "fan" preference set in the first test, so GetMyTrackDetail("fan", "Road
	 * Trip") finds these rows.
	 */
	private static AddTrackToPlayListBean playlistTrack(String title, String objectId)
	{
		AddTrackToPlayListBean track = new AddTrackToPlayListBean();
		track.setDjs("DJ Sol");
		track.setMixtapeTitle("Summer Heat");
		track.setPlaylistName("Road Trip");
		track.setTrackTitle(title);
		track.setUsername("fan");
		track.setObjectid(objectId);
		return track;
	}

	@Test
	public void aPlaylistTrackIsDeletedFromTheServerTempDBAndTheList() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		// Sets "fan" as the current user, the same username given to the playlist and both of its
		// tracks.
		Preferences.setPreference(context, "username", "fan");
		TempDB db = new TempDB(context);
		CreatePlaylistBean playlist = new CreatePlaylistBean();
		playlist.setPlaylistname("Road Trip");
		playlist.setUsername("fan");
		db.CreatePlayList(playlist);
		// Only "Crown" gets a real server object. Its id is kept in the local row, and onServer
		// checks it at the end.
		String objectId = createOnServer("PlaylistTrack", new JSONObject().put("trackTitle", "Crown").put("username", "fan"));
		db.AddTrackToPlaylist(playlistTrack("Crown", objectId));
		// "another" names no server object, so deleting this row on the server fails.
		db.AddTrackToPlaylist(playlistTrack("Fever", "another"));

		PlaylistActivity playlists = Robolectric.buildActivity(PlaylistActivity.class).setup().get();
		// "Road Trip" is the only playlist, so row 0 opens its two tracks.
		MyPlayListActivity tracks = tap(playlists, list(playlists), 0, MyPlayListActivity.class);
		ListView list = list(tracks);
		assertEquals(2, list.getAdapter().getCount());
		// Edit mode comes before the delete images are clicked.
		tracks.findViewById(R.id.editButton).performClick();
		// "Fever" is not on the server: its delete fails, and a later tap is taken.
		list.getAdapter().getView(1, null, list).findViewById(R.id.deleteImage).performClick();
		MyTrackAdapter adapter = (MyTrackAdapter) list.getAdapter();
		// Waits for the first delete's progress dialog to close before the second tap, so "Fever"
		// has finished failing and the list still holds 2 rows.
		Launcher.waitFor(() -> !adapter.mProgressDialog.isShowing());
		// Row 0 is "Crown", the track that does exist on the server.
		list.getAdapter().getView(0, null, list).findViewById(R.id.deleteImage).performClick();

		// The delete completes asynchronously, so the test polls until the count falls from 2 to
		// 1.
		Launcher.waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("Fever", ((AddTrackToPlayListBean) list.getAdapter().getItem(0)).getTrackTitle());
		// The deleted track must be gone from all three places: the server, the local store (1 row
		// left) and the list.
		assertFalse(onServer("PlaylistTrack", objectId));
		assertEquals(1, db.GetMyTrackDetail("fan", "Road Trip").size());
	}

	@Test
	public void aRadioPlaylistIsMadeFromSelectedQueueTracksAndLosesADeletedTrack()
	{
		// The three tracks go into the shared global queue that the add screen lists.
		for (String title : new String[] { "Northern Skies", "Ice Cold", "Snowfall" })
			Global.trackArrayList.add(new TrackBean(title, "http://mobile.livemixtapes.com/play/2", "", "DJ Frost", "Winter Tape", ""));
		ActivityController<MyRadioPlaylistActivity> radio = Robolectric.buildActivity(MyRadioPlaylistActivity.class).setup();
		radio.get().findViewById(R.id.addButton).performClick();
		// Built from the intent that addButton started, so the add screen gets whatever that
		// intent carries.
		RadioAddTrackActivity add = Robolectric.buildActivity(RadioAddTrackActivity.class,
				shadowOf(radio.get()).getNextStartedActivity()).setup().get();

		// Rows 0 and 2 pick "Northern Skies" and "Snowfall", leaving out "Ice Cold".
		shadowOf(list(add)).performItemClick(0);
		shadowOf(list(add)).performItemClick(2);
		// Saving with no name shows an alert and keeps the screen open.
		add.findViewById(R.id.saveButton).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(add.isFinishing());

		((EditText) add.findViewById(R.id.nameEdit)).setText("Drive");
		add.findViewById(R.id.saveButton).performClick();
		assertTrue(add.isFinishing());

		// Pausing and resuming makes the radio screen show the new playlist "Drive" as its single
		// row.
		radio.pause().resume();
		assertEquals(1, list(radio.get()).getAdapter().getCount());
		RadioTracksActivity tracks = tap(radio.get(), list(radio.get()), 0, RadioTracksActivity.class);
		ListView list = list(tracks);
		assertEquals(2, list.getAdapter().getCount());
		tracks.findViewById(R.id.editButton).performClick();
		// No wait is needed here: the radio delete takes effect at once, unlike the server-backed
		// delete in the first test.
		list.getAdapter().getView(0, null, list).findViewById(R.id.deleteImage).performClick();

		assertEquals(1, list.getAdapter().getCount());
		List<String> left = new ArrayList<String>();
		// A fresh TempDB reads the store itself, proving the delete of "Northern Skies" reached
		// storage and not just the adapter.
		for (RadioPlaylistTrackBean track : new TempDB(tracks).GetRadioPLTrackDetail("Drive"))
			left.add(track.getTrackTitle());
		assertEquals(Arrays.asList("Snowfall"), left);
	}

	@Test
	public void theMusicBrowserOpensEachScreen()
	{
		// Tapping the mixtape's top name text is expected to start the music browser.
		MainFragmentActivity activity = openMixtape("winter-tape.html", "Winter Tape", "DJ Frost");
		activity.findViewById(R.id.nametopText).performClick();
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Musicbrowser.class.getName(), browser.getComponent().getClassName());

		Musicbrowser screen = Robolectric.buildActivity(Musicbrowser.class, browser).setup().get();
		List<String> opened = new ArrayList<String>();
		// Each row click starts one activity. getNextStartedActivity consumes that intent, so each
		// pass reads only its own row's target, giving five screens in row order.
		for (int i = 0; i < list(screen).getAdapter().getCount(); i++)
		{
			shadowOf(list(screen)).performItemClick(i);
			opened.add(shadowOf(screen).getNextStartedActivity().getComponent().getShortClassName());
		}
		assertEquals(Arrays.asList("com.bridalio.MeMixtape", "com.bridalio.MeTracks", "com.bridalio.Mydownload",
				"com.bridalio.PlaylistActivity", "com.bridalio.MyRadioPlaylistActivity"), opened);
	}
}
