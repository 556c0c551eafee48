/*
 * Relays billing callbacks: init completion goes to the handler as an empty message, and each
 * billing result goes to the native side.
 */
package com.pelvonex.tower;

import android.content.Context;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.PayAndroidApi;

public class IAPListener implements OnPurchaseListener {
	private final IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish() {
		iapHandler.sendEmptyMessage(0);
	}

	// 返回值0表示购买成功，1表示失败
	@Override
	public void onBillingFinish(int code) {
		// Any code other than PAID, such as UNPAID, reports 1.
		PayAndroidApi.nativePayResultToCPP(code == Purchase.PAID ? 0 : 1);
	}
}
