/*
 * Holds only a radio playlist's name, which TempDB.CreateRadioPL stores when the name is new.
 */
package com.bridalio.database.Bean;

/**
 * A radio playlist, kept on this device only.
 */
public class RadioPlaylistBean
{
	private String playlistname;

	public String getPlaylistname()
	{
		return playlistname;
	}

	public void setPlaylistname(String playlistname)
	{
		this.playlistname = playlistname;
	}
}
