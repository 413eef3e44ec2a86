/*
 * Launch values are stored before the first fragment is built, so Tracks reads the fresh ones. A
 * value absent from the Intent leaves the stored one as it was. Only Tracks is pushed here.
 */
package com.bridalio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bridalio.Preferences.Preferences;

import java.util.Stack;

/**
 * The launcher. It opens the mixtape that its Intent names: the data is the page address, stored as
 * "detailurl", and the extras "title" and "name" are stored under the same keys; Tracks reads all
 * three from Preferences. The fragments shown are kept on a stack.
 */
public class MainFragmentActivity extends FragmentActivity
{
	private Stack<Fragment> fragments = new Stack<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// Only what the Intent carries is written, so a launch without data keeps the previous
		// address.
		if (intent.getData() != null)
			Preferences.setPreference(this, "detailurl", intent.getDataString());
		for (String key : new String[] { "title", "name" })
		{
			if (intent.hasExtra(key))
				Preferences.setPreference(this, key, intent.getStringExtra(key));
		}

		fragments.push(new Tracks());
		ShowFragment();
	}

	private void ShowFragment()
	{
		// replace swaps the content for the stack's top; the fragments below live only in the
		// stack, not in the fragment back stack, so the Back key does not step through them.
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragments.peek()).commit();
	}

	/**
	 * Goes back to the fragment below the shown one, and closes the screen when there is none.
	 */
	public void popFragments()
	{
		// With only Tracks pushed, one call empties the stack and closes the screen.
		fragments.pop();
		if (fragments.isEmpty())
			finish();
		else
			ShowFragment();
	}
}
