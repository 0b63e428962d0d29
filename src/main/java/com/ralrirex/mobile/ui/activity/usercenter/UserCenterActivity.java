/*
 * Hosts the user-center screen: a tab strip over a ViewPager with account, gift, customer-service,
 * share and red-bag pages. Any page but the account one is dropped when SDK params or stored URLs
 * say so. initViews reads the hide flags, trims tabTitles and wires the adapter and indicator;
 * initFragments then fills fragments using the same flags. The adapter takes its count from
 * tabTitles and its pages from fragments, so both lists must be filtered by the same flags in the
 * same order. Sub-pages opened through switchFragment replace the tabs with contentFrame until
 * back is pressed.
 */
package com.ralrirex.mobile.ui.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralrirex.game.sdk.TfzSDK;
import com.ralrirex.mobile.config.UrlConfig;
import com.ralrirex.mobile.ui.activity.BaseActvity;
import com.ralrirex.mobile.ui.activity.account.AccountFragment;
import com.ralrirex.mobile.ui.activity.customer.CustomerServiceFragment;
import com.ralrirex.mobile.ui.activity.giftbag.GiftBagFragment;
import com.ralrirex.mobile.ui.activity.redbag.RedBagFragment;
import com.ralrirex.mobile.ui.activity.share.ShareFragment;
import com.ralrirex.mobile.ui.adapter.ForgetPasswordAdapter;
import com.ralrirex.mobile.ui.weight.BounceScrollView;
import com.ralrirex.mobile.ui.weight.TfzBaseLayout;
import com.ralrirex.mobile.ui.weight.ViewPagerIndicator;
import com.ralrirex.mobile.utils.FragmentSwitchUtil;
import com.ralrirex.mobile.utils.LogUtil;
import com.ralrirex.mobile.utils.ResUtil;
import com.ralrirex.mobile.utils.sp.SpHelperUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserCenterActivity extends BaseActvity implements UserCenterCallback, ForgetPasswordAdapter.FragmentProvider {
    /**
     * Order must match the order in which initFragments adds fragments; hidden tabs are removed by
     * their title text.
     */
    private List<String> tabTitles = new ArrayList<>(Arrays.asList("账号", "礼包", "客服", "分享", "红包"));
    private TfzBaseLayout baseLayout;
    private BounceScrollView scrollView;
    private ViewPager viewPager;
    private ViewPagerIndicator tabIndicator;
    private FrameLayout contentFrame;
    private ImageView closeButton;
    private UserCenterAdapter userCenterAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private AccountFragment accountFragment;
    /**
     * The sub-page last shown in contentFrame, removed again by onBackPressed.
     */
    private Fragment currentFragment;
    private int contentFrameId;
    /**
     * Set in initViews: gift and service come from SDK params, while share and red bag are hidden
     * when their stored URL is empty.
     */
    private boolean hideGift;
    private boolean hideService;
    private boolean hideDownload;
    private boolean hideRedBag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is set, hence before super.onCreate
        // and setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(ResUtil.getLayoutId(this, "tfz_activity_user_center"));
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // initViews must run first: it sets the hide flags and contentFrameId that initFragments
        // and getAccountFragment read.
        initViews();
        initFragments();
        TfzSDK.getInstance().addActivity(this);
    }


    private void initFragments() {

        // The account page is never hidden and is always at index 0, matching the first title.
        fragments.add(getAccountFragment());

        if (!hideGift) {
            fragments.add(createGiftBagFragment());
        }
        if (!hideService) {
            fragments.add(CustomerServiceFragment.newInstance());
        }

        if (!hideDownload) {
            fragments.add(ShareFragment.newInstance());
        }
        if (!hideRedBag) {
            fragments.add(createRedBagFragment());
        }
    }

    private void initViews() {
        hideGift = TfzSDK.getInstance().getSDKParams().getBoolean("HIDE_GIFT");
        hideService = TfzSDK.getInstance().getSDKParams().getBoolean("HIDE_SERVICE");
        hideDownload = TextUtils.isEmpty(SpHelperUtil.getInstance(this).get("download_url", ""));
        hideRedBag = TextUtils.isEmpty(SpHelperUtil.getInstance(this).get("red_bag_url", ""));
        baseLayout = findViewById(ResUtil.getId(this, "user_center_base_layout"));
        scrollView = findViewById(ResUtil.getId(this, "user_center_scrollview"));
        tabIndicator = findViewById(ResUtil.getId(this, "user_center_indicator"));
        viewPager = findViewById(ResUtil.getId(this, "user_center_viewpager"));

        if (hideGift) {
            // List.remove(Object) drops the first matching title and keeps the remaining tabs in
            // their order.
            tabTitles.remove("礼包");
        }
        if (hideService) {
            tabTitles.remove("客服");
        }
        if (hideDownload) {
            tabTitles.remove("分享");
        }
        if (hideRedBag) {
            tabTitles.remove("红包");
        }
        tabIndicator.setVisibleTabCount(tabTitles.size());
        tabIndicator.setTabItemTitles(tabTitles);
        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // when swiping.
        viewPager.setOffscreenPageLimit(3);
        userCenterAdapter = new UserCenterAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(userCenterAdapter);
        tabIndicator.setViewPager(viewPager, scrollView, getIntent().getIntExtra("pos", 0));
        contentFrameId = ResUtil.getId(this, "contentFrame");
        contentFrame = findViewById(contentFrameId);
        closeButton = findViewById(ResUtil.getId(this, "close_iv"));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private Fragment getAccountFragment() {
        if (accountFragment == null) {
            accountFragment = AccountFragment.newInstance(contentFrameId);
        }
        return accountFragment;
    }

    /**
     * The session id is URL-encoded before it goes into the query, and the log line replaces it
     * with *** so it does not reach the logs.
     */
    private Fragment createGiftBagFragment() {
        String encodedSessionId = null;
        try {
            encodedSessionId = URLEncoder.encode(SpHelperUtil.getInstance(this).get("session_id", ""), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String giftUrl = UrlConfig.BASE_URL + "game_gift/card/list/game_id/" + TfzSDK.getInstance().getMetaData().getInt("TFZ350_GAME_ID") + "?session_id="
                + encodedSessionId;
        LogUtil.i("giftUrl = " + giftUrl.replace("?session_id=" + encodedSessionId, "?session_id=***"));
        return GiftBagFragment.newInstance(giftUrl);
    }

    @Override
    public Fragment getFragment(int index) {
        return fragments.get(index);
    }

    /**
     * Builds red_bag_url?sid=..&role_id=..&uid=..&username=..&session_id=..&game_id=.. from stored
     * values. Only username and session_id are URL-encoded; sid, role_id and uid are appended as
     * stored.
     */
    private RedBagFragment createRedBagFragment() {
        SpHelperUtil instance = SpHelperUtil.getInstance(this);
        String sid = instance.get("game_sid", "");
        String roleId = instance.get("role_id", "");
        String uid = instance.get("uid", "");
        String username = instance.get("username", "");
        String redBagUrl = instance.get("red_bag_url", "");
        int gameId = TfzSDK.getInstance().getMetaData().getInt("TFZ350_GAME_ID");
        String encodedSessionId = null;
        try {
            encodedSessionId = URLEncoder.encode(SpHelperUtil.getInstance(this).get("session_id", ""), "utf-8");
            username = URLEncoder.encode(username, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(redBagUrl)
                .append("?sid=").append(sid)
                .append("&role_id=").append(roleId)
                .append("&uid=").append(uid)
                .append("&username=").append(username)
                .append("&session_id=").append(encodedSessionId)
                .append("&game_id=").append(gameId);
        LogUtil.i("StringBuilder " + stringBuilder.toString().replace("&session_id=" + encodedSessionId, "&session_id=***"));

        return RedBagFragment.newInstance(stringBuilder.toString());
    }

    @Override
    public int getFragmentCount() {
        return tabTitles.size();
    }


    /**
     * pos becomes the "pos" extra, which initViews uses as the initially selected tab index,
     * defaulting to 0.
     */
    public static void start(Context context, int pos) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {

        try {
            // baseLayout is GONE while a sub-page from switchFragment is showing. Back then
            // restores the tab view and removes that sub-page instead of closing the activity.
            if (baseLayout.getVisibility() == View.GONE) {
                baseLayout.setVisibility(View.VISIBLE);
                contentFrame.setVisibility(View.GONE);
                if (viewPager.getCurrentItem() == 0 && accountFragment != null) {
                    accountFragment.onResume();
                }
                if (currentFragment != null) {
                    FragmentSwitchUtil.removeFragment(getSupportFragmentManager(), currentFragment);
                }
            } else {
                super.onBackPressed();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void switchFragment(Fragment switchFragment) {
        // Hides the tabs and shows contentFrame; onBackPressed reverses this on the next back
        // press.
        baseLayout.setVisibility(View.GONE);
        contentFrame.setVisibility(View.VISIBLE);
        currentFragment = switchFragment;
        FragmentSwitchUtil.replaceFragment(getSupportFragmentManager(), currentFragment, contentFrameId);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0);
    }

}
