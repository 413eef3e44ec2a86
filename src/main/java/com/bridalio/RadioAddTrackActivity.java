/*
 * Mirrors Global.trackArrayList into selectable rows in onCreate and toggles a row's selection on
 * each tap. On Save it matches the selected rows back to the queue by index and creates the radio
 * playlist in TempDB if its name is new. It then adds one RadioPlaylistTrackBean per selected
 * track and closes.
 */
package com.bridalio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.Getitlive.R;
import com.bridalio.Bean.RadioSelectTrackBean;
import com.bridalio.Bean.TrackBean;
import com.bridalio.adapter.RadioSelectTrackAdapter;
import com.bridalio.database.Bean.RadioPlaylistBean;
import com.bridalio.database.Bean.RadioPlaylistTrackBean;
import com.bridalio.database.TempDB;
import com.bridalio.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Makes a radio playlist from the play queue: tapped tracks are selected, and Save stores them
 * under the name typed in, in a new radio playlist unless one has that name already.
 */
public class RadioAddTrackActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	/**
	 * Has the same order and size as Global.trackArrayList had at onCreate; onClick relies on
	 * index i naming the same track in both lists.
	 */
	private ArrayList<RadioSelectTrackBean> tracklist = new ArrayList<RadioSelectTrackBean>();
	private RadioSelectTrackAdapter adapter;
	private EditText nameEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.radioaddtrack);
		nameEdit = (EditText) findViewById(R.id.nameEdit);
		findViewById(R.id.saveButton).setOnClickListener(this);

		for (TrackBean track : Global.trackArrayList)
			tracklist.add(new RadioSelectTrackBean(track.getAlbumimage(), track.getDjs(), track.getAlbumname(), track.getTrackname()));
		adapter = new RadioSelectTrackAdapter(this, tracklist);
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// A second tap on the same row clears it again; notifyDataSetChanged redraws the row's
		// selected state.
		tracklist.get(position).setSelected(!tracklist.get(position).isSelected());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v)
	{
		// Trimmed, so a name made only of spaces counts as empty.
		String name = nameEdit.getText().toString().trim();
		ArrayList<TrackBean> selected = new ArrayList<TrackBean>();
		for (int i = 0; i < tracklist.size(); i++)
		{
			if (tracklist.get(i).isSelected())
				selected.add(Global.trackArrayList.get(i));
		}
		// If either check fails, the screen stays open and nothing is written.
		if (name.isEmpty() || selected.isEmpty())
		{
			CommonUtils.AlertDialogDefault(this, "Mixtapes downloader !", "Please enter a name and select the tracks.");
			return;
		}

		TempDB db = new TempDB(this);
		// When the name exists already, the tracks are appended to that playlist instead of a
		// second one being made.
		if (!db.IsRadioPLExist(name))
		{
			RadioPlaylistBean playlist = new RadioPlaylistBean();
			playlist.setPlaylistname(name);
			db.CreateRadioPL(playlist);
		}
		for (TrackBean track : selected)
		{
			// Titles lose their apostrophes, since RadioTracksDetailAdapter deletes by the title without them.
			RadioPlaylistTrackBean bean = new RadioPlaylistTrackBean();
			bean.setDjs(track.getDjs());
			bean.setMixtapeThumbURL(track.getAlbumimage());
			bean.setMixtapeTitle(track.getAlbumname());
			bean.setMixtapeURL(track.getMixtapeurl());
			bean.setPlaylistName(name);
			bean.setTrackTitle(track.getTrackname().replace("'", ""));
			// The radio track's address is the queue entry's track id, not its mixtape address.
			bean.setTrackURL(track.getTrackid());
			db.AddTrackToRadioPL(bean);
		}
		// Returns to the previous screen only after every selected track is written.
		finish();
	}
}
