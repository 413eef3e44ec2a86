/*
 * Immutable track whose constructor takes a fixed order: name, id, album image, DJs, album name,
 * mixtape address. DownloadedTrackBean and Mydownload build copies in that same order, so a change
 * to it must be followed there.
 */
package com.bridalio.Bean;

/**
 * A track of a mixtape page. Its track id is the address it plays from, or for a downloaded track
 * the local file; ad rows carry the track id "1212".
 */
public class TrackBean
{
	private String trackname, trackid, albumimage, djs, albumname, mixtapeurl;

	public TrackBean(String trackname, String trackid, String albumimage, String djs, String albumname, String mixtapeurl)
	{
		this.trackname = trackname;
		this.trackid = trackid;
		this.albumimage = albumimage;
		this.djs = djs;
		this.albumname = albumname;
		this.mixtapeurl = mixtapeurl;
	}

	public String getTrackname()
	{
		return trackname;
	}

	public String getTrackid()
	{
		return trackid;
	}

	public String getAlbumimage()
	{
		return albumimage;
	}

	public String getDjs()
	{
		return djs;
	}

	public String getAlbumname()
	{
		return albumname;
	}

	public String getMixtapeurl()
	{
		return mixtapeurl;
	}
}
