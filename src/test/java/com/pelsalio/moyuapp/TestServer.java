package com.pelsalio.moyuapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.server.ApiServer;
import com.pelsalio.moyuapp.utils.Shareds;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Starts the stand-in API server once per JVM and points the app at it (moyu.api.host); call
 * get() before the app first touches ApiPaths (in @BeforeClass). Also signs in as a user would.
 */
public final class TestServer {
    private static ApiServer server;

    private TestServer() {
    }

    public static synchronized ApiServer get() {
        if (server == null) {
            try {
                server = ApiServer.start(0, System.getProperty("moyu.api.data"));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("moyu.api.host", server.getHost());
        }
        return server;
    }

    /** Signs in with the phone through SEND_CODE / PHONE_LOGIN and stores the session as the login screen does. */
    public static void signIn(String phone) throws InterruptedException {
        OkGo.<LzyResponse<Object>>post(ApiPaths.SEND_CODE).params("phone", phone)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                    }
                });
        idle();
        OkGo.<LzyResponse<LoginBean>>post(ApiPaths.PHONE_LOGIN).params("phone", phone)
                .params("captcha", get().codeFor(phone))
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        LoginBean login = response.body().data;
                        Shareds.getInstance().setUserId(login.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(login.getUser_info());
                        Shareds.getInstance().setImAccount(login.getIm_info().getIm_account());
                        Shareds.getInstance().setIm_Token(login.getIm_info().getIm_token());
                        Shareds.getInstance().setToken(login.getToken());
                    }
                });
        idle();
    }

    /** Runs an IM client query and returns what its callback got. */
    public static <T> T ask(Consumer<RongIMClient.ResultCallback<T>> query) throws InterruptedException {
        List<T> box = new ArrayList<>();
        query.accept(new RongIMClient.ResultCallback<T>() {
            @Override
            public void onSuccess(T t) {
                box.add(t);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        idle();
        return box.get(0);
    }

    /** Runs the main looper until the app's requests to the server have answered. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
