package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

/**
 * Stand-in for OkGo's base Request: collects url, tag, cache settings and params (OkGo's common
 * params first), sends the call through the real OkHttp client set on OkGo, and reports to the
 * callback on the Android main thread. A call cancelled by tag reports nothing.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected CacheMode cacheMode;
    protected String cacheKey;
    protected long cacheTime;
    protected int retryCount;
    protected final HttpParams params = new HttpParams();
    protected final okhttp3.Headers.Builder headers = new okhttp3.Headers.Builder();

    public Request(String url) {
        this.url = url;
        OkGo go = OkGo.getInstance();
        // Only OkGo's common params are copied here; the real OkGo Request constructor also adds
        // OkGo's common headers, which this stub never sends.
        params.put(go.getCommonParams());
        cacheMode = go.getCacheMode();
        cacheTime = go.getCacheTime();
        retryCount = go.getRetryCount();
    }

    /** The OkHttp request for these params, without tag. */
    protected abstract okhttp3.Request.Builder generateRequest();

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        this.params.put(params, isReplace);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, float value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public HttpParams getParams() {
        return params;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** The cache key: the one set, else the url with its params as a query. */
    public String getCacheKey() {
        if (cacheKey != null) return cacheKey;
        StringBuilder key = new StringBuilder(url);
        char sep = url.indexOf('?') < 0 ? '?' : '&';
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) {
                key.append(sep).append(e.getKey()).append('=').append(v);
                sep = '&';
            }
        }
        return key.toString();
    }

    /** Sends the request without a callback, on the calling thread. */
    public okhttp3.Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest().tag(tag).build()).execute();
    }

    public void execute(Callback<T> callback) {
        // onStart runs at once on the calling thread here, whereas real OkGo posts onStart to the
        // main thread before it builds the call.
        callback.onStart(this);
        Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest().tag(tag).build());
        } catch (RuntimeException e) {
            deliver(callback, null, Response.error(false, null, null, e), true);
            return;
        }
        String key = getCacheKey();
        boolean onlyCache = cacheMode == CacheMode.IF_NONE_CACHE_REQUEST;
        if ((onlyCache || cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) && fromCache(call, callback, key, onlyCache) && onlyCache) return;
        enqueue(call, callback, key, 0);
    }

    private boolean usesCache() {
        return cacheMode != null && cacheMode != CacheMode.NO_CACHE && cacheMode != CacheMode.DEFAULT;
    }

    /** Hands a cached body to onCacheSuccess; false when there is none or it does not convert. */
    private boolean fromCache(Call call, Callback<T> callback, String key, boolean finish) {
        String cached = OkGo.getInstance().readCache(key, cacheTime);
        if (cached == null) return false;
        try {
            okhttp3.Response raw = new okhttp3.Response.Builder().request(call.request())
                    .protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, cached)).build();
            deliver(callback, call, Response.success(true, callback.convertResponse(raw), call, raw), finish);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    private void enqueue(Call call, Callback<T> callback, String key, int tries) {
        OkGo.getInstance().getLiveCalls().add(call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (c.isCanceled()) {
                    OkGo.getInstance().getLiveCalls().remove(c);
                } else if (e instanceof SocketTimeoutException && tries < retryCount) {
                    OkGo.getInstance().getLiveCalls().remove(c);
                    enqueue(c.clone(), callback, key, tries + 1);
                } else if (cacheMode != CacheMode.REQUEST_FAILED_READ_CACHE || !fromCache(c, callback, key, true)) {
                    deliver(callback, c, Response.error(false, c, null, e), true);
                }
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) throw new IOException("HTTP " + raw.code() + " " + raw.message());
                    okhttp3.Response converted = raw;
                    String body = null;
                    if (usesCache()) {
                        body = raw.body().string();
                        converted = raw.newBuilder().body(ResponseBody.create(raw.body().contentType(), body)).build();
                    }
                    T result = callback.convertResponse(converted);
                    if (body != null) OkGo.getInstance().saveCache(key, body);
                    deliver(callback, c, Response.success(false, result, c, raw), true);
                } catch (Throwable e) {
                    deliver(callback, c, Response.error(false, c, raw, e), true);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliver(Callback<T> callback, Call call, Response<T> response, boolean finish) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (finish && call != null) OkGo.getInstance().getLiveCalls().remove(call);
            if (call != null && call.isCanceled()) return;
            if (!response.isSuccessful()) callback.onError(response);
            else if (response.isFromCache()) callback.onCacheSuccess(response);
            else callback.onSuccess(response);
            if (finish) callback.onFinish();
        });
    }

    protected HttpUrl httpUrl() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("bad url: " + url);
        return parsed;
    }
}
