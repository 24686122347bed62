/*
 * Builds the user's own profile screen: avatar, name, ID, follow, fan and visitor counts, coin
 * balance, a short strip of praise photos and a set of entries that open other screens. Data comes
 * from several separate OkGo posts, each tagged with this fragment. The praise and function lists
 * load once in init, while user info and coins reload on every resume. User info is written to the
 * Shareds singleton and read back from it by initUI, toIdentify and toInvitation. The fragment
 * also observes MessageEvent, re-fetching the coin balance when a matching EventBean arrives.
 */
package com.pelsalio.moyuapp.ui.yellow.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.home.PraiseListBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.me.CoinBean;
import com.pelsalio.moyuapp.bean.me.DayTaskBean;
import com.pelsalio.moyuapp.bean.me.MeFunctionData;
import com.pelsalio.moyuapp.bean.me.VestMeFunctionBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.DayTaskDialog;
import com.pelsalio.moyuapp.dialog.IdentityDialog;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.account.activity.MyNewAccountActivity;
import com.pelsalio.moyuapp.ui.face.FaceSettingActivity;
import com.pelsalio.moyuapp.ui.identity.IdentityCenterActivity;
import com.pelsalio.moyuapp.ui.me.activity.ChargeSettingActivity;
import com.pelsalio.moyuapp.ui.me.activity.MyAttentionActivity;
import com.pelsalio.moyuapp.ui.me.activity.MyFansActivity;
import com.pelsalio.moyuapp.ui.me.activity.MyVisitorActivity;
import com.pelsalio.moyuapp.ui.me.activity.SecurityLimitActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.PayMoneyActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetPraiseActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetSettingActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetUserDetailActivity;
import com.pelsalio.moyuapp.ui.yellow.adapter.praise.PraiseSmallAdapter;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.SerSessionUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.UmEvent;

import f.m.b.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements java.util.Observer so that MessageEvent can push events into update. Registration
 * happens in init and is undone in onDestroy.
 */
public class SweetMeFragment extends BaseFragment implements Observer {

    @BindView(R.id.iv_head)
    RoundedImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.tv_attention_num)
    TextView mTvAttentionNum;
    @BindView(R.id.tv_fans_num)
    TextView mTvFansNum;
    @BindView(R.id.tv_visitor_num)
    TextView mTvVisitorNum;
    @BindView(R.id.rv_prise_photo)
    RecyclerView rvPrise;
    @BindView(R.id.tv_my_coin)
    TextView tvCoin;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;
    /**
     * Created lazily by the first praise response that has entries. Later responses only swap its
     * items, so the layout manager and adapter are set just once.
     */
    private PraiseSmallAdapter mPraiseSmallAdapter;
    /**
     * Function entries from the server. Each successful response replaces the whole list, and
     * refreshUI reads it to decide which two entries are visible.
     */
    private List<VestMeFunctionBean> mFunctionList = new ArrayList<>();
    /**
     * Kept once it is created, so repeated identity failures reuse one dialog instead of stacking
     * new ones.
     */
    private Dialog identityDialog;

    /**
     * Asks the server whether the user may open the charge settings. Success goes straight to that
     * screen; an error goes to the identity dialog or the same screen, depending on the error
     * code. The loading dialog is shown first and closed at the top of both callbacks, so it is
     * dismissed whichever way the request ends.
     */
    private void checkIdentity() {
        LoadingDialogUtil.getInstance().showLoadingDialog(getActivity());
        OkGo.<LzyResponse<CommonBean>>post(ApiPaths.CHECK_IDENTITY)
                  .tag(this)
                  .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                      @Override
                      public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                          LoadingDialogUtil.getInstance().closeCallMsgDialog();
                          // A detached fragment skips navigation on the success path.
                          if (isDetached()) {
                              return;
                          }
                          toChargeActivity();
                      }

                      @Override
                      public void onError(final Response<LzyResponse<CommonBean>> response) {
                          LoadingDialogUtil.getInstance().closeCallMsgDialog();
                          // Only a MyServerException carries a business code to branch on. A null
                          // response, a missing exception or any other exception type falls
                          // through to the charge screen.
                          if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                              MyServerException myServerException = (MyServerException) response.getException();
                              if (myServerException != null) {
                                  a.d("  onError  code =" + response.code());
                                  // Codes 400005 and 400006 open the identity dialog. Any other
                                  // server code, such as 400001, still opens the charge screen.
                                  switch (myServerException.getCode()) {
                                      case 400005:
                                      case 400006:
                                          showIdentityDialog();
                                          break;
                                      default:
                                          toChargeActivity();
                                          break;
                                  }
                              } else {
                                  toChargeActivity();
                              }
                          } else {
                              toChargeActivity();
                          }
                      }
                  });
    }

    /**
     * Fetches the daily task list without cache and shows it in a DayTaskDialog. The dialog
     * appears only when the list has entries and the host activity is still alive.
     */
    private void getDayTaskList() {
        OkGo.<LzyResponse<DayTaskBean>>post(ApiPaths.DAY_TASK_LIST)
                  .cacheMode(CacheMode.NO_CACHE)
                  .tag(this)
                  .execute(new JsonCallback<LzyResponse<DayTaskBean>>() {
                      @Override
                      public void onSuccess(Response<LzyResponse<DayTaskBean>> response) {
                          // The activity and detach checks come first in the condition, so the
                          // response body is read only after the host is known to be usable. An
                          // empty list shows nothing.
                          if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && !isDetached()
                              && response.body().data.getList().size() > 0) {
                              List<DayTaskBean.UserList> list = response.body().data.getList();
                              DayTaskDialog dayTaskDialog = new DayTaskDialog(getActivity(), list);
                              dayTaskDialog.show();
                          }
                      }

                      @Override
                      public void onCacheSuccess(Response<LzyResponse<DayTaskBean>> response) {

                      }

                      @Override
                      public void onError(final Response<LzyResponse<DayTaskBean>> response) {
                          super.onError(response);
                      }
                  });
    }

    /**
     * Loaded once from init. On success it replaces mFunctionList and calls refreshUI to toggle
     * the invite and identity entries.
     */
    private void getFunctionData() {
        OkGo.<LzyResponse<MeFunctionData>>post(ApiPaths.ME_FUNCTION_LIST)
                  .tag(this)
                  .execute(new JsonCallback<LzyResponse<MeFunctionData>>() {
                      @Override
                      public void onSuccess(Response<LzyResponse<MeFunctionData>> response) {
                          // A missing body list returns early and leaves the views as they were.
                          // An empty list passes this check, and refreshUI then hides both
                          // entries.
                          if (response == null || response.body().data == null || response.body().data.getList() == null) {
                              return;
                          }
                          // The list and views change only while the host activity is alive, so a
                          // late response does not update a finished screen.
                          if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
                              mFunctionList.clear();
                              mFunctionList.addAll(response.body().data.getList());
                              refreshUI();
                          }
                      }

                      @Override
                      public void onError(final Response<LzyResponse<MeFunctionData>> response) {
                          super.onError(response);
                      }
                  });
    }

    /**
     * Loads the praise list and shows up to three entries in a horizontal strip. An empty or
     * missing list changes nothing; on the first load that leaves the RecyclerView with no
     * adapter.
     */
    private void getPraiseList() {
        OkGo.<LzyResponse<PraiseListBean>>post(ApiPaths.PRAISE_LIST)
                  .tag(this)
                  .execute(new JsonCallback<LzyResponse<PraiseListBean>>() {
                      @Override
                      public void onSuccess(Response<LzyResponse<PraiseListBean>> response) {
                          if (mActivity != null && !mActivity.isFinishing() && response != null && response.body().data != null && response.body().data
                              .getList() != null
                              && response.body().data.getList().size() != 0) {
                              // show at most the first three entries
                              List shownPraises = new ArrayList<>();
                              // Example: with five entries, subList(0, 3) gives the first three;
                              // with two entries, both are kept. addAll copies the elements into a
                              // new list, so the adapter does not hold a view of the response
                              // list.
                              if (response.body().data.getList().size() > 3) {
                                  shownPraises.addAll(response.body().data.getList().subList(0, 3));
                              } else {
                                  shownPraises.addAll(response.body().data.getList());
                              }
                              // On the first load it sets a horizontal LinearLayoutManager and
                              // attaches a new adapter. Later loads reuse that adapter and only
                              // pass it the new items.
                              if (mPraiseSmallAdapter == null) {
                                  LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                                  layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                  rvPrise.setLayoutManager(layoutManager);
                                  mPraiseSmallAdapter = new PraiseSmallAdapter(mActivity);
                                  rvPrise.setAdapter(mPraiseSmallAdapter);
                                  mPraiseSmallAdapter.updateItems(shownPraises);
                              } else {
                                  mPraiseSmallAdapter.updateItems(shownPraises);
                              }
                          }
                      }
                  });
    }

    /**
     * Runs on every resume. The response is stored in Shareds and initUI reads it back from there,
     * so the other methods that use Shareds see the same latest copy.
     */
    private void getUserInfo() {
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiPaths.USER_INFO)
                  .cacheMode(CacheMode.NO_CACHE)
                  .tag(this)
                  .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                      @Override
                      public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                          // The stored copy is updated only while the host activity is alive and
                          // the fragment is attached.
                          if (mActivity != null && !mActivity.isFinishing() && !isDetached()) {
                              Shareds.getInstance().setMyInfo(response.body().data);
                              initUI();
                          }
                      }

                      @Override
                      public void onError(final Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                          super.onError(response);
                      }
                  });
    }

    /**
     * Fills the header from the copy in Shareds rather than from a response, so it does nothing
     * until user info has been stored.
     */
    private void initUI() {
        if (isDetached()) return;

        LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
        if (userInfoBean == null) {
            return;
        }
        ImageLoadeUtils.loadImage(userInfoBean.getAvatar(), mIvHead);
        mTvName.setText(userInfoBean.getNick_name());
        mTvId.setText("ID: " + userInfoBean.getUser_profile_id());
        // Each count becomes a String before setText, so the number itself is shown as text.
        mTvAttentionNum.setText(userInfoBean.getFollow_num() + "");
        mTvFansNum.setText(userInfoBean.getFans_num() + "");
        mTvVisitorNum.setText(userInfoBean.getVisit_num() + "");
    }

    /**
     * Called on each resume and from update. It shows the total coin count followed by the 金币
     * suffix, but only while the host activity is alive and the fragment is attached.
     */
    private void refreshCoinInfo() {
        OkGo.<LzyResponse<CoinBean>>post(ApiPaths.COIN_INFO)
                  .cacheMode(CacheMode.NO_CACHE)
                  .tag(this)
                  .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                      @Override
                      public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                          if (mActivity != null && !mActivity.isFinishing() && !isDetached()) {
                              tvCoin.setText(response.body().data.getTotal_coin() + "金币");
                          }
                      }

                      @Override
                      public void onError(final Response<LzyResponse<CoinBean>> response) {
                          super.onError(response);
                      }
                  });
    }

    /**
     * Scans the function list for types. Only "invite" and "identify" change anything; the other
     * listed types and any unknown type are ignored. Example: types [account, identify] show
     * tvIdentity and hide tvInvitation.
     */
    private void refreshUI() {
        boolean isHasInvite = false, isHasIdentify = false;
        if (mFunctionList != null && mFunctionList.size() > 0) {
            for (VestMeFunctionBean bean : mFunctionList) {
                if (bean != null) {
                    switch (bean.getType()) {
                        case "account":
                            break;
                        case "cost":
                            break;
                        case "invite":
                            isHasInvite = true;
                            break;
                        case "face":
                            break;
                        case "help":
                            break;
                        case "task":
                            break;
                        case "identify":
                            isHasIdentify = true;
                            break;
                        case "setting":
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Both flags start false, so an empty list hides both entries.
        tvIdentity.setVisibility(isHasIdentify ? View.VISIBLE : View.GONE);
        tvInvitation.setVisibility(isHasInvite ? View.VISIBLE : View.GONE);
    }

    /**
     * Creates the dialog on the first call and shows it. Later calls show the same instance only
     * when it is not already visible, so a second failure while it is open does nothing.
     */
    private void showIdentityDialog() {
        if (identityDialog == null) {
            identityDialog = new IdentityDialog(getActivity());
            identityDialog.show();
        } else if (!identityDialog.isShowing()) {
            identityDialog.show();
        }
    }

    private void toAccountActivity() {
        MyNewAccountActivity.toActivity();
    }

    /**
     * Builds the intent from mActivity, the host activity held by the base class.
     */
    private void toChargeActivity() {
        Intent intent = new Intent(mActivity, ChargeSettingActivity.class);
        startActivity(intent);
    }

    private void toCostSetting() {
        checkIdentity();
    }

    private void toDayTask() {
        getDayTaskList();
    }

    private void toFansActivity() {
        Intent intent = new Intent(mActivity, MyFansActivity.class);
        startActivity(intent);
    }

    /**
     * Needs stored user info and an attached fragment; otherwise it returns. Both gender branches
     * open the identity center, and only gender 0 also records the UmEvent event.
     */
    private void toIdentify() {
        a.d(" toIdentifyActivity -->> ");
        LoginBean.UserInfoBean bean = Shareds.getInstance().getMyInfo();
        if (bean == null || isDetached() || getActivity() == null) return;
        a.d(" getIdentityData  = " + bean.getGender());
        if (bean.getGender() == 0) {
            toIdentityCenterActivity();
            UmEvent.onEventObject("me_iden_center", "我的-认证中心", "认证中心");
        } else {
            toIdentityCenterActivity();
        }
    }

    private void toIdentityCenterActivity() {
        Intent intent = new Intent(getActivity(), IdentityCenterActivity.class);
        startActivity(intent);
    }

    private void toInvitation() {
        LoginBean.UserInfoBean bean = Shareds.getInstance().getMyInfo();
        // Nothing happens until user info is stored.
        if (bean == null) return;
        // Opens the stored invite link in the shared web view screen, with a fixed title passed as
        // an extra.
        Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
        intent.putExtra("url", bean.getInvite_link());
        intent.putExtra("title", "邀请有奖");
        startActivity(intent);
    }

    private void toPayActivity() {
        PayMoneyActivity.toActivity();
    }

    private void toSetting() {
        SweetSettingActivity.toActivity();
    }

    private void toVistorActivity() {
        Intent intent = new Intent(mActivity, MyVisitorActivity.class);
        startActivity(intent);
    }

    /**
     * Registers with MessageEvent before starting the two one-time loads. onDestroy removes the
     * registration.
     */
    @Override
    public void init() {
        MessageEvent.getInstance().addObserver(this);
        getPraiseList();
        getFunctionData();
    }

    @Override
    public View initView() {
        // Inflates with no parent, so the base class receives a detached root view.
        return LayoutInflater.from(getContext())
                             .inflate(R.layout.fragment_sweet_me, null);
    }

    /**
     * ButterKnife routes a click on any listed view id to this one handler.
     */
    @OnClick({R.id.iv_head, R.id.tv_name, R.id.tv_fans_num, R.id.tv_identity, R.id.tv_to_pay, R.id.tv_attention_num, R.id.tv_visitor_num,
              R.id.tv_my_account, R.id.ll_face, R.id.ll_help, R.id.ll_setting, R.id.ll_praise, R.id.tv_invitation, R.id.tv_edit,R.id.llqsn})

    public void onClick(View v) {
        // Most cases continue only when ClickUtils.isFastClick() returns true. The llqsn,
        // tv_to_pay, tv_my_account, ll_face, ll_help and tv_invitation cases act without that
        // check.
        switch (v.getId()) {
            case R.id.tv_edit:
            case R.id.tv_name:
            case R.id.iv_head:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Edit, name and avatar all open the same detail screen, using the user id from
                // Shareds rather than the stored info object.
                SweetUserDetailActivity.toActivity(Shareds.getInstance().getUserId());
                break;
            case R.id.tv_attention_num:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(mActivity, MyAttentionActivity.class);
                startActivity(intent);
                break;
            case R.id.llqsn://安全限制
                ActivityUtils.startActivity(SecurityLimitActivity.class);
                break;
            case R.id.tv_fans_num:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toFansActivity();
                break;
            case R.id.tv_identity:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toIdentify();
                break;
            case R.id.tv_to_pay:
                toPayActivity();
                break;
            case R.id.tv_my_account:
                toAccountActivity();
                break;
            case R.id.ll_face:
                FaceSettingActivity.toActivity(mActivity);
                break;
            case R.id.ll_help:
                SerSessionUtils.startServiceSeeeion();
                break;
            case R.id.ll_praise:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                SweetPraiseActivity.toActivity();
                break;
            case R.id.ll_setting:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toSetting();
                break;
            case R.id.tv_visitor_num:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toVistorActivity();
                break;
            case R.id.tv_invitation:
                toInvitation();
                break;
        }
    }

    /**
     * Removes this fragment from the MessageEvent observers. java.util.Observable keeps references
     * to its observers, so without this the destroyed fragment would still get update calls.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageEvent.getInstance().deleteObserver(this);
    }

    /**
     * Every resume reloads user info and the coin balance, while the praise and function lists
     * stay as loaded in init.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        refreshCoinInfo();
    }

    /**
     * Ignores anything that is not an EventBean and ignores events once the host activity is
     * finishing or destroyed. Pay success, a coin change and a finished call each trigger
     * refreshCoinInfo; any other event changes nothing.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && arg != null && arg instanceof EventBean) {
            EventBean eventBean = (EventBean) arg;
            if (eventBean.isPay_success() || eventBean.isMsg_user_coin_change()) {
                refreshCoinInfo();
            } else if (eventBean.isMsg_call_over()) {
                refreshCoinInfo();
            }
        }
    }
}
