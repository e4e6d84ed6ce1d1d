// Stand-in for the client framework's log.
package gg.normetro.client.util;

public class Log
{
	public static void error(String message)
	{
		System.err.println(message);
	}
}
