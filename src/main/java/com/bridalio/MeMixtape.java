/*
 * ShowList points the static list at this screen's ListView. SetIndextList then reads the stored
 * username's favourites from TempDB, groups them by title through CommonUtils.SectionList and
 * binds a new adapter. SetIndextList needs ShowList to have run first, as mixtapeList is null
 * until then.
 */
package com.bridalio;

import android.content.Context;
import android.widget.ListView;

import com.bridalio.Bean.FavoriteMixTapeSectionBean;
import com.bridalio.Preferences.Preferences;
import com.bridalio.adapter.MeMixtapeAdapter;
import com.bridalio.database.Bean.FavoriteMixTapeBean;
import com.bridalio.database.TempDB;
import com.bridalio.utils.CommonUtils;

/**
 * The user's favourite mixtapes by title, under a section row for each first letter.
 */
public class MeMixtape extends EditListActivity
{
	// Static, since MeMixtapeAdapter rebuilds the list through SetIndextList after a delete.
	private static ListView mixtapeList;

	@Override
	protected void ShowList()
	{
		mixtapeList = list;
		SetIndextList(showdelete, this);
	}

	public static void SetIndextList(boolean showdelete, Context context)
	{
		mixtapeList.setAdapter(new MeMixtapeAdapter(context, CommonUtils.SectionList(
				new TempDB(context).GetFavoritedMixtape(Preferences.getPreference(context, "username")),
				FavoriteMixTapeBean::getMixtapetitle, FavoriteMixTapeSectionBean::new), showdelete));
	}
}
