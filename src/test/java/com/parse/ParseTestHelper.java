/*
 * Lives in package com.parse so that tests can call Parse's package-private destroy and event
 * queue: destroy clears Parse's static state, and disconnect marks the queue offline.
 */
package com.parse;

/**
 * Parse keeps static state across Robolectric tests, and its reset is package-private, as is its
 * view of the network.
 */
public class ParseTestHelper
{
	public static void destroy()
	{
		Parse.destroy();
	}

	/**
	 * Tells Parse that the network is gone, as the device's broadcast would. Parse's receiver of
	 * that broadcast is kept for the process, registered with the first test's application.
	 */
	public static void disconnect()
	{
		Parse.getEventuallyQueue().setConnected(false);
	}
}
