/*
 * Base for Robolectric tests of the app. Subclasses open a mixtape page through Launcher.open,
 * read list rows, tap rows into the next screen and check parse-server's data over its REST API.
 * After each test, resetSharedState clears the static state the app keeps.
 */
package com.bridalio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.Getitlive.R;
import com.bridalio.Bean.TrackBean;
import com.bridalio.database.TempDB;
import com.bridalio.service.MusicPlayerService;
import com.parse.ParseTestHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app under Robolectric against this machine's servers: the website's stand-in on port 80
 * and parse-server on 1337 (run.sh starts both).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
	/**
	 * Pages of the site are addressed relative to this; openMixtape appends the page name.
	 */
	protected static final String SITE = "http://127.0.0.1/mixtapes/";
	/**
	 * Class names and objectIds are appended to this to address Parse objects.
	 */
	protected static final String PARSE = "http://127.0.0.1:1337/parse/classes/";

	/**
	 * The app's shared state lives as long as the process, across tests; each test starts clean.
	 */
	@After
	public void resetSharedState()
	{
		ParseTestHelper.destroy();
		// DBAdapter keeps its database open for the process; the next test opens its own file.
		new TempDB(RuntimeEnvironment.getApplication()).db.close();
		// These lists, flags and the index are static, so without clearing them a test would start
		// with the queue and player state of the test before.
		Tracks.mytracklist.clear();
		Tracks.mytracklistTemp.clear();
		Global.trackArrayList.clear();
		Global.shuffletrackArrayList.clear();
		Global.arrangedtrackArrayList.clear();
		Global.isplaying = false;
		Global.IsDownlodedTracks = false;
		MusicPlayer.isMusicPlayerScreenRunnig = false;
		MusicPlayerService.shuffleflag = false;
		MusicPlayerService.songindex = 0;
		// Drops every pending message and callback, so none posted in one test runs during the
		// next.
		MusicPlayerService.mHandler.removeCallbacksAndMessages(null);
		MusicPlayerService.mprepreparestate.removeCallbacksAndMessages(null);
	}

	/**
	 * Opens a stand-in mixtape page in the launcher, as the app is started, and waits for it to load.
	 */
	protected static MainFragmentActivity openMixtape(String page, String title, String name)
	{
		return Launcher.open(SITE + page, title, name);
	}

	/**
	 * The track names of a list of TrackBean rows.
	 */
	protected static List<String> rows(ListView list)
	{
		List<String> names = new ArrayList<String>();
		// Reads through the adapter, so the names are what the list shows, in its order.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			names.add(((TrackBean) list.getAdapter().getItem(i)).getTrackname());
		return names;
	}

	/**
	 * Whether parse-server holds the object, asked over its REST API.
	 */
	protected static boolean onServer(String className, String objectId) throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(PARSE + className + "/" + objectId).openConnection();
		// Parse REST calls need the application id header; this must match the id parse-server is
		// run with.
		connection.setRequestProperty("X-Parse-Application-Id", "mixtapes");
		// A plain GET; any other status, such as 404 for a missing object, gives false.
		return connection.getResponseCode() == 200;
	}

	/**
	 * Saves an object on parse-server over its REST API; returns its objectId.
	 */
	protected static String createOnServer(String className, JSONObject fields) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(PARSE + className).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("X-Parse-Application-Id", "mixtapes");
		connection.setRequestProperty("Content-Type", "application/json");
		// The object's fields go as a JSON body; parse-server's reply carries the new objectId,
		// which is read from the response body.
		connection.getOutputStream().write(fields.toString().getBytes("UTF-8"));
		return new JSONObject(new String(connection.getInputStream().readAllBytes(), "UTF-8")).getString("objectId");
	}

	/**
	 * Taps a row of the list and builds the screen that the tap starts, which must be of that class.
	 */
	protected static <T extends Activity> T tap(Activity activity, ListView list, int row, Class<T> screen)
	{
		// performItemClick calls the list's OnItemClickListener as a real tap would.
		shadowOf(list).performItemClick(row);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Fails the test if the tap started any other screen.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The started screen is built from the same Intent, so it sees the extras the tap set.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	protected static ListView trackList(MainFragmentActivity activity)
	{
		// The track list on the mixtape page, whose rows rows() can read.
		return (ListView) activity.findViewById(R.id.albumtrackList);
	}
}
