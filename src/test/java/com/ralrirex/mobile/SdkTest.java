/*
 * Robolectric tests of the SDK's user center, web bridge, real-name form, role reports, payment,
 * logout and WeChat sign-in. Each test seeds a signed-in session into preferences, opens
 * UserCenterActivity at a given tab from a plain game activity, and drives it through views or the
 * JavaScript bridge object. Tests that post start a local HTTP server that records the decoded
 * body and answers with a chosen status and JSON. Background replies reach the UI only when the
 * main looper is idled, which await does while polling.
 */
package com.ralrirex.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralrirex.game.sdk.TfzSDK;
import com.ralrirex.mobile.config.UrlConfig;
import com.ralrirex.mobile.ui.activity.BaseWebViewFragment;
import com.ralrirex.mobile.ui.activity.pay.PayActivity;
import com.ralrirex.mobile.ui.activity.pay.TfzJSInterface;
import com.ralrirex.mobile.ui.activity.usercenter.UserCenterActivity;
import com.ralrirex.mobile.utils.ResUtil;
import com.ralrirex.mobile.utils.sp.SpHelperUtil;
import com.ralrirex.mobile.wxapi.WXEntryActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    /**
     * This shares the app's preference file with the code under test, so what is seeded here is
     * what the SDK reads.
     */
    private final SpHelperUtil sp = SpHelperUtil.getInstance(RuntimeEnvironment.getApplication());
    private UserCenterActivity activity;
    private HttpServer server;
    /**
     * volatile because the server thread writes it while the test thread polls it.
     */
    private volatile String posted = "";
    /**
     * The default reply is a refusal with status 1, whose message the form toasts.
     */
    private String answer = "{\"status\":1,\"msg\":\"bad id\"}";
    private int answerCode = 200;

    private void platform() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8350), 0);
        server.createContext("/", exchange -> {
            // The body is URL-decoded before it is stored, so assertions read plain values such as
            // name=Zhang.
            posted = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), "utf-8"), "utf-8");
            // A length of 0 sends a chunked reply, so the answer can be any size.
            exchange.sendResponseHeaders(answerCode, 0);
            exchange.getResponseBody().write(answer.getBytes("utf-8"));
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopPlatform() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Before
    public void signIn() {
        // Key/value pairs, read two at a time. The session "s+1" shows up encoded as s%2B1 in page
        // URLs.
        String[] session = {"session_id", "s+1", "uid", "7", "username", "player1", "download_url", "http://dl.test/a",
                "red_bag_url", "http://h5.test/rb", "gm_url", "http://gm.test/"};
        for (int i = 0; i < session.length; i += 2) {
            sp.put(session[i], session[i + 1]);
        }
    }

    private UserCenterActivity open(int pos) {
        Activity game = Robolectric.setupActivity(Activity.class);
        // start only queues an intent on the game activity; that next started intent is then built
        // into a live UserCenterActivity.
        UserCenterActivity.start(game, pos);
        return activity = Robolectric.buildActivity(UserCenterActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    private <T extends View> T find(String id) {
        return activity.findViewById(ResUtil.getId(activity, id));
    }

    private void click(String id) {
        find(id).performClick();
        idle();
    }

    private String text(String id) {
        return this.<TextView>find(id).getText().toString();
    }

    private String tabs() {
        ViewGroup indicator = find("user_center_indicator");
        String titles = "";
        for (int i = 0; i < indicator.getChildCount(); i++) {
            titles += ((TextView) indicator.getChildAt(i)).getText();
        }
        return titles;
    }

    private WebView page(int tab) {
        // Reaches a web tab's WebView through its fragment's content view.
        return ((BaseWebViewFragment) activity.getFragment(tab)).getContentView().findViewById(ResUtil.getId(activity, "web_view"));
    }

    private String url(int tab) {
        // The shadow records the last URL loaded, javascript: URLs included, and gives null when
        // nothing was loaded.
        return shadowOf(page(tab)).getLastLoadedUrl();
    }

    private static TfzJSInterface bridge(WebView webView) {
        return (TfzJSInterface) shadowOf(webView).getJavascriptInterface("swl350");
    }

    private TfzJSInterface giftPage() {
        open(1);
        return bridge(page(1));
    }

    private static void idle() {
        // Runs queued main-looper work, such as posted HTTP callbacks and fragment transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about five seconds in all, idling each time so callbacks
        // posted from HttpUtils' thread can run.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private String submit(String name, String idCard) throws InterruptedException {
        // The toast is reset so the wait sees only the toast this submit produces.
        ShadowToast.reset();
        this.<TextView>find("realname_name_et").setText(name);
        this.<TextView>find("realname_id_et").setText(idCard);
        find("realname_submit_btn").performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void opensAtPosTurnsAndMarksTabsAndCloses() {
        ViewGroup tabs = open(2).findViewById(ResUtil.getId(activity, "user_center_indicator"));
        // All five tab titles appear, in pager order, with none hidden.
        assertEquals("账号礼包客服分享红包", tabs());
        // Opening at position 2 marks the third tab.
        assertTrue(tabs.getChildAt(2).isSelected());
        // Clicking a tab turns the pager, which re-marks the tabs.
        tabs.getChildAt(3).performClick();
        assertEquals(3, this.<ViewPager>find("user_center_viewpager").getCurrentItem());
        assertTrue(tabs.getChildAt(3).isSelected() && !tabs.getChildAt(2).isSelected());
        click("close_iv");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchesAndEmptyUrlsHideTabs() {
        // The hide flags go into the SDK's meta-data Bundle. With the download and red-bag URLs
        // also empty, only the account tab remains.
        TfzSDK.getInstance().getSDKParams().putBoolean("HIDE_GIFT", true);
        TfzSDK.getInstance().getSDKParams().putBoolean("HIDE_SERVICE", true);
        sp.put("download_url", "");
        sp.put("red_bag_url", "");
        open(0);
        assertEquals("账号", tabs());
    }

    @Test
    public void accountOpensRealNameOverTheTabsAndBackRefreshes() {
        open(0);
        assertEquals("player1", text("account_username_tv"));
        click("account_realname_btn");
        // The real-name form covers the tab layout until back is pressed.
        assertEquals(View.GONE, find("user_center_base_layout").getVisibility());
        assertEquals(View.VISIBLE, find("contentFrame").getVisibility());
        // The name is changed while the form is up, to show that AccountFragment rereads it on
        // resume.
        sp.put("username", "player2");
        activity.onBackPressed();
        assertEquals(View.VISIBLE, find("user_center_base_layout").getVisibility());
        assertEquals("player2", text("account_username_tv"));
    }

    /** Also the README's example: it prints the tabs and the page that each web tab loads. */
    @Test
    public void webTabsLoadTheirPagesWithTheBridgeAndRedBagOnlyOnceVisible() {
        open(3);
        // url(4) is read before the red-bag tab is shown, giving null; setCurrentItem(4) then
        // makes it load.
        String pages = url(1) + "\n" + url(2) + "\n" + url(4);
        this.<ViewPager>find("user_center_viewpager").setCurrentItem(4);
        System.out.println(tabs() + "\n" + (pages += "\n" + url(4)));
        // The red-bag URL carries an empty sid and role_id because no role was reported in this
        // test.
        assertEquals(UrlConfig.BASE_URL + "game_gift/card/list/game_id/350?session_id=s%2B1\nhttp://gm.test/\nnull\n"
                + "http://h5.test/rb?sid=&role_id=&uid=7&username=player1&session_id=s%2B1&game_id=350", pages);
    }

    @Test
    public void shareTabSharesTheDownloadLink() {
        TextView link = (TextView) ((ViewGroup) open(3).getFragment(3).getView()).getChildAt(0);
        assertEquals("http://dl.test/a", link.getText().toString());
        link.performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://dl.test/a", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emptyFieldsAreToldRefusalsToastedAndAFilledFormSavedMaskedAndLocked() throws Exception {
        platform();
        sp.put("notice", "for adults");
        open(0);
        click("account_realname_btn");
        assertEquals("for adults", text("realname_notice_tv"));
        // An empty name, then an empty id card, are refused before any request, so the server sees
        // nothing.
        assertEquals("请输入真实姓名", submit("", "1"));
        assertEquals("请输入身份证号", submit("Zhang", ""));
        assertEquals("", posted);
        // Status 1 shows the server's message and stores nothing.
        assertEquals("bad id", submit("Zhang", "1"));
        assertEquals("", sp.get("name", ""));
        answerCode = 500;
        // A 500 reply shows the message HttpUtils builds from the status.
        assertEquals("HTTP 500", submit("Zhang", "1"));
        answerCode = 200;
        answer = "{\"status\":0,\"msg\":\"ok\"}";
        assertEquals("ok", submit("Zhang", "110101199003077777"));
        // TreeMap order puts action first and name directly before session_id.
        assertTrue(posted.startsWith("action=certification&") && posted.contains("name=Zhang&"));
        assertEquals("110101199003077777", sp.get("id_card", ""));
        // The saved details come back masked and locked.
        assertEquals("Z***g", text("realname_name_et"));
        assertFalse(find("realname_name_et").isEnabled());
        click("realname_close_btn");
        assertEquals(View.VISIBLE, find("user_center_base_layout").getVisibility());
    }

    @Test
    public void payOpensThePayPageOnTheOrderAndClosePayClosesIt() {
        // The bridge takes the game's JSON order. The expected URL shows the keys sorted, & and
        // the space percent-encoded, and _sid serving as both serverId and sid.
        giftPage().pay("{\"_sid\":4,\"role_id\":\"9\",\"role_name\":\"A b\",\"role_level\":\"10\",\"amount\":\"6\",\"extra\":\"a&b\"}");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        WebView webView = pay.findViewById(ResUtil.getId(pay, "web_view"));
        assertEquals(UrlConfig.BASE_URL + "pay/index?action=pay&extension=a%26b&game_id=350&price=6&productName=&roleId=9"
                + "&roleLevel=10&roleName=A%20b&serverId=4&session_id=s%2B1&sid=4", shadowOf(webView).getLastLoadedUrl());
        // close_pay finishes the pay page once the main looper runs.
        bridge(webView).close_pay("{}");
        idle();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void rolesAreReportedAndKeptForTheRedBagPage() throws Exception {
        platform();
        // create_role posts dataType 2 and enter_server posts dataType 3, with keys sorted in the
        // decoded body.
        giftPage().create_role("{\"_sid\":1,\"role_level\":\"10\",\"role_id\":\"8\"}");
        await(() -> posted.contains("dataType=2&game_id=350&roleID=8&roleLevel=0&"));
        bridge(page(1)).enter_server("{\"_sid\":4,\"role_level\":\"20\",\"role_id\":\"5\"}");
        await(() -> posted.contains("dataType=3&game_id=350&roleID=5&roleLevel=20&"));
        open(4);
        // The red-bag page is built from the last stored role, sid 4 and role 5.
        assertTrue(url(4).startsWith("http://h5.test/rb?sid=4&role_id=5&"));
    }

    @Test
    public void copyPutsTextOnTheClipboardButNotEmptyTextAndShowToastToasts() {
        // Empty text leaves the clipboard untouched.
        giftPage().copy("{\"text\":\"\"}");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertFalse(clipboard.hasPrimaryClip());
        bridge(page(1)).copy("{\"text\":\"GIFT-1\"}");
        assertEquals("GIFT-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // show_toast posts to the main thread, hence the idle before checking.
        bridge(page(1)).show_toast("hello");
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutForgetsTheSessionAndClosesTheSdkPages() {
        sp.put("token", "t");
        giftPage().logout("{}");
        idle();
        assertTrue(activity.isFinishing());
        // All three keys are gone, so each read falls back to "".
        assertEquals("", sp.get("session_id", "") + sp.get("uid", "") + sp.get("token", ""));
    }

    @Test
    public void authWeChatAsksAndTheCodeReachesThePage() throws Exception {
        // The bridge is called off the main thread, as a WebView calls its JavaScript interface.
        Thread js = new Thread(giftPage()::authWeChat);
        js.start();
        js.join();
        idle();
        // Accepting the dialog sends the auth request and closes the dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // A new response keeps the default errCode 0, which is ERR_OK, and carries the code as
        // WeChat would.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "CODE42";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        // The code reaches the gift page through its JavaScript callback.
        assertEquals("javascript:authWeChat('CODE42')", url(1));
    }
}
