// Stand-in for the bridge to the game's native side (libcocos2dcpp): it logs the pay result it receives.
package org.cocos2dx.lib;

import android.content.Context;
import android.util.Log;

public class PayAndroidApi {
	public PayAndroidApi(Context context) {
	}

	public static void nativePayResultToCPP(int result) {
		Log.i("PayAndroidApi", "result " + result);
	}
}
