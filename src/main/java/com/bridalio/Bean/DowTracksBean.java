/*
 * Wraps a downloaded track, or null for a section row; isSection tests the track for null, not the
 * letter, so a row with a letter and a track is a track row.
 */
package com.bridalio.Bean;

import com.bridalio.database.Bean.DownloadedTracksBean;

/**
 * A row of the lettered downloads list: a section row with its letter, or a downloaded track (in
 * the list of mixtapes, one track stands for its mixtape).
 */
public class DowTracksBean
{
	private String sectionletter;
	private DownloadedTracksBean track;

	public DowTracksBean(String sectionletter, DownloadedTracksBean track)
	{
		this.sectionletter = sectionletter;
		this.track = track;
	}

	public boolean isSection()
	{
		return track == null;
	}

	public String getSectionletter()
	{
		return sectionletter;
	}

	public DownloadedTracksBean getTrack()
	{
		return track;
	}

	/**
	 * These four getters read through the track, so on a section row they throw
	 * NullPointerException; callers test isSection first.
	 */
	public String getMixtapethumburl()
	{
		return track.getAlbumimage();
	}

	public String getMixtapetitle()
	{
		return track.getAlbumname();
	}

	public String getDjs()
	{
		return track.getDjs();
	}

	public String getTracktitle()
	{
		return track.getTrackname();
	}
}
