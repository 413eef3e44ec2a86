/*
 * Grants the two network permissions on the shadowed application first, and only then runs
 * MixtapeApplication's own startup.
 */
package com.bridalio;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

/**
 * The app as a device runs it: the permissions that its manifest asks for are granted at install,
 * before it starts. Robolectric grants none by itself, and Parse checks ACCESS_NETWORK_STATE.
 */
public class TestMixtapeApplication extends MixtapeApplication
{
	@Override
	public void onCreate()
	{
		shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
		super.onCreate();
	}
}
