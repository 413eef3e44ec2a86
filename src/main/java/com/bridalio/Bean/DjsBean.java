/*
 * Holds a DJ title that is fixed when the bean is made.
 */
package com.bridalio.Bean;

public class DjsBean
{
	private String djtitle;

	public DjsBean(String djtitle)
	{
		this.djtitle = djtitle;
	}

	public String getDjtitle()
	{
		return djtitle;
	}
}
