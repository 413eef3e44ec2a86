/*
 * Keeps the track twice: it is passed up as the mixtape, so isSection and the inherited getters
 * work, and it is held here for getTracktitle.
 */
package com.bridalio.Bean;

import com.bridalio.database.Bean.FavoriteTrackBean;

/**
 * A row of the lettered list of favourite tracks: a section row with its letter, or a track.
 */
public class FavoriteTrackSectionBean extends FavoriteMixTapeSectionBean
{
	private FavoriteTrackBean track;

	public FavoriteTrackSectionBean(String sectionletter, FavoriteTrackBean track)
	{
		super(sectionletter, track);
		this.track = track;
	}

	public String getTracktitle()
	{
		return track.getTracktitle();
	}
}
