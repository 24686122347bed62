/*
 * A chat composer bar that inflates chat_input and switches between typing, voice recording, an
 * emoji panel and a GIF view. It does not send anything itself: it hands every send, call and
 * keyboard event to a ChatView. The host must call setChatView, setChatBean, setActivity,
 * setFragmentManager, setTargetId and setChatUserId before the user taps anything, because the click
 * handlers use those values, mostly without null checks. setMode is the central state machine: it
 * sets panel visibility and the window's soft-input mode, and records inputMode so that a second
 * tap on the same button toggles back. The record button's status callbacks drive the AMR
 * recorder. Recorder and player callbacks return through the two implemented interfaces and fill
 * voicePath and voiceDuration, which the voice send button passes on.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.message.ChatBean;
import com.pelsalio.moyuapp.bean.message.ChatLockBean;
import com.pelsalio.moyuapp.bean.message.QuickTextBean;
import com.pelsalio.moyuapp.chat.view.ChatView;
import com.pelsalio.moyuapp.dialog.HeartNoteDialog;
import com.pelsalio.moyuapp.dialog.QuickTopicDialog;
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
 * One instance is the text watcher, the click listener for most buttons, and the callback receiver
 * for both the recorder and the object returned by MediaPlayerUtils.getMediaPlayerUtils(), so all
 * of that state lives in the fields below.
 */
public class ChatInput extends RelativeLayout implements TextWatcher, View.OnClickListener, MediaRecorderUtilsAmr.OnMediaRecorderDisposeInterfa, MediaPlayerUtils.OnMediaPlayerUtilsInterfa {
    private static final String TAG = "ChatInput";

    /**
     * Vertical tolerance used by isOutOfBounds. A touch up to 50 px above or below the view still
     * counts as inside it.
     */
    private static final int MARGIN_PX = 50;
    /**
     * Relative directory appended by getVoiceDirPath, either to the external storage root or to
     * the app cache directory.
     */
    private static final String VOICE_DIR = "moyu/voice";
    private ImageView sendButton;
    private EmojiEditText inputEditText;
    private ImageButton emoticonButton;
    private ImageButton keyboardButton;
    private LinearLayout emoticonPanel;
    private LinearLayout textPanel;
    private LinearLayout voicePanel;
    /**
     * All three permission helpers share this code, so the host's permission result cannot tell
     * them apart by code alone.
     */
    private final int requestCode = 100;
    private ViewPager emojiPager;
    /**
     * Set once by initEmoticonPager so that the pager adapter is attached only on the first switch
     * to EMOTICON.
     */
    private boolean emoticonLoaded;
    private Context context;
    private KeyboardLayout keyboardLayout;
    /**
     * Starts as NONE. setMode compares the requested mode against it to detect a repeated tap on
     * the same button.
     */
    private InputMode inputMode = InputMode.NONE;
    private CircleButtonView recordButton;
    /**
     * File-name prefix handed to the recorder's init together with the voice directory path.
     */
    private final String voiceFilePrefix = "moyuvoice";
    private TextView timeText;
    private ImageView deleteButton;
    private ImageView sendVoiceButton;
    private LineWaveVoiceView waveView;
    private MediaRecorderUtilsAmr recorder;
    /**
     * Seconds last reported by onMediaRecorderTime. It drives the playback countdown and is passed
     * to sendVoice with the file.
     */
    private int voiceDuration;
    /**
     * Set only by onMediaRecorderOK, so it stays null until the first recording has been saved.
     */
    private String voicePath;
    private TextView listenHintText;
    private LinearLayout morePanel;
    private ImageView addIcon;
    /**
     * Flipped on each tap of btn_add. It decides whether the more panel and its hide icon are
     * shown.
     */
    private boolean morePanelOpen;
    private FrameLayout videoContainer;
    private FrameLayout imageContainer;
    private FrameLayout addContainer;
    private FrameLayout topicContainer;
    private GiftDialog giftDialog;
    private FragmentActivity activity;
    private TextView videoCallText;
    private TextView msgText;
    private ImageView voiceButton;
    private FrameLayout giftsContainer;
    /**
     * Recomputed on every text change. It picks which of the two send icons is displayed.
     */
    private boolean hasText;
    private ConstraintLayout videoCallContainer;
    private ConstraintLayout voiceCallContainer;
    /**
     * Overwritten only when the chat bean carries a non-empty nickname, so an earlier value
     * survives a bean without one.
     */
    private String nickName;
    private ChatBean chatBean;
    private LinearLayout gifsPanel;
    private ImageView videoLockIcon;
    private ImageView imageLockIcon;
    private ImageView voiceCallLockIcon;
    private ImageView videoCallLockIcon;
    /**
     * The four lock fields are filled by applyFunctionLocks. A null lock means the matching action
     * goes ahead without the lock dialog.
     */
    private ChatLockBean videoLock;
    private ChatLockBean imageLock;
    private ChatLockBean voiceCallLock;
    private ChatLockBean videoCallLock;
    /**
     * When null, the quick-reply buttons show a toast instead of opening the dialog.
     */
    private QuickTextBean quickTextBean;
    private FragmentManager fragmentManager;

    /**
     * Needed by showQuickTopic. If it is never set, the quick-reply buttons do nothing once a
     * quick-text bean exists.
     */
    public void setFragmentManager(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public void setQuickBean(QuickTextBean mQuickTextBean) {
        this.quickTextBean = mQuickTextBean;
    }

    /**
     * Used only to build GiftDialog. onClick casts getContext() instead, so the view must also sit
     * directly in an Activity context.
     */
    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The only constructor, which is the one XML inflation uses. The layout is inflated into this
     * view first, because initViews looks up its children and also initialises the recorder.
     */
    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.chat_input, this);
        initViews();
    }

    /**
     * Locks are applied before the nickname is read. Both steps are skipped safely when the bean
     * or its user info is null.
     */
    public void setChatBean(ChatBean chatBean) {
        this.chatBean = chatBean;
        applyFunctionLocks();
        if (chatBean != null && chatBean.getUser_info() != null && !TextUtils.isEmpty(chatBean.getUser_info().getNick_name())) {
            nickName = chatBean.getUser_info().getNick_name();
        }
    }

    /**
     * Routes each function entry by its type string to one lock field, one lock icon and one
     * button container. Locked 1 shows the icon and show 1 shows the button; any other value hides
     * them. For example, type image with locked 1 and show 1 shows the image button with a lock,
     * and tapping it opens HeartNoteDialog instead of sendImage. Unknown or empty types are
     * skipped, and a later entry of the same type overwrites an earlier one.
     */
    private void applyFunctionLocks() {
        if (chatBean == null || chatBean.getFunctions() == null) {
            return;
        }
        for (ChatLockBean lockBean : chatBean.getFunctions()) {
            if (lockBean == null || TextUtils.isEmpty(lockBean.getType())) {
                continue;
            }
            switch (lockBean.getType()) {
                case "video":
                    videoLock = lockBean;
                    if (videoLockIcon != null) {
                        videoLockIcon.setVisibility(lockBean.getLocked() == 1 ? View.VISIBLE : View.GONE);
                    }
                    if (videoContainer != null) {
                        videoContainer.setVisibility(lockBean.getShow() == 1 ? View.VISIBLE : View.GONE);
                    }
                    break;
                case "image":
                    imageLock = lockBean;
                    if (imageLockIcon != null) {
                        imageLockIcon.setVisibility(lockBean.getLocked() == 1 ? View.VISIBLE : View.GONE);
                    }
                    if (imageContainer != null) {
                        imageContainer.setVisibility(lockBean.getShow() == 1 ? View.VISIBLE : View.GONE);
                    }
                    break;
                case "voice_call":
                    voiceCallLock = lockBean;
                    if (voiceCallLockIcon != null) {
                        voiceCallLockIcon.setVisibility(lockBean.getLocked() == 1 ? View.VISIBLE : View.GONE);
                    }
                    if (voiceCallContainer != null) {
                        voiceCallContainer.setVisibility(lockBean.getShow() == 1 ? View.VISIBLE : View.GONE);
                    }
                    break;
                case "video_call":
                    videoCallLock = lockBean;
                    if (videoCallLockIcon != null) {
                        videoCallLockIcon.setVisibility(lockBean.getLocked() == 1 ? View.VISIBLE : View.GONE);
                    }
                    if (videoCallContainer != null) {
                        videoCallContainer.setVisibility(lockBean.getShow() == 1 ? View.VISIBLE : View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Chooses the "pass" send icon when hasText is true, and the plain icon otherwise.
     */
    private void updateSendIcon() {
        if (hasText) {
            sendButton.setImageResource(R.mipmap.send_comment_pass);
        } else {
            sendButton.setImageResource(R.mipmap.send_comment);
        }
    }

    private void showEmoticonPager() {
        initEmoticonPager();
    }

    /**
     * Shows a toast when there is no quick-text data. Otherwise it opens QuickTopicDialog only if
     * a fragment manager was supplied.
     */
    private void showQuickTopic() {
        if (quickTextBean == null) {
            ToastUtil.showToast("暂时没有快捷回复哦~");
            return;
        }
        if (fragmentManager != null) {
            QuickTopicDialog.getInstance(quickTextBean).show(fragmentManager);
        }
    }

    /**
     * Every branch except GFTS hides the GIF panel. When the keyboard is up, the VOICE and
     * EMOTICON branches first switch the window to ADJUST_NOTHING and then hide the keyboard. A
     * panel sized to the keyboard height then takes its place without the layout resizing twice.
     * Requesting the mode that is already current toggles: VOICE goes back to TEXT, and EMOTICON
     * goes back to NONE.
     */
    private void setMode(InputMode mode) {
        switch (mode) {
            // Only delegates to chatView and leaves inputMode unchanged, so a later toggle check
            // compares against the previous mode.
            case GFTS:
                chatView.showGifsView();
                break;
            case TEXT:
                gifsPanel.setVisibility(GONE);
                // The panel changes wait 250 ms so the keyboard can come up before the voice and
                // emoji panels collapse, which keeps the bar from jumping. ADJUST_RESIZE is
                // restored so the window shrinks around the keyboard. inputMode is set at once,
                // not when the runnable runs.
                keyboardLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        textPanel.setVisibility(VISIBLE);
                        voicePanel.setVisibility(GONE);
                        voiceButton.setImageResource(R.mipmap.iv_chat_rvoice);
                        emoticonPanel.setVisibility(GONE);
                        keyboardButton.setVisibility(GONE);
                        voiceButton.setVisibility(VISIBLE);
                        emoticonButton.setVisibility(VISIBLE);
                        ((Activity) keyboardLayout.getContext())
                                .getWindow()
                                .setSoftInputMode(WindowManager
                                        .LayoutParams
                                        .SOFT_INPUT_ADJUST_RESIZE);
                    }
                }, 250);
                inputMode = InputMode.TEXT;
                break;
            case VOICE:
                gifsPanel.setVisibility(GONE);
                // Keyboard showing: it is hidden and replaced by the voice panel, but the emoji
                // and keyboard buttons keep their current visibility.
                if (keyboardLayout.isKeyboardActive()) {
                    ((Activity) keyboardLayout.getContext())
                            .getWindow()
                            .setSoftInputMode(WindowManager
                                    .LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    InputMethodManager imm = (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputEditText.getApplicationWindowToken(), 0);
                    voicePanel.setVisibility(VISIBLE);
                    voiceButton.setImageResource(R.mipmap.chat_voice_pass);
                    inputMode = InputMode.VOICE;
                    return;
                }
                // Reached when VOICE is already current and the keyboard is hidden. It brings up
                // the keyboard and runs the same delayed restore as the TEXT case, ending in TEXT.
                if (mode == inputMode) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(inputEditText,
                            InputMethodManager.SHOW_IMPLICIT);
                    keyboardLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            textPanel.setVisibility(VISIBLE);
                            voicePanel.setVisibility(GONE);
                            voiceButton.setImageResource(R.mipmap.iv_chat_rvoice);
                            emoticonPanel.setVisibility(GONE);
                            keyboardButton.setVisibility(GONE);
                            voiceButton.setVisibility(VISIBLE);
                            emoticonButton.setVisibility(VISIBLE);
                            ((Activity) keyboardLayout.getContext()).getWindow()
                                    .setSoftInputMode(WindowManager.LayoutParams
                                            .SOFT_INPUT_ADJUST_RESIZE);
                        }
                    }, 250);
                    inputMode = InputMode.TEXT;
                    return;
                }

                //切换到语音模式
                ((Activity) keyboardLayout.getContext())
                        .getWindow()
                        .setSoftInputMode(WindowManager
                                .LayoutParams
                                .SOFT_INPUT_ADJUST_NOTHING);
                // Keyboard hidden and another mode active: the voice panel is shown with the voice
                // icon highlighted, and textPanel stays visible so the input row remains.
                emoticonPanel.setVisibility(GONE);
                keyboardButton.setVisibility(GONE);
                voiceButton.setVisibility(VISIBLE);
                emoticonButton.setVisibility(VISIBLE);
                voicePanel.setVisibility(VISIBLE);
                voiceButton.setImageResource(R.mipmap.chat_voice_pass);
                textPanel.setVisibility(VISIBLE);
                inputMode = InputMode.VOICE;
                chatView.showKeyboard();
                break;
            case EMOTICON:
                gifsPanel.setVisibility(GONE);
                // Keyboard showing: after hiding it, loading of the emoji pager is deferred 100 ms
                // behind the panel becoming visible, and only happens if it has not been loaded
                // yet.
                if (keyboardLayout.isKeyboardActive()) {
                    ((Activity) keyboardLayout.getContext())
                            .getWindow()
                            .setSoftInputMode(WindowManager
                                    .LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    InputMethodManager imm = (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputEditText.getApplicationWindowToken(), 0);
                    voicePanel.setVisibility(GONE);
                    voiceButton.setImageResource(R.mipmap.iv_chat_rvoice);
                    emoticonButton.setVisibility(GONE);
                    keyboardButton.setVisibility(VISIBLE);
                    emoticonPanel.setVisibility(VISIBLE);
                    emoticonPanel.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!emoticonLoaded) {
                                showEmoticonPager();
                            }
                        }
                    }, 100);
                    inputMode = InputMode.EMOTICON;
                    return;
                }

                // A second tap on the emoji button closes the panel and restores ADJUST_RESIZE,
                // ending in NONE rather than TEXT.
                if (mode == inputMode) {
                    ((Activity) keyboardLayout.getContext())
                            .getWindow()
                            .setSoftInputMode(WindowManager
                                    .LayoutParams
                                    .SOFT_INPUT_ADJUST_RESIZE);
                    voicePanel.setVisibility(GONE);
                    voiceButton.setImageResource(R.mipmap.iv_chat_rvoice);
                    emoticonPanel.setVisibility(GONE);
                    keyboardButton.setVisibility(GONE);
                    inputMode = InputMode.NONE;
                    return;
                }


                //切换到表情模式
                ((Activity) keyboardLayout.getContext())
                        .getWindow()
                        .setSoftInputMode(WindowManager
                                .LayoutParams
                                .SOFT_INPUT_ADJUST_NOTHING);
                voicePanel.setVisibility(GONE);
                voiceButton.setImageResource(R.mipmap.iv_chat_rvoice);
                emoticonButton.setVisibility(GONE);
                keyboardButton.setVisibility(VISIBLE);
                emoticonPanel.setVisibility(VISIBLE);
                // First switch into emoji mode without a keyboard loads the pager synchronously.
                // Later switches reuse the adapter already attached.
                if (!emoticonLoaded) {
                    showEmoticonPager();
                }

                chatView.showKeyboard();
                inputMode = InputMode.EMOTICON;
                break;
            // Resets to the bare input row. If the keyboard is up it is hidden under
            // ADJUST_NOTHING; otherwise the window goes back to ADJUST_RESIZE.
            case NONE:
                gifsPanel.setVisibility(GONE);
                if (keyboardLayout.isKeyboardActive()) {
                    ((Activity) keyboardLayout.getContext())
                            .getWindow()
                            .setSoftInputMode(WindowManager
                                    .LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    InputMethodManager imm = (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputEditText.getApplicationWindowToken(), 0);
                } else {
                    ((Activity) keyboardLayout.getContext())
                            .getWindow()
                            .setSoftInputMode(WindowManager
                                    .LayoutParams
                                    .SOFT_INPUT_ADJUST_RESIZE);

                }
                voicePanel.setVisibility(GONE);
                voiceButton.setImageResource(R.mipmap.iv_chat_rvoice);
                emoticonPanel.setVisibility(GONE);
                keyboardButton.setVisibility(GONE);
                textPanel.setVisibility(VISIBLE);
                emoticonButton.setVisibility(VISIBLE);
                voiceButton.setVisibility(VISIBLE);
                inputMode = InputMode.NONE;
                break;
            default:
                break;
        }
    }

    /**
     * True when x lies outside the view's width, or y lies more than MARGIN_PX outside its height.
     * For example, with height 120, y = -40 is inside and y = 171 is outside.
     */
    private boolean isOutOfBounds(int x, int y) {
        return x < 0 || x > getWidth() || y < -MARGIN_PX || y > getHeight() + MARGIN_PX;
    }

    private boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Returns a directory path, not a file: the external storage root plus dirName when media is
     * mounted, otherwise the cache directory plus dirName.
     */
    private String getVoiceDirPath(Context context, String dirName) {
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))   //判断sd卡是否存在
        {
            path = Environment.getExternalStorageDirectory() + "/" + dirName;
        } else {
            path = context.getCacheDir() + "/" + dirName;
        }
        return path;
    }

    /**
     * The flag is set before the adapter is built, so a re-entrant call cannot attach a second
     * one. The single page is an EmojiFragment wired to inputEditText so that picked emoji go
     * into the field. getContext() must be a FragmentActivity, or the cast fails. The page
     * listener is empty.
     */
    private void initEmoticonPager() {
        emoticonLoaded = true;
        FragmentActivity activity = (FragmentActivity) getContext();
        emojiPager.setAdapter(new FragmentStatePagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                EmojiFragment iconFragment = new EmojiFragment();
                iconFragment.setEditText(inputEditText);
                return iconFragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });

        emojiPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Looks up every child before wiring its listener, and initialises the recorder once per
     * instance. The record-button listener may reference inputEditText and timeText before they
     * are assigned here, because it only runs after construction.
     */
    private void initViews() {
        videoCallText = findViewById(R.id.tv_chat_video);
        msgText = findViewById(R.id.tv_chat_msg);
        videoContainer = findViewById(R.id.btn_video);
        voiceButton = findViewById(R.id.iv_voice);
        giftsContainer = findViewById(R.id.btn_gifts);
        voiceCallContainer = findViewById(R.id.btn_call_voice);
        videoCallContainer = findViewById(R.id.btn_call_video);
        topicContainer = findViewById(R.id.btn_topic);
        addContainer = findViewById(R.id.btn_add);
        addIcon = findViewById(R.id.iv_add);
        morePanel = findViewById(R.id.ll_more);
        keyboardLayout = findViewById(R.id.keyboard_layout);
        textPanel = findViewById(R.id.text_panel);
        sendButton = findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);

        giftsContainer.setOnClickListener(this);
        videoCallContainer.setOnClickListener(this);
        voiceCallContainer.setOnClickListener(this);
        videoContainer.setOnClickListener(this);
        addContainer.setOnClickListener(this);
        topicContainer.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        videoCallText.setOnClickListener(this);
        msgText.setOnClickListener(this);
        emoticonButton = findViewById(R.id.btnEmoticon);
        emoticonButton.setOnClickListener(this);
        emojiPager = findViewById(R.id.vp_emoji);
        keyboardButton = findViewById(R.id.btn_keyboard2);
        keyboardButton.setOnClickListener(this);
        imageContainer = findViewById(R.id.btn_image);
        recordButton = findViewById(R.id.cbv);
        timeText = findViewById(R.id.tv_time_bottom);
        deleteButton = findViewById(R.id.iv_del_big);
        sendVoiceButton = findViewById(R.id.iv_sub);
        listenHintText = findViewById(R.id.tv_test);
        waveView = findViewById(R.id.lvv);
        videoLockIcon = findViewById(R.id.iv_send_video_lock);
        imageLockIcon = findViewById(R.id.iv_send_image_lock);
        voiceCallLockIcon = findViewById(R.id.iv_call_sound_lock);
        videoCallLockIcon = findViewById(R.id.iv_call_video_lock);
        // Discards the take in the UI: it stops the waveform, hides the review buttons, returns
        // the record button to state 0 and empties the player. voicePath and the file are left as
        // they are.
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                waveView.stopPlay();
                waveView.setVisibility(GONE);
                deleteButton.setVisibility(GONE);
                sendVoiceButton.setVisibility(GONE);
                listenHintText.setText("点击录音");
                timeText.setText("0s");
                recordButton.setCurState(CircleButtonView.STATE_IDLE);
                MediaPlayerUtils.getMediaPlayerUtils().empty();
            }
        });
        //写入的目录路径名
        recorder = StateAudioObjUtils.getRecorderUtilsAmr(getContext()).init(getVoiceDirPath(getContext(), VOICE_DIR), voiceFilePrefix)
                .setOnMediaRecorderDisposeInterfa(this);
        // Performs the same reset as delete, then hands the last saved path and duration to
        // ChatView. With no ChatView the recording is simply dropped from the UI.
        sendVoiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                waveView.stopPlay();
                waveView.setVisibility(GONE);
                deleteButton.setVisibility(GONE);
                sendVoiceButton.setVisibility(GONE);
                listenHintText.setText("点击录音");
                timeText.setText("0s");
                recordButton.setCurState(CircleButtonView.STATE_IDLE);
                MediaPlayerUtils.getMediaPlayerUtils().empty();
                if (chatView != null) {
                    chatView.sendVoice(voicePath, voiceDuration);
                }

            }
        });
        // Playback progress and completion arrive in onMediaPlayerTime and onMediaPlayerOk.
        MediaPlayerUtils.getMediaPlayerUtils().setOnMediaPlayerUtilsInterfa(this);
        // Record-button lifecycle: onStart begins recording and onStop ends it. The play callbacks
        // preview the saved file at voicePath. State 0 is idle, and state 2 is set once a
        // recording has been saved.
        recordButton.setOnStatusChangeListener(new CircleButtonView.StatusChangeListener() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

                timeText.setVisibility(VISIBLE);
                timeText.setText("0s");
                listenHintText.setVisibility(INVISIBLE);
                recorder.startRecord(context);
            }

            @Override
            public void onStop() {
                // When pauseRecord returns false, nothing is saved and the button returns to state
                // 0. When it returns true, the review controls appear and saveRecord follows,
                // which later reports through onMediaRecorderOK.
                if (recorder.pauseRecord()) {
                    waveView.setVisibility(VISIBLE);
                    deleteButton.setVisibility(VISIBLE);
                    sendVoiceButton.setVisibility(VISIBLE);
                    listenHintText.setVisibility(VISIBLE);
                    listenHintText.setText("点击试听");
                    timeText.setVisibility(INVISIBLE);
                    recorder.saveRecord();
                } else {
                    recordButton.setCurState(CircleButtonView.STATE_IDLE);
                    timeText.setVisibility(INVISIBLE);
                }
            }


            @Override
            public void onStartPlay() {
                MediaPlayerUtils.getMediaPlayerUtils().play(getContext(), voicePath);
                timeText.setVisibility(VISIBLE);
                listenHintText.setVisibility(INVISIBLE);
                timeText.setText("0s");
                waveView.startPlay();
            }

            @Override
            public void onStopPlay() {
                MediaPlayerUtils.getMediaPlayerUtils().stop();
                waveView.stopPlay();
            }
        });
        inputEditText = findViewById(R.id.input);
        inputEditText.setEmojiSize(PUtil.dip2px(20));
        inputEditText.addTextChangedListener(this);
        // Focusing the field always switches to TEXT, so any open voice or emoji panel is closed
        // by the delayed TEXT runnable.
        inputEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setMode(InputMode.TEXT);
                }
            }
        });
        inputEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setMode(InputMode.TEXT);
            }
        });
        // Sends on the IME send action or the Enter key (on its key down only). Returning true
        // consumes the event, so Enter does not insert a line break.
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() != KeyEvent.ACTION_UP) {
                        chatView.sendText();
                    }
                    return true;
                }
                return false;
            }
        });
        // Seeds hasText from any text the layout already holds, since onTextChanged only fires on
        // later edits.
        hasText = inputEditText.getText().length() != 0;

        emoticonPanel = findViewById(R.id.emoticonPanel);
        voicePanel = findViewById(R.id.ll_voice_panel);
        gifsPanel = findViewById(R.id.gifsPanel);
        // Both panels take the stored keyboard height, so showing a panel in place of the keyboard
        // keeps the chat area the same size.
        ViewGroup.LayoutParams params =
                emoticonPanel.getLayoutParams();
        params.height = SharedsOtherInfo.getInstance()
                .getKeyboardHeight();
        emoticonPanel.setLayoutParams(params);

        ViewGroup.LayoutParams paramsVoice =
                voicePanel.getLayoutParams();
        paramsVoice.height = SharedsOtherInfo.getInstance()
                .getKeyboardHeight();
        voicePanel.setLayoutParams(paramsVoice);

        // When the keyboard appears with a non-zero height that differs from the stored one, the
        // height is persisted and both panels are resized. For example, with 800 stored and 760
        // reported, both panels become 760. A reported height of 0 leaves everything unchanged.
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                if (isActive) {
                    chatView.showKeyboard();
                    if (keyboardHeight != 0 && keyboardHeight !=
                            SharedsOtherInfo.getInstance().getKeyboardHeight()) {
                        SharedsOtherInfo.getInstance()
                                .setKeyboardHeight(keyboardHeight);
                        ViewGroup.LayoutParams params =
                                emoticonPanel.getLayoutParams();
                        params.height = SharedsOtherInfo.getInstance()
                                .getKeyboardHeight();
                        emoticonPanel.setLayoutParams(params);

                        ViewGroup.LayoutParams paramsVoice =
                                voicePanel.getLayoutParams();
                        paramsVoice.height = SharedsOtherInfo.getInstance()
                                .getKeyboardHeight();
                        voicePanel.setLayoutParams(paramsVoice);
                    }
                    //post to ensure focus
                    keyboardLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (inputEditText != null) {
                                inputEditText.requestFocus();
                            }
                        }
                    }, 250);
                }
            }
        });
        imageContainer.setOnClickListener(this);
    }

    public InputMode getInputMode() {
        return inputMode;
    }

    public Editable getText() {
        return inputEditText.getText();
    }

    public boolean isKeyboardActive() {
        return keyboardLayout.isKeyboardActive();
    }

    /**
     * Routes through setMode, so passing the current mode toggles it the same way a repeated
     * button tap does.
     */
    public void setInputMode(InputMode inputMode) {
        setMode(inputMode);
    }

    /**
     * Used without null checks by the send, call, mode and keyboard handlers. Only the voice send
     * button checks it first.
     */
    private ChatView chatView;

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }


    /**
     * targetId and chatUserId are only passed to GiftDialog together with nickName.
     */
    private String targetId = "";
    private int chatUserId = 0;

    public void setChatUserId(int chatUserId) {
        this.chatUserId = chatUserId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }


    /**
     * Each HeartNoteDialog is created with its own integer code: 3 for video, 2 for image, 1 for
     * video call and 0 for voice call. A locked feature always stops at that dialog before
     * reaching ChatView.
     */
    @Override
    public void onClick(View v) {
        Activity activity = (Activity) getContext();
        switch (v.getId()) {
            case R.id.btnEmoticon:
                setMode(InputMode.EMOTICON);
                break;
            case R.id.btn_add:
                // Toggles the more panel and swaps the add icon so that it reflects the new state.
                morePanelOpen = !morePanelOpen;
                if (morePanelOpen) {
                    addIcon.setImageResource(R.mipmap.icon_topic_add_hide);
                    morePanel.setVisibility(VISIBLE);
                } else {
                    addIcon.setImageResource(R.mipmap.icon_topic_add);
                    morePanel.setVisibility(GONE);
                }
                break;
            case R.id.btn_video:
                UmEvent.onEventObject("msg_video", "消息详情-发视频", "发视频");
                if (videoLock != null && videoLock.getLocked() == 1) {
                    new HeartNoteDialog(context, 3, videoLock).show();
                    return;
                }
                chatView.sendVideo();
                break;
            case R.id.btn_gifts:
                UmEvent.onEventObject("msg_gift", "消息详情-送礼", "送礼");
                // Debounced through AppUtil.noFastClick2. The dialog is built lazily, then reused,
                // and reopened only when it is not already showing.
                if (AppUtil.noFastClick2()) {
                    if (giftDialog == null) {
                        giftDialog = new GiftDialog(this.activity);
                        giftDialog.showDialog(targetId, chatUserId, nickName);
                    } else {
                        if (!giftDialog.isShowing()) {
                            giftDialog.showDialog(targetId, chatUserId, nickName);
                        }
                    }
                }
                break;
            // The call button and the video text share this path. Checks run in order: a missing
            // chat bean shows a loading toast, then the lock, then the can_video permission. Only
            // can_video equal to 1 starts the call.
            case R.id.btn_call_video:
            case R.id.tv_chat_video:
                UmEvent.onEventObject("msg_chat_vcall", "消息详情-视频通话", "视频通话");
                //拨打视频电话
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
                break;
            // Same order as the video call, but it checks voiceCallLock and can_call.
            case R.id.btn_call_voice:
                UmEvent.onEventObject("msg_chat_scall", "消息详情-语音通话", "语音通话");
                //拨打语音电话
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
                break;
            case R.id.btn_send:
                chatView.sendText();
                break;
            case R.id.tv_chat_msg:
                // The quick reply proceeds only when ClickUtils.isFastClick() returns true. Both
                // quick-reply entries behave identically.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("msg_reply", "消息详情-快捷回复", "快捷回复");
                showQuickTopic();
                break;
            case R.id.btn_topic:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("msg_reply", "消息详情-快捷回复", "快捷回复");
                showQuickTopic();
                break;
            // Asks for the keyboard first, then runs the delayed TEXT restore so the panels
            // collapse once it is up.
            case R.id.btn_keyboard2:
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);
                setMode(InputMode.TEXT);
                break;
            case R.id.btn_image:
                UmEvent.onEventObject("msg_picture", "消息详情-发图片", "发图片");
                if (imageLock != null && imageLock.getLocked() == 1) {
                    new HeartNoteDialog(context, 2, imageLock).show();
                    return;
                }
                chatView.sendImage();
                break;
            //语音发送
            case R.id.iv_voice:
                UmEvent.onEventObject("msg_voice", "消息详情-发语音", "发语音");
                // Audio permission is checked first, and storage only once audio is granted. If
                // either is missing, a request is fired, the mode stays unchanged, and the user
                // must tap again after granting.
                if (activity != null && requestAudio(activity)) {
                    if (requestStorage(activity)) {
                        setMode(InputMode.VOICE);
                    }
                }
                break;
            default:
        }
    }

    /**
     * Below API 23 this always returns true. Otherwise it returns true when granted, or fires a
     * request with requestCode and returns false. The result goes to the activity, not to this
     * view.
     */
    public boolean requestAudio(Activity activity) {
        if (isMarshmallowOrLater() && activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, requestCode);
            return false;
        }
        return true;
    }

    /**
     * Same check-or-request pattern as requestAudio, applied to the camera permission.
     */
    public boolean requestCamera(Activity activity) {
        if (isMarshmallowOrLater() && activity.checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
            return false;
        }
        return true;
    }

    /**
     * Same pattern, applied to writing external storage, where getVoiceDirPath may place
     * recordings.
     */
    public boolean requestStorage(Activity activity) {
        if (isMarshmallowOrLater()
                && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            return false;
        }
        return true;
    }

    private int counter = 0;


    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only text counts as empty. For example, "  " gives false and shows the plain
        // send icon.
        hasText = s != null && s.toString().trim().length() > 0;
        updateSendIcon();
    }

    @Override
    public void onMediaPlayerError() {

    }

    /**
     * Playback finished: the waveform stops and the button returns to state 2 so the take can be
     * played again. Updates are posted so that they run on the UI thread.
     */
    @Override
    public void onMediaPlayerOk() {
        recordButton.post(new Runnable() {
            @Override
            public void run() {
                waveView.stopPlay();
                recordButton.setCurState(CircleButtonView.STATE_RECORDED);
            }
        });
    }

    /**
     * Shows the time left rather than the time elapsed. For example, an 8-second recording at time
     * 3 shows "5s".
     */
    @Override
    public void onMediaPlayerTime(final int time) {
        recordButton.post(new Runnable() {
            @Override
            public void run() {
                timeText.setText(voiceDuration - time + "s");
            }
        });

    }

    /**
     * Stores the saved file's path for preview and sending, then puts the button into state 2.
     */
    @Override
    public void onMediaRecorderOK(File file) {
        voicePath = file.getPath();
        recordButton.post(new Runnable() {
            @Override
            public void run() {
                recordButton.setCurState(CircleButtonView.STATE_RECORDED);
                waveView.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Forwards the recorder's fine-grained progress to the button, which redraws its ring from
     * that value.
     */
    @Override
    public void onMediaRecorder100Time(final int time) {
        recordButton.post(new Runnable() {
            @Override
            public void run() {
                recordButton.doInvalidate(time);
            }
        });

    }

    /**
     * The duration is stored immediately, and only the label update is posted. The null checks
     * cover callbacks arriving before or after the views exist.
     */
    @Override
    public void onMediaRecorderTime(final int time) {
        voiceDuration = time;
        if (recordButton != null) {
            recordButton.post(new Runnable() {
                @Override
                public void run() {
                    if (timeText != null) {
                        timeText.setText(time + "s");
                    }
                }
            });
        }
    }

    /**
     * Called at the recorder's length limit, with the data flag unused. It finishes the take the
     * same way a manual stop with a successful pause does, then shows a toast about the maximum
     * length.
     */
    @Override
    public void onMediaRecorderLengthTime(boolean data) {
        recordButton.post(new Runnable() {
            @Override
            public void run() {
                deleteButton.setVisibility(VISIBLE);
                sendVoiceButton.setVisibility(VISIBLE);
                listenHintText.setVisibility(VISIBLE);
                listenHintText.setText("点击试听");
                timeText.setVisibility(INVISIBLE);
                recorder.pauseRecord();
                recorder.saveRecord();
                ToastUtil.showToast("最长只能录制120秒哦~");
            }
        });
    }

    @Override
    public void onMediaRecorderError() {

    }

    /**
     * The host should call this on teardown. It releases the recorder, stops the shared player
     * and drops the player listener registered in initViews.
     */
    public void release() {
        if (recorder != null) {
            recorder.release();
        }
        MediaPlayerUtils.getMediaPlayerUtils().empty();
        MediaPlayerUtils.getMediaPlayerUtils().setOnMediaPlayerUtilsInterfa(null);
    }

    /**
     * GFTS only delegates to ChatView and never becomes the stored inputMode.
     */
    public enum InputMode {
        TEXT, VOICE, EMOTICON, GFTS, NONE
    }
}
