/*
 * Copies the six fields of a given TrackBean, in the same order, into a new bean of this type
 * through the superclass constructor.
 */
package com.bridalio.Bean;

/**
 * A track of the open mixtape, offered for download and queued in the download service.
 */
public class DownloadedTrackBean extends TrackBean
{
	public DownloadedTrackBean(TrackBean track)
	{
		super(track.getTrackname(), track.getTrackid(), track.getAlbumimage(), track.getDjs(), track.getAlbumname(), track.getMixtapeurl());
	}
}
