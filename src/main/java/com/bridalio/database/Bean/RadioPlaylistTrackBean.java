/*
 * Plain holder for one track of a radio playlist and its mixtape's details. The accessors use
 * camel-cased names such as getMixtapeThumbURL, while the fields are lowercase.
 */
package com.bridalio.database.Bean;

/**
 * A track of a radio playlist, which it belongs to by PlaylistName.
 */
public class RadioPlaylistTrackBean
{
	private String djs;
	private String mixtapethumburl;
	private String mixtapetitle;
	private String mixtapeurl;
	/**
	 * RadioAddTrackActivity sets it to the name typed in, trimmed.
	 */
	private String playlistname;
	/**
	 * RadioAddTrackActivity stores the title with its apostrophes removed.
	 */
	private String tracktitle;
	/**
	 * RadioAddTrackActivity stores the queue entry's track id here.
	 */
	private String trackurl;

	public String getDjs()
	{
		return djs;
	}

	public void setDjs(String djs)
	{
		this.djs = djs;
	}

	public String getMixtapeThumbURL()
	{
		return mixtapethumburl;
	}

	public void setMixtapeThumbURL(String mixtapethumburl)
	{
		this.mixtapethumburl = mixtapethumburl;
	}

	public String getMixtapeTitle()
	{
		return mixtapetitle;
	}

	public void setMixtapeTitle(String mixtapetitle)
	{
		this.mixtapetitle = mixtapetitle;
	}

	public String getMixtapeURL()
	{
		return mixtapeurl;
	}

	public void setMixtapeURL(String mixtapeurl)
	{
		this.mixtapeurl = mixtapeurl;
	}

	public String getPlaylistName()
	{
		return playlistname;
	}

	public void setPlaylistName(String playlistname)
	{
		this.playlistname = playlistname;
	}

	public String getTrackTitle()
	{
		return tracktitle;
	}

	public void setTrackTitle(String tracktitle)
	{
		this.tracktitle = tracktitle;
	}

	public String getTrackURL()
	{
		return trackurl;
	}

	public void setTrackURL(String trackurl)
	{
		this.trackurl = trackurl;
	}
}
