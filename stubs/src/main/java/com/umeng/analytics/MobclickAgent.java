package com.umeng.analytics;

/**
 * Plain stand-in for the Umeng analytics SDK (see UMConfigure): accepts its calls, sends nothing.
 */
public final class MobclickAgent {
    public enum PageMode { AUTO }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
