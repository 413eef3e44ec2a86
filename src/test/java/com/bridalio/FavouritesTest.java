/*
 * Checks favouriting of mixtapes and tracks against both TempDB and a Parse server, the Me lists
 * that show favourites grouped by letter, and the account screen that must hold a username first.
 * signIn stores the username fan before each test. The helpers favourite a mixtape, read a
 * button's drawable resource and make the device look offline. Deletes from the lists are made
 * with no network reported, and each test waits for the list count to change before checking the
 * database and the server.
 */
package com.bridalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.Getitlive.R;
import com.bridalio.Bean.FavoriteMixTapeSectionBean;
import com.bridalio.Bean.FavoriteTrackSectionBean;
import com.bridalio.Preferences.Preferences;
import com.bridalio.database.Bean.FavoriteTrackBean;
import com.bridalio.database.TempDB;
import com.bridalio.service.MusicPlayerService;
import com.parse.ParseTestHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Favourites saved to and deleted from parse-server and TempDB, their lists, and the account screen.
 */
public class FavouritesTest extends AppTest
{
	/**
	 * These fields are shared with the lambdas passed to Launcher.waitFor, which poll the database
	 * until an asynchronous save or delete shows up.
	 */
	private Context context;
	private TempDB db;

	@Before
	public void signIn()
	{
		context = RuntimeEnvironment.getApplication();
		db = new TempDB(context);
		// Every test starts signed in as fan; the account test overwrites this with an empty name.
		Preferences.setPreference(context, "username", "fan");
	}

	private static int image(ImageButton button)
	{
		// Drawables are compared by the resource id they were created from, which is how the
		// favorited and fav states are told apart.
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	/**
	 * The rows of a lettered favourites list: section letters, and titles in brackets.
	 */
	private static List<String> letteredRows(ListView list)
	{
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
		{
			// Track rows are FavoriteTrackSectionBean, a subtype of the mixtape row, so the
			// instanceof check below picks the track title for them and the mixtape title for
			// everything else.
			FavoriteMixTapeSectionBean row = (FavoriteMixTapeSectionBean) list.getAdapter().getItem(i);
			if (row.isSection())
				rows.add(row.getSectionletter());
			else
				rows.add("[" + (row instanceof FavoriteTrackSectionBean ? ((FavoriteTrackSectionBean) row).getTracktitle() : row.getMixtapetitle()) + "]");
		}
		return rows;
	}

	/**
	 * The device reports no network. A delete is answered all the same, not held until the
	 * network comes back (parse-server on this machine still answers it).
	 */
	private void noNetwork()
	{
		// Clearing the active network makes any connectivity check made through
		// ConnectivityManager report offline.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ParseTestHelper.disconnect();
	}

	/**
	 * Opens a mixtape and favourites it with Tracks' button; returns the button.
	 */
	private ImageButton favouriteMixtape()
	{
		// The title passed in has an apostrophe, yet every lookup uses Winters Tape, so the stored
		// title has it removed.
		MainFragmentActivity activity = openMixtape("winter-tape.html", "Winter's Tape", "DJ Frost");
		ImageButton button = (ImageButton) activity.findViewById(R.id.favouriteButton);
		button.performClick();
		// The favourite is saved asynchronously, so TempDB is polled until the favourite appears
		// before the button's drawable is checked.
		Launcher.waitFor(() -> db.IsFavoriteMixtape("Winters Tape"));
		assertEquals(R.drawable.favorited, image(button));
		return button;
	}

	@Test
	public void tracksButtonFavouritesAndUnfavouritesTheMixtape() throws Exception
	{
		ImageButton button = favouriteMixtape();
		// The objectId recorded in TempDB keys the server row, so the same id is checked on the
		// server after both the favourite and the unfavourite.
		String objectId = db.GetMixTapeObjectid("Winters Tape");
		assertTrue(onServer("FavoriteMixtape", objectId));
		assertEquals("fan", db.GetFavoritedMixtape("fan").get(0).getUsername());

		button.performClick();
		Launcher.waitFor(() -> !db.IsFavoriteMixtape("Winters Tape"));
		assertFalse(onServer("FavoriteMixtape", objectId));
		assertEquals(R.drawable.fav, image(button));
	}

	@Test
	public void withoutAUsernameTheAccountScreenOpensAndRefusesAnEmptyName()
	{
		// An empty username counts as not signed in, so the favourite button opens the account
		// screen instead of saving.
		Preferences.setPreference(context, "username", "");
		MainFragmentActivity activity = openMixtape("winter-tape.html", "Winter Tape", "DJ Frost");
		activity.findViewById(R.id.favouriteButton).performClick();
		Intent account = shadowOf(activity).getNextStartedActivity();
		assertEquals(AccountActivity.class.getName(), account.getComponent().getClassName());

		AccountActivity screen = Robolectric.buildActivity(AccountActivity.class, account).setup().get();
		screen.findViewById(R.id.saveButton).performClick();
		// Saving an empty name shows an alert and leaves the screen open with the stored username
		// still empty.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(screen.isFinishing());
		assertEquals("", Preferences.getPreference(context, "username"));

		((EditText) screen.findViewById(R.id.usernameEdit)).setText("fan");
		screen.findViewById(R.id.saveButton).performClick();
		assertEquals("fan", Preferences.getPreference(context, "username"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aFavouriteMixtapeIsDeletedFromItsList() throws Exception
	{
		favouriteMixtape();
		String objectId = db.GetMixTapeObjectid("Winters Tape");

		MeMixtape screen = Robolectric.buildActivity(MeMixtape.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.list);
		assertEquals(Arrays.asList("W", "[Winters Tape]"), letteredRows(list));
		screen.findViewById(R.id.editButton).performClick();
		noNetwork();
		// A view built for position 1, the Winters Tape row under W, has the same delete handler;
		// removing the only row also drops its W section, which is why the test waits for a count
		// of 0.
		list.getAdapter().getView(1, null, list).findViewById(R.id.deleteImage).performClick();

		Launcher.waitFor(() -> list.getAdapter().getCount() == 0);
		assertFalse(db.IsFavoriteMixtape("Winters Tape"));
		assertFalse(onServer("FavoriteMixtape", objectId));
	}

	@Test
	public void thePlayingTrackIsFavouritedAndDeletedFromTheTracksList() throws Exception
	{
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		Robolectric.buildService(MusicPlayerService.class).create();
		MainFragmentActivity activity = openMixtape("summer-heat.html", "Summer Heat", "DJ Sol");
		tap(activity, trackList(activity), 2, MusicPlayer.class);
		// One second of looper time lets the zero-delay prepare run and the player screen settle
		// before its favourite button is pressed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		MusicPlayer.favImageButton.performClick();
		// The stored track title drops the apostrophe of Don't Stop, as mixtape titles do.
		Launcher.waitFor(() -> db.IsFavoriteTrack("Dont Stop"));
		assertEquals(R.drawable.favorited, image(MusicPlayer.favImageButton));
		String objectId = db.GetTrackObjectid("Dont Stop");
		assertTrue(onServer("FavoriteTrack", objectId));

		// A favourite under another letter stays.
		db.FavoriteTrack(new FavoriteTrackBean("DJ Sol", "", "Summer Heat", "", "Ashes", "", "fan", "none"));
		MeTracks screen = Robolectric.buildActivity(MeTracks.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.list);
		assertEquals(Arrays.asList("A", "[Ashes]", "D", "[Dont Stop]"), letteredRows(list));
		screen.findViewById(R.id.editButton).performClick();
		noNetwork();
		// Position 3 is Dont Stop, after A, Ashes and D; deleting it also removes its D section,
		// leaving only the 2 rows of the A group.
		list.getAdapter().getView(3, null, list).findViewById(R.id.deleteImage).performClick();

		Launcher.waitFor(() -> list.getAdapter().getCount() == 2);
		assertFalse(db.IsFavoriteTrack("Dont Stop"));
		assertTrue(db.IsFavoriteTrack("Ashes"));
		assertFalse(onServer("FavoriteTrack", objectId));
	}
}
