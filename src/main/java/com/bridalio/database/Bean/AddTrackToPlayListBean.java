/*
 * Adds the owner's username and a Parse objectId to the fields of a radio playlist track, so a
 * track of a user's playlist carries the same track details.
 */
package com.bridalio.database.Bean;

/**
 * A track of a user's playlist, with the objectId of its Parse PlaylistTrack object.
 */
public class AddTrackToPlayListBean extends RadioPlaylistTrackBean
{
	private String username;
	private String objectid;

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
