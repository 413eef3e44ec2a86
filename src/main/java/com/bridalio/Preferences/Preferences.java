/*
 * Static helpers over the private SharedPreferences file "mixtapes". Values are written with
 * commit, which writes before returning, and are read back as strings.
 */
package com.bridalio.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and the open mixtape's details, kept in one SharedPreferences file.
 */
public class Preferences
{
	private static SharedPreferences get(Context context)
	{
		return context.getSharedPreferences("mixtapes", Context.MODE_PRIVATE);
	}

	/**
	 * Returns "" for a key that was never set, since callers call replace on the result.
	 */
	public static String getPreference(Context context, String key)
	{
		return get(context).getString(key, "");
	}

	public static void setPreference(Context context, String key, String value)
	{
		get(context).edit().putString(key, value).commit();
	}

	/**
	 * A key stored here as an int can't be read back by getPreference, since
	 * SharedPreferences.getString throws ClassCastException for a value of another type.
	 */
	public static void setPreference_int(Context context, String key, int value)
	{
		get(context).edit().putInt(key, value).commit();
	}
}
