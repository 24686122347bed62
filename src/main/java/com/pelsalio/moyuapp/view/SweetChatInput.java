/*
 * Chat input bar that swaps between the soft keyboard, a voice-recording panel, an emoji panel and
 * a GIF view, and sends text, voice, media, gifts and calls through a ChatView supplied by the
 * host. switchMode is the hub: the edit field's focus and click listeners, the button handler and
 * setInputMode all call it, and it sets panel visibility, the window's soft-input mode and the
 * inputMode field together. Voice recording runs from the CircleButtonView listener into a shared
 * recorder and player, whose callbacks post view updates through circleButton so they run on the
 * main thread. setChatBean supplies lock entries that hide buttons or divert actions to a
 * HeartNoteDialog. The host must call setChatView before any send, call or panel path that uses
 * chatView, and call release when done.
 */
package com.pelsalio.moyuapp.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.message.ChatBean;
import com.pelsalio.moyuapp.bean.message.ChatLockBean;
import com.pelsalio.moyuapp.bean.message.QuickTextBean;
import com.pelsalio.moyuapp.chat.view.ChatView;
import com.pelsalio.moyuapp.dialog.HeartNoteDialog;
import com.pelsalio.moyuapp.dialog.QuickTopicDialog;
import com.pelsalio.moyuapp.dialog.SelectMediaPop;
import com.pelsalio.moyuapp.ui.gift.fragment.GiftDialog;
import com.pelsalio.moyuapp.ui.message.fragment.EmojiFragment;
import com.pelsalio.moyuapp.utils.AppUtil;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.PUtil;
import com.pelsalio.moyuapp.utils.SharedsOtherInfo;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.utils.mediaRecorderUtil.MediaPlayerUtils;
import com.pelsalio.moyuapp.utils.mediaRecorderUtil.MediaRecorderUtilsAmr;
import com.pelsalio.moyuapp.utils.mediaRecorderUtil.StateAudioObjUtils;
import com.vanniktech.emoji.EmojiEditText;

import java.io.File;

/**
 * Inflates sweet_chat_input into itself and acts as its own text watcher, click listener, recorder
 * listener and player listener, so every callback lands on this instance.
 */
public class SweetChatInput extends RelativeLayout implements TextWatcher, View.OnClickListener, MediaRecorderUtilsAmr.OnMediaRecorderDisposeInterfa, MediaPlayerUtils.OnMediaPlayerUtilsInterfa {

    private static final String TAG = SweetChatInput.class.getSimpleName() + " -->> ";

    /**
     * Current mode, compared by switchMode with the requested one: asking for VOICE or EMOTICON
     * while already in it, with the keyboard hidden, toggles back instead of doing nothing.
     */
    private InputMode inputMode = InputMode.NONE;
    private LinearLayout emoticonPanel, voicePanel, gifsPanel;

    /**
     * Set by initEmojiPager on first use, so the emoji pager's adapter is created only once.
     */
    private boolean emojiPagerReady;

    private EmojiEditText inputEdit;
    /**
     * True when the field holds at least one non-whitespace character; it picks the send icon in
     * updateSendButton.
     */
    private boolean hasText;
    private ImageView sendButton;
    private ImageButton emoticonButton;
    private ViewPager emojiPager;
    private ImageButton keyboardButton;
    private ImageView voiceButton;
    private ImageView quickButton;

    private FragmentActivity activity;
    private FragmentManager fragmentManager;
    private KeyboardLayout keyboardLayout;
    private LinearLayout textPanel;
    private ChatView chatView;

    private ImageView callVideoButton, callSoundButton;

    private GiftDialog giftDialog;

    private ImageView imageButton;
    private ImageView giftButton;
    private ChatBean chatBean;

    private CircleButtonView circleButton;
    private TextView timeBottomText;
    private ImageView deleteVoiceButton;
    private ImageView sendVoiceButton;
    private TextView listenHintText;
    private LineWaveVoiceView waveView;

    private SelectMediaPop selectMediaPop;

    // 聊天锁
    private ChatLockBean videoLock;
    /**
     * Together with videoLock above, these are filled by updateChatLocks from the chat bean's
     * functions. A lock whose getLocked() is 1 makes its action open a HeartNoteDialog instead of
     * running, and a null lock means no restriction.
     */
    private ChatLockBean imageLock;
    private ChatLockBean videoCallLock;
    private ChatLockBean voiceCallLock;

    private QuickTextBean quickBean;

    private Context context;
    /**
     * One code is shared by the audio, camera and storage requests, so a result handler in the
     * activity cannot tell them apart by code alone.
     */
    private final int requestCode = 100;

    private MediaRecorderUtilsAmr voiceRecorder;
    /**
     * Set only in onMediaRecorderOK to the saved file's path; resetRecord hands it to
     * chatView.sendVoice and onStartPlay plays it.
     */
    private String voicePath;
    /**
     * Latest value from onMediaRecorderTime, shown with an "s" suffix; onMediaPlayerTime counts
     * down from it during playback.
     */
    private int voiceDuration;
    /**
     * Relative folder that getVoiceSavePath appends to external storage or, if that is not
     * mounted, to the app cache dir.
     */
    private static final String VOICE_DIR_NAME = "moyu/voice";
    private final String voiceFilePrefix = "moyuvoice";
    /**
     * Extra pixels of vertical slack in isOutOfBounds, above and below the view; the horizontal
     * range gets none.
     */
    private static final int TOUCH_MARGIN = 50;
    /**
     * targetId, chatUserId and targetNickName are passed unchanged to GiftDialog.showDialog.
     */
    private String targetId = "";
    private int chatUserId = 0;
    private String targetNickName;
    private int sendCount = 0;

    /**
     * Layout inflation must come before init, because findViews looks the children up inside this
     * view.
     */
    public SweetChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.sweet_chat_input, this);
        init();
    }


    /**
     * findViews must run first: bindClickListeners and every listener below use the fields it
     * fills.
     */
    private void init() {
        findViews();
        bindClickListeners();

        // The recorder comes from StateAudioObjUtils, is pointed at the voice folder with the file
        // prefix, and reports back to this view.
        voiceRecorder = StateAudioObjUtils.getRecorderUtilsAmr(getContext())
                .init(getVoiceSavePath(getContext(), VOICE_DIR_NAME), voiceFilePrefix)
                .setOnMediaRecorderDisposeInterfa(this);
        // Registers this view on the shared player; release sets the listener back to null.
        MediaPlayerUtils.getMediaPlayerUtils()
                .setOnMediaPlayerUtilsInterfa(this);

        circleButton.setOnStatusChangeListener(new CircleButtonView.StatusChangeListener() {
            @Override
            public void onProgress(int progress) {

            }

            // Pressing the circle button resets the timer to 0s, hides the hint and starts a new
            // recording.
            @Override
            public void onStart() {
                timeBottomText.setVisibility(VISIBLE);
                timeBottomText.setText("0s");
                listenHintText.setVisibility(INVISIBLE);
                voiceRecorder.startRecord(context);
            }

            @Override
            public void onFinish() {
            }

            // When pauseRecord returns true, the review controls (wave, delete, send, listen hint)
            // appear and the recording is saved; when it returns false, the button goes back to
            // idle and no controls are shown.
            @Override
            public void onStop() {
                if (voiceRecorder.pauseRecord()) {
                    waveView.setVisibility(VISIBLE);
                    deleteVoiceButton.setVisibility(VISIBLE);
                    sendVoiceButton.setVisibility(VISIBLE);
                    listenHintText.setVisibility(VISIBLE);
                    listenHintText.setText("点击试听");
                    timeBottomText.setVisibility(INVISIBLE);
                    voiceRecorder.saveRecord();
                } else {
                    circleButton.setCurState(CircleButtonView.STATE_IDLE);
                    timeBottomText.setVisibility(INVISIBLE);
                }
            }

            // Plays the last saved file; the timer is reset here, then onMediaPlayerTime rewrites
            // it as playback advances.
            @Override
            public void onStartPlay() {
                MediaPlayerUtils.getMediaPlayerUtils()
                        .play(getContext(), voicePath);

                timeBottomText.setVisibility(VISIBLE);
                listenHintText.setVisibility(INVISIBLE);
                timeBottomText.setText("0s");
                waveView.startPlay();
            }

            @Override
            public void onStopPlay() {
                MediaPlayerUtils.getMediaPlayerUtils().stop();
                waveView.stopPlay();
            }
        });

        // Emoji glyphs are drawn at 20dp, converted to pixels for the current screen.
        inputEdit.setEmojiSize(PUtil.dip2px(20));
        inputEdit.addTextChangedListener(this);

        // Focus switches to TEXT only when focus is gained; the click listener below also covers
        // taps on a field that already has focus, where no focus change fires.
        inputEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    switchMode(InputMode.TEXT);
                }
            }
        });
        inputEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMode(InputMode.TEXT);
            }
        });
        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends on the IME send action or a hardware Enter (on its key down only). event is
                // null for soft-keyboard actions, hence the null check; returning true marks the
                // action handled.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event!=null&&event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() != KeyEvent.ACTION_UP) {
                        chatView.sendText();
                    }
                    return true;
                }
                return false;
            }
        });

        // Initial state uses the raw length, while onTextChanged trims, so prefilled text of only
        // spaces counts as text here until the first edit.
        hasText = inputEdit.getText().length() != 0;

        // Both panels take the stored keyboard height, so swapping the keyboard for a panel keeps
        // the bar at the same height.
        ViewGroup.LayoutParams params = emoticonPanel.getLayoutParams();
        params.height = SharedsOtherInfo.getInstance().getKeyboardHeight();
        emoticonPanel.setLayoutParams(params);

        ViewGroup.LayoutParams paramsVoice = voicePanel.getLayoutParams();
        paramsVoice.height = SharedsOtherInfo.getInstance().getKeyboardHeight();
        voicePanel.setLayoutParams(paramsVoice);


        // The stored height is refreshed each time the keyboard shows with a new non-zero height,
        // and both panels are resized to match.
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(boolean show, int keyboardHeight) {
                if (show) {
                    chatView.showKeyboard();
                    // Example: stored height 600, keyboard reports 780, so 780 is stored and both
                    // panels become 780 px; a report of 0 or of 600 changes nothing.
                    if ((keyboardHeight != 0) && (keyboardHeight != SharedsOtherInfo.getInstance().getKeyboardHeight())) {
                        SharedsOtherInfo.getInstance().setKeyboardHeight(keyboardHeight);

                        ViewGroup.LayoutParams params = emoticonPanel.getLayoutParams();
                        params.height = SharedsOtherInfo.getInstance().getKeyboardHeight();
                        emoticonPanel.setLayoutParams(params);

                        ViewGroup.LayoutParams paramsVoice = voicePanel.getLayoutParams();
                        paramsVoice.height = SharedsOtherInfo.getInstance().getKeyboardHeight();
                        voicePanel.setLayoutParams(paramsVoice);
                    }
                    // Focus is requested again 250 ms after the keyboard shows; the null check
                    // guards the delayed run.
                    keyboardLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (inputEdit != null) {
                                inputEdit.requestFocus();
                            }
                        }
                    }, 250);
                }
            }
        });
    }

    /**
     * The analytics event is logged on every call, even when the throttle blocks. The dialog is
     * built on first use and reused afterwards; it is shown again only when it is not already
     * showing.
     */
    private void showGiftDialog() {
        UmEvent.onEventObject("msg_gift","消息详情-送礼","送礼");
        if (AppUtil.noFastClick2()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog(activity);
                giftDialog.showDialog(targetId, chatUserId, targetNickName);
            } else if (!giftDialog.isShowing()) {
                giftDialog.showDialog(targetId, chatUserId, targetNickName);
            }
        }
    }

    /**
     * Returns without changes when there is no bean or function list. Unknown or empty types are
     * skipped, a later entry of the same type replaces an earlier one, and types missing from the
     * list keep their previous lock.
     */
    private void updateChatLocks() {
        if ((chatBean == null) || (chatBean.getFunctions() == null)) {
            return;
        }
        for (ChatLockBean chatLockBean : chatBean.getFunctions()) {
            if ((chatLockBean == null) || TextUtils.isEmpty(chatLockBean.getType())) {
                continue;
            }
            String type = chatLockBean.getType();
            int index = -1;
            // The type string becomes an index: video 0, image 1, voice_call 2, video_call 3,
            // anything else -1.
            switch (type) {
                case "video_call":
                    index = 3;
                    break;
                case "voice_call":
                    index = 2;
                    break;
                case "image":
                    index = 1;
                    break;
                case "video":
                    index = 0;
                    break;
                default:
                    break;
            }
            // Only image, voice_call and video_call have a button whose visibility follows
            // getShow() == 1; the video lock only changes what the media popup does.
            if (index == 0) {
                videoLock = chatLockBean;
            } else if (index == 1) {
                imageLock = chatLockBean;
                if (imageButton != null){
                    imageButton.setVisibility(chatLockBean.getShow() == 1 ? VISIBLE : GONE);
                }
            } else if (index == 2) {
                voiceCallLock = chatLockBean;
                if (callSoundButton != null){
                    callSoundButton.setVisibility(chatLockBean.getShow() == 1 ? VISIBLE : GONE);
                }
            } else if (index == 3) {
                videoCallLock = chatLockBean;
                if (callVideoButton != null){
                    callVideoButton.setVisibility(chatLockBean.getShow() == 1 ? VISIBLE : GONE);
                }
            }
        }
    }

    /**
     * Every listed button goes through onClick, which picks its action by view id.
     */
    private void bindClickListeners() {
        sendButton.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        giftButton.setOnClickListener(this);
        callVideoButton.setOnClickListener(this);
        callSoundButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        quickButton.setOnClickListener(this);
        emoticonButton.setOnClickListener(this);
        keyboardButton.setOnClickListener(this);
        deleteVoiceButton.setOnClickListener(this);
        sendVoiceButton.setOnClickListener(this);
    }

    /**
     * Bound to the send-voice button: it returns the recorder UI to idle, empties the player, then
     * sends voicePath and voiceDuration through chatView if one is set.
     */
    private void resetRecord() {
        f.m.b.a.d("  setRecordCheck -->> ");
        waveView.stopPlay();
        waveView.setVisibility(GONE);
        deleteVoiceButton.setVisibility(GONE);
        sendVoiceButton.setVisibility(GONE);
        listenHintText.setText("点击录音");
        timeBottomText.setText("0s");
        circleButton.setCurState(CircleButtonView.STATE_IDLE);
        MediaPlayerUtils.getMediaPlayerUtils()
                .empty();
        if (chatView != null)
            chatView.sendVoice(voicePath, voiceDuration);
    }

    /**
     * Picks the highlighted send icon when hasText is true, otherwise the plain one.
     */
    private void updateSendButton() {
        if (hasText) {
            sendButton.setImageResource(R.mipmap.send_comment_pass);
        } else {
            sendButton.setImageResource(R.mipmap.send_comment);
        }
    }

    /**
     * 选择发送图片视频
     */
    private void showSelectMediaPop() {
        // The popup is built once and reused; type 0 sends an image, any other value a video
        // unless the video lock is on.
        if (selectMediaPop == null) {
            selectMediaPop = (SelectMediaPop) new XPopup.Builder(getContext())
                    .isClickThrough(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(new SelectMediaPop(context, new SelectMediaPop.MediaSelectListener() {
                        @Override
                        public void onClick(int type) {
                            if(type==0){
                                chatView.sendImage();
                            }else if (videoLock != null && videoLock.getLocked() == 1) {
                                new HeartNoteDialog(context, 3, videoLock).show();
                            }else{
                                chatView.sendVideo();
                            }
                        }
                    }));
        }
        selectMediaPop.show();
    }

    /**
     * Shows a toast when no quick replies are set; if fragmentManager was never supplied it does
     * nothing.
     */
    private void showQuickTopicDialog() {
        if (quickBean == null) {
            ToastUtil.showToast("暂时没有快捷回复哦~");
            return;
        }
        if (fragmentManager != null) {
            QuickTopicDialog.getInstance(quickBean).show(fragmentManager);
        }
    }

    /**
     * Checks run in this order: the chat bean is loaded, the voice-call lock (HeartNoteDialog with
     * 0), then the bean's can_call flag, which must be 1 to start the call.
     */
    private void startVoiceCall() {
        UmEvent.onEventObject("msg_chat_scall","消息详情-语音通话","语音通话");
        if (chatBean == null) {
            ToastUtil.showToast(R.string.msg_error_is_loading_data);
            return;
        }

        if (voiceCallLock != null && voiceCallLock.getLocked() == 1) {
            new HeartNoteDialog(context, 0, voiceCallLock).show();
            return;
        }

        if (chatBean.getCan_call() == 1) {
            chatView.startVoiceChat();
        } else {
            ToastUtil.showToast("当前用户没有拨打权限哦");
        }
    }

    /**
     * Same order as startVoiceCall, using videoCallLock (HeartNoteDialog with 1) and the can_video
     * flag.
     */
    private void startVideoCall() {
        UmEvent.onEventObject("msg_chat_vcall","消息详情-视频通话","视频通话");
        if (chatBean == null) {
            ToastUtil.showToast(R.string.msg_error_is_loading_data);
            return;
        }

        if (videoCallLock != null && videoCallLock.getLocked() == 1) {
            new HeartNoteDialog(context, 1, videoCallLock).show();
            return;
        }

        if (chatBean.getCan_video() == 1) {
            chatView.startVideoChat();
        } else {
            ToastUtil.showToast("当前用户没有拨打权限哦");
        }
    }


    /**
     * Same image-lock check as the image button in onClick, but it opens chatView.sendImage
     * directly instead of the image/video popup.
     */
    private void sendPicture() {
        UmEvent.onEventObject("msg_picture","消息详情-发图片","发图片");
        if (imageLock != null && imageLock.getLocked() == 1) {
            new HeartNoteDialog(context, 2, imageLock).show();
            return;
        }
        chatView.sendImage();
    }

    /**
     * The parameter shadows the field: inputMode is the requested mode and this.inputMode the
     * current one. While a panel replaces the keyboard, ADJUST_NOTHING is set before the keyboard
     * hides so the window does not resize under the panel; returning to text restores
     * ADJUST_RESIZE.
     */
    private void switchMode(InputMode inputMode) {
        switch (inputMode) {
            // Keyboard up: hide it and open the voice panel. Keyboard down and already in VOICE:
            // reopen the keyboard and restore the text layout. Otherwise: open the voice panel
            // directly.
            case VOICE:
                gifsPanel.setVisibility(GONE);
                if (keyboardLayout.isKeyboardActive()) {
                    ((Activity)keyboardLayout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(inputEdit.getApplicationWindowToken(), 0);

                    voicePanel.setVisibility(VISIBLE);
                    voiceButton.setImageResource(R.mipmap.chat_voice_pass);
                    this.inputMode = InputMode.VOICE;
                } else {
                    // Second VOICE request: the keyboard is asked to show at once, the panels
                    // change 250 ms later, and the mode is marked TEXT immediately.
                    if (inputMode == this.inputMode) {
                        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(inputEdit, InputMethodManager.SHOW_IMPLICIT);
                        keyboardLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                textPanel.setVisibility(VISIBLE);
                                voicePanel.setVisibility(GONE);
                                voiceButton.setImageResource(R.mipmap.iv_chat_rvoice);
                                emoticonPanel.setVisibility(GONE);
                                keyboardButton.setVisibility(GONE);
                                voiceButton.setVisibility(View.VISIBLE);
                                emoticonButton.setVisibility(View.VISIBLE);
                                ((Activity)keyboardLayout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            }
                        }, 250);
                        this.inputMode = InputMode.TEXT;
                    } else {
                        ((Activity)keyboardLayout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                        emoticonPanel.setVisibility(GONE);
                        keyboardButton.setVisibility(GONE);
                        voiceButton.setVisibility(View.VISIBLE);
                        emoticonButton.setVisibility(View.VISIBLE);
                        voicePanel.setVisibility(VISIBLE);
                        voiceButton.setImageResource(R.mipmap.chat_voice_pass);
                        textPanel.setVisibility(VISIBLE);
                        this.inputMode = InputMode.VOICE;
                        chatView.showKeyboard();
                    }
                }
                break;
            // GIFs are handled entirely by chatView; neither inputMode nor this view's panels
            // change here.
            case GFTS:
                chatView.showGifsView();
                break;
            // Mirrors VOICE: hide the keyboard and show the emoji panel, toggle to NONE when
            // already in EMOTICON, or open the panel directly. The keyboard button takes the
            // emoticon button's place while the panel is up.
            case EMOTICON:
                gifsPanel.setVisibility(GONE);

                if (keyboardLayout.isKeyboardActive()) {
                    ((Activity)keyboardLayout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(inputEdit.getApplicationWindowToken(), 0);

                    voicePanel.setVisibility(GONE);
                    voiceButton.setImageResource(R.mipmap.iv_chat_rvoice);
                    emoticonButton.setVisibility(View.GONE);
                    keyboardButton.setVisibility(View.VISIBLE);
                    emoticonPanel.setVisibility(VISIBLE);
                    // In this branch the pager is created 100 ms after the panel becomes visible;
                    // the other branch creates it at once.
                    emoticonPanel.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!emojiPagerReady) {
                                initEmojiPager();
                            }
                        }
                    }, 100);
                    this.inputMode = InputMode.EMOTICON;
                } else {
                    // A second EMOTICON request with no keyboard closes the panel and leaves the
                    // bar in NONE rather than opening the keyboard.
                    if (inputMode == this.inputMode) {
                        ((Activity)keyboardLayout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        voicePanel.setVisibility(GONE);
                        voiceButton.setImageResource(R.mipmap.iv_chat_rvoice);
                        emoticonPanel.setVisibility(GONE);
                        keyboardButton.setVisibility(GONE);
                        this.inputMode = InputMode.NONE;
                    } else {
                        ((Activity)keyboardLayout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                        voicePanel.setVisibility(GONE);
                        voiceButton.setImageResource(R.mipmap.iv_chat_rvoice);
                        emoticonButton.setVisibility(View.GONE);
                        keyboardButton.setVisibility(View.VISIBLE);
                        emoticonPanel.setVisibility(VISIBLE);
                        if (!emojiPagerReady) {
                            initEmojiPager();
                        }

                        chatView.showKeyboard();
                        this.inputMode = InputMode.EMOTICON;
                    }
                }
                break;
            // The GIF panel hides now, the rest of the layout changes 250 ms later, and the mode
            // is set at once, so getInputMode reports TEXT during the delay.
            case TEXT:
                gifsPanel.setVisibility(GONE);
                keyboardLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        textPanel.setVisibility(VISIBLE);
                        voicePanel.setVisibility(GONE);
                        voiceButton.setImageResource(R.mipmap.iv_chat_rvoice);
                        emoticonPanel.setVisibility(GONE);
                        keyboardButton.setVisibility(GONE);
                        voiceButton.setVisibility(View.VISIBLE);
                        emoticonButton.setVisibility(View.VISIBLE);
                        ((Activity)keyboardLayout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }, 250);
                this.inputMode = InputMode.TEXT;
                break;
            // Hides the keyboard if it is up; otherwise it only restores ADJUST_RESIZE. Then every
            // panel closes and the bar goes back to its plain text row.
            case NONE:
                gifsPanel.setVisibility(GONE);
                if (keyboardLayout.isKeyboardActive()) {
                    ((Activity)keyboardLayout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(inputEdit.getApplicationWindowToken(), 0);
                } else {
                    ((Activity)keyboardLayout.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                voicePanel.setVisibility(GONE);
                voiceButton.setImageResource(R.mipmap.iv_chat_rvoice);
                emoticonPanel.setVisibility(GONE);
                keyboardButton.setVisibility(GONE);
                textPanel.setVisibility(VISIBLE);
                emoticonButton.setVisibility(View.VISIBLE);
                voiceButton.setVisibility(View.VISIBLE);
                this.inputMode = InputMode.NONE;
                break;
            default:
                break;
        }
    }

    /**
     * The flag is set before the adapter so a repeat call cannot build a second one. Precondition:
     * the view's context must be a FragmentActivity, since its support fragment manager backs the
     * pager.
     */
    private void initEmojiPager() {
        emojiPagerReady = true;
        FragmentActivity ctx = (FragmentActivity) getContext();
        emojiPager.setAdapter(new FragmentStatePagerAdapter(ctx.getSupportFragmentManager()) {
            public Fragment getItem(int position) {
                EmojiFragment emojiFragment = new EmojiFragment();
                emojiFragment.setEditText(inputEdit);
                return emojiFragment;
            }

            // There is one page, so getItem only ever builds a single EmojiFragment bound to
            // inputEdit.
            public int getCount() {
                return 1;
            }
        });
    }

    /**
     * Most branches continue only when ClickUtils.isFastClick() returns true and return early
     * otherwise; the emoticon, keyboard and send-voice buttons are not gated.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btnEmoticon:
                switchMode(InputMode.EMOTICON);
                break;
            // The soft keyboard is requested before switching, so TEXT mode's delayed layout
            // change follows an open keyboard.
            case R.id.btn_keyboard2:
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(inputEdit, InputMethodManager.SHOW_IMPLICIT);
                switchMode(InputMode.TEXT);
                break;
            case R.id.iv_send:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                chatView.sendText();
                break;
            // A locked image feature opens HeartNoteDialog with 2; otherwise the image/video popup
            // opens, where the video choice checks its own lock.
            case R.id.iv_send_image:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("msg_picture","消息详情-发图片","发图片");
                if (imageLock != null && imageLock.getLocked() == 1) {
                    new HeartNoteDialog(context, 2, imageLock).show();
                    return;
                }
                showSelectMediaPop();
                break;
            case R.id.iv_send_gift:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                showGiftDialog();
                break;
            case R.id.iv_call_sound:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                startVoiceCall();
                break;
            case R.id.iv_call_video:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                startVideoCall();
                break;
            // Both checks return false right after asking for a permission, and && stops at the
            // first false, so storage is asked only once audio is granted; the user must tap again
            // after granting.
            case R.id.iv_voice:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("msg_voice","消息详情-发语音","发语音");
                Activity activity = (Activity) getContext();
                if (activity != null && requestAudio(activity) && requestStorage(activity)) {
                    switchMode(InputMode.VOICE);
                }
                break;
            // Sends the recording; see resetRecord.
            case R.id.iv_sub:
                resetRecord();
                break;
            // Discards the recording's UI state without sending anything.
            case R.id.iv_del_voice_big:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                resetVoiceUi();
                break;
            case R.id.iv_send_quick:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("msg_reply","消息详情-快捷回复","快捷回复");
                showQuickTopicDialog();
                break;
            default:
                break;
        }
    }

    /**
     * True when x is outside 0..width or y is outside -50..height+50. Example: width 1080, height
     * 200: y = -40 is inside, y = -60 and y = 260 are outside.
     */
    private boolean isOutOfBounds(int x, int y) {
        return (x < 0) || (x > getWidth()) || (y < -TOUCH_MARGIN) || (y > getHeight() + TOUCH_MARGIN);
    }

    /**
     * Runtime permission prompts exist from API 23 (M); below that, the request helpers report
     * granted at once.
     */
    private boolean needsRuntimePermission() {
        return (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M);
    }

    /**
     * Same UI reset as resetRecord, but nothing is sent; it returns early if the wave view was
     * never found.
     */
    private void resetVoiceUi() {
        if (waveView == null) {
            return;
        }
        waveView.stopPlay();
        waveView.setVisibility(GONE);
        deleteVoiceButton.setVisibility(GONE);
        sendVoiceButton.setVisibility(GONE);
        listenHintText.setText("点击录音");
        timeBottomText.setText("0s");
        circleButton.setCurState(CircleButtonView.STATE_IDLE);
        MediaPlayerUtils.getMediaPlayerUtils().empty();
    }

    /**
     * The send-voice button is iv_sub and the delete button iv_del_voice_big; onClick matches on
     * these ids, so layout id changes must be made in both places.
     */
    private void findViews() {
        emoticonPanel = findViewById(R.id.emoticonPanel);
        voicePanel = findViewById(R.id.ll_voice_panel);
        gifsPanel = findViewById(R.id.gifsPanel);
        inputEdit = findViewById(R.id.input);
        quickButton = findViewById(R.id.iv_send_quick);
        voiceButton = findViewById(R.id.iv_voice);
        keyboardLayout = findViewById(R.id.keyboard_layout);
        textPanel = findViewById(R.id.text_panel);
        sendButton = findViewById(R.id.iv_send);
        emoticonButton = findViewById(R.id.btnEmoticon);
        emojiPager = findViewById(R.id.vp_emoji);
        keyboardButton = findViewById(R.id.btn_keyboard2);
        circleButton = findViewById(R.id.cbv);
        timeBottomText = findViewById(R.id.tv_time_bottom);
        deleteVoiceButton = findViewById(R.id.iv_del_voice_big);
        sendVoiceButton = findViewById(R.id.iv_sub);
        listenHintText = findViewById(R.id.tv_test);
        waveView = findViewById(R.id.lvv);
        giftButton = findViewById(R.id.iv_send_gift);
        imageButton = findViewById(R.id.iv_send_image);
        callSoundButton = findViewById(R.id.iv_call_sound);
        callVideoButton = findViewById(R.id.iv_call_video);
    }

    public InputMode getInputMode() {
        return inputMode;
    }

    /**
     * Goes through switchMode, so passing the current VOICE or EMOTICON mode toggles it instead of
     * leaving it as is.
     */
    public void setInputMode(InputMode inputMode) {
        switchMode(inputMode);
    }

    /**
     * Setting text fires onTextChanged, so the send icon follows the new content.
     */
    public void setText(String message) {
        inputEdit.setText(message);
    }

    public Editable getText() {
        return inputEdit.getText();
    }

    public boolean isKeyboardActive() {
        return keyboardLayout.isKeyboardActive();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Trimming means whitespace-only input counts as empty: "  " gives false, " a " gives
        // true.
        hasText = (charSequence!=null)&&(charSequence.toString().trim().length() > 0);
        updateSendButton();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setChatUserId(int chatUserId) {
        this.chatUserId = chatUserId;
    }

    /**
     * Locks are refreshed on every call, including with null, which leaves them unchanged. The
     * nickname changes only when the bean carries a non-empty one; otherwise the previous value
     * stays.
     */
    public void setChatBean(ChatBean chatBean) {
        this.chatBean = chatBean;
        updateChatLocks();

        if (chatBean!=null && chatBean.getUser_info()!=null && !TextUtils.isEmpty(chatBean.getUser_info().getNick_name())){
            this.targetNickName = chatBean.getUser_info().getNick_name();
        }
    }

    public void setQuickBean(QuickTextBean quickBean) {
        this.quickBean = quickBean;
    }

    /**
     * GFTS is the only mode that changes no state here; it only calls chatView.showGifsView.
     */
    public enum InputMode {
        TEXT, VOICE, EMOTICON, GFTS, NONE
    }

    /**
     * The path is stored right away on the calling thread, while the button state and wave view
     * change through post.
     */
    @Override
    public void onMediaRecorderOK(File file) {
        voicePath = file.getPath();
        this.circleButton.post(new Runnable() {
            @Override
            public void run() {
                SweetChatInput.this.circleButton.setCurState(CircleButtonView.STATE_RECORDED);
                SweetChatInput.this.waveView.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * The recorder reached its length limit: the same review controls as a normal stop appear, the
     * recording is paused and saved, and a toast names the 120-second maximum.
     */
    @Override
    public void onMediaRecorderLengthTime(boolean save) {
        this.circleButton.post(new Runnable() {
            @Override
            public void run() {
                SweetChatInput.this.deleteVoiceButton.setVisibility(VISIBLE);
                SweetChatInput.this.sendVoiceButton.setVisibility(VISIBLE);
                SweetChatInput.this.listenHintText.setVisibility(VISIBLE);
                SweetChatInput.this.listenHintText.setText("点击试听");
                SweetChatInput.this.timeBottomText.setVisibility(INVISIBLE);
                SweetChatInput.this.voiceRecorder.pauseRecord();
                SweetChatInput.this.voiceRecorder.saveRecord();
                ToastUtil.showToast("最长只能录制120秒哦~");
            }
        });
    }

    /**
     * Recorder progress is passed straight to the circle button's redraw on the main thread.
     */
    @Override
    public void onMediaRecorder100Time(final int progress) {
        this.circleButton.post(new Runnable() {
            @Override
            public void run() {
                SweetChatInput.this.circleButton.doInvalidate(progress);
            }
        });
    }

    /**
     * The duration is kept even if the views are gone; the label update is posted and
     * null-checked.
     */
    @Override
    public void onMediaRecorderTime(final int recordTime) {
        voiceDuration = recordTime;
        if (circleButton != null) {
            circleButton.post(new Runnable() {
                @Override
                public void run() {
                    if (timeBottomText != null) {
                        timeBottomText.setText(recordTime + "s");
                    }
                }
            });
        }
    }

    @Override
    public void onMediaRecorderError() {
    }

    /**
     * Returns true below API 23 or when already granted. Otherwise it starts an asynchronous
     * request and returns false; the answer goes to the activity's onRequestPermissionsResult with
     * requestCode 100.
     */
    public boolean requestAudio(Activity activity) {
        if (!needsRuntimePermission()) {
            return true;
        }
        if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                    requestCode);
            return false;
        }
        return true;
    }

    /**
     * Same pattern as requestAudio, for the camera permission.
     */
    public boolean requestCamera(Activity activity) {
        if (!needsRuntimePermission()) {
            return true;
        }
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{
                            Manifest.permission.CAMERA},
                    requestCode);
            return false;
        }
        return true;
    }

    /**
     * Same pattern as requestAudio, for writing external storage.
     */
    public boolean requestStorage(Activity activity) {
        if (!needsRuntimePermission()) {
            return true;
        }
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    requestCode);
            return false;
        }
        return true;
    }


    /**
     * When playback ends, the wave animation stops and the button returns to the recorded state.
     */
    @Override
    public void onMediaPlayerOk() {
        this.circleButton.post(new Runnable() {
            @Override
            public void run() {
                SweetChatInput.this.waveView.stopPlay();
                SweetChatInput.this.circleButton.setCurState(CircleButtonView.STATE_RECORDED);
            }
        });
    }

    @Override
    public void onMediaPlayerError() {
    }

    /**
     * Shows remaining time as voiceDuration minus the reported value: with a duration of 12 and a
     * reported 5, the label reads "7s".
     */
    @Override
    public void onMediaPlayerTime(final int time) {
        this.circleButton.post(new Runnable() {
            @Override
            public void run() {
                SweetChatInput.this.timeBottomText.setText((SweetChatInput.this.voiceDuration - time) + "s");
            }
        });
    }

    /**
     * With external storage mounted, the path is the external root plus "/moyu/voice"; otherwise
     * it is the app cache dir plus the same suffix.
     */
    private String getVoiceSavePath(Context context, String dirName) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory() + "/" + dirName;
        }
        return context.getCacheDir() + "/" + dirName;
    }

    /**
     * Releases the recorder, stops the shared player and drops this view as its listener.
     */
    public void release() {
        if(voiceRecorder!=null){
            voiceRecorder.release();
        }
        MediaPlayerUtils.getMediaPlayerUtils().empty();
        MediaPlayerUtils.getMediaPlayerUtils().setOnMediaPlayerUtilsInterfa(null);
    }
}
