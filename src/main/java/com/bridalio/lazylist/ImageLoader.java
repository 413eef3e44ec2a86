/*
 * Runs each DisplayImage request on a static four-thread pool shared by all instances. The worker
 * opens the address, decodes it with BitmapFactory and posts the Bitmap back to the view's thread.
 */
package com.bridalio.lazylist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches images off the main thread and shows them in their ImageView.
 */
public class ImageLoader
{
	private static final ExecutorService executor = Executors.newFixedThreadPool(4);

	/**
	 * The Context is not kept or used.
	 */
	public ImageLoader(Context context)
	{
	}

	/**
	 * An address that can't be fetched or decoded leaves the view as it is.
	 */
	public void DisplayImage(final String url, final ImageView imageView)
	{
		executor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				try (InputStream in = new URL(url).openStream())
				{
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					if (bitmap != null)
						imageView.post(new Runnable()
						{
							@Override
							public void run()
							{
								imageView.setImageBitmap(bitmap);
							}
						});
				}
				catch (IOException e)
				{
					Log.e("ImageLoader", "No image at " + url);
				}
			}
		});
	}
}
