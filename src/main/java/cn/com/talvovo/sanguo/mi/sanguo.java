/*
 * Runs a Cocos2d-x activity that connects the native game library to the Xiaomi game center SDK.
 * onCreate stores the instance in a static field, computes a device UUID, and initializes the SDK
 * with a key returned by native code. The static getters expose that instance and UUID, and the
 * login and pay methods report SDK outcomes back through native callbacks as small integer result
 * codes.
 */
package cn.com.talvovo.sanguo.mi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;
import com.xiaomi.gamecenter.sdk.entry.MiGameType;
import com.xiaomi.gamecenter.sdk.entry.PayMode;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;

public class sanguo extends Cocos2dxActivity{
	
	/**
	 * Assigned in onCreate, so getInstance returns null until the activity has been created.
	 */
	private static sanguo mMainApp;
    /**
     * Stays the empty string until onCreate runs getMyUUID, so getMyUUIDForJNI returns "" before
     * then.
     */
    private static String uuid_global = "";

	static {
		// Loaded in the static initializer so the library is present before any native method
		// below is first called.
		System.loadLibrary("game");
	}
	
	private native static String getAppSecret();
	
	private native static void callbackLoginFor2dx(int result, String oid, String sessionId);
	
	private native static void callbackPayFor2dx(int result, String orderId);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mMainApp = this;
		
		// Computed before SDK init; the telephony and settings lookups need a live Context, so
		// this cannot run in the static field initializer.
		uuid_global = getMyUUID();
		
		//初始化sdk
		String appsecret = getAppSecret();
		MiAppInfo appInfo = new MiAppInfo();  
        appInfo.setAppId(16678);  
        appInfo.setAppKey(appsecret);  
        appInfo.setAppType(MiGameType.online);
        appInfo.setPayMode(PayMode.custom);
        MiCommplatform.Init(this, appInfo);
	}
	
	public static Object getInstance() {
		return mMainApp;
	}

    public static String getMyUUIDForJNI() {
        return uuid_global;
    }

	public String getMyUUID(){  
	    TelephonyManager tm = (TelephonyManager) this.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE); 
	    // Concatenating with "" turns a null result into the string "null", so the hashCode calls
	    // below never see null.
	    String tmDevice = "" + tm.getDeviceId();
	    String tmSerial = "" + tm.getSimSerialNumber();
	    String androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(),     
	    		            android.provider.Settings.Secure.ANDROID_ID);
	    // The UUID packs three hashes: the Android ID hash fills the high 64 bits, and the
	    // device-ID hash (shifted left 32) ORed with the unsigned SIM-serial hash fills the low 64.
	    UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xFFFFFFFFL));
	    return deviceUuid.toString();
	}
	
	public void showNoticeForJNI(String msg) {
		String title = "公告";
		showDialog(title, msg);
	}
	
	/**
	 * Opens the URL with any app that handles ACTION_VIEW; startActivity throws
	 * ActivityNotFoundException if none does.
	 */
	public void gotoUpdateAppForJNI(String url) {
		Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);
	}
	
	public void loginForJNI() {
		Log.d("jni", "loginForJNI---");
		//调用小米SDK登录
		MiCommplatform.getInstance().miLogin(sanguo.this, new OnLoginProcessListener() {
			
			@Override
			public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
				Log.d("jni", "finishLoginProcess---" + code);
				// SDK result code: 0 is success, every other code reports failure
				switch (code) {
				case 0:
					Log.d("jni", "login---ok");
					long uid = accountInfo.getUid();
				    Log.d("jni", "login---uid=" + uid);
				    String session = accountInfo.getSessionId();
				    // The numeric uid is sent as a string; result 1 means success, while every
				    // failure code, including the listed ones, sends 2 with empty strings.
				    callbackLoginFor2dx(1, uid+"", session);
					break;
				case -102:
					callbackLoginFor2dx(2, "", "");
					break;
				case -18006:
					callbackLoginFor2dx(2, "", "");
					break;
				case -12:
					callbackLoginFor2dx(2, "", "");
					break;
				default:
					callbackLoginFor2dx(2, "", "");
					break;
				}
				
			}
		});
	}
	
	public void payForJNI(String orderNo, String info, int mibi) {
		Log.d("jni", "payForJNI---" + orderNo+ " | " + info+ " | " + mibi);
		//支付 sdk
		MiBuyInfoOnline online = new MiBuyInfoOnline();
		online.setCpOrderId(orderNo);
		online.setCpUserInfo(info);
		online.setMiBi(mibi);
		MiCommplatform.getInstance().miUniPayOnline(this, online, new OnPayProcessListener() {
			
			@Override
			public void finishPayProcess(int code) {
				Log.d("jni", "finishPayProcess---" + code);
				// SDK result codes are mapped to the game's pay result values
				switch (code) {
				case 0:
					callbackPayFor2dx(1, orderNo);
					break;
				case -18004:
					callbackPayFor2dx(2, orderNo);
					break;
				case -18003:
					callbackPayFor2dx(3, orderNo);
					break;
				case -18006:
					callbackPayFor2dx(4, orderNo);
					break;

				// Any other code sends no callback, so the native side gets no result for that
				// order.
				default:
					break;
				}
			}
		});
	}
}
