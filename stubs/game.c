// Stand-in for libgame, the game's native code: the secret comes from SANGUO_APP_SECRET,
// and the results that reach the game are logged under the tag "game".
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static void logGame(JNIEnv *env, const char *kind, jint result, jstring a, jstring b) {
	const char *x = (*env)->GetStringUTFChars(env, a, NULL);
	const char *y = b ? (*env)->GetStringUTFChars(env, b, NULL) : NULL;
	char text[512];
	snprintf(text, sizeof text, y ? "%s %d %s %s" : "%s %d %s", kind, result, x, y);
	(*env)->ReleaseStringUTFChars(env, a, x);
	if (y) (*env)->ReleaseStringUTFChars(env, b, y);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT jstring JNICALL Java_cn_com_talvovo_sanguo_mi_sanguo_getAppSecret(JNIEnv *env, jclass c) {
	const char *secret = getenv("SANGUO_APP_SECRET");
	return (*env)->NewStringUTF(env, secret ? secret : "");
}

JNIEXPORT void JNICALL Java_cn_com_talvovo_sanguo_mi_sanguo_callbackLoginFor2dx(JNIEnv *env, jclass c, jint result, jstring oid, jstring sessionId) {
	logGame(env, "login", result, oid, sessionId);
}

JNIEXPORT void JNICALL Java_cn_com_talvovo_sanguo_mi_sanguo_callbackPayFor2dx(JNIEnv *env, jclass c, jint result, jstring orderId) {
	logGame(env, "pay", result, orderId, NULL);
}
