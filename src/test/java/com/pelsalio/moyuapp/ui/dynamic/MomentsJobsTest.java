/*
 * Drives the Moments tab and the moment screens under Robolectric, checking each step against
 * TestServer. Every test signs in and calls TestServer.idle() after each action, so queued
 * requests and main-thread work finish before anything is asserted. mainFeed builds MainActivity,
 * switches to the Moments page and returns its RecyclerView, which tests then search with row or
 * read by child index. nextStarted takes the next intent started on the application, so navigation
 * is checked by class name and extras and the target activity is then built from that intent by
 * hand. publish posts moments straight through OkGo to seed the server before a feed loads.
 */
package com.pelsalio.moyuapp.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.TestServer;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.GuideDynamicPublishDialog;
import com.pelsalio.moyuapp.event.MainTabEvent;
import com.pelsalio.moyuapp.ui.dynamic.activity.DynamicDetailNewActivity;
import com.pelsalio.moyuapp.ui.dynamic.activity.UserDynamicActivity;
import com.pelsalio.moyuapp.ui.dynamic.adapter.DynamicItemAdapter;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetPublishDynamicActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetUserDetailActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetUserDynamicActivity;
import com.pelsalio.moyuapp.view.MyViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Moments tab, publishing, a moment's detail and a user's moments, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MomentsJobsTest {
    /**
     * Set by mainFeed and read by tapTab, so tapTab works only after mainFeed has built the
     * activity.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        // Reached once before any test in the class runs, ahead of every request the tests make.
        TestServer.get();
    }

    /** Signs in, opens the main screen on the Moments tab and returns the feed list. */
    private RecyclerView mainFeed() throws Exception {
        // Signing in and setting sessionCount happen before the activity is built, so they are
        // already in place when setup runs its lifecycle.
        TestServer.signIn("13800000001");
        MyApplication.sessionCount = 1;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the start-up requests answer before the tab is tapped, so the Moments page loads on
        // a finished start.
        TestServer.idle();
        tapTab(R.id.ll_dynamic);
        MyViewPager pager = main.findViewById(R.id.vp_main);
        // Position 1 of the pager adapter is the Moments page; its view exists only because tapTab
        // has already shown that page.
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        return page.findViewById(R.id.rv_list);
    }

    private void tapTab(int id) throws Exception {
        Thread.sleep(550); // past the 500 ms repeat-tap window
        main.findViewById(id).performClick();
        TestServer.idle();
    }

    /** The feed row whose text view id shows text. */
    private static View row(RecyclerView list, int id, String text) {
        // Only attached children are scanned, not the adapter's data, so a row scrolled out of the
        // list is not found; the first match wins, and no match fails the test here.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.equals(view.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text);
    }

    private static Intent nextStarted() {
        // Each call consumes one recorded intent, so a second call returns the one started after
        // it, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theFeedShowsTheWallAndMomentsAndALikeReachesTheServer() throws Exception {
        RecyclerView list = mainFeed();
        // Child 0 of the feed holds the banner wall, so moments begin at child 1, which later
        // tests rely on.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.banner).getVisibility());
        View mia = row(list, R.id.tv_name, "Mia");
        assertEquals("海边的风", ((TextView) mia.findViewById(R.id.tv_content)).getText().toString());
        // The photo grid's child count is the number of images bound to this moment.
        assertEquals(1, ((RecyclerView) mia.findViewById(R.id.rv_photo)).getChildCount());
        mia.findViewById(R.id.tv_praise).performClick();
        TestServer.idle();
        ((SmartRefreshLayout) list.getParent()).autoRefresh(); // the like is read back from the server
        TestServer.idle();
        mia = row(list, R.id.tv_name, "Mia");
        // Both the count and the selected state come from the reloaded rows, so they show what the
        // server stored rather than a local toggle.
        assertEquals("9", ((TextView) mia.findViewById(R.id.tv_praise)).getText().toString());
        assertTrue(mia.findViewById(R.id.tv_praise).isSelected());

        // Tapping the row body opens the author's profile, with the author's user id passed in the
        // profile_user_id extra.
        mia.findViewById(R.id.cl_main).performClick();
        Intent profile = nextStarted();
        assertEquals(SweetUserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(2006, profile.getIntExtra("profile_user_id", 0));
    }

    @Test
    public void publishingRefusesAnEmptyMomentAndSendsWordsAndPhotos() throws Exception {
        RecyclerView list = mainFeed();
        ((View) list.getParent().getParent().getParent().getParent()).findViewById(R.id.iv_publish).performClick();
        Intent open = nextStarted();
        assertEquals(SweetPublishDynamicActivity.class.getName(), open.getComponent().getClassName());
        // Built from the started intent, so the publish screen gets the same extras the feed sent.
        Activity publish = Robolectric.buildActivity(SweetPublishDynamicActivity.class, open).setup().get();

        // With no words and no image, publishing is refused with a toast and no request is sent.
        publish.findViewById(R.id.tv_publish).performClick();
        assertEquals("说点什么或添加图片吧~", ShadowToast.getTextOfLatestToast());

        // A real one-byte temp file gives the picker and the upload an existing path.
        File photo = File.createTempFile("moment", ".jpg");
        Files.write(photo.toPath(), new byte[]{1});
        // Presets the picker's selected paths to that file, which the picker activity below
        // returns as its result.
        ImagePicker.getInstance().setImagePaths(new ArrayList<>(java.util.List.of(photo.getPath())));
        publish.findViewById(R.id.ll_image).performClick();
        // Takes the for-result intent, runs the picker and hands its result code and data back to
        // the publish screen, standing in for the platform's round trip.
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        shadowOf(publish).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(1, ((RecyclerView) publish.findViewById(R.id.rv_image)).getChildCount());
        ((EditText) publish.findViewById(R.id.edt_content)).setText("新的一天");
        publish.findViewById(R.id.tv_publish).performClick();
        TestServer.idle();
        // The screen finishes only after the publish request has answered.
        assertTrue(publish.isFinishing());

        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        TestServer.idle();
        // The newest moment sits at child 1, just under the wall.
        View mine = list.getChildAt(1);
        assertEquals("新的一天", ((TextView) mine.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(1, ((RecyclerView) mine.findViewById(R.id.rv_photo)).getChildCount());
    }

    @Test
    public void aUsersMomentsOpenTheDetailWhereFollowAndLikeReachTheServer() throws Exception {
        TestServer.signIn("13800000001");
        MyApplication.sessionCount = 1;
        Activity moments = Robolectric.buildActivity(UserDynamicActivity.class,
                new Intent().putExtra("userId", 2002)).setup().get();
        TestServer.idle();
        // The title reflects that userId differs from the signed-in account.
        assertEquals("Ta的动态", ((TextView) moments.findViewById(R.id.tv_page_title)).getText().toString());
        // The list is found by walking the page body, since only the container's id is used here.
        RecyclerView list = findList(moments.findViewById(R.id.fl_page_body));
        assertEquals(2, list.getChildCount());
        DynamicItemAdapter rows = (DynamicItemAdapter) list.getAdapter();
        // Turning the bean into a JsonObject lets one field be dropped before Gson parses it back
        // into a ListBean.
        JsonObject bare = new Gson().toJsonTree(rows.getDatas().get(0)).getAsJsonObject();
        bare.remove("words"); // the same row, rebound to a moment without words, hides the earlier words
        rows.updateItems(List.of(new Gson().fromJson(bare, DynamicListBean.ListBean.class)));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_content).getVisibility());
        row(list, R.id.tv_name, "苏苏").performClick();
        Intent open = nextStarted();
        // The tapped row's moment id travels in the moment_id extra, here 2.
        assertEquals(2, open.getIntExtra("moment_id", 0));

        // Built from the intent the row started, so it loads that same moment.
        Activity detail = Robolectric.buildActivity(DynamicDetailNewActivity.class, open).setup().get();
        TestServer.idle();
        assertEquals("有人周末一起去看展吗？", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("+关注", ((TextView) detail.findViewById(R.id.tv_attention)).getText().toString());
        detail.findViewById(R.id.tv_attention).performClick();
        // Follow and like are both tapped before one idle, so both requests are answered together.
        detail.findViewById(R.id.tv_zan).performClick();
        TestServer.idle();

        // A second detail built from the same intent reloads from the server, so its labels show
        // the stored follow and the like count after the tap.
        Activity again = Robolectric.buildActivity(DynamicDetailNewActivity.class, open).setup().get();
        TestServer.idle();
        assertEquals("已关注", ((TextView) again.findViewById(R.id.tv_attention)).getText().toString());
        assertEquals("已赞 6", ((TextView) again.findViewById(R.id.tv_zan)).getText().toString());
    }

    private static RecyclerView findList(View view) {
        // Depth-first search in child order: a RecyclerView is returned as soon as it is met, and
        // null comes back when the subtree holds none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void myMomentsListMyOwnMoments() throws Exception {
        TestServer.signIn("13800000001");
        MyApplication.sessionCount = 1;
        // 1001 is the account the sign-in phone maps to, so this opens the signed-in user's own
        // moments.
        Intent intent = new Intent().putExtra("userId", 1001);
        Activity moments = Robolectric.buildActivity(SweetUserDynamicActivity.class, intent).setup().get();
        TestServer.idle();
        assertEquals("我的动态", ((TextView) moments.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = moments.findViewById(R.id.rv_list);
        // row throws when nothing matches, so this line alone asserts the moment is listed.
        row(list, R.id.tv_content, "山顶的日出");
        // Child 0 is skipped; every later row must carry the same author name.
        for (int i = 1; i < list.getChildCount(); i++) {
            assertEquals("阿杰", ((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
    }

    private static void publish(String words) throws Exception {
        // The response is ignored; callers see the effect only through the feed or the server's
        // data after the idle.
        OkGo.<LzyResponse<Object>>post(ApiPaths.MOMENT_PUBLISH).params("words", words)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                    }
                });
        TestServer.idle();
    }

    @Test
    public void scrollingFarDownTheFeedShowsThePublishGuideOnce() throws Exception {
        TestServer.signIn("13800000001");
        // Four extra moments are posted before the feed loads, so the list is long enough to
        // scroll far down.
        for (int i = 0; i < 4; i++) publish("第" + i + "条");
        RecyclerView list = mainFeed();
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        TestServer.idle();
        // The first far scroll shows the publish guide as the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuideDynamicPublishDialog);
        ShadowDialog.getLatestDialog().dismiss();
        list.smoothScrollToPosition(0);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        TestServer.idle();
        // The latest dialog is still the dismissed guide, so a second show would make it the
        // latest or visible again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // not again within the hour
    }

    @Test
    public void tappingTheMomentsTabReloadsTheFeed() throws Exception {
        RecyclerView list = mainFeed();
        // Posted after the feed has loaded, so it can only appear through a reload.
        publish("刚刚发布");
        tapTab(R.id.ll_home);
        tapTab(R.id.ll_dynamic);
        // The reload puts the new moment first, at child 1 under the wall.
        assertEquals("刚刚发布", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());

        list.scrollTo(0, 300); // a quick second tap goes back to the top
        assertTrue(list.getScrollY() > 0);
        Thread.sleep(550);
        main.findViewById(R.id.ll_dynamic).performClick();
        // Only the main looper is idled, so the second tap follows within the repeat-tap window.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_dynamic).performClick();
        TestServer.idle();
        assertEquals(0, list.getScrollY());
    }

    @Test
    public void aTabReloadWhileTheNextPageLoadsKeepsTheFeed() throws Exception {
        TestServer.signIn("13800000002"); // another's moments keep mine on my first page
        // Eight moments under the second account fill more than one page of the first account's
        // feed.
        for (int i = 0; i < 8; i++) publish("第" + i + "条");
        RecyclerView list = mainFeed();
        // The item count after the first page is the baseline for the check at the end.
        int shown = list.getAdapter().getItemCount();
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // Every request through this client throws before reaching the network, so the page-2 load
        // fails.
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(c -> { throw new IOException("offline"); }).build());
        list.scrollBy(0, 100000); // the end asks for page 2, which fails
        TestServer.idle();
        // Restores the original client so the retried page-2 request can reach the server.
        OkGo.getInstance().setOkHttpClient(client);
        list.scrollBy(0, -500);
        list.scrollBy(0, 100000); // and asks for it again
        // The tab reload is posted while the retried page-2 request is still pending, and one idle
        // answers both.
        EventBus.getDefault().post(new MainTabEvent("dynamic"));
        TestServer.idle();
        // More items than the first page means the page-2 results were kept through the reload.
        assertTrue(list.getAdapter().getItemCount() > shown);
    }

    @Test
    public void theWallShowsItsEntrysAvatarAndName() throws Exception {
        // Edits the first wall entry in the server's data before the feed loads, so the change is
        // served.
        JsonObject entry = TestServer.get().data().getAsJsonArray("wall").get(0).getAsJsonObject();
        // Points the avatar at a local PNG from the app's resources, giving the image load a real
        // file to decode.
        entry.addProperty("avatar", new File("src/main/res/mipmap-xhdpi/icon_heart_status1.png").getAbsolutePath());
        View wall = mainFeed().getChildAt(0).findViewById(R.id.banner);
        assertEquals("晓雨", ((TextView) wall.findViewById(R.id.tv_name)).getText().toString());
        // A non-null drawable shows the avatar path was loaded into the head view.
        assertTrue(((ImageView) wall.findViewById(R.id.iv_head)).getDrawable() != null);
    }
}
