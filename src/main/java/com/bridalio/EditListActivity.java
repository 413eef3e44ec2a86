/*
 * Subclasses bind the list in ShowList and may swap the layout through Layout, which must still
 * hold the views list and editButton. Each Edit tap flips showdelete and binds the list again.
 */
package com.bridalio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.Getitlive.R;

/**
 * A list screen with an Edit button that shows or hides the rows' delete icons.
 */
public abstract class EditListActivity extends Activity implements View.OnClickListener
{
	protected ListView list;
	protected boolean showdelete = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(Layout());
		list = (ListView) findViewById(R.id.list);
		findViewById(R.id.editButton).setOnClickListener(this);
		// Runs after list is found, so ShowList can use it from the first call.
		ShowList();
	}

	protected int Layout()
	{
		return R.layout.editlist;
	}

	/**
	 * Binds the list, with the delete icons as showdelete says.
	 */
	protected abstract void ShowList();

	@Override
	public void onClick(View v)
	{
		showdelete = !showdelete;
		ShowList();
	}
}
