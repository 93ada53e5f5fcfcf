/*
 * Collects feedback text and, on submit, opens a mail composer with a subject made from the app
 * name plus the trimmed text as its body. init wires the back button and the submit button, and
 * submit checks the text before launching the mail intent.
 */
package com.galrozo.com.invitation.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import com.galrozo.com.invitation.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import galrozo.com.invitation.R;

/**
 * Feedback: the text typed is handed to the user's mail app; nothing is sent when it is empty.
 */
public class AdviceActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.o("意见反馈");
        topBar.j().setOnClickListener(v -> onBackClick());
        EditText etAdvice = findViewById(R.id.et_advice);
        // The text is trimmed when the button is tapped, so input of only spaces counts as empty.
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit(etAdvice.getText().toString().trim()));
    }

    private void submit(String text) {
        if (text.isEmpty()) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // ACTION_SENDTO with a bare mailto: URI matches only apps that handle mailto links, and no
        // recipient is set, so the user fills in the address.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + "意见反馈")
                .putExtra(Intent.EXTRA_TEXT, text);
        // With no matching mail app startActivity throws ActivityNotFoundException, which becomes
        // a toast instead of a crash.
        try {
            startActivity(mail);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "未找到邮件应用", Toast.LENGTH_SHORT).show();
        }
    }
}
