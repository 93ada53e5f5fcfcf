/*
 * Runs an image editor screen in which a background bitmap in a MagicImageView sits under a
 * StickerView, with background, sticker and text panels that are shown and hidden beneath
 * ll_pic_editor. The intent extras "pos" and "childpos" choose a starting template: either a new
 * background or a call to d_2.a on the sticker view. The gallery pick, text panel and save actions
 * each store a code in mode and call showAd, and onAdClosed later runs the stored action and
 * resets mode to -1. Saving first combines the sticker view's bitmap with the image bitmap, then
 * writes the result on a worker thread, posts a RefreshEvent and finishes. Every view lookup goes
 * through findCachedView, which keeps each id's view in viewCache.
 */
package com.galrozo.com.invitation.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.contract.MediaPickerContract;
import com.galrozo.com.invitation.App;
import com.galrozo.com.invitation.ad.AdActivity;
import com.galrozo.com.invitation.adapter.FragmentAdapter;
import com.galrozo.com.invitation.adapter.GraffitiColorAdapter;
import com.galrozo.com.invitation.adapter.ImageAdapter;
import com.galrozo.com.invitation.adapter.TypefaceAdapter;
import com.galrozo.com.invitation.base.BaseFragment;
import com.galrozo.com.invitation.entity.RefreshEvent;
import com.galrozo.com.invitation.fragment.EditscFragment;
import com.galrozo.com.invitation.util.BitmapUtils;
import com.galrozo.com.invitation.util.TemplateProvider;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.e.h_2;
import com.qmuiteam.qmui.g.f_2;
import com.qmuiteam.qmui.g.n;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.a;
import com.qmuiteam.qmui.widget.tab.c;
import com.qmuiteam.qmui.widget.tab.e_2;
import com.select.mediaplug.m;
import com.zero.magicshow.common.base.MagicBaseView;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.stickers.StickerView;
import com.zero.magicshow.stickers.d_2;

import d.c.a.t;

import galrozo.com.invitation.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 图片编辑界面
 *
 */
public final class PicEditorActivity extends AdActivity {
    /**
     * Registered in setupMediaPickerAndPermission, which init reaches through setupContent;
     * registerForActivityResult must run before the activity is started, so this cannot move into
     * a click handler.
     */
    private ActivityResultLauncher<MediaPickerParameter> mediaLauncher;
    /**
     * Current background resource; refreshImageLayout and init read it, and the background grid or
     * a "pos" extra of 0 replaces it.
     */
    private int bgResId = R.mipmap.kb;
    /**
     * Loaded from assets when the activity object is built; a tap in the typeface list replaces
     * it, and it is read when text is confirmed, so the latest pick applies.
     */
    private Typeface typeface = Typeface.createFromAsset(App.getContext().getAssets(), "fonts/zt1.ttf");

    /**
     * Starts as black, which is also index 0 of buildColorList.
     */
    private int textColor = Color.BLACK;

    /**
     * Pending action for onAdClosed: 0 opens the media picker, 1 opens the text panel, 2 saves,
     * and -1 means nothing is pending.
     */
    private int mode = -1;
    /**
     * Configures one shared builder, then changes the title and the c/l flags before each
     * builder.a call, so each tab keeps the settings that held when it was built.
     */
    private void setupTabs() {
        QMUITabSegment mTabSegment = (QMUITabSegment) findCachedView(R.id.tab_segment);
        final c builder = mTabSegment.G();
        builder.k(null, Typeface.DEFAULT_BOLD);
        builder.h(1.0f);
        builder.j(f_2.k(mContext, 18), f_2.k(mContext, 18));
        builder.b(Color.parseColor("#535353"), Color.parseColor("#F3436C"));
        builder.c(true);

        mTabSegment.setIndicator(new e_2(f_2.a(baseActivity,2), false, true));
        builder.i("边框");
        builder.c(false);
        builder.l(false);
        final a tab1 = builder.a(mContext);

        builder.i("装饰物");
        builder.c(false);
        builder.l(true);
        final a tab2 = builder.a(mContext);

        builder.i("动物");
        builder.c(false);
        builder.l(true);
        final a tab3 = builder.a(mContext);

        builder.i("人物");
        builder.c(false);
        builder.l(true);
        final a tab4 = builder.a(mContext);

        builder.i("线条");
        builder.c(false);
        builder.l(true);
        final a tab5 = builder.a(mContext);

        // Five tabs are added in this order; initFragmentPager builds five pages in the same order
        // and hands the pager to this segment, so the two orders must stay in step.
        mTabSegment.p(tab1);
        mTabSegment.p(tab2);
        mTabSegment.p(tab3);
        mTabSegment.p(tab4);
        mTabSegment.p(tab5);
        mTabSegment.A();
    }
    /**
     * Wires every panel first; setupTopButtons also builds the tabs and the sticker pager. It then
     * sizes the image and applies the start template.
     */
    private void setupContent() {
        //背景
        initBackgroundList();
        //确认取消等
        setupTopButtons();
        //文字颜色
        setupTextAndColorTools();
        //图库
        setupMediaPickerAndPermission();
        //本地图
        final MagicImageView mImageView = (MagicImageView) findCachedView(R.id.magic_image_view);
        final FrameLayout ll_image_doing = (FrameLayout) findCachedView(R.id.ll_image_doing);
        StickerView mStickerView = (StickerView) findCachedView(R.id.sticker_view);
        RecyclerView mRv = (RecyclerView) findCachedView(R.id.rv);
        mImageView.setGLScaleType(MagicBaseView.c.FIT_XY);
        // Both target sizes come from the same f_2.a(this, 640) call, so the bitmap is square and
        // its ratio is 1.0.
        final Bitmap bitmap = BitmapUtils.drawableToBitmap(ContextCompat.getDrawable(mContext, bgResId),
                f_2.a(this, 640),
                f_2.a(this, 640));
        mImageView.setImageBitmap(bitmap);
        mImageView.setZOrderOnTop(false);
        // The sizing is posted because getWidth() and getHeight() return 0 until the container has
        // been laid out.
        ll_image_doing.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = ll_image_doing.getLayoutParams();
                // Aspect-fit: ratio is bitmap width over height. If the bitmap is wider than the
                // container it fills the width, otherwise the height. Example: a 640x640 bitmap
                // (ratio 1.0) in a 1080x1500 container (0.72) gives 1080x1080.
                float ratio = (float) (bitmap.getWidth()) / bitmap.getHeight();
                if (ratio > ((float) ll_image_doing.getWidth() / ll_image_doing.getHeight())) {
                    layoutParams.width = ll_image_doing.getWidth();
                    layoutParams.height = (int) (ll_image_doing.getWidth() / ratio);
                } else {
                    layoutParams.width = (int) (ll_image_doing.getHeight() * ratio);
                    layoutParams.height = ll_image_doing.getHeight();
                }
                ll_image_doing.setLayoutParams(layoutParams);
                // The image view takes the container's computed size, so the FIT_XY scaling keeps
                // the bitmap's aspect ratio.
                ViewGroup.LayoutParams lp_image = mImageView.getLayoutParams();
                lp_image.width = layoutParams.width;
                lp_image.height = layoutParams.height;
                mImageView.setLayoutParams(lp_image);
            }
        });
        // "pos" chooses a template list and "childpos" indexes into it, so a childpos outside that
        // list throws IndexOutOfBoundsException. A pos above 5 matches no case and leaves the
        // screen as set up.
        int pos = getIntent().getIntExtra("pos", 0);
        int childpos = getIntent().getIntExtra("childpos", 0);
        switch (pos) {
            case 0:
                // The bitmap above was already built from the old bgResId, so the new background
                // appears only when refreshImageLayout runs 500 ms later.
                bgResId = TemplateProvider.getBjTemplates().get(childpos).getDpic();
                mRv.postDelayed(this::refreshImageLayout, 500);
                break;
            case 1:
                d_2.a(mStickerView, TemplateProvider.getBkTemplates().get(childpos).getDpic());
                break;
            case 2:
                d_2.a(mStickerView, TemplateProvider.getDefaultTemplates().get(childpos).getDpic());
                break;
            case 3:
                d_2.a(mStickerView, TemplateProvider.getDwTemplates().get(childpos).getDpic());
                break;
            case 4:
                d_2.a(mStickerView, TemplateProvider.getRwTemplates().get(childpos).getDpic());
                break;
            case 5:
                d_2.a(mStickerView, TemplateProvider.getXtTemplates().get(childpos).getDpic());
                break;
        }

    }

    /**
     * When the picker returns a picture, its first path is decoded scaled against two f_2.a(this,
     * 640) bounds, wrapped in a BitmapDrawable and passed to d_2.b with the sticker view; a
     * cancelled pick does nothing.
     */
    private void setupMediaPickerAndPermission() {
        StickerView mStickerView = (StickerView) findCachedView(R.id.sticker_view);
        QMUIAlphaTextView tv_pic_editor_image_from_photo = (QMUIAlphaTextView) findCachedView(R.id.tv_pic_editor_image_from_photo);
        mediaLauncher = registerForActivityResult(new MediaPickerContract(), result -> {
            if (result.isPicker()) {
                d_2.b(mStickerView, new BitmapDrawable(getResources(), BitmapUtils.decodeScaledFile(result.getFirstPath(), f_2.a(this, 640), f_2.a(this, 640))));
            }
        });
        // If t.d returns true, showAd runs and onAdClosed launches the picker for mode 0.
        // Otherwise a dialog explains the storage use, and its "是" button calls t.l.
        tv_pic_editor_image_from_photo.setOnClickListener(v -> {
            mode = 0;
            if (t.d(baseActivity, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                showAd();
            } else {
                com.qmuiteam.qmui.widget.dialog.c builder = new QMUIDialog.d_2(mContext).u("使用该功能需要以下权限：").B("存储权限/照片权限说明:在您使用上传图片、视频、音频和保存图片、视频、音频至手机的功能时，我们需要您的【存储权限】").c("否", (dialog, index) -> {
                    dialog.dismiss();
                }).c("是", (dialog, index) -> {
                    t.l(mContext, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    dialog.dismiss();
                });
                builder.v();
            }
        });
    }

    /**
     * Wires the background button and the background-confirm button, and builds the sticker tabs
     * and pager. setupTabs must run before initFragmentPager, which hands the pager to the tabs
     * built here.
     */
    private void setupTopButtons() {
        QMUIAlphaImageButton btn_pic_editor_background = (QMUIAlphaImageButton) findCachedView(R.id.btn_pic_editor_background);
        QMUIAlphaImageButton btn_ok_background = (QMUIAlphaImageButton) findCachedView(R.id.btn_ok_background);
        QMUIAlphaTextView btn_ok_sticker = (QMUIAlphaTextView) findCachedView(R.id.btn_ok_sticker);
        LinearLayout ll_pic_editor = (LinearLayout) findCachedView(R.id.ll_pic_editor);
        ConstraintLayout ll_pic_editor_background = (ConstraintLayout) findCachedView(R.id.ll_pic_editor_background);
        btn_pic_editor_background.setOnClickListener(v -> showBackgroundPanel());
        // confirmApply merges only inside a dialog callback, so showBackgroundPanel does not wait
        // for the user's answer.
        btn_ok_background.setOnClickListener(v -> {
            confirmApply();
            showBackgroundPanel();
        });

        //贴图底部tabs
        setupTabs();
        //贴图列表
        initFragmentPager();
        //显示贴图面板
        btn_ok_sticker.setOnClickListener(v -> {
            // INVISIBLE hides ll_pic_editor but keeps its layout space. This n.i call with
            // BOTTOM_TO_TOP pairs with the n.j TOP_TO_BOTTOM call in showBackgroundPanel.
            ll_pic_editor.setVisibility(View.INVISIBLE);
            n.i(ll_pic_editor_background, 200, null, true, com.qmuiteam.qmui.g.e_2.BOTTOM_TO_TOP);
        });
    }

    /**
     * Wires the text-panel buttons, the horizontal typeface and colour lists, and the dialog that
     * adds text using the current typeface and textColor.
     */
    private void setupTextAndColorTools() {
        QMUIAlphaImageButton btn_pic_editor_text = (QMUIAlphaImageButton) findCachedView(R.id.btn_pic_editor_text);
        QMUIAlphaImageButton btn_ok_text_and_doodle = (QMUIAlphaImageButton) findCachedView(R.id.btn_ok_text_and_doodle);
        QMUIAlphaTextView btn_image_from_camera = (QMUIAlphaTextView) findCachedView(R.id.btn_image_from_camera);
        RecyclerView type_face = (RecyclerView) findCachedView(R.id.type_face);
        RecyclerView text_color = (RecyclerView) findCachedView(R.id.text_color);
        TextView btn_ok_add_text = (TextView) findCachedView(R.id.btn_ok_add_text);
        //下面三个按钮的点击事件
        btn_pic_editor_text.setOnClickListener((v) -> showEditPanel());
        btn_ok_text_and_doodle.setOnClickListener(v -> {
            confirmApply();
            showEditPanel();
        });

        // mode 1 makes onAdClosed open the text-and-doodle panel once the ad closes.
        btn_image_from_camera.setOnClickListener((v) -> {
            mode = 1;
            showAd();
        });

        //文字颜色选择


        TypefaceAdapter typefaceadapter = new TypefaceAdapter();
        type_face.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false));
        type_face.setAdapter(typefaceadapter);
        // Only stores the pick and marks it selected; text already added keeps its typeface.
        typefaceadapter.setOnItemClickListener((adapter, view, position) -> {
            typeface = typefaceadapter.getItem(position).getTypeface();
            typefaceadapter.setSelectedPosition(position);
        });
        GraffitiColorAdapter coloradapter = new GraffitiColorAdapter(buildColorList());
        text_color.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false));
        text_color.setAdapter(coloradapter);
        // getItem returns the colour int from buildColorList at that position.
        coloradapter.setOnItemClickListener((adapter, view, position) -> {
            textColor = coloradapter.getItem(position);
            coloradapter.selectPosition(position);
        });
        // An empty entry shows a toast and leaves the dialog open. Otherwise the dialog closes and
        // d_2.c gets the text with the textColor and typeface current at that moment.
        btn_ok_add_text.setOnClickListener(v -> {
            QMUIDialog.b builder = new QMUIDialog.b(this);
            builder.c("取消", (dialog, position) -> {
                dialog.dismiss();
            });
            builder.c("确定", (dialog, position) -> {
                EditText et = builder.D();
                String input = et.getText().toString();
                if (input.length() == 0) {
                    Toast toast = Toast
                            .makeText(this, "请输入文字", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    dialog.dismiss();
                    d_2.c((StickerView) findCachedView(R.id.sticker_view), input, textColor, typeface);
                }

            });
            builder.v();
        });
    }

    /**
     * Rebuilds the square bitmap from the current bgResId, then fits it inside fl_image rather
     * than ll_image_doing. Example: for fl_image at 1080x1200 (ratio 0.9), the bitmap ratio 1.0 is
     * larger, so the result is 1080 wide and 1080/1.0 = 1080 high.
     */
    private void refreshImageLayout() {
        MagicImageView mImageView = (MagicImageView) findCachedView(R.id.magic_image_view);
        FrameLayout ll_image_doing = (FrameLayout) findCachedView(R.id.ll_image_doing);
        FrameLayout fl_image = (FrameLayout) findCachedView(R.id.fl_image);
        final Bitmap bitmap = BitmapUtils.drawableToBitmap(ContextCompat.getDrawable(mContext, bgResId), f_2.a(this, 640), f_2.a(this, 640));
        //负责上面本地图的渲染
        mImageView.setGLScaleType(MagicBaseView.c.FIT_XY);
        mImageView.setImageBitmap(bitmap);
        mImageView.e();
        //图片渲染
        ViewGroup.LayoutParams layoutParams = ll_image_doing.getLayoutParams();
        float ratio = (float) (bitmap.getWidth()) / bitmap.getHeight();
        if (ratio > ((float) fl_image.getWidth() / fl_image.getHeight())) {
            layoutParams.width = fl_image.getWidth();
            layoutParams.height = (int) (fl_image.getWidth() / ratio);
        } else {
            layoutParams.width = (int) (fl_image.getHeight() * ratio);
            layoutParams.height = fl_image.getHeight();
        }
        ll_image_doing.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams lp_image = mImageView.getLayoutParams();
        lp_image.width = layoutParams.width;
        lp_image.height = layoutParams.height;
        mImageView.setLayoutParams(lp_image);
    }

    /**
     * Merging happens on the UI thread before the loading state appears; the file write runs on a
     * new thread.
     */
    private void saveImage() {
        StickerView mStickerView = (StickerView) findCachedView(R.id.sticker_view);
        // When mStickerView.r() is false, the sticker view's bitmap is merged into the image
        // first, so the saved bitmap includes it.
        if (!mStickerView.r()) {
            //有贴纸时先合并到图片
            mergeStickersIntoImage();
        }
        showLoading("");
        new Thread(() -> {
            MagicImageView mImageView = (MagicImageView) findCachedView(R.id.magic_image_view);
            // saveBitmapToAppDir returns the path, or null on failure, and the toast text depends
            // on that result.
            String savedPath = BitmapUtils.saveBitmapToAppDir(this, mImageView.getBitmap());
            // The toast, the RefreshEvent and finish() all need the UI thread, and the screen
            // closes whether or not the save succeeded.
            runOnUiThread(() -> {
                hideLoading();
                Toast.makeText(this,savedPath != null ? "图片已保存！" : "图片保存失败！",Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new RefreshEvent());
                finish();
            });
        }).start();
    }

    /**
     * Returns true when the sticker panel was visible and has been handed to showStickerPanel, so
     * onBackClick consumes the press instead of leaving the screen.
     */
    private boolean closeStickerPanelIfShown() {
        ConstraintLayout ll_pic_editor_stickers = (ConstraintLayout) findCachedView(R.id.ll_pic_editor_stickers);
        if (ll_pic_editor_stickers.getVisibility() == View.VISIBLE) {
            showStickerPanel();
            return true;
        }
        return false;
    }

    /**
     * Raw map from autoboxed view id to View, created on first use by findCachedView.
     */
    private HashMap viewCache;

    /**
     * The sticker view is locked only while k() produces its bitmap, then unlocked. The combined
     * bitmap replaces the image, and t() is called on the sticker view last.
     */
    private void mergeStickersIntoImage() {
        StickerView mStickerView = (StickerView) findCachedView(R.id.sticker_view);
        MagicImageView mImageView = (MagicImageView) findCachedView(R.id.magic_image_view);
        mStickerView.setLocked(true);
        Bitmap stickerBitmap = mStickerView.k();
        Bitmap merge = BitmapUtils.mergeBitmaps(mImageView.getBitmap(), stickerBitmap);
        mImageView.setImageBitmap(merge);
        mImageView.e();
        mStickerView.setLocked(false);

        mStickerView.t();

    }
    //处理确定点击
    private void confirmApply() {
        // When r() is true, no dialog appears and nothing is merged.
        StickerView mStickerView = (StickerView) findCachedView(R.id.sticker_view);
        if (mStickerView.r()) {
            return;
        }
        // The merge runs only from the "确定" callback; "取消" closes the dialog and changes nothing.
        com.qmuiteam.qmui.widget.dialog.c builder = new QMUIDialog.d_2(baseActivity).u("应用").B("是否确定应用？").t(h_2.g(baseActivity)).c("取消", (dialog, index) -> {
            dialog.dismiss();
        }).c("确定", (dialog, index) -> {
            mergeStickersIntoImage();
            dialog.dismiss();
        });
        builder.v();
    }

    //文字添加面板下方文字颜色
    private ArrayList<Integer> buildColorList() {
        // Black and white come first, then 19 parsed hex colours, for 21 entries in all; index 0
        // matches the default textColor.
        ArrayList<Integer> colors = new ArrayList<>();
        //黑、白
        colors.add(Color.BLACK);
        colors.add(Color.WHITE);
        //颜色列表
        String[] colorStr = new String[]{"#f44336", "#e91e63", "#9c27b0",
                "#673ab7", "#3f51b5", "#2196f3", "#03a9f4", "#00bcd4",
                "#009688", "#4caf50", "#8bc34a", "#cddc39", "#ffeb3b",
                "#ffc107", "#ff9800", "#ff5722", "#795548", "#9e9e9e",
                "#607d8b"};
        // Each literal is in #RRGGBB form, which Color.parseColor accepts; a malformed entry would
        // throw IllegalArgumentException.
        for (String color : colorStr) {
            colors.add(Color.parseColor(color));
        }
        return colors;
    }

    /**
     * Shows ll_pic_editor again and runs n.j with TOP_TO_BOTTOM on the sticker panel, the reverse
     * of the BOTTOM_TO_TOP n.i call used to open it.
     */
    private void showStickerPanel() {
        LinearLayout ll_pic_editor = (LinearLayout) findCachedView(R.id.ll_pic_editor);
        ll_pic_editor.setVisibility(View.VISIBLE);
        n.j((ConstraintLayout) findCachedView(R.id.ll_pic_editor_stickers), 200, null, true, com.qmuiteam.qmui.g.e_2.TOP_TO_BOTTOM);
    }

    /**
     * Same pattern as showStickerPanel, applied to the background panel.
     */
    private void showBackgroundPanel() {
        LinearLayout ll_pic_editor = (LinearLayout) findCachedView(R.id.ll_pic_editor);
        ll_pic_editor.setVisibility(View.VISIBLE);
        n.j((ConstraintLayout) findCachedView(R.id.ll_pic_editor_background), 200, null, true, com.qmuiteam.qmui.g.e_2.TOP_TO_BOTTOM);
    }

    /**
     * Same pattern, applied to the text-and-doodle panel that onAdClosed opens for mode 1.
     */
    private void showEditPanel() {
        LinearLayout ll_pic_editor = (LinearLayout) findCachedView(R.id.ll_pic_editor);
        ll_pic_editor.setVisibility(View.VISIBLE);
        n.j((ConstraintLayout) findCachedView(R.id.ll_pic_editor_text_and_doodle), 200, null, true, com.qmuiteam.qmui.g.e_2.TOP_TO_BOTTOM);
    }

    //贴图列表
    private void initFragmentPager() {
        // All five pages share this listener. The position a page reports goes to d_2.a with the
        // sticker view, and the sticker panel is then handed to showStickerPanel.
        EditscFragment.Listener stickerFragmentListener = pos -> {
            d_2.a((StickerView) findCachedView(R.id.sticker_view), pos);
            showStickerPanel();
        };

        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        // Pages are built with arguments 0 to 4, in the order of the five tabs from setupTabs.
        EditscFragment frg1 = new EditscFragment(0);
        frg1.setListener(stickerFragmentListener);
        fragmentList.add(frg1);
        EditscFragment fr2 = new EditscFragment(1);
        fr2.setListener(stickerFragmentListener);
        fragmentList.add(fr2);
        EditscFragment fr3 = new EditscFragment(2);
        fr3.setListener(stickerFragmentListener);
        fragmentList.add(fr3);
        EditscFragment fr4 = new EditscFragment(3);
        fr4.setListener(stickerFragmentListener);
        fragmentList.add(fr4);
        EditscFragment fr5 = new EditscFragment(4);
        fr5.setListener(stickerFragmentListener);
        fragmentList.add(fr5);
        QMUIViewPager pager = (QMUIViewPager) findCachedView(R.id.pager);
        pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
        // With swiping off, pages change only through the tab segment that M receives below.
        pager.setSwipeable(false);
        ((QMUITabSegment) findCachedView(R.id.tab_segment)).M(pager, false);
    }

    /**
     * Wires the sticker-panel buttons and fills the four-column grid of background templates.
     */
    private void initBackgroundList() {
        QMUIAlphaImageButton btn_ok_add_stickers = (QMUIAlphaImageButton) findCachedView(R.id.btn_ok_add_stickers);
        QMUIAlphaImageButton btn_edit_stickers = (QMUIAlphaImageButton) findCachedView(R.id.btn_edit_stickers);
        QMUIAlphaTextView btn_done_add_stickers = (QMUIAlphaTextView) findCachedView(R.id.btn_done_add_stickers);
        LinearLayout ll_pic_editor = (LinearLayout) findCachedView(R.id.ll_pic_editor);
        ConstraintLayout ll_pic_editor_stickers = (ConstraintLayout) findCachedView(R.id.ll_pic_editor_stickers);
        RecyclerView rv = (RecyclerView) findCachedView(R.id.rv);
        // Both buttons share one listener that hands the sticker panel to showStickerPanel.
        View.OnClickListener backgroundSwitcher = v -> showStickerPanel();
        btn_ok_add_stickers.setOnClickListener(backgroundSwitcher);
        btn_edit_stickers.setOnClickListener(backgroundSwitcher);
        // Hides ll_pic_editor and runs n.i with BOTTOM_TO_TOP on the sticker panel, mirroring
        // showStickerPanel.
        btn_done_add_stickers.setOnClickListener(v -> {
            ll_pic_editor.setVisibility(View.INVISIBLE);
            n.i(ll_pic_editor_stickers, 200, null, true, com.qmuiteam.qmui.g.e_2.BOTTOM_TO_TOP);
        });
        ImageAdapter imageAdapter = new ImageAdapter();
        rv.setLayoutManager(new GridLayoutManager(baseActivity,4));
        rv.setAdapter(imageAdapter);
        imageAdapter.setList(TemplateProvider.getBjTemplates());
        // The tap only stores bgResId; the 500 ms postDelayed runs refreshImageLayout, which
        // rebuilds the bitmap and the sizes.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            bgResId = imageAdapter.getItem(position).getDpic();
            rv.postDelayed(this::refreshImageLayout, 500);
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_editor;
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        if (mode != -1) {
            QMUITopBarLayout mTopBar = (QMUITopBarLayout) findCachedView(R.id.top_bar);
            // mode is read when the posted runnable runs, not when the ad closes, and is reset to
            // -1 after the dispatch so each action runs once.
            mTopBar.post(() -> {
                switch (mode) {
                    case 0:
                        // The null check covers an ad that closes before
                        // setupMediaPickerAndPermission has registered the launcher.
                        if (mediaLauncher != null) {
                            mediaLauncher.launch(new MediaPickerParameter());
                        }
                        break;
                    case 1:
                        LinearLayout ll_pic_editor = (LinearLayout) findCachedView(R.id.ll_pic_editor);
                        ll_pic_editor.setVisibility(View.INVISIBLE);
                        n.i((ConstraintLayout) findCachedView(R.id.ll_pic_editor_text_and_doodle), 200, null, true, com.qmuiteam.qmui.g.e_2.BOTTOM_TO_TOP);
                        break;
                    case 2:
                        // Passes saveImage as a method reference to m.d together with the storage
                        // permission.
                        m.d(this, this::saveImage, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        break;
                    default:
                        break;
                }

                mode = -1;
            });
        }
    }

    /**
     * The first lookup for an id calls findViewById and stores the result. If that result is null,
     * the lookup repeats on the next call, because get returns null either way.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Sets up the top bar, shows the default background sized to its container, then wires every
     * panel through setupContent.
     */
    @Override
    protected void init() {
        QMUITopBarLayout mTopBar = (QMUITopBarLayout) findCachedView(R.id.top_bar);
        final MagicImageView mImageView = (MagicImageView) findCachedView(R.id.magic_image_view);
        final FrameLayout ll_image_doing = (FrameLayout) findCachedView(R.id.ll_image_doing);
        mTopBar.o("图片编辑");
        mTopBar.j().setOnClickListener((v) -> onBackClick());
        // The save button sets mode 2 only when t.d returns true; otherwise it shows the same
        // storage dialog as the gallery button.
        mTopBar.m(R.mipmap.ic_pic_save, R.id.top_bar_right_image).setOnClickListener((v) -> {
            if (t.d(baseActivity, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                mode = 2;
                showAd();
            } else {
                com.qmuiteam.qmui.widget.dialog.c builder = new QMUIDialog.d_2(mContext).u("使用该功能需要以下权限：").B("存储权限/照片权限说明:在您使用上传图片、视频、音频和保存图片、视频、音频至手机的功能时，我们需要您的【存储权限】").c("否", (dialog, index) -> {
                    dialog.dismiss();
                }).c("是", (dialog, index) -> {
                    t.l(mContext, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    dialog.dismiss();
                });
                builder.v();
            }

        });
        // Uses the bgResId default from the field, because the start template is applied later in
        // setupContent.
        final Bitmap bitmap = BitmapUtils.drawableToBitmap(ContextCompat.getDrawable(mContext, bgResId), f_2.a(this, 640), f_2.a(this, 640));
        //负责上面本地图的渲染
        mImageView.setGLScaleType(MagicBaseView.c.FIT_XY);
        mImageView.setImageBitmap(bitmap);
        mImageView.setZOrderOnTop(false);
        ll_image_doing.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = ll_image_doing.getLayoutParams();
                float ratio = (float) (bitmap.getWidth()) / bitmap.getHeight();
                if (ratio > ((float) ll_image_doing.getWidth() / ll_image_doing.getHeight())) {
                    layoutParams.width = ll_image_doing.getWidth();
                    layoutParams.height = (int) (ll_image_doing.getWidth() / ratio);
                } else {
                    layoutParams.width = (int) (ll_image_doing.getHeight() * ratio);
                    layoutParams.height = ll_image_doing.getHeight();
                }
                ll_image_doing.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams lp_image = mImageView.getLayoutParams();
                lp_image.width = layoutParams.width;
                lp_image.height = layoutParams.height;
                mImageView.setLayoutParams(lp_image);
            }
        });
        // Runs after the top bar and first image are set, and repeats the image sizing for the
        // same background.
        setupContent();
    }

    @Override
    protected void onBackClick() {
        // A visible sticker panel takes the first back press; only when none is shown does the
        // default back handling run.
        if (!closeStickerPanelIfShown()) {
            super.onBackClick();
        }
    }
}
