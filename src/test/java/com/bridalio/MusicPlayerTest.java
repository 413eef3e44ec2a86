/*
 * Exercises playback through MusicPlayerService, whose static MediaPlayer the shadow records, and
 * through the static views of the MusicPlayer screen. Before each test the service is created and
 * every source is set to last 60 s and to prepare after 2 s. Tests therefore advance the main
 * looper to let preparation, progress ticks and completion happen. loopOff clears the static loop
 * flag after each test. Sources are compared as DataSource values built from the play address and
 * a track id.
 */
package com.bridalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.Getitlive.R;
import com.bridalio.database.TempDB;
import com.bridalio.service.MusicPlayerService;
import com.bridalio.utils.CommonUtils;

import java.io.IOException;
import java.time.Duration;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * A tapped track plays in the service and shows in the player, whose controls work.
 */
public class MusicPlayerTest extends AppTest
{
	/**
	 * A track id appended to this prefix gives the address the service plays.
	 */
	private static final String PLAY = "http://mobile.livemixtapes.com/play/";

	/**
	 * The host's part: the service runs, and Robolectric's player is told that each source lasts a
	 * minute and takes two seconds to prepare.
	 */
	@Before
	public void startService()
	{
		// Both values are in milliseconds: a duration of 60000 and a prepare delay of 2000.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 2000));
		Robolectric.buildService(MusicPlayerService.class).create();
	}

	@After
	public void loopOff()
	{
		// loop is static on MusicPlayer, so a test that turns looping on would otherwise leave it
		// on for later tests.
		MusicPlayer.loop = false;
	}

	private static DataSource source()
	{
		return shadowOf(MusicPlayerService.mp).getDataSource();
	}

	private static DataSource address(String id)
	{
		return DataSource.toDataSource(PLAY + id);
	}

	private static void idleFor(int seconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void aTappedTrackPlaysAndShowsInThePlayer()
	{
		MainFragmentActivity activity = openMixtape("summer-heat.html", "Summer Heat", "DJ Sol");

		// A click on row 4 starts no activity and queues no tracks.
		shadowOf(trackList(activity)).performItemClick(4);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(Global.trackArrayList.isEmpty());

		tap(activity, trackList(activity), 2, MusicPlayer.class);
		// Tapping row 2 queues all 10 tracks of the mixtape and plays the one with id 103.
		assertEquals(10, Global.trackArrayList.size());
		assertEquals(address("103"), source());
		assertEquals("Don't Stop", new TempDB(activity).GetRecentTrack().get(0).getTracktitle());
		assertEquals("Don't Stop", MusicPlayer.tracknameText.getText().toString());
		assertEquals("Summer Heat", MusicPlayer.albumnameText.getText().toString());
		assertEquals("DJ Sol", MusicPlayer.djnameText.getText().toString());

		// idle runs only the tasks that are already due, so the 2 s prepare is still pending: next
		// stays locked and the progress bar shows.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(MusicPlayer.nextButton.isClickable());
		assertEquals(View.VISIBLE, MusicPlayer.progressBar.getVisibility());

		// Once the 2 s prepare completes, playback starts, the controls unlock and the play button
		// shows the pause image.
		idleFor(2);
		assertTrue(MusicPlayerService.mp.isPlaying());
		assertTrue(MusicPlayer.nextButton.isClickable());
		assertTrue(MusicPlayer.songSeek.isEnabled());
		assertEquals(View.VISIBLE, MusicPlayer.playButton.getVisibility());
		assertEquals(View.GONE, MusicPlayer.progressBar.getVisibility());
		assertEquals(R.drawable.pause, shadowOf(MusicPlayer.playButton.getDrawable()).getCreatedFromResId());

		MusicPlayer.playButton.performClick();
		assertFalse(MusicPlayerService.mp.isPlaying());
		assertEquals(R.drawable.play, shadowOf(MusicPlayer.playButton.getDrawable()).getCreatedFromResId());
		MusicPlayer.playButton.performClick();
		assertTrue(MusicPlayerService.mp.isPlaying());

		// On a 0 to 100 bar, 50 over a 60000 ms track seeks to 30000 ms; the seek is applied when
		// tracking stops, not on setProgress.
		MusicPlayer.songSeek.setProgress(50);
		shadowOf(MusicPlayer.songSeek).getOnSeekBarChangeListener().onStopTrackingTouch(MusicPlayer.songSeek);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(30000, MusicPlayerService.mp.getCurrentPosition());
	}

	@Test
	public void completionStopsAfterTheLastTrackOrLoopsToTheFirst()
	{
		MainFragmentActivity activity = openMixtape("winter-tape.html", "Winter Tape", "DJ Frost");
		tap(activity, trackList(activity), 2, MusicPlayer.class);
		idleFor(2);

		// Index 2 (id 203) is the last track here, so when its 60 s end, playback stops and the
		// index stays at 2.
		idleFor(61);
		assertFalse(Global.isplaying);
		assertEquals(2, MusicPlayerService.songindex);
		assertEquals(address("203"), source());

		MusicPlayer.playButton.performClick();
		// Three seconds and the few milliseconds that each tick of the progress loop takes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
		assertEquals("00:03", MusicPlayer.currenttimeText.getText().toString());
		// 3 s of a 60 s track is 5 percent.
		assertEquals(5, MusicPlayer.songSeek.getProgress());

		// With loop on, the end of the last track wraps to index 0; the 3.1 s already played plus
		// 58 s pass the 60 s length.
		MusicPlayer.loopFL.performClick();
		assertTrue(MusicPlayer.loopFL.isSelected());
		idleFor(58);
		assertEquals(0, MusicPlayerService.songindex);
		assertEquals(address("201"), source());
		idleFor(2);

		MusicPlayer.nextButton.performClick();
		assertEquals(address("202"), source());
		idleFor(2);
		MusicPlayer.previousButton.performClick();
		assertEquals(address("201"), source());
		idleFor(2);
		// Previous at index 0 stays at 0 instead of wrapping to the last track.
		MusicPlayer.previousButton.performClick();
		assertEquals(0, MusicPlayerService.songindex);

		// Completing index 0 advances to the next track, 202.
		idleFor(61);
		assertEquals(address("202"), source());
	}

	@Test
	public void aTrackThatCannotBeOpenedOrPreparedUnlocksTheControls()
	{
		// The host's part: 202 cannot be opened, and 203 never prepares.
		ShadowMediaPlayer.addException(address("202"), new IOException("cannot be opened"));
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, source.equals(address("203")) ? -1 : 2000));
		MainFragmentActivity activity = openMixtape("winter-tape.html", "Winter Tape", "DJ Frost");
		tap(activity, trackList(activity), 0, MusicPlayer.class);
		idleFor(2);

		MusicPlayer.nextButton.performClick();
		idleFor(2);
		// Opening 202 throws, and the controls are unlocked again rather than left waiting for a
		// prepare that cannot come.
		assertTrue(MusicPlayer.nextButton.isClickable());
		assertEquals(View.GONE, MusicPlayer.progressBar.getVisibility());

		MusicPlayer.nextButton.performClick();
		idleFor(2);
		// 203 stays in preparation, so next stays locked until an error is reported.
		assertFalse(MusicPlayer.nextButton.isClickable());
		// An I/O error delivered through the error listener is what unlocks the controls for a
		// source that never prepares.
		shadowOf(MusicPlayerService.mp).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
		idleFor(2);
		assertTrue(MusicPlayer.nextButton.isClickable());
		assertEquals(View.GONE, MusicPlayer.progressBar.getVisibility());
	}

	@Test
	public void shuffleKeepsTheTrackAndTheNowPlayingListPlaysATappedRow()
	{
		MainFragmentActivity activity = openMixtape("summer-heat.html", "Summer Heat", "DJ Sol");
		MusicPlayer player = tap(activity, trackList(activity), 6, MusicPlayer.class);
		idleFor(2);
		DataSource playing = source();

		// Shuffle builds a reordered copy of the same tracks and moves songindex to the playing
		// track's place in it, so the current source does not change.
		MusicPlayer.shuffleFL.performClick();
		assertTrue(MusicPlayerService.shuffleflag);
		assertEquals(new HashSet<Object>(Global.trackArrayList), new HashSet<Object>(Global.shuffletrackArrayList));
		assertEquals(playing, DataSource.toDataSource(Global.shuffletrackArrayList.get(MusicPlayerService.songindex).getTrackid()));
		assertEquals(playing, source());

		MusicPlayer.shuffleFL.performClick();
		assertFalse(MusicPlayerService.shuffleflag);
		// Turning shuffle off puts songindex back at the playing track's place in the ordered
		// list, which is 5 here.
		assertEquals(5, MusicPlayerService.songindex);

		MusicPlayer.nowplaylistImage.performClick();
		Intent now = shadowOf(player).getNextStartedActivity();
		NowPlaylist nowPlaylist = Robolectric.buildActivity(NowPlaylist.class, now).setup().get();
		ListView list = (ListView) nowPlaylist.findViewById(R.id.list);
		assertEquals(10, list.getAdapter().getCount());
		// Row 8 of the now-playing list plays track 109 and closes the list screen.
		shadowOf(list).performItemClick(8);
		assertEquals(address("109"), source());
		assertTrue(nowPlaylist.isFinishing());
	}

	@Test
	public void theTimersAreFormatted()
	{
		// Times under an hour print as mm:ss; 3723000 ms is 1 h 2 min 3 s and prints as h:mm:ss.
		assertEquals("01:15", CommonUtils.milliSecondsToTimer(75000));
		assertEquals("1:02:03", CommonUtils.milliSecondsToTimer(3723000));
		// 15000 of 60000 ms is 25 percent.
		assertEquals(25, CommonUtils.getProgressPercentage(15000, 60000));
	}
}
