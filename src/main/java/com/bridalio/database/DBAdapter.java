/*
 * Opens "mixtapes.db" at version 1 and, when the file is first made, runs TempDB's table
 * statements in order. openDatabase hands every caller one static connection.
 */
package com.bridalio.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's SQLite database, whose tables are TempDB's CREATE strings. The database stays open
 * for the process once the first real Context has opened it: MusicPlayerService instances made with
 * new have no Context of their own, and their TempDB reuses it.
 */
public class DBAdapter extends SQLiteOpenHelper
{
	private static SQLiteDatabase database;

	public DBAdapter(Context con)
	{
		super(con, "mixtapes.db", null, 1);
	}

	public SQLiteDatabase openDatabase()
	{
		// Also reopens the connection after it was closed, as AppTest does between tests;
		// otherwise each call returns the same instance.
		if (database == null || !database.isOpen())
			database = getWritableDatabase();
		return database;
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// SQLiteOpenHelper runs this only when the file doesn't exist yet, so a table missing from
		// this list is never made in an existing file.
		for (String table : new String[] { TempDB.CREATE_PLAYLIST_TABLE, TempDB.CREATE_PLAYLIST_TRACK_TABLE,
				TempDB.CREATE_FAVORITEMIXTAPE, TempDB.CREATE_FAVORITETRACK, TempDB.CREATE_RECMIXTAPE,
				TempDB.CREATE_RECTRACK, TempDB.CREATE_RADIOPL_TABLE, TempDB.CREATE_RADIOPL_TRACK_TABLE,
				TempDB.CREATE_DOWNLOAD_TABLE })
			db.execSQL(table);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}
}
