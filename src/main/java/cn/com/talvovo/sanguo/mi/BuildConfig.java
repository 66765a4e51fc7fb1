package cn.com.talvovo.sanguo.mi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
