package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo 3's OkGo: holds the OkHttp client, the common params every new request starts
 * with, the default cache mode, time and retry count, and an in-memory response cache; cancels
 * calls by tag.
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient;
    private HttpParams commonParams;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private int retryCount = 3;
    private final Map<String, Object[]> cache = new ConcurrentHashMap<>();
    private final Set<Call> calls = ConcurrentHashMap.newKeySet();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) okHttpClient = new OkHttpClient();
        return okHttpClient;
    }

    public OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** Milliseconds a cached response stays valid; -1 keeps it forever. */
    public OkGo setCacheTime(long time) {
        cacheTime = time < -1 ? -1 : time;
        return this;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public OkGo setRetryCount(int count) {
        retryCount = Math.max(0, count);
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** Copies the given params into the common params; later values of a key replace earlier ones. */
    public synchronized OkGo addCommonParams(HttpParams params) {
        if (commonParams == null) commonParams = new HttpParams();
        commonParams.put(params);
        return this;
    }

    public synchronized HttpParams getCommonParams() {
        return commonParams;
    }

    /** Calls sent by a request whose callback has not run yet. */
    public Set<Call> getLiveCalls() {
        return calls;
    }

    /** Cancels the calls tagged with tag, also those whose reply waits for the main thread. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public void cancelAll() {
        for (Call call : calls) call.cancel();
    }

    public String readCache(String key, long maxAge) {
        Object[] entry = cache.get(key);
        if (entry == null) return null;
        if (maxAge >= 0 && System.currentTimeMillis() - (Long) entry[0] > maxAge) {
            cache.remove(key);
            return null;
        }
        return (String) entry[1];
    }

    public void saveCache(String key, String body) {
        cache.put(key, new Object[]{System.currentTimeMillis(), body});
    }
}
