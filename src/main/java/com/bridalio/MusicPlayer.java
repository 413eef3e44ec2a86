/*
 * The static view fields are reassigned on each onCreate and driven from outside the screen;
 * isMusicPlayerScreenRunnig tells that code whether they may be touched. songindex points into
 * trackArrayList or, with shuffleflag set, into shuffletrackArrayList; CurrentList picks between
 * them and every control goes through it. Track changes go through PrepareTrack. Favourites are
 * saved to or deleted from Parse first and written to TempDB only on success.
 */
package com.bridalio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Getitlive.R;
import com.bridalio.Bean.TrackBean;
import com.bridalio.Preferences.Preferences;
import com.bridalio.database.Bean.FavoriteTrackBean;
import com.bridalio.database.TempDB;
import com.bridalio.lazylist.ImageLoader;
import com.bridalio.service.MusicPlayerService;
import com.bridalio.utils.CommonUtils;
import com.parse.DeleteCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The player screen. MusicPlayerService drives its views through the static fields while a track
 * prepares and plays; the screen itself shows the current track when it opens and handles the
 * controls.
 */
public class MusicPlayer extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener
{
	public static TextView tracknameText, djnameText, albumnameText, remainTimeText, currenttimeText;
	public static ImageView coverImage, nowplaylistImage, reorderplaylistImage;
	public static ImageButton playButton, favImageButton;
	public static Button nextButton, previousButton;
	public static SeekBar songSeek;
	public static ProgressBar progressBar;
	public static FrameLayout loopFL, reorderListFL, shuffleFL;
	/**
	 * Set in onResume and cleared in onPause; ShuffleloopLogic changes playButton only while it is
	 * true.
	 */
	public static boolean isMusicPlayerScreenRunnig = false;

	// Whether the list starts again from its first track after the last one.
	static boolean loop = false;
	/**
	 * Local favourites store, where tracks are tested and recorded by name with apostrophes
	 * removed.
	 */
	private TempDB db;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.musicplayer);
		db = new TempDB(this);

		tracknameText = (TextView) findViewById(R.id.tracknameText);
		djnameText = (TextView) findViewById(R.id.djnameText);
		albumnameText = (TextView) findViewById(R.id.albumnameText);
		remainTimeText = (TextView) findViewById(R.id.remainTimeText);
		currenttimeText = (TextView) findViewById(R.id.currenttimeText);
		coverImage = (ImageView) findViewById(R.id.coverImage);
		nowplaylistImage = (ImageView) findViewById(R.id.nowplaylistImage);
		reorderplaylistImage = (ImageView) findViewById(R.id.reorderplaylistImage);
		playButton = (ImageButton) findViewById(R.id.playButton);
		favImageButton = (ImageButton) findViewById(R.id.favImageButton);
		nextButton = (Button) findViewById(R.id.nextButton);
		previousButton = (Button) findViewById(R.id.previousButton);
		songSeek = (SeekBar) findViewById(R.id.songSeek);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		loopFL = (FrameLayout) findViewById(R.id.loopFL);
		reorderListFL = (FrameLayout) findViewById(R.id.reorderListFL);
		shuffleFL = (FrameLayout) findViewById(R.id.shuffleFL);

		// Seven controls share onClick, which switches on the view id.
		for (View control : new View[] { playButton, nextButton, previousButton, loopFL, shuffleFL, nowplaylistImage, favImageButton })
			control.setOnClickListener(this);
		songSeek.setOnSeekBarChangeListener(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		isMusicPlayerScreenRunnig = true;

		// Needs a prepared track: get throws IndexOutOfBoundsException if the queue is empty or
		// songindex is past its end.
		TrackBean track = CurrentList().get(MusicPlayerService.songindex);
		tracknameText.setText(track.getTrackname());
		djnameText.setText(track.getDjs());
		albumnameText.setText(track.getAlbumname());
		new ImageLoader(this).DisplayImage(track.getAlbumimage(), coverImage);
		playButton.setImageResource(Global.isplaying ? R.drawable.pause : R.drawable.play);
		// Looked up by track name with apostrophes removed, the same form the favourite is stored
		// and deleted under.
		favImageButton.setImageResource(db.IsFavoriteTrack(track.getTrackname().replace("'", "")) ? R.drawable.favorited : R.drawable.fav);
		// loop and shuffleflag are static, so the frames show the state left from an earlier
		// visit.
		loopFL.setSelected(loop);
		shuffleFL.setSelected(MusicPlayerService.shuffleflag);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		isMusicPlayerScreenRunnig = false;
	}

	/**
	 * The list that songindex points into: the shuffled queue while shuffle is on.
	 */
	static ArrayList<TrackBean> CurrentList()
	{
		return MusicPlayerService.shuffleflag ? Global.shuffletrackArrayList : Global.trackArrayList;
	}

	/**
	 * Prepares the track at index of the current list, with the progress loop stopped first as
	 * Tracks does.
	 */
	static void PrepareTrack(int index)
	{
		MusicPlayerService.mHandler.removeCallbacks(MusicPlayerService.mUpdateTimeTask);
		// The flags are passed as they stand, so index is taken in the list CurrentList returns
		// and, for downloads, the track id is a local file.
		new MusicPlayerService().PrepareMediaPlayer(index, MusicPlayerService.shuffleflag, Global.IsDownlodedTracks);
	}

	/**
	 * Runs when a track completes, on an instance made with new: it uses static state only. The next
	 * track of the current list plays; after the last, the first again with loop on, else playback
	 * stops.
	 */
	public void ShuffleloopLogic()
	{
		// With five tracks and songindex 3, 4 < 5, so index 4 plays; at songindex 4, 5 < 5 fails
		// and loop decides between index 0 and stopping.
		if (MusicPlayerService.songindex + 1 < CurrentList().size())
			PrepareTrack(MusicPlayerService.songindex + 1);
		else if (loop)
			PrepareTrack(0);
		else
		{
			// Cleared even with the screen closed, so onResume shows the right icon next time.
			Global.isplaying = false;
			if (isMusicPlayerScreenRunnig)
				playButton.setImageResource(R.drawable.play);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.playButton:
			// Pause is chosen by what the media player reports, not by Global.isplaying.
			if (MusicPlayerService.mp.isPlaying())
				MusicPlayerService.PausePlayer();
			else
			{
				// One progress loop at a time: a stopped one (after the list ended) starts again.
				MusicPlayerService player = new MusicPlayerService();
				MusicPlayerService.mHandler.removeCallbacks(MusicPlayerService.mUpdateTimeTask);
				// A new service object is made only to reach these instance methods; nothing else
				// on it is used.
				player.StartPlayer();
				player.updateProgressBar();
			}
			break;

		case R.id.nextButton:
			// Next and previous do nothing at the ends of the list, whatever loop says; only a
			// track completing wraps round.
			if (MusicPlayerService.songindex + 1 < CurrentList().size())
				PrepareTrack(MusicPlayerService.songindex + 1);
			break;

		case R.id.previousButton:
			if (MusicPlayerService.songindex > 0)
				PrepareTrack(MusicPlayerService.songindex - 1);
			break;

		case R.id.loopFL:
			loop = !loop;
			loopFL.setSelected(loop);
			break;

		case R.id.shuffleFL:
			// The playing track goes on playing; songindex moves to its place in the other list.
			TrackBean playing = CurrentList().get(MusicPlayerService.songindex);
			if (!MusicPlayerService.shuffleflag)
			{
				// A new order is drawn only when shuffle turns on; turning it off leaves the old
				// shuffled list unused.
				Global.shuffletrackArrayList.clear();
				Global.shuffletrackArrayList.addAll(Global.trackArrayList);
				Collections.shuffle(Global.shuffletrackArrayList);
			}
			// Flipped before indexOf, so CurrentList returns the list being switched to.
			MusicPlayerService.shuffleflag = !MusicPlayerService.shuffleflag;
			MusicPlayerService.songindex = CurrentList().indexOf(playing);
			shuffleFL.setSelected(MusicPlayerService.shuffleflag);
			break;

		case R.id.nowplaylistImage:
			startActivity(new Intent(this, NowPlaylist.class));
			break;

		case R.id.favImageButton:
			// Without a stored username the account screen opens instead, since favourites are
			// kept per username.
			if (TextUtils.isEmpty(Preferences.getPreference(this, "username")))
				startActivity(new Intent(this, AccountActivity.class));
			else if (!CommonUtils.isNetworkAvailable(this))
				CommonUtils.AlertDialogDefault(this, "Mixtapes downloader !", "Please check your internet connection");
			else
			{
				// Unclickable until the Parse callback runs, as Tracks' favourite button.
				favImageButton.setClickable(false);
				TrackBean track = CurrentList().get(MusicPlayerService.songindex);
				// Whether to add or delete is decided from TempDB, not from Parse.
				if (db.IsFavoriteTrack(track.getTrackname().replace("'", "")))
					DeleteFavoriteTrack(track);
				else
					AddToFavoriteTrack(track);
			}
			break;
		}
	}

	/**
	 * Saves a FavoriteTrack object to Parse under the username read at call time, with the raw
	 * title there but the apostrophe-free one locally. Only after a save without exception is the
	 * row written to TempDB with the new objectId, which DeleteFavoriteTrack needs later.
	 */
	private void AddToFavoriteTrack(final TrackBean track)
	{
		final String username = Preferences.getPreference(this, "username");
		final ParseObject fav_track = new ParseObject("FavoriteTrack");
		fav_track.put("djs", track.getDjs());
		fav_track.put("mixtapeThumbURL", track.getAlbumimage());
		fav_track.put("mixtapeTitle", track.getAlbumname());
		fav_track.put("mixtapeURL", track.getMixtapeurl());
		fav_track.put("trackTitle", track.getTrackname());
		fav_track.put("trackURL", track.getTrackid());
		fav_track.put("username", username);

		fav_track.saveInBackground(new SaveCallback()
		{
			@Override
			public void done(ParseException exception)
			{
				// Re-enabled whatever the outcome, so a failed save leaves the button usable for
				// another try.
				favImageButton.setClickable(true);
				if (exception == null)
				{
					// Arguments: DJs, image, album, mixtape address, cleaned title, track id,
					// username and the objectId Parse just assigned.
					db.FavoriteTrack(new FavoriteTrackBean(track.getDjs(), track.getAlbumimage(), track.getAlbumname(),
							track.getMixtapeurl(), track.getTrackname().replace("'", ""), track.getTrackid(), username,
							fav_track.getObjectId()));
					favImageButton.setImageResource(R.drawable.favorited);
				}
			}
		});
	}

	private void DeleteFavoriteTrack(TrackBean track)
	{
		final String title = track.getTrackname().replace("'", "");
		// The objectId comes from TempDB by cleaned title; no server query is made to find it.
		ParseObject fav_track = ParseObject.createWithoutData("FavoriteTrack", db.GetTrackObjectid(title));
		fav_track.deleteInBackground(new DeleteCallback()
		{
			@Override
			public void done(ParseException exception)
			{
				favImageButton.setClickable(true);
				if (exception == null)
				{
					// The local row goes only after Parse confirms the delete, so both stores keep
					// the favourite when the delete fails.
					db.DeleteFavTrack(title);
					favImageButton.setImageResource(R.drawable.fav);
				}
				else
					CommonUtils.AlertDialogDefault(MusicPlayer.this, "Mixtapes downloader !", "Failed to delete track from your favorites.");
			}
		});
	}

	/**
	 * Seeks to the share of the track where the bar was let go.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		// Treats progress as a share of 100: a 240000 ms track let go at 25 seeks to 240000 * 25 /
		// 100 = 60000 ms. The product is taken before the division, so no precision is lost to
		// integer division.
		MusicPlayerService.mp.seekTo(MusicPlayerService.mp.getDuration() * seekBar.getProgress() / 100);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
	}
}
