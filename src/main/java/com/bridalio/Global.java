/*
 * Holds only static fields, set and read directly from other classes without getters or locking.
 * The lists are made once when the class loads, and Mydownload and MusicPlayer refill
 * trackArrayList and shuffletrackArrayList in place with clear and add.
 */
package com.bridalio;

import com.bridalio.Bean.FilterListBean;
import com.bridalio.Bean.TrackBean;
import com.bridalio.database.Bean.FavoriteMixTapeBean;

import java.util.ArrayList;

/**
 * State that the screens, the adapters and the player service share for the life of the process.
 */
public class Global
{
	/**
	 * MusicPlayer reads this for the play or pause icon and clears it when the list ends without
	 * loop.
	 */
	public static boolean isplaying = false;
	public static boolean showallmixtape = false;
	// True while the play queue holds downloaded tracks, whose track ids are local files.
	public static boolean IsDownlodedTracks = false;

	// The play queue, without ad rows, and the same tracks in shuffled order.
	public static ArrayList<TrackBean> trackArrayList = new ArrayList<TrackBean>();
	public static ArrayList<TrackBean> shuffletrackArrayList = new ArrayList<TrackBean>();
	// The open mixtape's tracks in page order, which DownloadTrackListing offers.
	public static ArrayList<TrackBean> arrangedtrackArrayList = new ArrayList<TrackBean>();

	// The lists that the filter adapters publish their results in.
	public static ArrayList<FilterListBean> Filtered = new ArrayList<FilterListBean>();
	public static ArrayList<FavoriteMixTapeBean> FilteredMixtape = new ArrayList<FavoriteMixTapeBean>();
}
