package com.parse;

/**
 * Parse keeps static state across Robolectric tests, and its reset is package-private.
 */
public class ParseTestHelper
{
	public static void destroy()
	{
		Parse.destroy();
	}
}
