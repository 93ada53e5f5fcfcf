/*
 * Shows a consent dialog gated by the boolean "first" in the SharedPreferences file
 * "LuckyPrivacy". showPrivacy shows the dialog only while that flag is true, which is also its
 * value when unset. Agreeing writes false, so later calls return false without showing anything.
 * Declining leaves the flag as it is, so the dialog appears again on the next call. Each button
 * forwards to OnClickBottomListener and then dismisses. The message text holds two clickable
 * ranges that start PrivacyActivity with 1 or 0.
 */
package com.galrozo.com.invitation.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galrozo.com.invitation.activity.PrivacyActivity;

import galrozo.com.invitation.R;

public class PrivacyDialog extends Dialog {
    /**
     * Must be non-null, because both button handlers call it without a check.
     */
    public OnClickBottomListener onClickBottomListener;
    private TextView messageTv;
    private ImageView yesBtn;

    private ImageView noBtn;

    public PrivacyDialog(Context context, OnClickBottomListener onClickBottomListener) {
        super(context, R.style.CustomDialog);
        this.onClickBottomListener = onClickBottomListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // With both turned off, back and outside touches cannot close the dialog, so a user only
        // leaves it through a button and its listener call.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Order matters: initView finds messageTv and the buttons that refreshView and initEvent
        // then use.
        initView();
        refreshView();
        initEvent();

    }

    @Override
    public void show() {
        // On first show, super.show runs onCreate, which has already called refreshView, so the
        // text is set twice.
        super.show();
        refreshView();
    }

    private void initEvent() {
        yesBtn.setOnClickListener(this::onYesClicked);
        noBtn.setOnClickListener(this::onNoClicked);
    }

    private void onYesClicked(View v) {
        // apply() updates the in-memory value at once, so a showPrivacy call made from onYesClick
        // already returns false.
        getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("first", false).apply();
        onClickBottomListener.onYesClick();
        dismiss();
    }

    private void onNoClicked(View v) {
        // The flag is left unchanged, so showPrivacy will show the dialog again.
        onClickBottomListener.onNoClick();
        dismiss();
    }

    private void initView() {
        noBtn = findViewById(R.id.no);
        yesBtn = findViewById(R.id.yes);
        messageTv = findViewById(R.id.message);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");

        //设置触发效果(通过时间监听器)
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PrivacyActivity.start(getContext(), 1);
            }
        };

        //设置触发效果(通过时间监听器)
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PrivacyActivity.start(getContext(), 0);
            }
        };
        //将spannable添加到文本对应的位置上
        ssb.setSpan(clickableSpan, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets count characters of the text above, where index 8 is 《. So 9..13 covers 用户协议 and
        // opens PrivacyActivity with 1, and 16..20 covers 隐私政策 and opens it with 0. Editing the
        // text means recounting these offsets.
        ssb.setSpan(clickableSpan1, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //将显示文字和点击效果类添加到textView
        messageTv.setText(ssb);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#404040"));
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#404040")), 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(colorSpan, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //点击后才触发事件,也就是开始使超链接生效
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());

        //显示文字
        messageTv.setText(ssb);
    }

    private void refreshView() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("  请你务必审慎阅读、充分理解”服务协议“和”隐私政策“各条款，包括但不限于：为了更好的想你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。\n" +
                "  你可阅读完整的《用户协议》和《隐私政策》理解详细信息。如果你同意，请点击下面的按钮开始接受我们的服务");

        //设置触发效果(通过时间监听器)
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PrivacyActivity.start(getContext(), 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // This overrides ClickableSpan's default styling, which would use the link colour
                // and underline the range.
                ds.setColor(Color.parseColor("#FF0000"));     //设置文字颜色
                //设置下划线
                ds.setUnderlineText(false);
                //清除阴影
                ds.clearShadowLayer();
            }
        };

        //设置触发效果(通过时间监听器)
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PrivacyActivity.start(getContext(), 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FF0000"));     //设置文字颜色
                //设置下划线
                ds.setUnderlineText(false);
                //清除阴影
                ds.clearShadowLayer();
            }
        };
        //将spannable添加到文本对应的位置上
        ssb.setSpan(clickableSpan, 94, 98, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same counting on this text: after two leading spaces the first sentence ends with 。 at
        // 82, the newline is 83 and two spaces fill 84..85. That puts 《 at 93, 用户协议 at 94..98 and
        // 隐私政策 at 101..105.
        ssb.setSpan(clickableSpan1, 101, 105, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //点击后才触发事件,也就是开始使超链接生效
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());

        //显示文字
        messageTv.setText(ssb);
    }

    /**
     * Returns true exactly when the dialog was shown, so the caller can wait for a listener
     * callback instead of going on.
     */
    public static boolean showPrivacy(Context context, OnClickBottomListener onClickBottomListener) {
        boolean first = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first", true);
        if (first) {
            new PrivacyDialog(context, onClickBottomListener).show();
        }
        return first;
    }

    /**
     * onYesClick is called after the flag is written and onNoClick without writing it; dismiss
     * follows either one.
     */
    public interface OnClickBottomListener {
        void onYesClick();
        void onNoClick();
    }
}
