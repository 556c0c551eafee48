// Stand-in for the MM billing SDK's listener: what Purchase calls back.
package mm.purchasesdk;

public interface OnPurchaseListener {
	void onInitFinish();

	void onBillingFinish(int code);
}
