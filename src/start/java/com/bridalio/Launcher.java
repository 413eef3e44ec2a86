/*
 * Builds MainFragmentActivity under Robolectric for the page named by system properties and waits
 * until no ProgressDialog is showing. It then prints the header fields, each track row's name and
 * any alert still on screen to standard output. open and waitFor are static, so AppTest reuses
 * them.
 */
package com.bridalio;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.Getitlive.R;
import com.bridalio.Bean.TrackBean;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app with Robolectric as its host, the part a device plays: the launcher opens the
 * mixtape page given as -Dmixtape.url, with -Dmixtape.title and -Dmixtape.name, and once the page
 * has loaded, what the screen shows is printed. "run.sh start" runs it; it is no test.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher
{
	@Test
	public void start()
	{
		MainFragmentActivity activity = open(System.getProperty("mixtape.url"), System.getProperty("mixtape.title"),
				System.getProperty("mixtape.name"));

		StringBuilder screen = new StringBuilder();
		// labels and ids are read in pairs by index, so both arrays must keep the same order and
		// length.
		String[] labels = { "Title", "DJ", "Score", "Votes", "Views" };
		int[] ids = { R.id.titleText, R.id.nameText, R.id.scoreText, R.id.voteText, R.id.viewText };
		for (int i = 0; i < ids.length; i++)
			screen.append(labels[i]).append(": ").append(((TextView) activity.findViewById(ids[i])).getText()).append('\n');
		ListView list = (ListView) activity.findViewById(R.id.albumtrackList);
		screen.append("Rows:\n");
		// Each item is cast to TrackBean, so the track list's adapter must return TrackBean items.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			screen.append("  ").append(((TrackBean) list.getAdapter().getItem(i)).getTrackname()).append('\n');
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// Only a dialog that is still showing is printed; one already dismissed is skipped.
		if (alert != null && alert.isShowing())
			screen.append("Alert: ").append(shadowOf(alert).getTitle()).append(" - ").append(shadowOf(alert).getMessage()).append('\n');
		System.out.print(screen);
	}

	/**
	 * Opens a mixtape page in the launcher, as its Intent names it, and waits until it has loaded.
	 */
	public static MainFragmentActivity open(String url, String title, String name)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainFragmentActivity.class)
				.setData(Uri.parse(url)).putExtra("title", title).putExtra("name", name);
		// setup() runs the activity through create, start and resume before the wait begins.
		MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class, intent).setup().get();
		// Done once the latest dialog is not a showing ProgressDialog, which includes the case
		// where no dialog was ever shown.
		waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
		return activity;
	}

	/**
	 * Runs the main looper until the condition holds; fails after 20 seconds.
	 */
	public static void waitFor(BooleanSupplier condition)
	{
		long end = System.currentTimeMillis() + 20000;
		while (true)
		{
			// Runs the main-thread tasks queued so far before each check, so results posted by
			// background work are seen.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			try
			{
				// Gives background threads real time between checks.
				Thread.sleep(20);
			}
			catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
		}
	}
}
