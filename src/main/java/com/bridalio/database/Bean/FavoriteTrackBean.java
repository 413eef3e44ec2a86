/*
 * Extends the favourite mixtape holder with the track's title and address, so one object carries
 * the track and the mixtape it belongs to.
 */
package com.bridalio.database.Bean;

/**
 * A favourite track with its mixtape's details, and the objectId of its Parse FavoriteTrack object.
 */
public class FavoriteTrackBean extends FavoriteMixTapeBean
{
	private String tracktitle;
	private String trackurl;

	public FavoriteTrackBean()
	{
	}

	/**
	 * Here the track's title and address come between the mixtape address and the username, unlike
	 * the order of the superclass constructor.
	 */
	public FavoriteTrackBean(String djs, String mixtapethumburl, String mixtapetitle, String mixtapeurl, String tracktitle, String trackurl, String username, String objectid)
	{
		super(djs, mixtapethumburl, mixtapetitle, mixtapeurl, username, objectid);
		this.tracktitle = tracktitle;
		this.trackurl = trackurl;
	}

	public String getTracktitle()
	{
		return tracktitle;
	}

	public void setTracktitle(String tracktitle)
	{
		this.tracktitle = tracktitle;
	}

	public String getTrackurl()
	{
		return trackurl;
	}

	public void setTrackurl(String trackurl)
	{
		this.trackurl = trackurl;
	}
}
