// Stand-in for China Mobile's analytics agent: it only logs each call.
package com.chinaMobile;

import android.content.Context;
import android.util.Log;

public class MobileAgent {
	public static void onPause(Context context) {
		Log.i("MobileAgent", "onPause");
	}

	public static void onResume(Context context) {
		Log.i("MobileAgent", "onResume");
	}
}
