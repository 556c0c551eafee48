/*
 * Drives the activity under Robolectric and checks launch, lifecycle forwarding and purchase flows
 * through the messages that the analytics, billing and native-bridge classes log under their tags.
 */
package com.pelvonex.tower;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.stream.Collectors;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TowerDefendTest {
	/**
	 * JUnit makes a new instance per test, so each test gets a freshly created activity.
	 */
	private final ActivityController<TowerDefend> controller = Robolectric.buildActivity(TowerDefend.class).create();

	private static String log(String tag) {
		// Joins the messages logged under the tag with semicolons, giving an empty string if there
		// are none.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining(";"));
	}

	private static void buy(int payId, int button) {
		TowerDefend.Purchase(payId);
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Drains anything the click posted to the main looper so its effects land before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchShowsProgressUntilBillingInitFinishes() {
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("请稍候.....", shadowOf(progress).getMessage());
		assertTrue(progress.isShowing());
		// Init reported completion during create, but the dismissal waits in the main looper's
		// queue until this idle runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(progress.isShowing());
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void pauseAndResumeReachMobileAgent() {
		controller.start().resume().pause();
		assertEquals("onResume;onPause", log("MobileAgent"));
	}

	@Test
	public void confirmedPurchaseOrdersAndReportsUnpaid() {
		buy(2, AlertDialog.BUTTON_POSITIVE);
		assertEquals("order 30000900761503", log("Purchase"));
		// The result is 1 because the billing answers every order unpaid.
		assertEquals("result 1", log("PayAndroidApi"));
	}

	@Test
	public void cancelReportsOneWithoutOrder() {
		buy(0, AlertDialog.BUTTON_NEGATIVE);
		// Cancelling places no order, so nothing is logged under Purchase.
		assertEquals("", log("Purchase"));
		assertEquals("result 1", log("PayAndroidApi"));
	}

	@Test
	public void unconfirmedIdOrdersAtOnce() {
		// This id needs no confirmation click, and the order is logged immediately.
		TowerDefend.Purchase(7);
		assertEquals("order 30000900761507", log("Purchase"));
	}

	@Test
	public void paidAnswerReportsZero() {
		// A null context and handler suffice because onBillingFinish touches neither.
		new IAPListener(null, null).onBillingFinish(Purchase.PAID);
		assertEquals("result 0", log("PayAndroidApi"));
	}
}
