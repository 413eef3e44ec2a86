package com.bridalio;

import android.app.Activity;

/**
 * The playlist search screen, which is not part of this app: HomeListAdapter accepts it as its
 * Activity, and nothing opens it.
 */
public class SearchForPlaylist extends Activity
{
}
