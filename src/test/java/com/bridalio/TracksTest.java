/*
 * Opens mixtapes from local page files through openMixtape. It checks the rows of the track list,
 * the header texts, and the tracks kept in Global.arrangedtrackArrayList. It also checks that a
 * page which fails to load shows an alert and an empty list, and that the back text finishes the
 * activity.
 */
package com.bridalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.Getitlive.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A mixtape opens in the launcher with its page's tracks, ads and header.
 */
public class TracksTest extends AppTest
{
	private static String text(MainFragmentActivity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsThePageTracksWithAdRowsAndTheHeader()
	{
		MainFragmentActivity activity = openMixtape("summer-heat.html", "Summer Heat", "DJ Sol");

		// There are ten tracks, with a "Deal loading..." row after every fourth one: after Crown,
		// the 4th, and after Fever, the 8th. That makes 12 rows in all.
		assertEquals(Arrays.asList("Intro", "Big City Lights", "Don't Stop", "Crown", "Deal loading...", "Ashes",
				"Blue Hour", "Echoes", "Fever", "Deal loading...", "Golden", "Hold On"), rows(trackList(activity)));
		assertEquals("Summer Heat", text(activity, R.id.titleText));
		assertEquals("DJ Sol", text(activity, R.id.nameText));
		assertEquals("4.5", text(activity, R.id.scoreText));
		assertEquals("120", text(activity, R.id.voteText));
		// The view count text starts with a space.
		assertEquals(" 3400", text(activity, R.id.viewText));
		// The global list holds only the 10 tracks, without the ad rows. Index 2 is the third
		// track, "Don't Stop".
		assertEquals(10, Global.arrangedtrackArrayList.size());
		assertEquals("http://mobile.livemixtapes.com/play/103", Global.arrangedtrackArrayList.get(2).getTrackid());
	}

	@Test
	public void aPageThatDoesNotLoadShowsTheAlertAndNoTracks()
	{
		// A good page is opened first, so the 0 rows below show that its tracks do not carry over
		// into the failed page.
		openMixtape("summer-heat.html", "Summer Heat", "DJ Sol");
		MainFragmentActivity activity = openMixtape("no-such-page.html", "Gone", "Nobody");

		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("Failed to load mixtapes.", shadowOf(alert).getTitle().toString());
		assertEquals(0, trackList(activity).getAdapter().getCount());
	}

	@Test
	public void backClosesTheLastFragment()
	{
		MainFragmentActivity activity = openMixtape("winter-tape.html", "Winter Tape", "DJ Frost");
		// Only one fragment is open, so going back finishes the activity.
		activity.findViewById(R.id.backText).performClick();
		assertTrue(activity.isFinishing());
	}
}
