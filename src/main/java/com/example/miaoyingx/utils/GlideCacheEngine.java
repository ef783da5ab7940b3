package com.example.miaoyingx.utils;

/**
 * The picture picker's cache engine. The served PictureSelector (v2.7.3-rc10) has no cache-engine
 * hook (no loadCacheResourcesCallback): it reads its images through GlideEngine, so this only
 * gives the one instance that the pickers' callers create.
 */
public class GlideCacheEngine {

    private static GlideCacheEngine instance;

    public static GlideCacheEngine createCacheEngine() {
        if (instance == null) {
            instance = new GlideCacheEngine();
        }
        return instance;
    }

    private GlideCacheEngine() {
    }
}
