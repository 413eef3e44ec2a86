/*
 * Holds a track's image, DJs, album and title, fixed by the constructor with no setters;
 * RadioSelectTrackBean adds selection on top.
 */
package com.bridalio.Bean;

public class RadioTrackBean
{
	private String image, djs, album, title;

	public RadioTrackBean(String image, String djs, String album, String title)
	{
		this.image = image;
		this.djs = djs;
		this.album = album;
		this.title = title;
	}

	public String getImage()
	{
		return image;
	}

	public String getDjs()
	{
		return djs;
	}

	public String getAlbum()
	{
		return album;
	}

	public String getTitle()
	{
		return title;
	}
}
