/*
 * Holds one album's title, name and image as strings set once in the constructor; there are no
 * setters, so a bean never changes after it is made.
 */
package com.bridalio.Bean;

/**
 * An album of a home list. The lists' adapters read the title, the name and the image from three
 * parallel lists of these.
 */
public class AlbumBean
{
	private String albumtitlestring, albumnamestring, albumimagestring;

	public AlbumBean(String albumtitlestring, String albumnamestring, String albumimagestring)
	{
		this.albumtitlestring = albumtitlestring;
		this.albumnamestring = albumnamestring;
		this.albumimagestring = albumimagestring;
	}

	public String getAlbumtitlestring()
	{
		return albumtitlestring;
	}

	public String getAlbumnamestring()
	{
		return albumnamestring;
	}

	public String getAlbumimagestring()
	{
		return albumimagestring;
	}
}
