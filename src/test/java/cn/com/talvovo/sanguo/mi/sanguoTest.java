/*
 * Robolectric tests that start the sanguo activity with fixed device identifiers and then check
 * what it leaves behind: the app info it passes to MiCommplatform, its notice dialog, its update
 * intent, and the lines it logs under the "game" tag for login and payment results. launch sets
 * the phone IDs and Android ID before setup() drives the activity lifecycle, so they are in place
 * when the activity is created. Each test calls one JNI-facing method and reads the result back
 * through Robolectric shadows or gameLog. The stubbed platform answers with whatever loginCode,
 * account and payCode a test writes, so tests change those fields between calls.
 */
package cn.com.talvovo.sanguo.mi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class sanguoTest {
	
	/**
	 * The identifiers are written on the not-yet-created activity, so they exist by the time
	 * setup() runs create, start and resume.
	 */
	private sanguo launch() {
		ActivityController<sanguo> controller = Robolectric.buildActivity(sanguo.class);
		TelephonyManager tm = controller.get().getBaseContext().getSystemService(TelephonyManager.class);
		shadowOf(tm).setDeviceId("1");
		shadowOf(tm).setSimSerialNumber("2222222");
		Settings.Secure.putString(controller.get().getContentResolver(), Settings.Secure.ANDROID_ID, "3");
		return controller.setup().get();
	}
	
	/**
	 * Joins every message logged under the "game" tag in order, each followed by ";", so two
	 * entries give "a;b;". Nothing logged gives "".
	 */
	private String gameLog() {
		String log = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) {
			log += item.msg + ";";
		}
		return log;
	}
	
	@Test
	public void starts() {
		assertEquals(launch(), sanguo.getInstance());
		// "3", "1" and "2222222" hash to 51, 49 and 0xad21f572
		assertEquals("00000000-0000-0033-0000-0031ad21f572", sanguo.getMyUUIDForJNI());
		MiAppInfo info = MiCommplatform.getInstance().appInfo;
		assertEquals(16678, info.appId);
		// The expected key is read from the SANGUO_APP_SECRET environment variable, or "" when it
		// is unset, so the assertion follows that variable.
		assertEquals(System.getenv().getOrDefault("SANGUO_APP_SECRET", ""), info.appKey);
		assertEquals(MiGameType.online, info.appType);
		assertEquals(PayMode.custom, info.payMode);
	}
	
	@Test
	public void showsNotice() {
		launch().showNoticeForJNI("hi");
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("公告", dialog.getTitle());
		assertEquals("hi", dialog.getMessage());
	}
	
	@Test
	public void opensUpdate() {
		sanguo activity = launch();
		activity.gotoUpdateAppForJNI("http://localhost/a.apk");
		Intent it = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, it.getAction());
		assertEquals("http://localhost/a.apk", it.getDataString());
	}
	
	@Test
	public void logsIn() {
		sanguo activity = launch();
		// The first call meets the stub default -102 and should log "login 2" with empty id and
		// session. The second call, with code 0 and account 42/"s1", should log "login 1 42 s1".
		activity.loginForJNI();
		MiCommplatform.getInstance().loginCode = 0;
		MiCommplatform.getInstance().account = new MiAccountInfo(42, "s1");
		activity.loginForJNI();
		assertEquals("login 2  ;login 1 42 s1;", gameLog());
	}
	
	@Test
	public void pays() {
		sanguo activity = launch();
		// The first payment meets the stub default -18003 and should log status 3. The loop
		// expects 0 to log 1, -18004 to log 2 and -18006 to log 4, while -1 adds no log line.
		activity.payForJNI("o", "", 6);
		for (int code : new int[] {0, -18004, -18006, -1}) {
			MiCommplatform.getInstance().payCode = code;
			activity.payForJNI("o" + code, "", 6);
		}
		assertEquals("pay 3 o;pay 1 o0;pay 2 o-18004;pay 4 o-18006;", gameLog());
	}
}
