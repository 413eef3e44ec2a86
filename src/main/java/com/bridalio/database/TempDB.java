/*
 * Keeps the app's user lists in local SQLite tables: named playlists and their tracks, favorite
 * mixtapes and tracks, recently played mixtapes and tracks, radio playlists and their tracks, and
 * downloaded tracks. Each insert method copies a bean's getters into ContentValues and returns the
 * new row id as text. Each list reader runs SELECT * and copies columns back into fresh beans by
 * position, skipping the id at index 0, so column order and reader indexes must change together.
 * Every method goes through the one db handle opened in the constructor. Rows refer to each other
 * through text fields such as playlist name, title, username or object id rather than row ids, and
 * deletes match on those same text fields.
 */
package com.bridalio.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bridalio.database.Bean.AddTrackToPlayListBean;
import com.bridalio.database.Bean.CreatePlaylistBean;
import com.bridalio.database.Bean.DownloadedTracksBean;
import com.bridalio.database.Bean.FavoriteMixTapeBean;
import com.bridalio.database.Bean.FavoriteTrackBean;
import com.bridalio.database.Bean.RadioPlaylistBean;
import com.bridalio.database.Bean.RadioPlaylistTrackBean;
import com.bridalio.database.Bean.RecentMixtapeBean;
import com.bridalio.database.Bean.RecentTrackBean;

import java.util.ArrayList;
import java.util.List;

public class TempDB extends DBAdapter {

	public DBAdapter mDbAdapter;
	/**
	 * Handle used by every query and write in this class; it is public, so other code can reach
	 * the same connection directly.
	 */
	public SQLiteDatabase db;

	/**
	 * Besides the superclass built from the same context, a second DBAdapter is created and its
	 * openDatabase() result becomes db; nothing in this class reopens or closes that handle
	 * afterwards.
	 */
	public TempDB(Context con) {
		super(con);
		mDbAdapter = new DBAdapter(con);
		db = mDbAdapter.openDatabase();
	}

	// Playlist table
	private static final String TABLE_PLAYLIST = "Playlist";
	/**
	 * The CREATE statement lists these columns as id, name, username, object id, and GetMyPlayLIst
	 * reads them back as positions 1 to 3, so reordering the schema shifts which bean field gets
	 * which value.
	 */
	private static String KEY_PLAYLIST_ID = "id";
	private static String KEY_PLAYLIST_NAME = "playlistname";
	private static String KEY_PLAYLIST_USERNAME = "playlistusername";
	private static String KEY_PLAYLIST_OBJECTID = "playlistobjectid";

	// Tracks Table
	private static final String TABLE_PLAYLIST_TRACK = "playlist_track";
	/**
	 * A track belongs to a playlist only through the playlisttrackname and playlisttrackusername
	 * text, matched against the Playlist name and username, not through the Playlist id; the
	 * objectid column is what DeleteTrackFromPlaylist matches.
	 */
	private static String KEY_PLAYLIST_TRACK_ID = "id";
	private static String KEY_DJS = "djs";
	private static String KEY_MIX_THUMB_URL = "thumurl";
	private static String KEY_MIX_TITLE = "mixtapetitle";
	private static String KEY_MIX_URL = "mixtapeurl";
	private static String KEY_PLAYLIST_TRACK_NAME = "playlisttrackname";
	private static String KEY_TRACK_TITLE = "tracktitle";
	private static String KEY_TRACK_URL = "trackurl";
	private static String KEY_PLAYLIST_TRACK_USERNAME = "playlisttrackusername";
	private static String KEY_PLAYLIST_TRACK_OBJECTID = "playlisttrackobjectid";

	// Mixtape Table
	private static final String TABLE_FAVORITEMIXTAPE = "FavoriteMixtape";
	/**
	 * KEY_FAVMIX_MIXURL and KEY_FAVTRK_MIXURL both name a column favtrkmixurl, each inside its own
	 * table, so the shared text does not clash.
	 */
	private static String KEY_FAVMIX_ID = "favmixid";
	private static String KEY_FAVMIX_MIXDJS = "favmixdjs";
	private static String KEY_FAVMIX_MIXTHUMBURL = "favmixthumburl";
	private static String KEY_FAVMIX_MIXTITLE = "favmixtitle";
	private static String KEY_FAVMIX_MIXURL = "favtrkmixurl";
	private static String KEY_FAVMIX_USERNAME = "favtrkmixusername";
	private static String KEY_FAVMIX_OBJECTID = "favmixobjectid";

	// Tracks Table
	private static final String TABLE_FAVORITETRACK = "FavoriteTracktable";
	/**
	 * In the created table favtrackobjectid is the ninth column, which is why GetTrackObjectid and
	 * GetFavoritedTracks read it at index 8.
	 */
	private static String KEY_FAVTRK_ID = "favtrkid";
	private static String KEY_FAVTRK_MIXDJS = "favtrkmixdjs";
	private static String KEY_FAVTRK_MIXTHUMBURL = "favtrkmixthumburl";
	private static String KEY_FAVTRK_MIXTITLE = "favtrkmixdjstitle";
	private static String KEY_FAVTRK_MIXURL = "favtrkmixurl";
	private static String KEY_FAVTRK_TRACKTITLE = "favtrktitle";
	private static String KEY_FAVTRK_TRACKURL = "favtrkurl";
	private static String KEY_FAVTRK_USERNAME = "favtrkusername";
	private static String KEY_FAVTRK_OBJECTID = "favtrackobjectid";

	// Recent Mixtape
	private static final String TABLE_RECMIXTAPE = "RecMixtape";
	/**
	 * This table has no username or object id column, so recent mixtapes are not separated per
	 * user.
	 */
	private static String KEY_RECMIX_ID = "recmixid";
	private static String KEY_RECMIX_MIXDJS = "recmixdjs";
	private static String KEY_RECMIX_MIXTHUMBURL = "recmixthumburl";
	private static String KEY_RECMIX_MIXTITLE = "recmixtitle";
	private static String KEY_RECMIX_MIXURL = "recmixurl";

	// Recent Tracks
	private static final String TABLE_RECTRACKS = "RecTrack";
	/**
	 * KEY_RECTRK_MIXURL reuses the column name recmixurl, which is also the mixtape URL column of
	 * RecMixtape; the two sit in different tables.
	 */
	private static String KEY_RECTRK_ID = "rectrkid";
	private static String KEY_RECTRK_MIXDJS = "rectrkmixdjs";
	private static String KEY_RECTRK_MIXTHUMBURL = "rectrkmixthumburl";
	private static String KEY_RECTRK_MIXTITLE = "recmixdjstitle";
	private static String KEY_RECTRK_MIXURL = "recmixurl";
	private static String KEY_RECTRK_TRACKTITLE = "rectrktitle";
	private static String KEY_RECTRK_TRACKURL = "rectrackurl";

	// Radio Playlist table
	private static final String TABLE_RADIOPL = "radiopl";
	/**
	 * Radio playlists carry only an id and a name, with no username, so existence checks and
	 * deletes match on the name alone.
	 */
	private static String KEY_RADIOPL_ID = "id";
	private static String KEY_RADIOPL_NAME = "playlistname";

	// Tracks Table
	private static final String TABLE_RADIOPL_TRACK = "radiopl_track";
	/**
	 * Same columns as playlist_track minus username and object id; tracks join a radio playlist by
	 * the playlisttrackname text.
	 */
	private static String KEY_RADIOPL_TRACK_ID = "id";
	private static String KEY_RADIOPL_DJS = "djs";
	private static String KEY_RADIOPL_MIX_THUMB_URL = "thumurl";
	private static String KEY_RADIOPL_MIX_TITLE = "mixtapetitle";
	private static String KEY_RADIOPL_MIX_URL = "mixtapeurl";
	private static String KEY_RADIOPL_PLAYLIST_TRACK_NAME = "playlisttrackname";
	private static String KEY_RADIOPL_TRACK_TITLE = "tracktitle";
	private static String KEY_RADIOPL_TRACK_URL = "trackurl";

	// Download Table
	private static final String TABLE_DOWNLOAD = "download";
	/**
	 * The trackurl column is filled from the bean's track id by AddDownloadedData and read back
	 * into setTrackid by GetDownloadedTracks.
	 */
	private static String KEY_DOWNLOAD_ID = "id";
	private static String KEY_DOWNLOAD_TRKNAME = "trackname";
	private static String KEY_DOWNLOAD_TRKURl = "trackurl";
	private static String KEY_DOWNLOAD_ALBUMIMG = "albumimage";
	private static String KEY_DOWNLOAD_DJS = "djs";
	private static String KEY_DOWNLOAD_ALBUMNAME = "albumname";
	private static String KEY_DOWNLOAD_MIXTAPEURL = "mixtapeurl";

	// Create Playlist Table Query
	static final String CREATE_PLAYLIST_TABLE = "CREATE TABLE " + TABLE_PLAYLIST + "("
			+ KEY_PLAYLIST_ID + " INTEGER PRIMARY KEY,"
			+ KEY_PLAYLIST_NAME + " TEXT ,"
			+ KEY_PLAYLIST_USERNAME + " TEXT ,"
			+ KEY_PLAYLIST_OBJECTID + " TEXT ) ";

	// Tracks Table Query
	static final String CREATE_PLAYLIST_TRACK_TABLE = "CREATE TABLE " + TABLE_PLAYLIST_TRACK + "(" 
			+ KEY_PLAYLIST_TRACK_ID + " INTEGER PRIMARY KEY,"
			+ KEY_DJS + " TEXT ,"
			+ KEY_MIX_THUMB_URL + " TEXT ,"
			+ KEY_MIX_TITLE + " TEXT ,"
			+ KEY_MIX_URL + " TEXT ,"
			+ KEY_PLAYLIST_TRACK_NAME + " TEXT ,"
			+ KEY_TRACK_TITLE + " TEXT ,"
			+ KEY_TRACK_URL + " TEXT ,"
			+ KEY_PLAYLIST_TRACK_USERNAME + " TEXT ,"
			+ KEY_PLAYLIST_TRACK_OBJECTID + " TEXT ) ";

	// Create Mixtape Table Query
	static final String CREATE_FAVORITEMIXTAPE = "CREATE TABLE " + TABLE_FAVORITEMIXTAPE + "("
			+ KEY_FAVMIX_ID + " INTEGER PRIMARY KEY,"
			+ KEY_FAVMIX_MIXDJS + " TEXT ,"
			+ KEY_FAVMIX_MIXTHUMBURL + " TEXT ,"
			+ KEY_FAVMIX_MIXTITLE + " TEXT ,"
			+ KEY_FAVMIX_MIXURL + " TEXT ,"
			+ KEY_FAVMIX_USERNAME + " TEXT ,"
			+ KEY_FAVMIX_OBJECTID + " TEXT ) ";

	// Track Table Query
	static final String CREATE_FAVORITETRACK = "CREATE TABLE " + TABLE_FAVORITETRACK + "(" 
			+ KEY_FAVTRK_ID + " INTEGER PRIMARY KEY,"
			+ KEY_FAVTRK_MIXDJS + " TEXT ,"
			+ KEY_FAVTRK_MIXTHUMBURL + " TEXT ,"
			+ KEY_FAVTRK_MIXTITLE + " TEXT ,"
			+ KEY_FAVTRK_MIXURL + " TEXT ,"
			+ KEY_FAVTRK_TRACKTITLE + " TEXT ,"
			+ KEY_FAVTRK_TRACKURL + " TEXT ,"
			+ KEY_FAVTRK_USERNAME + " TEXT ,"
			+ KEY_FAVTRK_OBJECTID + " TEXT ) ";

	// Recent Mixtape Query
	static final String CREATE_RECMIXTAPE = "CREATE TABLE " + TABLE_RECMIXTAPE + "(" 
			+ KEY_RECMIX_ID + " INTEGER PRIMARY KEY,"
			+ KEY_RECMIX_MIXDJS + " TEXT ,"
			+ KEY_RECMIX_MIXTHUMBURL + " TEXT ,"
			+ KEY_RECMIX_MIXTITLE + " TEXT ,"
			+ KEY_RECMIX_MIXURL + " TEXT ) ";

	// Tracks Table Query
	static final String CREATE_RECTRACK = "CREATE TABLE " + TABLE_RECTRACKS + "(" 
			+ KEY_RECTRK_ID + " INTEGER PRIMARY KEY,"
			+ KEY_RECTRK_MIXDJS + " TEXT ,"
			+ KEY_RECTRK_MIXTHUMBURL + " TEXT ,"
			+ KEY_RECTRK_MIXTITLE + " TEXT ,"
			+ KEY_RECTRK_MIXURL + " TEXT ,"
			+ KEY_RECTRK_TRACKTITLE + " TEXT ," 
			+ KEY_RECTRK_TRACKURL + " TEXT ) ";

	// Create Radio Playlist Table Query
	static final String CREATE_RADIOPL_TABLE = "CREATE TABLE " + TABLE_RADIOPL + "("
			+ KEY_RADIOPL_ID + " INTEGER PRIMARY KEY,"
			+ KEY_RADIOPL_NAME + " TEXT ) ";

	// Tracks Table Query
	static final String CREATE_RADIOPL_TRACK_TABLE = "CREATE TABLE " + TABLE_RADIOPL_TRACK + "(" 
			+ KEY_RADIOPL_TRACK_ID + " INTEGER PRIMARY KEY,"
			+ KEY_RADIOPL_DJS + " TEXT ,"
			+ KEY_RADIOPL_MIX_THUMB_URL + " TEXT ,"
			+ KEY_RADIOPL_MIX_TITLE + " TEXT ,"
			+ KEY_RADIOPL_MIX_URL + " TEXT ,"
			+ KEY_RADIOPL_PLAYLIST_TRACK_NAME + " TEXT ,"
			+ KEY_RADIOPL_TRACK_TITLE + " TEXT ,"
			+ KEY_RADIOPL_TRACK_URL + " TEXT ) ";

	// Create Download Table Query
	static final String CREATE_DOWNLOAD_TABLE = "CREATE TABLE " + TABLE_DOWNLOAD + "("
			+ KEY_DOWNLOAD_ID + " INTEGER PRIMARY KEY,"
			+ KEY_DOWNLOAD_TRKNAME + " TEXT ,"
			+ KEY_DOWNLOAD_TRKURl + " TEXT ,"
			+ KEY_DOWNLOAD_ALBUMIMG + " TEXT ,"
			+ KEY_DOWNLOAD_DJS + " TEXT ,"
			+ KEY_DOWNLOAD_ALBUMNAME + " TEXT ,"
			+ KEY_DOWNLOAD_MIXTAPEURL + " TEXT ) ";

	// ///////////////////////////////////////// Playlist Table Implemenatation
	// Creating record into playlist table
	public String CreatePlayList(CreatePlaylistBean createPlaylistBean) {

		// The id column is left out, so SQLite assigns the INTEGER PRIMARY KEY itself; a null bean
		// field is stored as SQL NULL.
		ContentValues playlistvalue = new ContentValues();

		playlistvalue.put(KEY_PLAYLIST_NAME,
				createPlaylistBean.getPlaylistname());
		playlistvalue.put(KEY_PLAYLIST_USERNAME,
				createPlaylistBean.getUsername());
		playlistvalue.put(KEY_PLAYLIST_OBJECTID,
				createPlaylistBean.getObjectid());

		// Logs every stored value at info level, username and object id included.
		Log.i("insert playlist data", "" + playlistvalue);
		// Inserting Row
		long id = db.insert(TABLE_PLAYLIST, null, playlistvalue);
		// insert returns the new row id or -1 when the insert fails, so callers receive text such
		// as "7" or "-1" and must compare strings to detect a failure.
		return String.valueOf(id);
	}

	// Getting All Playlist
	public List<CreatePlaylistBean> GetMyPlayLIst(String username) {
		// Filters on username only; the beans carry name, username and object id but not the row
		// id in column 0.
		List<CreatePlaylistBean> createPlaylist = new ArrayList<CreatePlaylistBean>();

		String selectQuery = "SELECT  * FROM " + TABLE_PLAYLIST + " where "
				+ KEY_PLAYLIST_USERNAME + "=?";
		// String.valueOf turns a null username into the text "null", so a null argument matches
		// only rows that literally store that text rather than NULL rows.
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(username) });

		// On no match this logs and returns the empty list, so callers always get a list and never
		// null.
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					CreatePlaylistBean createPlaylistBean = new CreatePlaylistBean();
					createPlaylistBean.setPlaylistname(cursor.getString(1));
					createPlaylistBean.setUsername(cursor.getString(2));
					createPlaylistBean.setObjectid(cursor.getString(3));
					// Adding playlist into list
					createPlaylist.add(createPlaylistBean);
				} while (cursor.moveToNext());
			}
		} else {
			Log.e("playlist", "No data found");
		}
		cursor.close();
		return createPlaylist;
	}
	
	/**
	 * A null where clause removes every playlist of every user; this method differs from
	 * DeletePlayList(String) only by letter case and leaves playlist_track untouched.
	 */
	public void DeletePlaylist(){
		db.delete(TABLE_PLAYLIST, null, null);
	}

	// ////////////////////////////////////////////////Tracks TABLE
	// Implementation tarcks into Tracks table
	public String AddTrackToPlaylist(AddTrackToPlayListBean addtracktoplaylist) {
		// Playlist name and username are copied onto each track row, and GetMyTrackDetail finds
		// the track only when both strings match exactly, since SQLite compares TEXT with =
		// case-sensitively by default.
		ContentValues tracktovalue = new ContentValues();
		tracktovalue.put(KEY_DJS, addtracktoplaylist.getDjs());
		tracktovalue.put(KEY_MIX_THUMB_URL,
				addtracktoplaylist.getMixtapeThumbURL());
		tracktovalue.put(KEY_MIX_TITLE, addtracktoplaylist.getMixtapeTitle());
		tracktovalue.put(KEY_MIX_URL, addtracktoplaylist.getMixtapeURL());
		tracktovalue.put(KEY_PLAYLIST_TRACK_NAME,
				addtracktoplaylist.getPlaylistName());
		tracktovalue.put(KEY_TRACK_TITLE, addtracktoplaylist.getTrackTitle());
		tracktovalue.put(KEY_TRACK_URL, addtracktoplaylist.getTrackURL());
		tracktovalue.put(KEY_PLAYLIST_TRACK_USERNAME,
				addtracktoplaylist.getUsername());
		tracktovalue.put(KEY_PLAYLIST_TRACK_OBJECTID,
				addtracktoplaylist.getObjectid());
		Log.i("insert track data", "" + tracktovalue);
		// Inserting Row
		long id = db.insert(TABLE_PLAYLIST_TRACK, null, tracktovalue);
		return String.valueOf(id);
	}

	// Getting Trackd for whole playlist
	public ArrayList<AddTrackToPlayListBean> GetMyTrackDetail(String username,
			String playlistname) {

		// Placeholders bind in order, username first, then playlist name; for example ("u1",
		// "Party") returns only tracks stored under playlist Party for user u1.
		ArrayList<AddTrackToPlayListBean> addTrackToPlayList = new ArrayList<AddTrackToPlayListBean>();

		String selectQuery = "SELECT  * FROM " + TABLE_PLAYLIST_TRACK
				+ " where " + KEY_PLAYLIST_TRACK_USERNAME + "=?"
				+ " AND " + KEY_PLAYLIST_TRACK_NAME + "=?";

		Cursor cursor = db.rawQuery(selectQuery, new String[] {
				String.valueOf(username), String.valueOf(playlistname) });

		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					AddTrackToPlayListBean addTrackToPlayListBean = new AddTrackToPlayListBean();
					// Indexes 1 to 9 follow the playlist_track column order: djs, thumb URL, mix
					// title, mix URL, playlist name, track title, track URL, username, object id.
					addTrackToPlayListBean.setDjs(cursor.getString(1));
					addTrackToPlayListBean.setMixtapeThumbURL(cursor
							.getString(2));
					addTrackToPlayListBean.setMixtapeTitle(cursor.getString(3));
					addTrackToPlayListBean.setMixtapeURL(cursor.getString(4));
					addTrackToPlayListBean.setPlaylistName(cursor.getString(5));
					addTrackToPlayListBean.setTrackTitle(cursor.getString(6));
					addTrackToPlayListBean.setTrackURL(cursor.getString(7));
					addTrackToPlayListBean.setUsername(cursor.getString(8));
					addTrackToPlayListBean.setObjectid(cursor.getString(9));
					addTrackToPlayList.add(addTrackToPlayListBean);
				} while (cursor.moveToNext());
			}
		} else {
			Log.e("playlist", "No data found");
		}
		
		cursor.close();
		return addTrackToPlayList;
	}
	
	
	
	
	
	/**
	 * Clears every track of every playlist and user in one call.
	 */
	public void DeleteTracks(){
		db.delete(TABLE_PLAYLIST_TRACK, null, null);
	}

	public boolean DeleteTrackFromPlaylist(String objectid) {
		boolean result = false;

		String query = KEY_PLAYLIST_TRACK_OBJECTID + "=?";

		// Every row with this object id is removed whatever playlist holds it; true means at least
		// one row went, false means nothing matched.
		result = db.delete(TABLE_PLAYLIST_TRACK, query, new String[] { String.valueOf(objectid) }) > 0;
		return result;
	}

	/**
	 * Removes only the Playlist row; tracks in playlist_track that name this playlist stay and are
	 * still returned by GetMyTrackDetail for the same name and username.
	 */
	public boolean DeletePlayList(String objectid) {
		boolean result = false;

		String query = KEY_PLAYLIST_OBJECTID + "=?";

		result = db.delete(TABLE_PLAYLIST, query, new String[] { String.valueOf(objectid) }) > 0;
		return result;
	}

	/**
	 * Matches on the track title alone, so that title is removed from every playlist of every user
	 * at once.
	 */
	public boolean DeleteTrackFromPlaylistTEST(String tracktitle) {
		boolean result = false;

		String query = KEY_TRACK_TITLE + "=?";

		result = db.delete(TABLE_PLAYLIST_TRACK, query, new String[] { String.valueOf(tracktitle) }) > 0;
		return result;
	}

	// ///////////////////////////////////////// Mixtape Table Implemenatation
	// Creating record into Mixtape table
	public String FavoriteMixtape(FavoriteMixTapeBean favoriteMixTape) {

		// No existing row is checked, so favoriting the same mixtape twice stores two rows;
		// IsFavoriteMixtape is the check a caller can make first.
		ContentValues values = new ContentValues();
		values.put(KEY_FAVMIX_MIXDJS, favoriteMixTape.getDjs());
		values.put(KEY_FAVMIX_MIXTHUMBURL, favoriteMixTape.getMixtapethumburl());
		values.put(KEY_FAVMIX_MIXTITLE, favoriteMixTape.getMixtapetitle());
		values.put(KEY_FAVMIX_MIXURL, favoriteMixTape.getMixtapeurl());
		values.put(KEY_FAVMIX_USERNAME, favoriteMixTape.getUsername());
		values.put(KEY_FAVMIX_OBJECTID, favoriteMixTape.getObjectid());

		Log.i("insert FavoriteMixtape data", "" + values);
		// Inserting Row
		long id = db.insert(TABLE_FAVORITEMIXTAPE, null, values);
		return String.valueOf(id);
	}

	public String FavoriteTrack(FavoriteTrackBean favoriteTrack) {
		// Column order here must stay in step with GetFavoritedTracks indexes 1 to 8 and with
		// GetTrackObjectid reading index 8.
		ContentValues values = new ContentValues();
		values.put(KEY_FAVTRK_MIXDJS, favoriteTrack.getDjs());
		values.put(KEY_FAVTRK_MIXTHUMBURL, favoriteTrack.getMixtapethumburl());
		values.put(KEY_FAVTRK_MIXTITLE, favoriteTrack.getMixtapetitle());
		values.put(KEY_FAVTRK_MIXURL, favoriteTrack.getMixtapeurl());
		values.put(KEY_FAVTRK_TRACKTITLE, favoriteTrack.getTracktitle());
		values.put(KEY_FAVTRK_TRACKURL, favoriteTrack.getTrackurl());
		values.put(KEY_FAVTRK_USERNAME, favoriteTrack.getUsername());
		values.put(KEY_FAVTRK_OBJECTID, favoriteTrack.getObjectid());

		Log.i("insert FavoriteTrack data", "" + values);
		// Inserting Row
		long id = db.insert(TABLE_FAVORITETRACK, null, values);
		return String.valueOf(id);
	}

	public boolean IsFavoriteTrack(String TrackTitle) {

		// Looks at the title only, not the username, so a title favorited by any user makes this
		// true; one or more matching rows give true.
		String selectQuery = "select * FROM  " + TABLE_FAVORITETRACK
				+ " where " + KEY_FAVTRK_TRACKTITLE + "=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(TrackTitle) });

		boolean exists = (cursor.getCount() > 0);

		cursor.close();
		return exists;
	}

	public boolean IsFavoriteMixtape(String MixtapeTitle) {

		// Same rule as IsFavoriteTrack: any row with this mixtape title, from any user, makes the
		// result true.
		String selectQuery = "select * FROM  " + TABLE_FAVORITEMIXTAPE
				+ " where " + KEY_FAVMIX_MIXTITLE + "=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(MixtapeTitle) });

		boolean exists = (cursor.getCount() > 0);

		cursor.close();
		return exists;
	}

	public String GetMixTapeObjectid(String MixtapeTitle) {

		String selectQuery = "select * FROM  " + TABLE_FAVORITEMIXTAPE
				+ " where " + KEY_FAVMIX_MIXTITLE + "=?";
		// Starts as empty text so a title with no stored row returns "".
		String id = "";
		Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(MixtapeTitle) });
		if (c != null) {
			c.moveToFirst();
			// Walks every matching row and overwrites id each time, so with two rows of the same
			// title the object id of the last row in cursor order wins; on no rows moveToFirst
			// fails and the loop runs zero times. Column 6 is favmixobjectid.
			for (int i = 0; i < c.getCount(); i++) {
				id = c.getString(6);
				c.moveToNext();
			}
		}
		c.close();
		return id;
	}

	public String GetTrackObjectid(String TrackTitle) {

		String selectQuery = "select * FROM  " + TABLE_FAVORITETRACK
				+ " where " + KEY_FAVTRK_TRACKTITLE + "=?";
		String id = "";
		Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(TrackTitle) });
		if (c != null) {
			c.moveToFirst();
			for (int i = 0; i < c.getCount(); i++) {
				// Same last-row-wins loop as GetMixTapeObjectid; column 8 is favtrackobjectid.
				id = c.getString(8);
				c.moveToNext();
			}
		}
		c.close();
		return id;
	}

	public boolean DeleteFavMixTape(String MixtapeTitle) {
		boolean result = false;
		// Deletes by title across all users, so one user's unfavorite also removes the same title
		// for others.
		String query = KEY_FAVMIX_MIXTITLE + "=?";
		result = db.delete(TABLE_FAVORITEMIXTAPE, query, new String[] { String.valueOf(MixtapeTitle) }) > 0;
		return result;
	}

	public boolean DeleteFavTrack(String TrackTitle) {
		boolean result = false;
		// Like DeleteFavMixTape, this matches the title only, removing the track for every user
		// who favorited it.
		String query = KEY_FAVTRK_TRACKTITLE + "=?";
		result = db.delete(TABLE_FAVORITETRACK, query, new String[] { String.valueOf(TrackTitle) }) > 0;
		return result;
	}

	public int GetTracksCount() {
		// Counts favorite tracks of all users together by loading every row and reading the cursor
		// count, not through a COUNT query.
		String countQuery = "SELECT  * FROM " + TABLE_FAVORITETRACK;
		Cursor cursor = db.rawQuery(countQuery, null);
		int cnt = cursor.getCount();
		cursor.close();
		return cnt;
	}

	public int GetMixtapeCount() {
		// Counts favorite mixtapes of all users, the same way as GetTracksCount.
		String countQuery = "SELECT  * FROM " + TABLE_FAVORITEMIXTAPE;
		Cursor cursor = db.rawQuery(countQuery, null);
		int cnt = cursor.getCount();
		cursor.close();
		return cnt;

	}

	// Getting All Mixtapes
	public List<FavoriteMixTapeBean> GetFavoritedMixtape(String username) {
		// Indexes 1 to 6 map djs, thumb URL, title, mix URL, username and object id; the row id is
		// not copied.
		List<FavoriteMixTapeBean> createPlaylist = new ArrayList<FavoriteMixTapeBean>();
		String selectQuery = "SELECT  * FROM " + TABLE_FAVORITEMIXTAPE
				+ " where " + KEY_FAVMIX_USERNAME + "=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(username) });
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					FavoriteMixTapeBean favoriteMixTape = new FavoriteMixTapeBean();
					favoriteMixTape.setDjs(cursor.getString(1));
					favoriteMixTape.setMixtapethumburl(cursor.getString(2));
					favoriteMixTape.setMixtapetitle(cursor.getString(3));
					favoriteMixTape.setMixtapeurl(cursor.getString(4));
					favoriteMixTape.setUsername(cursor.getString(5));
					favoriteMixTape.setObjectid(cursor.getString(6));
					// Adding mixtape into list
					createPlaylist.add(favoriteMixTape);
				} while (cursor.moveToNext());
			}
		} else {
			Log.e("GetFavoritedMixtape", "No data found");
		}
		cursor.close();
		return createPlaylist;
	}

	// Getting All Tracks
	public List<FavoriteTrackBean> GetFavoritedTracks(String username) {
		// Indexes 1 to 8 map djs, thumb URL, mix title, mix URL, track title, track URL, username
		// and object id.
		List<FavoriteTrackBean> favoriteTracklist = new ArrayList<FavoriteTrackBean>();
		String selectQuery = "SELECT  * FROM " + TABLE_FAVORITETRACK
				+ " where " + KEY_FAVTRK_USERNAME + "=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(username) });
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					FavoriteTrackBean favoriteTrack = new FavoriteTrackBean();
					favoriteTrack.setDjs(cursor.getString(1));
					favoriteTrack.setMixtapethumburl(cursor.getString(2));
					favoriteTrack.setMixtapetitle(cursor.getString(3));
					favoriteTrack.setMixtapeurl(cursor.getString(4));
					favoriteTrack.setTracktitle(cursor.getString(5));
					favoriteTrack.setTrackurl(cursor.getString(6));
					favoriteTrack.setUsername(cursor.getString(7));
					favoriteTrack.setObjectid(cursor.getString(8));
					favoriteTracklist.add(favoriteTrack);
				} while (cursor.moveToNext());
			}
		} else {
			Log.e("GetFavoritedTracks", "No data found");
		}
		cursor.close();
		return favoriteTracklist;
	}

	// //////////////////////////////////////// Recent Mixtape table
	// implemenatation
	public String AddRecentMixtape(RecentMixtapeBean recentMixtape) {

		// Every call appends a new row even for a mixtape already present, and nothing here trims
		// the table; only the read side is capped at 20.
		ContentValues values = new ContentValues();

		values.put(KEY_RECMIX_MIXDJS, recentMixtape.getDjs());
		values.put(KEY_RECMIX_MIXTHUMBURL, recentMixtape.getMixtapethumburl());
		values.put(KEY_RECMIX_MIXTITLE, recentMixtape.getMixtapetitle());
		values.put(KEY_RECMIX_MIXURL, recentMixtape.getMixtapeurl());

		Log.i("insert AddRecentMixtape data", "" + values);
		// Inserting Row
		long id = db.insert(TABLE_RECMIXTAPE, null, values);
		return String.valueOf(id);
	}

	// Recent Track table implemenatation
	public String AddRecentTrack(RecentTrackBean recentTrack) {
		// Appends unconditionally, like AddRecentMixtape, so repeated plays of one track give
		// repeated rows.
		ContentValues values = new ContentValues();

		values.put(KEY_RECTRK_MIXDJS, recentTrack.getDjs());
		values.put(KEY_RECTRK_MIXTHUMBURL,
				recentTrack.getMixtapethumburl());
		values.put(KEY_RECTRK_MIXTITLE, recentTrack.getMixtapetitle());
		values.put(KEY_RECTRK_MIXURL, recentTrack.getMixtapeurl());
		values.put(KEY_RECTRK_TRACKTITLE, recentTrack.getTracktitle());
		values.put(KEY_RECTRK_TRACKURL, recentTrack.getTrackurl());

		Log.i("insert AddRecentTrack data", "" + values);
		// Inserting Row
		long id = db.insert(TABLE_RECTRACKS, null, values);
		return String.valueOf(id);
	}

	// Getting All Recent Mixtapes
	public List<RecentMixtapeBean> GetRecentMixtape() {
		List<RecentMixtapeBean> recentMixtapesList = new ArrayList<RecentMixtapeBean>();
		// Sorts on recmixid descending and keeps 20 rows, so with ids 1 to 25 the list holds ids
		// 25 down to 6, highest id first. The column name is written as a literal, so renaming
		// KEY_RECMIX_ID needs this string changed as well.
		String selectQuery = "SELECT  * FROM " + TABLE_RECMIXTAPE
				+ " order by recmixid DESC limit 20";
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					RecentMixtapeBean recentMixtape = new RecentMixtapeBean();
					recentMixtape.setDjs(cursor.getString(1));
					recentMixtape.setMixtapethumburl(cursor.getString(2));
					recentMixtape.setMixtapetitle(cursor.getString(3));
					recentMixtape.setMixtapeurl(cursor.getString(4));
					recentMixtapesList.add(recentMixtape);
				} while (cursor.moveToNext());
			}
		} else {
			Log.e("GetRecentMixtape", "No data found");
		}
		cursor.close();
		return recentMixtapesList;
	}

	// Getting All Recent Tracks
	public List<RecentTrackBean> GetRecentTrack() {
		List<RecentTrackBean> recentTracklist = new ArrayList<RecentTrackBean>();
		// Same newest-20 rule on rectrkid, also written as a literal rather than KEY_RECTRK_ID.
		String selectQuery = "SELECT  * FROM " + TABLE_RECTRACKS
				+ " order by rectrkid DESC limit 20";
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					RecentTrackBean recentTrack = new RecentTrackBean();
					recentTrack.setDjs(cursor.getString(1));
					recentTrack.setMixtapethumburl(cursor.getString(2));
					recentTrack.setMixtapetitle(cursor.getString(3));
					recentTrack.setMixtapeurl(cursor.getString(4));
					recentTrack.setTracktitle(cursor.getString(5));
					recentTrack.setTrackurl(cursor.getString(6));
					recentTracklist.add(recentTrack);
				} while (cursor.moveToNext());
			}
		} else {
			Log.e("GetRecentTrack", "No data found");
		}
		cursor.close();
		return recentTracklist;
	}

	// ///////////////////////////////////////// Radio Playlist Table
	// Implemenatation
	// Creating record into radio playlist table
	public String CreateRadioPL(RadioPlaylistBean radioPlaylistBean) {
		// Only the name is stored, and duplicates are allowed; IsRadioPLExist is what a caller can
		// use to avoid a second playlist of the same name.
		ContentValues values = new ContentValues();
		values.put(KEY_RADIOPL_NAME, radioPlaylistBean.getPlaylistname());

		Log.i("insert CreateRadioPL data", "" + values);
		// Inserting Row
		long id = db.insert(TABLE_RADIOPL, null, values);
		return String.valueOf(id);
	}

	// Getting All Radio Playlist
	public List<RadioPlaylistBean> GetRadioPL() {
		// Returns every radio playlist with just its name from index 1; no user filter applies.
		List<RadioPlaylistBean> list = new ArrayList<RadioPlaylistBean>();

		String selectQuery = "SELECT  * FROM " + TABLE_RADIOPL;

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					RadioPlaylistBean radioPlaylistBean = new RadioPlaylistBean();
					radioPlaylistBean.setPlaylistname(cursor.getString(1));
					// Adding playlist into list
					list.add(radioPlaylistBean);
				} while (cursor.moveToNext());
			}
		} else {
			Log.e("GetRadioPL", "No data found");
		}
		cursor.close();
		return list;
	}

	// //////////////////////////////////////////////// Radio Tracks Table
	// Implementation tarcks into Radio Tracks table
	public String AddTrackToRadioPL(RadioPlaylistTrackBean radioPlaylistTrackBean) {

		// The playlist name written here is the only link to the radio playlist, so it must match
		// the name later passed to GetRadioPLTrackDetail and DeleteRadioTracks.
		ContentValues tracktovalue = new ContentValues();
		tracktovalue.put(KEY_RADIOPL_DJS, radioPlaylistTrackBean.getDjs());
		tracktovalue.put(KEY_RADIOPL_MIX_THUMB_URL,
				radioPlaylistTrackBean.getMixtapeThumbURL());
		tracktovalue
				.put(KEY_RADIOPL_MIX_TITLE, radioPlaylistTrackBean.getMixtapeTitle());
		tracktovalue.put(KEY_RADIOPL_MIX_URL, radioPlaylistTrackBean.getMixtapeURL());
		tracktovalue.put(KEY_RADIOPL_PLAYLIST_TRACK_NAME,
				radioPlaylistTrackBean.getPlaylistName());
		tracktovalue.put(KEY_RADIOPL_TRACK_TITLE, radioPlaylistTrackBean.getTrackTitle());
		tracktovalue.put(KEY_RADIOPL_TRACK_URL, radioPlaylistTrackBean.getTrackURL());
		Log.i("insert AddTrackToRadioPL data", "" + tracktovalue);

		long id = db.insert(TABLE_RADIOPL_TRACK, null, tracktovalue);
		return String.valueOf(id);
	}

	// Insert record into Download Tracks Table.
	public String AddDownloadedData(DownloadedTracksBean downloadedTracksBean) {
		// getTrackid() goes into the trackurl column; GetDownloadedTracks reads that column back
		// into setTrackid, so the value round-trips despite the column name.
		ContentValues values = new ContentValues();
		values.put(KEY_DOWNLOAD_TRKNAME, downloadedTracksBean.getTrackname());
		values.put(KEY_DOWNLOAD_TRKURl, downloadedTracksBean.getTrackid());
		values.put(KEY_DOWNLOAD_ALBUMIMG, downloadedTracksBean.getAlbumimage());
		values.put(KEY_DOWNLOAD_DJS, downloadedTracksBean.getDjs());
		values.put(KEY_DOWNLOAD_ALBUMNAME, downloadedTracksBean.getAlbumname());
		values.put(KEY_DOWNLOAD_MIXTAPEURL, downloadedTracksBean.getMixtapeurl());

		Log.i("insert download data", "" + values);
		// Inserting Row
		long id = db.insert(TABLE_DOWNLOAD, null, values);
		return String.valueOf(id);
	}

	public boolean DeleteDownloadTrack(String TrackTitle) {
		boolean result = false;

		// Matches the stored track name, removing every download row with that name.
		String query = KEY_DOWNLOAD_TRKNAME + "=?";

		result = db.delete(TABLE_DOWNLOAD, query, new String[] { String.valueOf(TrackTitle) }) > 0;
		return result;
	}

	public boolean DeleteDownloadMIXTAPE(String mixtapename) {
		boolean result = false;

		// Matches the album name, so one call removes every downloaded track recorded under that
		// album.
		String query = KEY_DOWNLOAD_ALBUMNAME + "=?";

		result = db.delete(TABLE_DOWNLOAD, query, new String[] { String.valueOf(mixtapename) }) > 0;
		return result;
	}

	public ArrayList<DownloadedTracksBean> GetDownloadedTracks() {
		// Reads all downloads with no user filter; indexes 1 to 6 map track name, track id, album
		// image, djs, album name and mixtape URL.
		ArrayList<DownloadedTracksBean> list = new ArrayList<DownloadedTracksBean>();

		String selectQuery = "SELECT  * FROM " + TABLE_DOWNLOAD;

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					DownloadedTracksBean bean = new DownloadedTracksBean();
					bean.setTrackname(cursor.getString(1));
					bean.setTrackid(cursor.getString(2));
					bean.setAlbumimage(cursor.getString(3));
					bean.setDjs(cursor.getString(4));
					bean.setAlbumname(cursor.getString(5));
					bean.setMixtapeurl(cursor.getString(6));
					// Adding download into list
					list.add(bean);
				} while (cursor.moveToNext());
			}
		} else {
			Log.e("download list", "No data found");
		}
		cursor.close();
		return list;
	}

	// Getting Tracks for whole Radio playlist
	public ArrayList<RadioPlaylistTrackBean> GetRadioPLTrackDetail(
			String playlistname) {

		ArrayList<RadioPlaylistTrackBean> list = new ArrayList<RadioPlaylistTrackBean>();

		// Selects tracks by radio playlist name only; indexes 1 to 7 below follow radiopl_track
		// order from djs through track URL.
		String selectQuery = "SELECT  * FROM " + TABLE_RADIOPL_TRACK
				+ " where " + KEY_RADIOPL_PLAYLIST_TRACK_NAME + "=?";

		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(playlistname) });

		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					RadioPlaylistTrackBean radioPlaylistTrackBean = new RadioPlaylistTrackBean();
					radioPlaylistTrackBean.setDjs(cursor.getString(1));
					radioPlaylistTrackBean.setMixtapeThumbURL(cursor.getString(2));
					radioPlaylistTrackBean.setMixtapeTitle(cursor.getString(3));
					radioPlaylistTrackBean.setMixtapeURL(cursor.getString(4));
					radioPlaylistTrackBean.setPlaylistName(cursor.getString(5));
					radioPlaylistTrackBean.setTrackTitle(cursor.getString(6));
					radioPlaylistTrackBean.setTrackURL(cursor.getString(7));					
					list.add(radioPlaylistTrackBean);
				} while (cursor.moveToNext());
			}
		} else {
			Log.e("playlist", "No data found");
		}

		cursor.close();
		return list;
	}

	public boolean IsRadioPLExist(String playlistname) {

		// True when at least one radio playlist has exactly this name.
		String selectQuery = "select * FROM  " + TABLE_RADIOPL + " where "
				+ KEY_RADIOPL_NAME + "=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(playlistname) });

		boolean exists = (cursor.getCount() > 0);

		cursor.close();
		return exists;
	}

	public boolean DeleteRadioTracks(String playlistname) {
		boolean result = false;
		// Removes all tracks filed under this playlist name; the radiopl row itself stays until
		// DeleteRadioPlaylist is called.
		String query = KEY_RADIOPL_PLAYLIST_TRACK_NAME + "=?";
		result = db.delete(TABLE_RADIOPL_TRACK, query, new String[] { String.valueOf(playlistname) }) > 0;
		return result;
	}

	public boolean DeleteSingleTrack(String trackname) {
		boolean result = false;
		// Matches the track title only, so the title is removed from every radio playlist that
		// holds it.
		String query = KEY_RADIOPL_TRACK_TITLE + "=?";
		result = db.delete(TABLE_RADIOPL_TRACK, query, new String[] { String.valueOf(trackname) }) > 0;
		return result;
	}

	public boolean DeleteRadioPlaylist(String playlistname) {
		boolean result = false;
		// Removes only radiopl rows with this name; their tracks in radiopl_track remain unless
		// DeleteRadioTracks is also called.
		String query = KEY_RADIOPL_NAME + "=?";
		result = db.delete(TABLE_RADIOPL, query, new String[] { String.valueOf(playlistname) }) > 0;
		return result;
	}

}
