// Xiaomi game SDK stand-in: it answers with what a test set, else -102 (no sign-in) and
// -18003 (unpaid).
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.*;

public class MiCommplatform {
	
	private static MiCommplatform instance;
	public MiAppInfo appInfo;
	public int loginCode = -102;
	public MiAccountInfo account;
	public int payCode = -18003;
	
	public static void Init(Context context, MiAppInfo appInfo) {
		instance = new MiCommplatform();
		instance.appInfo = appInfo;
	}
	
	public static MiCommplatform getInstance() {
		return instance;
	}
	
	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		// Answers at once, where the real SDK first shows its sign-in screen.
		listener.finishLoginProcess(loginCode, account);
	}
	
	public void miUniPayOnline(Activity activity, MiBuyInfoOnline info, OnPayProcessListener listener) {
		listener.finishPayProcess(payCode);
	}
}
