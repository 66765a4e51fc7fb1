// Xiaomi game SDK stand-in.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
	
	public int appId;
	public String appKey;
	public MiGameType appType;
	public PayMode payMode;
	
	public void setAppId(int appId) {
		this.appId = appId;
	}
	
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	
	public void setAppType(MiGameType appType) {
		this.appType = appType;
	}
	
	public void setPayMode(PayMode payMode) {
		this.payMode = payMode;
	}
}
