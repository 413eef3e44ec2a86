/*
 * Shows one mixtape's track list inside a fragment. The title, DJ name, cover address and page
 * address are read from Preferences, and the GetTracks background task downloads the page with
 * Jsoup and scrapes the score, votes, views and track rows. It then inserts ad placeholder rows
 * every four tracks for the list adapter. Tapping a real track copies the non-ad rows into
 * Global.trackArrayList, stores the chosen index and hands playback to MusicPlayerService before
 * opening the player screen. The favourite button adds or removes a FavoriteMixtape record on
 * Parse and mirrors it in the local TempDB, keyed by the title with apostrophes removed; onResume
 * reads that key back to pick the icon.
 */
package com.bridalio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Getitlive.R;
import com.bridalio.Bean.TrackBean;
import com.bridalio.Preferences.Preferences;
import com.bridalio.adapter.TracksAdapter;
import com.bridalio.database.Bean.FavoriteMixTapeBean;
import com.bridalio.database.TempDB;
import com.bridalio.downloads.DownloadActivity;
import com.bridalio.lazylist.ImageLoader;
import com.bridalio.service.MusicPlayerService;
import com.bridalio.utils.CommonUtils;
import com.bridalio.utils.GeminiAdFetcher;
import com.parse.DeleteCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Tracks extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener
{
	/**
	 * Scraped tracks in page order with no ad rows. The list is static, so every instance shares
	 * it, and each load clears it.
	 */
	public static ArrayList<TrackBean> mytracklist = new ArrayList<TrackBean>();
	/**
	 * The list view shows this list: the tracks of mytracklist with a placeholder row (track id
	 * "1212") inserted before every fourth track after the first. Once an ad has been passed, row
	 * positions here differ from track indices.
	 */
	public static ArrayList<TrackBean> mytracklistTemp = new ArrayList<TrackBean>();

	private View view;
	private TextView titleText, titletopText, backText, scoreText, voteText, viewText;
	private TextView nameText, nametopText;
	private ImageView coverImage;
	private ListView trackList;	
	private ImageButton favouriteButton, commentButton, downloadButton, shareButton;
	/**
	 * Filled by GetTracks on the background thread and shown only in onPostExecute; each keeps its
	 * previous value when the page lacks the matching element.
	 */
	private String score = null, votes = null, views = null;
	private TracksAdapter tracksadapter;
	private ProgressDialog mProgressDialog;
	private TempDB db;
	/**
	 * Holds the whole downloaded page as text, or empty when the page address is missing or the
	 * download failed; onPostExecute treats empty as failure.
	 */
	private String result = "";

	/**
	 * Gap between ad rows. Zero or less makes IsAd always false, so no placeholders are added.
	 */
	private int mRepeatAdAfter = 4;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The inflated view is kept when the view is re-created, so Init and its network load run
		// only on the first call. A reused view is first detached from its old parent, since a
		// view cannot be added to a second parent.
		if (view != null) 
		{
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null)
				parent.removeView(view);
		}
		else
		{
			try 
			{
				// If inflation throws, the exception is swallowed and null is returned, and no
				// widget field is set.
				view = inflater.inflate(R.layout.tracks, container, false);
				Init(view);
			}
			catch (InflateException e) {}
		}

		return view;
	}

	@Override
	public void onDestroyView() 
	{
		super.onDestroyView();

		try
		{
			GeminiAdFetcher.getInstance().destroyAllAds();
		}
		catch (Exception e){}

		if (view != null) {
			ViewGroup parentViewGroup = (ViewGroup) view.getParent();
			if (parentViewGroup != null) {
				// Empties the container so the kept view is no longer attached when onCreateView
				// returns it again.
				parentViewGroup.removeAllViews();
			}
		}
	}

	@Override
	public void onPause() 
	{
		super.onPause();

		// Keeps the loading dialog from staying on screen while the fragment is not visible.
		if (mProgressDialog != null && mProgressDialog.isShowing())
			mProgressDialog.dismiss();
	}

	@Override
	public void onResume() 
	{
		super.onResume();

		// The icon state comes from the local database, not from Parse, so it reflects the last
		// add or delete that succeeded on this device. The apostrophe stripping must match the key
		// used when the row was written.
		if (db.IsFavoriteMixtape((Preferences.getPreference(getActivity(), "title")).replace("'", "")))
			favouriteButton.setImageResource(R.drawable.favorited);
		else
			favouriteButton.setImageResource(R.drawable.fav);

		// The same flag decides which screen the top label opens in onClick.
		if (Global.isplaying)
			nametopText.setText("Now Playing");
		else
			nametopText.setText("Music Browser");
	}

	private void Init(View view)
	{
		GeminiAdFetcher.getInstance().prefetchAds(getActivity());
		db = new TempDB(getActivity());
		
		coverImage = (ImageView) view.findViewById(R.id.coverImage);
		titleText  = (TextView)  view.findViewById(R.id.titleText);
		titletopText  = (TextView)  view.findViewById(R.id.titletopText);
		nameText  = (TextView)  view.findViewById(R.id.nameText);
		scoreText = (TextView)  view.findViewById(R.id.scoreText);
		voteText = (TextView)  view.findViewById(R.id.voteText);
		viewText = (TextView)  view.findViewById(R.id.viewText);

		nametopText  = (TextView)  view.findViewById(R.id.nametopText);
		nametopText.setOnClickListener(this);
		
		trackList = (ListView)  view.findViewById(R.id.albumtrackList);
		trackList.setOnItemClickListener(this);

		backText  = (TextView)  view.findViewById(R.id.backText);
		backText.setOnClickListener(this);

		favouriteButton  = (ImageButton)  view.findViewById(R.id.favouriteButton);
		commentButton  = (ImageButton)  view.findViewById(R.id.commentButton);
		downloadButton  = (ImageButton)  view.findViewById(R.id.downloadButton);
		shareButton  = (ImageButton)  view.findViewById(R.id.shareButton);

		favouriteButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		downloadButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);

		titleText.setText(Preferences.getPreference(getActivity(), "title"));
		titletopText.setText(Preferences.getPreference(getActivity(), "title"));
		nameText.setText(Preferences.getPreference(getActivity(), "name"));
		
		titleText.setSelected(true);
		titletopText.setSelected(true);
		nameText.setSelected(true);
		
		if (!TextUtils.isEmpty(Preferences.getPreference(getActivity(), "url")))
		{
			ImageLoader imageLoader = new ImageLoader(getActivity());
			imageLoader.DisplayImage(Preferences.getPreference(getActivity(), "url"), coverImage);
		}    

		// The player service is started here so it is already running when a track tap calls into
		// it.
		if (!CommonUtils.isMusicPlayerServiceRunning(getActivity()))
            getActivity().startService(new Intent(getActivity(), MusicPlayerService.class));

		// Without a network the task does not run, and the adapter shows whatever mytracklistTemp
		// still holds from an earlier load, since the lists are static.
		if(CommonUtils.isNetworkAvailable(getActivity()))
			new GetTracks().execute();
		else
			CommonUtils.AlertDialogDefault(getActivity(), "Mixtapes downloader !", "Please check your internet connection");
		  
		// The adapter wraps the same list object the task fills later; onPostExecute replaces the
		// adapter once the rows exist.
		tracksadapter = new TracksAdapter(getActivity(), mytracklistTemp);
		trackList.setAdapter(tracksadapter);
	}

	@Override
	public void onClick(View v) 
	{
		switch (v.getId())
		{
		
	    	case R.id.nametopText:
	    		if (Global.isplaying)
	            	startActivity(new Intent(getActivity(), MusicPlayer.class));
	    	    else
	    	    	startActivity(new Intent(getActivity(), Musicbrowser.class));
	            break;
		
		case R.id.backText:
			((MainFragmentActivity) getActivity()).popFragments();
			break;

		case R.id.favouriteButton:
			// Favouriting needs a signed-in user because the username is stored on the Parse
			// record; without one, the account screen opens instead.
			if (TextUtils.isEmpty(Preferences.getPreference(getActivity(), "username")))
				startActivity(new Intent(getActivity(), AccountActivity.class));
			else
			{
				if (db.IsFavoriteMixtape((Preferences.getPreference(getActivity(), "title")).replace("'", "")))
				{
					if (CommonUtils.isNetworkAvailable(getActivity()))
					{
						// The button stays unclickable until the Parse callback re-enables it, so
						// a second tap cannot start a duplicate save or delete.
						favouriteButton.setClickable(false);
						DeleteFavoritedMixTape();
					}
					else
						CommonUtils.AlertDialogDefault(getActivity(), "Mixtapes downloader !", "Please check your internet connection");
				}
				else
				{
					if (CommonUtils.isNetworkAvailable(getActivity()))
					{
						favouriteButton.setClickable(false);
						AddToFavoriteMixtape(); 
					}
					else
						CommonUtils.AlertDialogDefault(getActivity(), "Mixtapes downloader !", "Please check your internet connection");
				}
			}
			break;

		case R.id.downloadButton:
			// If a download is already running, its progress screen opens; otherwise the user
			// picks tracks to download.
			if (CommonUtils.isDownloadServiceRunning(getActivity()))
				startActivity(new Intent(getActivity(), DownloadActivity.class));
			else
				startActivity(new Intent(getActivity(), DownloadTrackListing.class));
			
			break;

		case R.id.shareButton:
			startActivity(new Intent(getActivity(), DownloadActivity.class));
			break;
		}
	}

	private void AddToFavoriteMixtape()
	{
		ShowDialog();

		// The server record carries the mixtape's fields plus the username. Its object id is known
		// only after the save, and it is stored locally so the delete path can address the same
		// record.
		final ParseObject fav_mixtape = new ParseObject("FavoriteMixtape");
		fav_mixtape.put("djs", 		 Preferences.getPreference(getActivity(), "name"));
		fav_mixtape.put("mixtapeThumbURL", Preferences.getPreference(getActivity(), "url"));
		fav_mixtape.put("mixtapeTitle", 	Preferences.getPreference(getActivity(), "title"));
		fav_mixtape.put("mixtapeURL", 	 Preferences.getPreference(getActivity(), "detailurl"));
		fav_mixtape.put("username", Preferences.getPreference(getActivity(), "username"));

		fav_mixtape.saveInBackground(new SaveCallback()
		{
			@Override
			public void done(ParseException exception)
			{
				// The callback runs whether or not the save worked, so the dialog and button are
				// restored before the result is checked.
				CancelDialog();
				favouriteButton.setClickable(true);
				if (exception == null)
				{
					// The local row is written only after the server save succeeds, which keeps
					// the icon in step with the server.
					db.FavoriteMixtape(new FavoriteMixTapeBean(Preferences.getPreference(getActivity(), "name"),
											Preferences.getPreference(getActivity(), "url"),
											(Preferences.getPreference(getActivity(), "title")).replace("'", ""),
											Preferences.getPreference(getActivity(), "detailurl"),
											Preferences.getPreference(getActivity(), "username"),
											fav_mixtape.getObjectId()));

					favouriteButton.setImageResource(R.drawable.favorited);
				}
				else
					CommonUtils.AlertDialogDefault(getActivity(), "Mixtapes downloader !", "Failed to add mixtape to your favorites.");
			}
		});
	}

	private void DeleteFavoritedMixTape()
	{
		ShowDialog();
		// Builds a reference to the server record from the object id saved locally at add time,
		// without fetching it. The local row is removed only after the delete succeeds.
		ParseObject fav_mixtape = ParseObject.createWithoutData("FavoriteMixtape", db.GetMixTapeObjectid((Preferences.getPreference(getActivity(), "title")).replace("'", "")));
		fav_mixtape.deleteInBackground(new DeleteCallback()
		{
			@Override
			public void done(ParseException exception)
			{
				CancelDialog();
				favouriteButton.setClickable(true);
				if (exception == null)
				{
					db.DeleteFavMixTape(Preferences.getPreference(getActivity(), "title").replace("'", ""));
					favouriteButton.setImageResource(R.drawable.fav);
				}
				else
					CommonUtils.AlertDialogDefault(getActivity(), "Mixtapes downloader !", "Failed to delete mixtape from your favorites.");
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,int pos, long id) 
	{ 
		//ad rows carry the placeholder track id "1212" and are not playable
		if (mytracklistTemp.get(pos).getTrackid().equalsIgnoreCase("1212"))
			return;
		else
		{
			// Maps the list row to an index into the ad-free track list. With ads every four
			// tracks, row 5 follows one placeholder (row 4), so it becomes track 4.
			pos = PositionWithoutAd(pos);
			Log.v("POS..", "Pos.."+pos);
		}
		  
		//check internet availibilty
		if (CommonUtils.isNetworkAvailable(getActivity()))
		{
			// Without a network the tap does nothing. Otherwise the list is disabled for one
			// second so quick repeated taps do not start playback several times.
			trackList.setEnabled(false);

			Handler handler = new Handler();
		    handler.postDelayed(new Runnable()
		    {
				@Override
				public void run()
				{
					trackList.setEnabled(true);
				}
		    }, 1000); 

		    Global.showallmixtape = false;
		    Global.IsDownlodedTracks = false;
	        // Rebuilds the playlist from the shown rows minus the placeholders, so its indices
	        // match the value from PositionWithoutAd.
	        Global.trackArrayList.clear();
	    		        
	        for (int  i = 0; i < mytracklistTemp.size(); i++) 
	        {
	        	  if (!mytracklistTemp.get(i).getTrackid().equalsIgnoreCase("1212"))
	        	  {
	        		  Global.trackArrayList.add(new TrackBean(mytracklistTemp.get(i).getTrackname(), 
							        				mytracklistTemp.get(i).getTrackid(), 
							        				mytracklistTemp.get(i).getAlbumimage(), 
							        				mytracklistTemp.get(i).getDjs(),
							        				mytracklistTemp.get(i).getAlbumname(),
							        				mytracklistTemp.get(i).getMixtapeurl()));
	        	  }
	          }
	         
	         // The chosen index and the cover address are saved to preferences for the player
	         // screen to read.
	         Preferences.setPreference_int(getActivity(), "trackposition", pos); 
	         Preferences.setPreference(getActivity(), "coverurl", Preferences.getPreference(getActivity(), "url"));
	         
	         MusicPlayerService nextSong = new MusicPlayerService();
	         // Pending progress-update callbacks are removed before the next track is prepared.
	         MusicPlayerService.mHandler.removeCallbacks(MusicPlayerService.mUpdateTimeTask);	       
	         nextSong.PrepareMediaPlayer(pos, false, Global.IsDownlodedTracks);
	         startActivity(new Intent(getActivity(), MusicPlayer.class));
		}
	}
	
	private void ShowDialog()
	{
		// Each call creates a new dialog in the shared field, which CancelDialog and onPause
		// dismiss.
		mProgressDialog = new ProgressDialog(getActivity());
	    mProgressDialog.setMessage("Loading...");
	    mProgressDialog.setIndeterminate(false);
	    mProgressDialog.setCancelable(false);
	    mProgressDialog.show();
	}

	private void CancelDialog()
	{
		if (mProgressDialog != null && mProgressDialog.isShowing()) 
			mProgressDialog.dismiss();
	}

	protected boolean IsAd(int position)
	{
		// True for every positive multiple of mRepeatAdAfter. With 4, indices 4, 8 and 12 give
		// true, while 0 never does, so the list never starts with an ad.
		if (position > 0 && mRepeatAdAfter > 0)
		{
			int positionAfterAd = position % mRepeatAdAfter;
			if (positionAfterAd == 0)
				return true;
		}
		return false;
	}

	private int PositionWithoutAd(int pos)
	{
		int ads = 0;
		// Counts placeholder rows strictly before pos; onItemClick has already ruled out pos
		// itself being a placeholder.
		for (int i = 0; i < pos; i++) 
		{
			if (mytracklistTemp.get(i).getTrackid().equalsIgnoreCase("1212"))
				ads++;
		}
		Log.e("Ads", "ads.."+ads);
		return pos - ads;
	}
	
	/**
	 * Runs the download off the main thread. onPreExecute and onPostExecute run on the main thread
	 * and touch the views and static lists, while doInBackground fills mytracklist, the score
	 * fields and the cover preference.
	 */
	class GetTracks extends AsyncTask<String, Void, String>
    {
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();

			// The shared static lists are cleared before loading, so a reload replaces the tracks
			// instead of adding them a second time, and a failed load leaves none.
			mytracklist.clear();
			mytracklistTemp.clear();
			Global.arrangedtrackArrayList.clear();

			// Same dialog setup as ShowDialog, stored in the shared field so onPause can dismiss
			// it.
			mProgressDialog = new ProgressDialog(getActivity());
		    mProgressDialog.setMessage("Loading...");
		    mProgressDialog.setIndeterminate(false);
		    mProgressDialog.setCancelable(false);
		    mProgressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) 
		{
			result = "";
			String weburl = "";
			try 
			{
				weburl = Preferences.getPreference(getActivity(), "detailurl");
			} 
			catch (Exception e) {}
			
			// With no page address, the empty result makes onPostExecute show the failure alert.
			if(TextUtils.isEmpty(weburl))
				return result;
			else
	 		{
				try
				{
					Log.e("TRACKS", "GET TRACK URL-->" + weburl);
					Document doc = Jsoup.connect(weburl).get();
					
					Elements mixtape_cover = doc.getElementsByClass("mixtape-cover");
					// Each cover element overwrites the "url" preference, so the last match wins;
					// onPostExecute displays the new address.
					for (int i = 0; i < mixtape_cover.size(); i++) 
						Preferences.setPreference(getActivity(), "url", mixtape_cover.get(i).getElementsByTag("img").attr("src"));
					
					// The page text is kept only to signal success; an IOException from the
					// download leaves it empty.
					result = doc.toString();

					// A missing "score" element makes getElementById return null, and the
					// resulting exception is ignored.
					try {score = doc.getElementById("score").text();}
					catch (Exception e){}

					Elements div_mixtape_views = doc.getElementsByClass("mixtape-views");
					for (Element el : div_mixtape_views) 
					{
			   		     if (el.text().contains("Mixtape Votes"))
			   		     {
			   		    	//Mixtape Votes
			   		    	 try 
			   		    	 {
			   		    		 String votes_views = el.getElementsByTag("strong").text();
			   		    		 // The strong text is split at its first space. For "120 4500",
			   		    		 // votes becomes "120" and views becomes " 4500" with its leading
			   		    		 // space. Without a space, the first substring call throws, and
			   		    		 // both keep their earlier values.
			   		    		 votes = votes_views.substring(0, votes_views.indexOf(" "));
			   		    		 views = votes_views.substring(votes_views.indexOf(" "), votes_views.length());
							 } 
			   		    	 catch (Exception e) {}
			   		     }  
			   		 }

					Elements gettrackid = doc.getElementsByTag("tr");
					for (Element element : gettrackid) 
					{
						// Only rows whose class contains "track" count. The name is taken from
						// elements with an id attribute, and the row id with "track" removed is
						// appended to a fixed play address to form the track id.
						if(element.className().contains("track"))
							mytracklist.add(new TrackBean(element.getElementsByAttribute("id").text(), "http://mobile.livemixtapes.com/play/"+element.id().toString().replace("track", ""), Preferences.getPreference(getActivity(), "url"), Preferences.getPreference(getActivity(), "name"), Preferences.getPreference(getActivity(), "title"), Preferences.getPreference(getActivity(), "detailurl")));
					}
				}
				catch (IOException e) {}
	 		}
			return result;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);

			// Builds the displayed list. With mRepeatAdAfter at 4 and ten tracks, the rows are
			// tracks 0 to 3, an ad, tracks 4 to 7, an ad, then tracks 8 and 9: twelve rows in all.
			for (int i = 0; i < mytracklist.size(); i++) 
			{
				if (IsAd(i))
					mytracklistTemp.add(new TrackBean("Deal loading...", "1212", "", "", "", ""));

				mytracklistTemp.add(new TrackBean(mytracklist.get(i).getTrackname(), 
												mytracklist.get(i).getTrackid(), 
												mytracklist.get(i).getAlbumimage(), 
												mytracklist.get(i).getDjs(),
												mytracklist.get(i).getAlbumname(),
												mytracklist.get(i).getMixtapeurl()));
			}
			
			// Shows the cover again because the background step may have replaced the "url"
			// preference.
			if (!TextUtils.isEmpty(Preferences.getPreference(getActivity(), "url")))
			{
				ImageLoader imageLoader = new ImageLoader(getActivity());
				imageLoader.DisplayImage(Preferences.getPreference(getActivity(), "url"), coverImage);
			}

		    // A non-empty page means the load worked. Only then are the stats shown, the ad-free
		    // copy placed in Global.arrangedtrackArrayList and the adapter replaced.
		    if (!TextUtils.isEmpty(result))
		    {
		    	scoreText.setText(score);
		    	voteText.setText(votes);
		    	viewText.setText(views);
		    	
		    	for (int i = 0; i < mytracklist.size(); i++) 
				{
					Global.arrangedtrackArrayList.add(new TrackBean(mytracklist.get(i).getTrackname(), 
															mytracklist.get(i).getTrackid(), 
															mytracklist.get(i).getAlbumimage(), 
															mytracklist.get(i).getDjs(),
															mytracklist.get(i).getAlbumname(),
															mytracklist.get(i).getMixtapeurl()));
				}
		    	
		    	tracksadapter = new TracksAdapter(getActivity(), mytracklistTemp);
				trackList.setAdapter(tracksadapter);
		    }
		    else
		    {
		    	if (mProgressDialog != null && mProgressDialog.isShowing()) 
					mProgressDialog.dismiss();
		    	
		    	// Every failure, including a missing page address, shows this same message.
		    	CommonUtils.AlertDialogDefault(getActivity(), "Failed to load mixtapes.", "A server with the specified hostname could not be found.");
		    }
		    
		    // Closes the loading dialog on the success path as well.
		    if (mProgressDialog != null && mProgressDialog.isShowing()) 
				  mProgressDialog.dismiss();
	    }
    }
}
