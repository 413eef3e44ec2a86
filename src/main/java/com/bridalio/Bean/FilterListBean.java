/*
 * Immutable row set wholly by one constructor; a caller fills the fields its kind uses. Both
 * counts are kept as strings, not numbers. A header row is told by the section flag, not by which
 * fields are null.
 */
package com.bridalio.Bean;

/**
 * A row of a filtered list: a track, a mixtape or a DJ by its type ("tracks", "mixtapes" or "djs"),
 * or, with isSection, the header of its group with the group's name and count.
 */
public class FilterListBean
{
	private String mixtapename, mixtapeimage, mixtapeurl, trackname, trackid, djsname, djscount, type, sectionname, sectioncount;
	private boolean section;

	/**
	 * Arguments follow the field order: mixtape, track and DJ fields, then type, section name,
	 * section count and the flag last. Ten of them are strings, so two swapped arguments still
	 * compile.
	 */
	public FilterListBean(String mixtapename, String mixtapeimage, String mixtapeurl, String trackname, String trackid,
			String djsname, String djscount, String type, String sectionname, String sectioncount, boolean section)
	{
		this.mixtapename = mixtapename;
		this.mixtapeimage = mixtapeimage;
		this.mixtapeurl = mixtapeurl;
		this.trackname = trackname;
		this.trackid = trackid;
		this.djsname = djsname;
		this.djscount = djscount;
		this.type = type;
		this.sectionname = sectionname;
		this.sectioncount = sectioncount;
		this.section = section;
	}

	public String getMixtapename()
	{
		return mixtapename;
	}

	public String getMixtapeimage()
	{
		return mixtapeimage;
	}

	public String getMixtapeurl()
	{
		return mixtapeurl;
	}

	public String getTrackname()
	{
		return trackname;
	}

	public String getTrackid()
	{
		return trackid;
	}

	public String getDjsname()
	{
		return djsname;
	}

	public String getDjscount()
	{
		return djscount;
	}

	public String getType()
	{
		return type;
	}

	public String getSectionname()
	{
		return sectionname;
	}

	public String getSectioncount()
	{
		return sectioncount;
	}

	public boolean isSection()
	{
		return section;
	}
}
