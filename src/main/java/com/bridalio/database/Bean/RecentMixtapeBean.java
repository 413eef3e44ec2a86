/*
 * Plain holder for a recently opened mixtape's DJs, cover address, title and page address. It has
 * only a no-argument constructor, so all four fields start as null.
 */
package com.bridalio.database.Bean;

/**
 * A recently opened mixtape.
 */
public class RecentMixtapeBean
{
	/**
	 * RecentTrackBean's constructor fills these fields through the setters.
	 */
	private String djs;
	private String mixtapethumburl;
	private String mixtapetitle;
	private String mixtapeurl;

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
}
