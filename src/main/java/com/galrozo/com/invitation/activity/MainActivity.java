/*
 * Chooses between the privacy prompt and the main screen. PrivacyDialog.showPrivacy reports
 * whether it put up the dialog; showMain then runs either from the agree callback or straight away
 * when no dialog was shown. showMain initialises the ad SDK with no callback, fills a pager with
 * the five pages, turns off swiping and adds one tab per title.
 */
package com.galrozo.com.invitation.activity;

import android.graphics.Color;

import com.galrozo.com.invitation.ad.AdActivity;
import com.galrozo.com.invitation.ad.AdSdkManager;
import com.galrozo.com.invitation.adapter.FragmentAdapter;
import com.galrozo.com.invitation.base.BaseFragment;
import com.galrozo.com.invitation.fragment.HomeFragment;
import com.galrozo.com.invitation.fragment.MineFragment;
import com.galrozo.com.invitation.fragment.Tab1Fragment;
import com.galrozo.com.invitation.fragment.Tab2Fragment;
import com.galrozo.com.invitation.fragment.Tab3Fragment;
import com.galrozo.com.invitation.view.PrivacyDialog;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.c;

import galrozo.com.invitation.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher. On first start the privacy dialog asks for agreement: agreeing shows the main
 * screen, disagreeing closes the app. Later starts go straight to the main screen, whose tabs hold
 * the five pages.
 */
public class MainActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        boolean shown = PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onYesClick() {
                showMain();
            }

            @Override
            public void onNoClick() {
                finish();
            }
        });
        // A false result means no dialog is waiting for an answer, so nothing else would call
        // showMain; it has to run here.
        if (!shown) {
            showMain();
        }
    }

    private void showMain() {
        AdSdkManager.init(null);
        // The titles below are added in this same order, so each tab title lines up with the page
        // at the same index, from home at 0 to mine at 4.
        ArrayList<BaseFragment> pages = new ArrayList<>(Arrays.asList(new HomeFragment(), new Tab1Fragment(),
                new Tab2Fragment(), new Tab3Fragment(), new MineFragment()));
        QMUIViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), pages));
        // With swiping off, a swipe gesture does not change the page.
        pager.setSwipeable(false);
        QMUITabSegment tabSegment = findViewById(R.id.tabSegment);
        c builder = tabSegment.G();
        builder.b(Color.parseColor("#535353"), Color.parseColor("#F3436C"));
        // One tab is added per title, in page order.
        for (String title : new String[]{"首页", "模板", "相册", "壁纸", "我的"}) {
            builder.i(title);
            tabSegment.p(builder.a(this));
        }
        tabSegment.A();
        tabSegment.M(pager, false);
    }
}
