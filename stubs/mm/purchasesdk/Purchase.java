// Stand-in for China Mobile's MM billing SDK: it takes no money, and every order answers unpaid.
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

public class Purchase {
	public static final int PAID = 0, UNPAID = 1;
	private static final Purchase INSTANCE = new Purchase();

	public static Purchase getInstance() {
		return INSTANCE;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish();
	}

	public void order(Context context, String payCode, OnPurchaseListener listener) {
		Log.i("Purchase", "order " + payCode);
		listener.onBillingFinish(UNPAID);
	}
}
