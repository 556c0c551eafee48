/*
 * Hosts a Cocos2d-x game in an Android activity and wires it to an in-app purchase SDK and an
 * analytics agent. onCreate loads the activity into static fields, builds the purchase listener
 * and handler, and initialises the shared Purchase instance. The static Purchase(int) method can
 * be called without an instance. It maps an item index to a billing code and label in shared
 * static fields, then either asks the user to confirm or places the order straight away. It relies
 * on context, purchase and mListener, so it must run only after onCreate has set them.
 */
package com.pelvonex.tower;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.chinaMobile.MobileAgent;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.PayAndroidApi;

public class TowerDefend extends Cocos2dxActivity {
	static {
		// Loaded in the static initialiser so the native game code is available before any
		// activity method runs.
		System.loadLibrary("cocos2dcpp");
	}

	// 应用上下文
	public static Context context = null;

	private static IAPListener mListener;
	public static Purchase purchase;

	// 当前计费项的信息
	public static String name = "", money = "", sppayId = "";

	// 移动基地MM Android SDK 应用ID
	private static final String APPID = "YOUR_MM_APP_ID";

	// 移动基地MM Android SDK Key
	private static final String APPKEY = "YOUR_MM_APP_KEY";

	private ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored statically so Purchase(int) and its dialog callbacks can reach the activity.
		context = this;
		IAPHandler iapHandler = new IAPHandler(this);
		mListener = new IAPListener(this, iapHandler);
		purchase = Purchase.getInstance();

		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			purchase.init(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
			// If init fails, the progress dialog is never shown and the PayAndroidApi object is
			// never created.
			return;
		}

		showProgressDialog();

		new PayAndroidApi(this);
	}

	/**
	 * For indices 1, 7, 8 and 19, name and money keep whatever values a previous call left in
	 * them; those indices skip the dialog, so those stale values are never shown.
	 */
	public static void Purchase(int payId) {

		if (payId == 0) {
			sppayId = "30000900761501";
			name = "解锁英雄";
			money = "0.01元！";
		} else if (payId == 1) {
			sppayId = "30000900761502";
		} else if (payId == 2) {
			sppayId = "30000900761503";
			name = "400技能点";
			money = "20元！";
		} else  if (payId == 4) {
			sppayId = "30000900761504";
			name = "冰封炸弹*5";
			money = "8元";
		} else  if (payId == 5) {
			sppayId = "30000900761505";
			name = "炸弹 *5";
			money = "10元";
		} else  if (payId == 6) {
			sppayId = "30000900761506";
			name = "恢复*5";
			money = "4元";
		} else if (payId == 7) {
			sppayId = "30000900761507";
		} else if (payId == 8) {
			sppayId = "30000900761508";
		} else if (payId == 19) {
			sppayId = "30000900761509";
		}

		// Only these indices get a confirmation dialog; each of them set name and money above.
		if(payId == 2 || payId == 4 || payId == 5 || payId == 6 || payId == 0){
			new AlertDialog.Builder(context)
			.setTitle("温馨提示！")
			.setMessage("你是否需要购买:" + name + " 仅需 " + money)
			.setPositiveButton("购买", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					purchase.order(context, sppayId, mListener);
				}
			})
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// 调用失败回调接口，返回值1表示取消
					PayAndroidApi.nativePayResultToCPP(1);
				}
			}).show().setCancelable(false);
		}else{
			purchase.order(context, sppayId, mListener);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(context);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobileAgent.onResume(context);
	}

	/**
	 * Creates the dialog once and reuses it; dismissProgressDialog is the public way to close it.
	 */
	private void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}

		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// TowerDefend should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}
}
