/*
 * Lists the names in R.array.browser_items and opens the screen class at the tapped position of
 * SCREENS.
 */
package com.bridalio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.Getitlive.R;

/**
 * The way to the screens kept on this device: a list of their names, each opening its screen.
 */
public class Musicbrowser extends Activity implements AdapterView.OnItemClickListener
{
	// In the order of the names in R.array.browser_items.
	private static final Class<?>[] SCREENS = { MeMixtape.class, MeTracks.class, Mydownload.class,
			PlaylistActivity.class, MyRadioPlaylistActivity.class };

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.browser_items)));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The tapped position indexes SCREENS directly: the third name opens Mydownload, and a
		// name past the fifth would throw ArrayIndexOutOfBoundsException when tapped.
		startActivity(new Intent(this, SCREENS[position]));
	}
}
