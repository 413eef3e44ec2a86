/*
 * Plain holder for a playlist's name, its owner's username and its Parse objectId;
 * TempDB.GetMyPlayLIst returns these, and PlaylistActivity reads the name from them.
 */
package com.bridalio.database.Bean;

/**
 * A playlist of the user's, with the objectId of its Parse object.
 */
public class CreatePlaylistBean
{
	/**
	 * Passed on as the "playlistname" extra when the playlist is opened.
	 */
	private String playlistname;
	private String username;
	private String objectid;

	public String getPlaylistname()
	{
		return playlistname;
	}

	public void setPlaylistname(String playlistname)
	{
		this.playlistname = playlistname;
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
