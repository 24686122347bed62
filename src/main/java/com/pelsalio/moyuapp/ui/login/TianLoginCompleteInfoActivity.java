/*
 * Runs the profile-completion pages after login: a TianLoginCompleteSexFragment page and then a
 * TianLoginCompleteOtherFragment page in a NoScrollViewPager. Each CompleteStepEvent on EventBus
 * moves forward one page. Image-picker results are passed through SingleCropActivity, and a
 * non-empty cropped path is posted as CompleteUserHeadEvent. The activity is registered with
 * EventBus in init and unregistered in onDestroy.
 */
package com.pelsalio.moyuapp.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.lcw.library.imagepicker.cropimage.SingleCropActivity;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.event.CompleteStepEvent;
import com.pelsalio.moyuapp.event.CompleteUserHeadEvent;
import com.pelsalio.moyuapp.ui.login.adapter.CompleteInfoAdapter;
import com.pelsalio.moyuapp.ui.login.fragment.TianLoginCompleteOtherFragment;
import com.pelsalio.moyuapp.ui.login.fragment.TianLoginCompleteSexFragment;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.view.NoScrollViewPager;
import f.m.b.a;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TianLoginCompleteInfoActivity extends BaseActivity{


    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    private List<Fragment> mList = new ArrayList<>();
    private CompleteInfoAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tian_login_complete_info;
    }

    @Override
    protected void init() {
        super.init();
        // Registration is paired with the unregister in onDestroy, so events stop reaching this
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Resets the user id in Shareds to 0 before the pages are built.
        Shareds.getInstance().setUserId(0);
        //清除一遍LoginDataManager的缓存
        LoginDataManager.getInstance().clearData();

        // Page order follows list order: index 0 is the sex page and index 1 the other page.
        mList.add(new TianLoginCompleteSexFragment());
        mList.add(new TianLoginCompleteOtherFragment());

        mAdapter = new CompleteInfoAdapter(getSupportFragmentManager(), mList);
        vpContent.setAdapter(mAdapter);
        vpContent.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nextStepEvent(CompleteStepEvent completeStepEvent) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Advances only when a next page exists. With two pages, index 0 moves to 1; at index 1
        // the test is 2 > 2, which is false, so the pager stays put.
        if (mList.size() > vpContent.getCurrentItem() + 1) {
            vpContent.setCurrentItem(vpContent.getCurrentItem() + 1);
        }
    }

    //跳转到这个页面
    public static void toActivity() {
        // Uses ActivityUtils, so callers need no Context of their own.
        ActivityUtils.startActivity(TianLoginCompleteInfoActivity.class);
    }

    /**
     * onActivityResult starts cropping only for results carrying this request code.
     */
    public static final int REQUEST_CODE_CHOOSE_MORE = 99;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_MORE && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(mContext, SingleCropActivity.class);//进入裁剪页面
            // Takes the first path from the "selectItems" list and starts cropping it.
            intent.putExtra(SingleCropActivity.PATH, data.getStringArrayListExtra("selectItems").get(0));//携带选择图片的地址
            startActivityForResult(intent, SingleCropActivity.REQUESTCODE);//跳转携带请求码
        } else if (requestCode == SingleCropActivity.REQUESTCODE && resultCode == SingleCropActivity.RESULTTCODE) {
            // 获取Activity返回的data
            String avatar = data.getStringExtra(SingleCropActivity.PATH);
            a.d(" avatar = " + avatar);
            // An empty or missing crop path posts no event, so the avatar shown is left unchanged.
            if (!TextUtils.isEmpty(avatar)) {
                EventBus.getDefault().post(new CompleteUserHeadEvent(avatar));
            }
        }
    }

}
