package com.pelsalio.moyuapp.callback;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * OkGo callback that parses the reply with Gson into the type argument the subclass gives
 * (LzyResponse&lt;X&gt; or raw LzyResponse). A reply whose res_code is not LzyResponse.SUCCESS
 * fails with a MyServerException carrying res_code, res_info and the parsed data. By default
 * onError shows res_info (or a network-error text) as a toast; JsonCallback(false) leaves the
 * message to the caller.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private static final Gson GSON = new Gson();
    private final boolean showToast;

    public JsonCallback() {
        this(true);
    }

    public JsonCallback(boolean showToast) {
        this.showToast = showToast;
    }

    /** The type argument given to JsonCallback by the nearest generic superclass declaration. */
    private Type responseType() {
        Class<?> c = getClass();
        while (c.getSuperclass() != JsonCallback.class) c = c.getSuperclass();
        Type type = c.getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : LzyResponse.class;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
        Type type = responseType();
        JsonElement code = json.get("res_code");
        if (code != null && code.getAsInt() != LzyResponse.SUCCESS) {
            JsonElement info = json.get("res_info");
            Object data = null;
            try {
                Object parsed = GSON.fromJson(json, type);
                if (parsed instanceof LzyResponse) data = ((LzyResponse<?>) parsed).data;
            } catch (RuntimeException ignored) {
                // a payload that does not fit the type is left out
            }
            throw new MyServerException(code.getAsInt(), info == null || info.isJsonNull() ? "" : info.getAsString(), data);
        }
        return GSON.fromJson(json, type);
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        Throwable e = response.getException();
        String msg = e instanceof MyServerException ? ((MyServerException) e).getMsg() : "网络异常，请稍后重试";
        if (showToast && !TextUtils.isEmpty(msg) && OkGo.getInstance().getContext() != null) {
            Toast.makeText(OkGo.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
