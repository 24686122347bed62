package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for OkGo's HttpParams: ordered request parameters, each key with one or more values. */
public class HttpParams {
    /**
     * Only text parameters are kept here; OkGo's HttpParams also holds a fileParamsMap of files
     * for multipart upload.
     */
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    public HttpParams(String key, String value) {
        put(key, value);
    }

    /** Copies every key of params, replacing the values held under that key. */
    public void put(HttpParams params) {
        if (params == null) return;
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            urlParamsMap.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    public void put(Map<String, String> params, boolean... isReplace) {
        if (params == null) return;
        for (Map.Entry<String, String> e : params.entrySet()) put(e.getKey(), e.getValue(), isReplace);
    }

    /** Replaces the key's values unless isReplace is given as false, which adds another value. */
    public void put(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return;
        List<String> values = urlParamsMap.get(key);
        if (values == null) urlParamsMap.put(key, values = new ArrayList<>());
        if (isReplace == null || isReplace.length == 0 || isReplace[0]) values.clear();
        values.add(value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, long value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, float value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, double value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, boolean value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void remove(String key) {
        urlParamsMap.remove(key);
    }

    public void clear() {
        urlParamsMap.clear();
    }

    @Override
    public String toString() {
        return urlParamsMap.toString();
    }
}
