/*
 * Plays tracks from the shared lists in Global through one static MediaPlayer and keeps the
 * MusicPlayer screen's static views in step with it. PrepareMediaPlayer selects a track by index,
 * records it with TempDB.AddRecentTrack and prepares it asynchronously, while UpdatemusicplayerUI
 * loops on mprepreparestate to show the track details with the controls locked. onPrepared starts
 * playback, ends that loop, unlocks the controls and starts mUpdateTimeTask on mHandler to refresh
 * time and progress each second. onCompletion hands the choice of the next track to
 * MusicPlayer.ShuffleloopLogic. The static fields songindex, shuffleflag, mp and both handlers are
 * the state shared with the screen.
 */
package com.bridalio.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import com.Getitlive.R;
import com.bridalio.Global;
import com.bridalio.MusicPlayer;
import com.bridalio.database.Bean.RecentTrackBean;
import com.bridalio.database.TempDB;
import com.bridalio.lazylist.ImageLoader;
import com.bridalio.utils.CommonUtils;

import java.io.IOException;

public class MusicPlayerService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnCompletionListener {

	private static String LOGTAG = "MusicPlayerService";

	/**
	 * Static so the static runnables and PausePlayer can reach it; Init creates it and
	 * PrepareMediaPlayer recreates it if it is null.
	 */
	public static MediaPlayer mp;
	/**
	 * A Handler built with no Looper argument binds to the looper of the thread that first loads
	 * this class, so both runnables run on that thread.
	 */
	public static Handler mHandler = new Handler();
	public static Handler mprepreparestate = new Handler();
	private AudioManager maudioManager;
	/**
	 * Index into the list that shuffleflag selects; only PrepareMediaPlayer sets it, together with
	 * shuffleflag.
	 */
	public static int songindex = 0;
	public static boolean shuffleflag = false;
	public static ImageLoader imageLoader;
	private static String trackid;

	/**
	 * Reposts itself every second whatever happens, so only mHandler.removeCallbacks stops it.
	 * Example: duration 180000 ms at position 45000 ms gives a remaining time of 135000 ms, which
	 * milliSecondsToTimer formats for display.
	 */
	public static Runnable mUpdateTimeTask = new Runnable() {
		public void run() {
			try {
				long totalDuration = mp.getDuration();
				long currentDuration = mp.getCurrentPosition();

				// Displaying Remaining timer
				long remainDuration = totalDuration - currentDuration;
				Log.v("totalDuration", totalDuration + "");
				Log.v("currentDuration", currentDuration + "");

				MusicPlayer.remainTimeText.setText(""
						+ CommonUtils.milliSecondsToTimer(remainDuration));

				MusicPlayer.currenttimeText.setText(""
						+ CommonUtils.milliSecondsToTimer(currentDuration));

				// Updating progress bar
				int progress = CommonUtils.getProgressPercentage(
						currentDuration, totalDuration);

				MusicPlayer.songSeek.setProgress(progress);

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Running this task again after one second
			mHandler.postDelayed(this, 1000);
		}
	};

	/**
	 * Refreshes track details and keeps the controls locked while a track prepares, reposting each
	 * second until onPrepared, a failed track or StopPlayer removes it.
	 */
	public static Runnable UpdatemusicplayerUI = new Runnable() {
		public void run() {
			Log.e("UpdatemusicplayerUI", "UpdatemusicplayerUI");
			// When the screen is not showing, no view is touched, but the loop keeps running.
			if (MusicPlayer.isMusicPlayerScreenRunnig) {
				// songindex must be valid for the list that shuffleflag selects; an
				// IndexOutOfBoundsException here is not caught.
				if (shuffleflag) {
					MusicPlayer.tracknameText
							.setText(Global.shuffletrackArrayList.get(
									songindex).getTrackname());
					MusicPlayer.djnameText.setText(Global.shuffletrackArrayList
							.get(songindex).getDjs());
					MusicPlayer.albumnameText
							.setText(Global.shuffletrackArrayList.get(
									songindex).getAlbumname());
					if (imageLoader != null) {
						imageLoader.DisplayImage(
								Global.shuffletrackArrayList.get(songindex)
										.getAlbumimage(),
								MusicPlayer.coverImage);
					}

				} else {
					MusicPlayer.tracknameText.setText(Global.trackArrayList
							.get(songindex).getTrackname());
					MusicPlayer.djnameText.setText(Global.trackArrayList.get(
							songindex).getDjs());
					MusicPlayer.albumnameText.setText(Global.trackArrayList.get(
							songindex).getAlbumname());
					if (imageLoader != null)
						imageLoader.DisplayImage(Global.trackArrayList.get(
								songindex).getAlbumimage(),
								MusicPlayer.coverImage);
				}

				// Runs on every tick, so the timers and seek bar go back to zero each second until
				// the track is prepared.
				DisableButtonClick();
			}
			// Reposts whether or not the screen is showing, so the loop runs until onPrepared,
			// a failed track or StopPlayer stops it.
			mprepreparestate.postDelayed(this, 1000);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; returns null.
		return null;
	}

	@Override
	public void onCreate() {
		Init();
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	private void Init() {
		maudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mp = new MediaPlayer();
		imageLoader = new ImageLoader(this);
	}

	/**
	 * Locks every control, shows the progress bar in place of the play button and clears the time
	 * displays; it does nothing while the screen is not showing.
	 */
	private static void DisableButtonClick() {
		if (MusicPlayer.isMusicPlayerScreenRunnig) {
			MusicPlayer.playButton.setImageResource(R.drawable.pause);
			MusicPlayer.playButton.setClickable(false);
			MusicPlayer.nextButton.setClickable(false);
			MusicPlayer.previousButton.setClickable(false);
			MusicPlayer.songSeek.setEnabled(false);
			MusicPlayer.reorderplaylistImage.setClickable(false);
			MusicPlayer.loopFL.setClickable(false);
			MusicPlayer.reorderListFL.setClickable(false);
			MusicPlayer.shuffleFL.setClickable(false);
			MusicPlayer.nowplaylistImage.setClickable(false);
			MusicPlayer.playButton.setVisibility(View.GONE);
			MusicPlayer.progressBar.setVisibility(View.VISIBLE);
			MusicPlayer.remainTimeText.setText("00:00");
			MusicPlayer.currenttimeText.setText("00:00");
			MusicPlayer.songSeek.setProgress(0);
		}

	}

	/**
	 * Reverses the locking but leaves the play icon and time texts as they are; mUpdateTimeTask
	 * fills the texts in afterwards.
	 */
	private static void EnableButtonClick() {
		if (MusicPlayer.isMusicPlayerScreenRunnig) {
			MusicPlayer.playButton.setClickable(true);
			MusicPlayer.nextButton.setClickable(true);
			MusicPlayer.previousButton.setClickable(true);
			MusicPlayer.reorderplaylistImage.setClickable(true);
			MusicPlayer.loopFL.setClickable(true);
			MusicPlayer.reorderListFL.setClickable(true);
			MusicPlayer.shuffleFL.setClickable(true);
			MusicPlayer.nowplaylistImage.setClickable(true);
			MusicPlayer.songSeek.setEnabled(true);
			MusicPlayer.playButton.setVisibility(View.VISIBLE);
			MusicPlayer.progressBar.setVisibility(View.GONE);
		}

	}

	/**
	 * Always plays the list in normal order, starting at trackposition.
	 */
	public void CreatePlayer(int trackposition, boolean isDownloadedTracks) {
		Log.e(LOGTAG, "CreatePlayer");
		PrepareMediaPlayer(trackposition, false, isDownloadedTracks);

	}

	/**
	 * Resumes playback; a call made while the player is already playing changes nothing.
	 */
	public void StartPlayer() {
		Log.e(LOGTAG, "StartPlayer");
		if (mp != null)
			if (!mp.isPlaying()) {
				Global.isplaying = true;
				MusicPlayer.playButton.setImageResource(R.drawable.pause);
				mp.start();
			}
	}

	/**
	 * The callbacks are removed before stop and reset, so mUpdateTimeTask does not query a player
	 * that has been stopped. After reset the player is idle until the next PrepareMediaPlayer
	 * call.
	 */
	public void StopPlayer() {
		Log.e(LOGTAG, "StopPlayer");
		if (mp != null) {
			Global.isplaying = false;
			mHandler.removeCallbacks(mUpdateTimeTask);
			// A track may still be preparing: its UI loop ends and the controls unlock.
			mprepreparestate.removeCallbacks(UpdatemusicplayerUI);
			EnableButtonClick();

			mp.stop();
			mp.reset();
		}
	}

	public boolean IsplayerRunnig() {
		if (mp != null) {
			return mp.isPlaying();
		} else {
			return false;
		}
	}

	/**
	 * Static so the screen can pause without a service instance; an IllegalStateException from a
	 * player in the wrong state is only logged.
	 */
	public static void PausePlayer() {
		Log.e(LOGTAG, "PausePlayer");
		try {
			if (mp.isPlaying()) {
				Global.isplaying = false;
				MusicPlayer.playButton.setImageResource(R.drawable.play);
				mp.pause();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	public void PrepareMediaPlayer(int trackposition,
			boolean isshuffleActive, boolean isDownlodedTracks) {
		// Stops the previous track's timer so it does not run against the new track during
		// preparation.
		if (Global.isplaying) {
			Log.e("PrepareMediaPlayer", "removeCallbacks called");
			mHandler.removeCallbacks(mUpdateTimeTask);
		}
		Global.isplaying = true;
		songindex = trackposition;
		shuffleflag = isshuffleActive;
		// Posted before the data source is set, so the track details and locked controls appear
		// while preparation is still running.
		UpdateMusicPlayerUI();

		if (MusicPlayer.isMusicPlayerScreenRunnig) {
			MusicPlayer.favImageButton.setImageResource(R.drawable.fav);
		}
		if (mp == null) {
			Log.e("New Object Created", "New Object Created");
			mp = new MediaPlayer();
		}
		try {
			// Nothing is prepared when both lists are empty.
			if (Global.trackArrayList.size() > 0
					|| Global.shuffletrackArrayList.size() > 0) {

				// reset returns the player to idle from any earlier state, which setDataSource
				// requires.
				mp.reset();
				mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
				// Every branch passes getTrackid to setDataSource, so that value must be a path or
				// URL the MediaPlayer can open; the branches differ only in which list they read.
				if (Global.IsDownlodedTracks) {
					if (isshuffleActive) {
						mp.setDataSource(Global.shuffletrackArrayList.get(
								trackposition).getTrackid());
						TempDB db = new TempDB(this);
						// Apostrophes are removed from the album and track names before they are
						// stored.
						db.AddRecentTrack(new RecentTrackBean(
								Global.shuffletrackArrayList.get(trackposition)
										.getDjs(), Global.shuffletrackArrayList
										.get(trackposition).getAlbumimage(),
								Global.shuffletrackArrayList.get(trackposition)
										.getAlbumname().replace("'", ""),
								Global.shuffletrackArrayList.get(trackposition)
										.getMixtapeurl(),
								Global.shuffletrackArrayList.get(trackposition)
										.getTrackname().replace("'", ""),
								Global.shuffletrackArrayList.get(trackposition)
										.getTrackid()));
					} else {
						mp.setDataSource(Global.trackArrayList.get(trackposition)
								.getTrackid());
						Log.e("TRACK PATH",
								""
										+ Global.trackArrayList.get(
												trackposition).getTrackid());
						TempDB db = new TempDB(this);
						db.AddRecentTrack(new RecentTrackBean(Global.trackArrayList
								.get(trackposition).getDjs(),
								Global.trackArrayList.get(trackposition)
										.getAlbumimage(), Global.trackArrayList
										.get(trackposition).getAlbumname()
										.replace("'", ""),
								Global.trackArrayList.get(trackposition)
										.getMixtapeurl(), Global.trackArrayList
										.get(trackposition).getTrackname()
										.replace("'", ""),
								Global.trackArrayList.get(trackposition)
										.getTrackid()));
					}

				} else {
					if (isshuffleActive) {
						mp.setDataSource(Global.shuffletrackArrayList.get(
								trackposition).getTrackid());
						TempDB db = new TempDB(this);
						db.AddRecentTrack(new RecentTrackBean(
								Global.shuffletrackArrayList.get(trackposition)
										.getDjs(), Global.shuffletrackArrayList
										.get(trackposition).getAlbumimage(),
								Global.shuffletrackArrayList.get(trackposition)
										.getAlbumname().replace("'", ""),
								Global.shuffletrackArrayList.get(trackposition)
										.getMixtapeurl(),
								Global.shuffletrackArrayList.get(trackposition)
										.getTrackname().replace("'", ""),
								Global.shuffletrackArrayList.get(trackposition)
										.getTrackid()));
					} else {
						mp.setDataSource(Global.trackArrayList.get(trackposition)
								.getTrackid());
						TempDB db = new TempDB(this);
						Log.e("Global.trackArrayList SIZE ??", ""
								+ Global.trackArrayList.size());
						db.AddRecentTrack(new RecentTrackBean(Global.trackArrayList
								.get(trackposition).getDjs(),
								Global.trackArrayList.get(trackposition)
										.getAlbumimage(), Global.trackArrayList
										.get(trackposition).getAlbumname()
										.replace("'", ""),
								Global.trackArrayList.get(trackposition)
										.getMixtapeurl(), Global.trackArrayList
										.get(trackposition).getTrackname(),
								Global.trackArrayList.get(trackposition)
										.getTrackid()));
					}

				}

				// The listeners are set before prepareAsync so that its result reaches this
				// service.
				mp.setOnPreparedListener(this);
				mp.setOnErrorListener(this);
				mp.setOnCompletionListener(this);
				// Returns at once; playback starts in onPrepared, and failures arrive through
				// onError.
				mp.prepareAsync();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			// The track cannot be opened, so it never prepares: its UI loop ends and the
			// controls unlock.
			mprepreparestate.removeCallbacks(UpdatemusicplayerUI);
			EnableButtonClick();
		}

	}

	/**
	 * A delay of 0 runs the task at the next turn of the handler's queue.
	 */
	public void updateProgressBar() {
		mHandler.postDelayed(mUpdateTimeTask, 0);
	}

	public void UpdateMusicPlayerUI() {
		mprepreparestate.postDelayed(UpdatemusicplayerUI, 0);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.e(LOGTAG, "onCompletion");
		mHandler.removeCallbacks(mUpdateTimeTask);
		MusicPlayer musicPlayer = new MusicPlayer();
		musicPlayer.ShuffleloopLogic();

	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.e(LOGTAG, "onError");
		// The track could not be prepared or played: its UI loop ends and the controls unlock.
		mprepreparestate.removeCallbacks(UpdatemusicplayerUI);
		EnableButtonClick();
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.e(LOGTAG, "onPrepared");
		mp.start();
		updateProgressBar();
		mprepreparestate.removeCallbacks(UpdatemusicplayerUI);
		EnableButtonClick();

		TempDB db = new TempDB(this);
		// The favourite check reads the track name from the screen's text view, so it is made only
		// while that screen is showing; the apostrophes are stripped to match the stored names.
		if (MusicPlayer.isMusicPlayerScreenRunnig) {
			if (db.IsFavoriteTrack(MusicPlayer.tracknameText.getText()
					.toString().replace("'", ""))) {
				MusicPlayer.favImageButton
						.setImageResource(R.drawable.favorited);
			} else {
				MusicPlayer.favImageButton.setImageResource(R.drawable.fav);
			}
		}

		Log.v(LOGTAG, "getDuration : :" + mp.getDuration());

	}

}
