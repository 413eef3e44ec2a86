/*
 * Plain holder for a favourite mixtape's DJs, cover address, title, page address, owner and Parse
 * objectId. It is built empty and filled by setters, or filled in one call with the full
 * constructor.
 */
package com.bridalio.database.Bean;

/**
 * A favourite mixtape, with the objectId of its Parse FavoriteMixtape object.
 */
public class FavoriteMixTapeBean
{
	private String djs;
	private String mixtapethumburl;
	private String mixtapetitle;
	private String mixtapeurl;
	private String username;
	private String objectid;

	/**
	 * Leaves every field null, for callers that set them one by one.
	 */
	public FavoriteMixTapeBean()
	{
	}

	/**
	 * The arguments follow the field order, and FavoriteTrackBean passes its mixtape fields
	 * through here. All six are Strings, so swapping two of them still compiles and stores each in
	 * the other's field.
	 */
	public FavoriteMixTapeBean(String djs, String mixtapethumburl, String mixtapetitle, String mixtapeurl, String username, String objectid)
	{
		this.djs = djs;
		this.mixtapethumburl = mixtapethumburl;
		this.mixtapetitle = mixtapetitle;
		this.mixtapeurl = mixtapeurl;
		this.username = username;
		this.objectid = objectid;
	}

	public String getDjs()
	{
		return djs;
	}

	public void setDjs(String djs)
	{
		this.djs = djs;
	}

	public String getMixtapethumburl()
	{
		return mixtapethumburl;
	}

	public void setMixtapethumburl(String mixtapethumburl)
	{
		this.mixtapethumburl = mixtapethumburl;
	}

	public String getMixtapetitle()
	{
		return mixtapetitle;
	}

	public void setMixtapetitle(String mixtapetitle)
	{
		this.mixtapetitle = mixtapetitle;
	}

	public String getMixtapeurl()
	{
		return mixtapeurl;
	}

	public void setMixtapeurl(String mixtapeurl)
	{
		this.mixtapeurl = mixtapeurl;
	}

	public String getUsername()
	{
		return username;
	}

	public void setUsername(String username)
	{
		this.username = username;
	}

	public String getObjectid()
	{
		return objectid;
	}

	public void setObjectid(String objectid)
	{
		this.objectid = objectid;
	}
}
