/*
 * ShowList stores this screen's ListView in the static field and calls SetTracksList. That reads
 * the stored username's favourite tracks, sections them by track title into
 * FavoriteTrackSectionBean rows and binds a new MeTrackAdapter carrying showdelete.
 */
package com.bridalio;

import android.content.Context;
import android.widget.ListView;

import com.bridalio.Bean.FavoriteTrackSectionBean;
import com.bridalio.Preferences.Preferences;
import com.bridalio.adapter.MeTrackAdapter;
import com.bridalio.database.Bean.FavoriteTrackBean;
import com.bridalio.database.TempDB;
import com.bridalio.utils.CommonUtils;

/**
 * The user's favourite tracks by title, under a section row for each first letter.
 */
public class MeTracks extends EditListActivity
{
	// Static, since MeTrackAdapter rebuilds the list through SetTracksList after a delete.
	private static ListView trackList;

	@Override
	protected void ShowList()
	{
		trackList = list;
		SetTracksList(showdelete, this);
	}

	/**
	 * Usable only after ShowList has set trackList.
	 */
	public static void SetTracksList(boolean showdelete, Context context)
	{
		trackList.setAdapter(new MeTrackAdapter(context, CommonUtils.SectionList(
				new TempDB(context).GetFavoritedTracks(Preferences.getPreference(context, "username")),
				FavoriteTrackBean::getTracktitle, FavoriteTrackSectionBean::new), showdelete));
	}
}
