/*
 * Adds a selection flag, false when made, to an otherwise fixed radio track; setSelected is the
 * only way it changes.
 */
package com.bridalio.Bean;

/**
 * A track offered for a radio playlist, which a tap selects or unselects.
 */
public class RadioSelectTrackBean extends RadioTrackBean
{
	private boolean selected = false;

	public RadioSelectTrackBean(String image, String djs, String album, String title)
	{
		super(image, djs, album, title);
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}
}
