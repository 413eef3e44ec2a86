/*
 * Adds a track's title and address to the recent mixtape fields, so one object holds a recently
 * played track and its mixtape.
 */
package com.bridalio.database.Bean;

/**
 * A recently played track with its mixtape's details.
 */
public class RecentTrackBean extends RecentMixtapeBean
{
	private String tracktitle;
	private String trackurl;

	public RecentTrackBean()
	{
	}

	/**
	 * Goes through the inherited setters, since the superclass fields are private and the
	 * superclass has no constructor that takes them.
	 */
	public RecentTrackBean(String djs, String mixtapethumburl, String mixtapetitle, String mixtapeurl, String tracktitle, String trackurl)
	{
		setDjs(djs);
		setMixtapethumburl(mixtapethumburl);
		setMixtapetitle(mixtapetitle);
		setMixtapeurl(mixtapeurl);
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
