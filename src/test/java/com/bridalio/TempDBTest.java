/*
 * Walks one TempDB through favourites, recents, playlists, radio playlists and downloads on a
 * fresh store, asserting what each add, lookup and delete leaves behind. All sections share the
 * one instance, and each runs after the earlier ones have deleted their rows. It then checks that
 * a TempDB made from a context-less service sees the same downloads. Last, it checks that no list
 * call leaks a cursor, by comparing Robolectric's ShadowCloseGuard error count before and after.
 */
package com.bridalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bridalio.database.Bean.AddTrackToPlayListBean;
import com.bridalio.database.Bean.CreatePlaylistBean;
import com.bridalio.database.Bean.DownloadedTracksBean;
import com.bridalio.database.Bean.FavoriteMixTapeBean;
import com.bridalio.database.Bean.FavoriteTrackBean;
import com.bridalio.database.Bean.RadioPlaylistBean;
import com.bridalio.database.Bean.RadioPlaylistTrackBean;
import com.bridalio.database.Bean.RecentMixtapeBean;
import com.bridalio.database.Bean.RecentTrackBean;
import com.bridalio.database.TempDB;
import com.bridalio.service.MusicPlayerService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

/**
 * TempDB's rules on a new install, across instances.
 */
public class TempDBTest extends AppTest
{
	/**
	 * Only the title, username and objectId vary; the DJ and mixtape fields stay fixed.
	 */
	private static FavoriteTrackBean favouriteTrack(String title, String username, String objectId)
	{
		return new FavoriteTrackBean("DJ Sol", "", "Summer Heat", "", title, "", username, objectId);
	}

	private static AddTrackToPlayListBean playlistTrack(String playlist, String title, String username, String objectId)
	{
		AddTrackToPlayListBean track = new AddTrackToPlayListBean();
		track.setPlaylistName(playlist);
		track.setTrackTitle(title);
		track.setUsername(username);
		track.setObjectid(objectId);
		return track;
	}

	private static RadioPlaylistTrackBean radioTrack(String playlist, String title)
	{
		RadioPlaylistTrackBean track = new RadioPlaylistTrackBean();
		track.setPlaylistName(playlist);
		track.setTrackTitle(title);
		return track;
	}

	/**
	 * The local file path is stored as the track id.
	 */
	private static DownloadedTracksBean download(String name, String file, String mixtape)
	{
		DownloadedTracksBean track = new DownloadedTracksBean();
		track.setTrackname(name);
		track.setTrackid(file);
		track.setAlbumname(mixtape);
		return track;
	}

	@Test
	public void theStoreKeepsItsRules()
	{
		TempDB db = new TempDB(RuntimeEnvironment.getApplication());

		// Favourites are found by title for any user; the last objectId of a title wins, none gives "".
		db.FavoriteMixtape(new FavoriteMixTapeBean("DJ Sol", "", "Summer Heat", "", "ann", "m1"));
		// The same title is saved for two users, so the title lookups below see both rows.
		db.FavoriteMixtape(new FavoriteMixTapeBean("DJ Sol", "", "Summer Heat", "", "bob", "m2"));
		db.FavoriteTrack(favouriteTrack("Crown", "ann", "t1"));
		db.FavoriteTrack(favouriteTrack("Crown", "bob", "t2"));
		db.FavoriteTrack(favouriteTrack("Fever", "bob", "t3"));
		assertTrue(db.IsFavoriteMixtape("Summer Heat"));
		assertFalse(db.IsFavoriteMixtape("Winter Tape"));
		assertTrue(db.IsFavoriteTrack("Fever"));
		assertEquals("m2", db.GetMixTapeObjectid("Summer Heat"));
		// "Crown" was saved as t1 for ann and then t2 for bob, so t2 is returned.
		assertEquals("t2", db.GetTrackObjectid("Crown"));
		assertEquals("", db.GetTrackObjectid("Ashes"));
		// The per-user lists are filtered: ann has 1 mixtape, and bob has Crown and Fever.
		assertEquals(1, db.GetFavoritedMixtape("ann").size());
		assertEquals(2, db.GetFavoritedTracks("bob").size());
		// The counts span all users: 3 tracks and 2 mixtapes.
		assertEquals(3, db.GetTracksCount());
		assertEquals(2, db.GetMixtapeCount());
		// A delete by title removes every user's row: tracks go from 3 to 1 (only Fever is left),
		// and both Summer Heat mixtapes go, leaving 0.
		assertTrue(db.DeleteFavTrack("Crown"));
		assertTrue(db.DeleteFavMixTape("Summer Heat"));
		assertEquals(1, db.GetTracksCount());
		assertEquals(0, db.GetMixtapeCount());

		// Recents come newest first, at most 20.
		for (int i = 1; i <= 22; i++)
		{
			db.AddRecentTrack(new RecentTrackBean("DJ Sol", "", "Summer Heat", "", "Track " + i, ""));
			RecentMixtapeBean mixtape = new RecentMixtapeBean();
			mixtape.setMixtapetitle("Mixtape " + i);
			db.AddRecentMixtape(mixtape);
		}
		// Of the 22 added, 20 come back, newest first, so Track 1 and Track 2 are not listed.
		assertEquals(20, db.GetRecentTrack().size());
		assertEquals("Track 22", db.GetRecentTrack().get(0).getTracktitle());
		assertEquals(20, db.GetRecentMixtape().size());
		assertEquals("Mixtape 22", db.GetRecentMixtape().get(0).getMixtapetitle());

		// Playlists are listed by username; their tracks by username and playlist.
		for (String user : new String[] { "ann", "bob" })
		{
			CreatePlaylistBean playlist = new CreatePlaylistBean();
			playlist.setPlaylistname("Road Trip");
			playlist.setUsername(user);
			// The objectid "p-ann" or "p-bob" is what DeletePlayList takes below.
			playlist.setObjectid("p-" + user);
			db.CreatePlayList(playlist);
		}
		db.AddTrackToPlaylist(playlistTrack("Road Trip", "Crown", "ann", "pt1"));
		db.AddTrackToPlaylist(playlistTrack("Road Trip", "Fever", "ann", "pt2"));
		db.AddTrackToPlaylist(playlistTrack("Road Trip", "Crown", "bob", "pt3"));
		assertEquals("p-ann", db.GetMyPlayLIst("ann").get(0).getObjectid());
		assertEquals(2, db.GetMyTrackDetail("ann", "Road Trip").size());
		// This delete matches the objectId pt2, so ann's list drops from 2 to 1.
		assertTrue(db.DeleteTrackFromPlaylist("pt2"));
		assertEquals(1, db.GetMyTrackDetail("ann", "Road Trip").size());
		// This delete goes by title and crosses users: bob's "Crown" row goes too, so bob has 0.
		assertTrue(db.DeleteTrackFromPlaylistTEST("Crown"));
		assertEquals(0, db.GetMyTrackDetail("bob", "Road Trip").size());
		// Deleting ann's playlist by objectid leaves bob's. DeletePlaylist with no argument then
		// clears the rest, leaving 0.
		assertTrue(db.DeletePlayList("p-ann"));
		assertEquals(1, db.GetMyPlayLIst("bob").size());
		db.DeletePlaylist();
		assertEquals(0, db.GetMyPlayLIst("bob").size());

		// Radio playlists: a title is deleted from every playlist, a playlist's tracks by its name.
		RadioPlaylistBean radio = new RadioPlaylistBean();
		radio.setPlaylistname("Drive");
		// Only "Drive" is created as a playlist. "Night" has a track but no playlist row, so
		// IsRadioPLExist("Night") is false: existence comes from the playlist rows, not the
		// tracks.
		db.CreateRadioPL(radio);
		db.AddTrackToRadioPL(radioTrack("Drive", "Crown"));
		db.AddTrackToRadioPL(radioTrack("Drive", "Fever"));
		db.AddTrackToRadioPL(radioTrack("Night", "Crown"));
		assertTrue(db.IsRadioPLExist("Drive"));
		assertFalse(db.IsRadioPLExist("Night"));
		// "Crown" is removed from every radio playlist: Drive goes from 2 to 1 and Night from 1 to
		// 0.
		assertTrue(db.DeleteSingleTrack("Crown"));
		assertEquals(1, db.GetRadioPLTrackDetail("Drive").size());
		assertEquals(0, db.GetRadioPLTrackDetail("Night").size());
		// The remaining tracks and the playlist row are deleted separately, after which GetRadioPL
		// is empty.
		assertTrue(db.DeleteRadioTracks("Drive"));
		assertTrue(db.DeleteRadioPlaylist("Drive"));
		assertEquals(0, db.GetRadioPL().size());

		// Downloads keep the local file as their track id; deletes match a name, or a mixtape.
		db.AddDownloadedData(download("Crown", "/files/104", "Summer Heat"));
		db.AddDownloadedData(download("Crown", "/files/204", "Winter Tape"));
		db.AddDownloadedData(download("Fever", "/files/108", "Summer Heat"));
		db.AddDownloadedData(download("Snowfall", "/files/203", "Winter Tape"));
		// The first row read back is the first one added.
		assertEquals("/files/104", db.GetDownloadedTracks().get(0).getTrackid());
		// Both "Crown" downloads go, even though they are on different mixtapes, so 4 rows drop to
		// 2.
		assertTrue(db.DeleteDownloadTrack("Crown"));
		assertEquals(2, db.GetDownloadedTracks().size());
		// Deleting the mixtape removes "Fever", leaving only "Snowfall".
		assertTrue(db.DeleteDownloadMIXTAPE("Summer Heat"));
		assertEquals("Snowfall", db.GetDownloadedTracks().get(0).getTrackname());

		// A service made with new has no Context, yet its TempDB reads the same store.
		assertEquals(1, new TempDB(new MusicPlayerService()).GetDownloadedTracks().size());

		// The lists leave no cursor open.
		int open = ShadowCloseGuard.getErrors().size();
		db.GetMyPlayLIst("bob");
		db.GetMyTrackDetail("ann", "Road Trip");
		db.GetFavoritedMixtape("ann");
		db.GetFavoritedTracks("bob");
		db.GetRecentMixtape();
		db.GetRecentTrack();
		db.GetRadioPL();
		db.GetDownloadedTracks();
		db.GetRadioPLTrackDetail("Drive");
		assertEquals(open, ShadowCloseGuard.getErrors().size());
	}
}
