/*
 * Manages the greeting texts. The list comes from GREETING_LIST when the screen opens. The add
 * action posts a trimmed, non-empty text of type text to GREETING_ADD. Both requests go through
 * load, which treats the answer as the whole current list and redraws it from scratch.
 */
package com.pelsalio.moyuapp.ui.message.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.eventbean.ChatAutoBean;
import com.pelsalio.moyuapp.ui.common.TitleActivity;
import com.pelsalio.moyuapp.utils.ToastUtil;

import java.util.List;

/**
 * The greetings a woman's chat opens with (START_CHAT's autoMsgs): lists them and adds a text one.
 */
public class SayHelloSettingActivity extends TitleActivity {
    private LinearLayout llList;
    private EditText edtContent;

    /** GREETING_LIST's and GREETING_ADD's answer: my greetings. */
    static class Greetings {
        List<ChatAutoBean> list;
    }

    @Override
    protected String getTitleText() {
        return "打招呼设置";
    }

    @Override
    protected void init() {
        super.init();
        getLayoutInflater().inflate(R.layout.activity_say_hello_setting, getBody());
        llList = findViewById(R.id.ll_list);
        edtContent = findViewById(R.id.edt_content);
        setAction("添加", v -> {
            String text = edtContent.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtil.showToast("请输入打招呼内容");
                return;
            }
            // The field clears before the request returns, so a failed add loses the typed text.
            edtContent.setText("");
            load(OkGo.<LzyResponse<Greetings>>post(ApiPaths.GREETING_ADD).params("msg_type", "text").params("content", text));
        });
    }

    @Override
    protected void initData() {
        // The bare post takes its response type from load's parameter through Java's type
        // inference.
        load(OkGo.post(ApiPaths.GREETING_LIST));
    }

    private void load(PostRequest<LzyResponse<Greetings>> request) {
        request.tag(this).execute(new JsonCallback<LzyResponse<Greetings>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Greetings>> response) {
                // Old rows are cleared first, so each answer replaces the list rather than adding
                // to it.
                llList.removeAllViews();
                for (ChatAutoBean greeting : response.body().data.list) {
                    TextView row = new TextView(SayHelloSettingActivity.this);
                    // Padding is in pixels: 24 above and 24 below each row.
                    row.setPadding(0, 24, 0, 24);
                    row.setText(greeting.getContent());
                    llList.addView(row);
                }
            }
        });
    }
}
