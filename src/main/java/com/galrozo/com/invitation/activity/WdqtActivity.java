/*
 * Titles the top bar, wires its back button and shows the image file named by the imagepath extra
 * in the iv view.
 */
package com.galrozo.com.invitation.activity;

import android.net.Uri;
import android.widget.ImageView;

import com.galrozo.com.invitation.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import galrozo.com.invitation.R;

import java.io.File;

/**
 * Shows one saved invitation, the file given in the extra "imagepath".
 */
public class WdqtActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wdqt;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.o("我的请帖");
        topBar.j().setOnClickListener(v -> onBackClick());
        // The extra is read as a plain file path and wrapped with Uri.fromFile for setImageURI.
        String path = getIntent().getStringExtra("imagepath");
        ((ImageView) findViewById(R.id.iv)).setImageURI(Uri.fromFile(new File(path)));
    }
}
