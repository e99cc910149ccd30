/*
 * Saves and reads one remote address string in the app's private shared preferences, so every
 * caller passing any Context of this app sees the same stored value.
 */
package telmeno.ticklet.app;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfig {
	
	public static final String PREFS_NAME = "MyPrefs";
	public static final String REMOTE_ADDRESS = "remote_address";
	
	public static void setRemoteAddress(Context context, String remoteAddress) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(REMOTE_ADDRESS, remoteAddress);
		// apply queues the disk write in the background, but an immediate getRemoteAddress already
		// sees the new value.
		editor.apply();
	}
	
	public static String getRemoteAddress(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getString(REMOTE_ADDRESS, "");
	}

}
