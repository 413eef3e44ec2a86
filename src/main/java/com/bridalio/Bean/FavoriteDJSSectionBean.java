/*
 * Adds nothing to DowDjsBean, so a non-null section text makes a section row.
 */
package com.bridalio.Bean;

/**
 * A row of the lettered list of favourite DJs.
 */
public class FavoriteDJSSectionBean extends DowDjsBean
{
	public FavoriteDJSSectionBean(String sectiontext, String djsname, int count)
	{
		super(sectiontext, djsname, count);
	}
}
