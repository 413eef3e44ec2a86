/*
 * Pairs a section letter with a favourite mixtape, null for a section row, and passes the
 * mixtape's fields on through getters.
 */
package com.bridalio.Bean;

import com.bridalio.database.Bean.FavoriteMixTapeBean;

/**
 * A row of the lettered list of favourite mixtapes: a section row with its letter, or a mixtape.
 */
public class FavoriteMixTapeSectionBean
{
	private String sectionletter;
	private FavoriteMixTapeBean mixtape;

	public FavoriteMixTapeSectionBean(String sectionletter, FavoriteMixTapeBean mixtape)
	{
		this.sectionletter = sectionletter;
		this.mixtape = mixtape;
	}

	public boolean isSection()
	{
		return mixtape == null;
	}

	public String getSectionletter()
	{
		return sectionletter;
	}

	/**
	 * These getters read the mixtape, so they are only for rows where isSection is false; on a
	 * section row they throw NullPointerException.
	 */
	public String getMixtapethumburl()
	{
		return mixtape.getMixtapethumburl();
	}

	public String getMixtapetitle()
	{
		return mixtape.getMixtapetitle();
	}

	public String getDjs()
	{
		return mixtape.getDjs();
	}

	public String getObjectid()
	{
		return mixtape.getObjectid();
	}
}
