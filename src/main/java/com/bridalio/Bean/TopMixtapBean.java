/*
 * Holds a mixtape's title, name and image as strings fixed in the constructor. Its getters start
 * in lower case after "get", unlike the other beans', so callers must use those exact names.
 */
package com.bridalio.Bean;

/**
 * A mixtape of a top list. The lists' adapters read the title, the name and the image from three
 * parallel lists of these.
 */
public class TopMixtapBean
{
	private String titlestring, namestring, imagestring;

	public TopMixtapBean(String titlestring, String namestring, String imagestring)
	{
		this.titlestring = titlestring;
		this.namestring = namestring;
		this.imagestring = imagestring;
	}

	public String gettitlestring()
	{
		return titlestring;
	}

	public String getnamestring()
	{
		return namestring;
	}

	public String getimagestring()
	{
		return imagestring;
	}
}
