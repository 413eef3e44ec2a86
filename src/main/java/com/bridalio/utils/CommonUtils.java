/*
 * Static helpers for screens and services: a network check, a one-button alert and checks that a
 * service class is running. Others format times and progress, or build lettered section rows from
 * any list through functions the caller gives.
 */
package com.bridalio.utils;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bridalio.downloads.DownloadService;
import com.bridalio.service.MusicPlayerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public class CommonUtils
{
	public static boolean isNetworkAvailable(Context context)
	{
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no active network this is null, which counts as offline.
		return info != null && info.isConnected();
	}

	/**
	 * Shows a dialog with the title, the message and an OK button that closes it.
	 */
	public static void AlertDialogDefault(Context context, String title, String message)
	{
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}

	public static boolean isMusicPlayerServiceRunning(Context context)
	{
		return isServiceRunning(context, MusicPlayerService.class);
	}

	public static boolean isDownloadServiceRunning(Context context)
	{
		return isServiceRunning(context, DownloadService.class);
	}

	private static boolean isServiceRunning(Context context, Class<?> service)
	{
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Compares full class names against every running service the system reports; the first
		// match returns true.
		for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE))
		{
			if (service.getName().equals(info.service.getClassName()))
				return true;
		}
		return false;
	}

	/**
	 * Formats a time as "mm:ss", or "h:mm:ss" once it reaches an hour: 75000 gives "01:15".
	 */
	public static String milliSecondsToTimer(long milliseconds)
	{
		long hours = milliseconds / 3600000;
		// Minutes and seconds come from remainders, so 3725000 gives 1 hour, 2 minutes and 5
		// seconds, shown as "1:02:05".
		long minutes = milliseconds % 3600000 / 60000;
		long seconds = milliseconds % 60000 / 1000;
		if (hours > 0)
			return String.format("%d:%02d:%02d", hours, minutes, seconds);
		return String.format("%02d:%02d", minutes, seconds);
	}

	/**
	 * The share of the track played so far, from 0 to 100.
	 */
	public static int getProgressPercentage(long currentDuration, long totalDuration)
	{
		// Computed in double, so 30000 of 120000 gives 25 rather than 0. By Java's rules for
		// casting infinity and NaN, a total of 0 gives Integer.MAX_VALUE, or 0 when the current
		// time is also 0.
		return (int) (100.0 * currentDuration / totalDuration);
	}

	/**
	 * Sorts the items by title and returns the rows for a lettered list: before the first item of
	 * each first letter a section row, made by row(letter, null), then each item as row(null, item).
	 */
	public static <B, T> ArrayList<T> SectionList(List<B> items, final Function<B, String> title, BiFunction<String, B, T> row)
	{
		// Sorts the caller's list in place, ignoring case.
		Collections.sort(items, (a, b) -> title.apply(a).compareToIgnoreCase(title.apply(b)));
		ArrayList<T> rows = new ArrayList<T>();
		// Starts as null, so the first item always gets a section row.
		String letter = null;
		for (B item : items)
		{
			String name = title.apply(item);
			// The titles "beta", "Alpha" and "apple" give the rows A, Alpha, apple, B, beta. An
			// empty title gets a section row of "".
			String first = name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
			if (!first.equals(letter))
				rows.add(row.apply(letter = first, null));
			rows.add(row.apply(null, item));
		}
		return rows;
	}
}
