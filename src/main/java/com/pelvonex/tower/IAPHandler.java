/*
 * Turns any message it receives into a progress-dialog dismissal on the activity, run on the main
 * looper.
 */
package com.pelvonex.tower;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// 计费初始化完成后，在主线程关闭进度框
public class IAPHandler extends Handler {
	private final TowerDefend activity;

	public IAPHandler(TowerDefend activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The message's what code and contents are ignored.
		activity.dismissProgressDialog();
	}
}
