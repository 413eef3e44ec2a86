/*
 * Immutable row whose kind is decided by sectiontext alone: any non-null section text makes
 * isSection true, whatever the DJ name and count hold.
 */
package com.bridalio.Bean;

/**
 * A row of a lettered DJ list: a section row when it has a section text, else a DJ with the number
 * of its tracks.
 */
public class DowDjsBean
{
	private String sectiontext, djsname;
	private int count;

	public DowDjsBean(String sectiontext, String djsname, int count)
	{
		this.sectiontext = sectiontext;
		this.djsname = djsname;
		this.count = count;
	}

	public boolean isSection()
	{
		return sectiontext != null;
	}

	public String getSectiontext()
	{
		return sectiontext;
	}

	public String getDjsname()
	{
		return djsname;
	}

	public int getCount()
	{
		return count;
	}
}
