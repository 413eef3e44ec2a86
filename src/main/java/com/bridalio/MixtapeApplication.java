/*
 * Runs before any screen, so the Parse calls in the screens find the SDK set up with the app id
 * and server address read from resources.
 */
package com.bridalio;

import android.app.Application;

import com.Getitlive.R;
import com.parse.Parse;

/**
 * Connects the Parse SDK to the server named in the string resources, once for the process.
 */
public class MixtapeApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		Parse.initialize(new Parse.Configuration.Builder(this)
				.applicationId(getString(R.string.parse_app_id))
				.server(getString(R.string.parse_server))
				.build());
	}
}
