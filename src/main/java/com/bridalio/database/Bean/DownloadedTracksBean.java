/*
 * Plain holder that DownloadService fills once a track's file is saved and then hands to
 * TempDB.AddDownloadedData. All its fields are strings and start as null.
 */
package com.bridalio.database.Bean;

/**
 * A downloaded track: its track id is the local file it was saved to.
 */
public class DownloadedTracksBean
{
	private String trackname;
	/**
	 * Set from File.getPath(), which is a path in the app's files directory, instead of the
	 * network address the file came from.
	 */
	private String trackid;
	private String albumimage;
	private String djs;
	private String albumname;
	/**
	 * Copied unchanged from the queue entry, like the cover image, the DJs and the mixtape name.
	 */
	private String mixtapeurl;

	public String getTrackname()
	{
		return trackname;
	}

	public void setTrackname(String trackname)
	{
		this.trackname = trackname;
	}

	public String getTrackid()
	{
		return trackid;
	}

	public void setTrackid(String trackid)
	{
		this.trackid = trackid;
	}

	public String getAlbumimage()
	{
		return albumimage;
	}

	public void setAlbumimage(String albumimage)
	{
		this.albumimage = albumimage;
	}

	public String getDjs()
	{
		return djs;
	}

	public void setDjs(String djs)
	{
		this.djs = djs;
	}

	public String getAlbumname()
	{
		return albumname;
	}

	public void setAlbumname(String albumname)
	{
		this.albumname = albumname;
	}

	public String getMixtapeurl()
	{
		return mixtapeurl;
	}

	public void setMixtapeurl(String mixtapeurl)
	{
		this.mixtapeurl = mixtapeurl;
	}
}
