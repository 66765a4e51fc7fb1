// Xiaomi game SDK stand-in.
package com.xiaomi.gamecenter.sdk.entry;

public enum PayMode {
	custom
}
