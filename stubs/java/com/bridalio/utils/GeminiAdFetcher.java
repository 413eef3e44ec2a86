package com.bridalio.utils;

import android.content.Context;

/**
 * Stand-in for the ad service's fetcher, which is not rebuilt here: it fetches and shows no ads, so
 * the ad rows in Tracks keep their "Deal loading..." text. It has only the calls that the app makes.
 */
public class GeminiAdFetcher
{
	private static GeminiAdFetcher instance;

	public static GeminiAdFetcher getInstance()
	{
		if (instance == null)
			instance = new GeminiAdFetcher();
		return instance;
	}

	public void prefetchAds(Context context)
	{
	}

	public void destroyAllAds()
	{
	}
}
