/*
 * Asks for a name and, only when it is not blank after trimming, stores it in Preferences under
 * "username" and closes the screen; a blank entry shows an alert and leaves the screen open. The
 * favourite buttons of MusicPlayer test that key and open this screen while it is empty.
 */
package com.bridalio;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.Getitlive.R;
import com.bridalio.Preferences.Preferences;
import com.bridalio.utils.CommonUtils;

/**
 * Plain stand-in for the sign-in service, which is not rebuilt here: the name typed in is saved as
 * the "username" that favourites and playlists are kept under. There is no password and no server.
 */
public class AccountActivity extends Activity implements View.OnClickListener
{
	private EditText usernameEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account);
		usernameEdit = (EditText) findViewById(R.id.usernameEdit);
		findViewById(R.id.saveButton).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		// Trimmed before the check, so a name of spaces alone counts as empty and is never saved.
		String username = usernameEdit.getText().toString().trim();
		if (TextUtils.isEmpty(username))
			CommonUtils.AlertDialogDefault(this, "Mixtapes downloader !", "Please enter a username.");
		else
		{
			Preferences.setPreference(this, "username", username);
			finish();
		}
	}
}
