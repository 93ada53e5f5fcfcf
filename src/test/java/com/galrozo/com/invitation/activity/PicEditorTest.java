/*
 * Drives the picture editor under native graphics and checks it by pixels. The shown picture is
 * read at the centre of the magic image view. Stickers are checked by applying d_2 to an empty
 * sticker view of the same size and comparing the two k() bitmaps. The pos and childpos extras
 * choose what opens. The background, sticker, text and photo panels are then exercised, and saving
 * is checked through all-files access, the JPEG on disk, the media scanner and one RefreshEvent.
 */
package com.galrozo.com.invitation.activity;

import static com.galrozo.com.invitation.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrozo.com.invitation.App;
import com.galrozo.com.invitation.adapter.TypefaceAdapter;
import com.galrozo.com.invitation.entity.RefreshEvent;
import com.galrozo.com.invitation.fragment.EditscFragment;
import com.galrozo.com.invitation.util.TemplateProvider;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.stickers.StickerView;
import com.zero.magicshow.stickers.d_2;

import galrozo.com.invitation.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class PicEditorTest {
    /**
     * The editor opened last; each open replaces it.
     */
    private PicEditorActivity a;

    /** Opens the editor as ScFragment and Tab1Fragment do; no extras as WdqtFragment does. */
    private View open(int... extras) {
        Intent intent = new Intent();
        if (extras.length > 0) {
            // Both values are read whenever any are given, so open with a single value throws
            // ArrayIndexOutOfBoundsException.
            intent.putExtra("pos", extras[0]).putExtra("childpos", extras[1]);
        }
        a = Robolectric.buildActivity(PicEditorActivity.class, intent).setup().get();
        idle();
        return a.getWindow().getDecorView();
    }

    private static void idleFor(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int centre(Bitmap b) {
        // Test images are solid colour, so the middle pixel is enough.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private int colorOf(int res) {
        // The centre colour of a drawable resource, to compare with what the editor shows.
        return centre(((BitmapDrawable) a.getDrawable(res)).getBitmap());
    }

    private int shown() {
        return centre(((MagicImageView) a.findViewById(R.id.magic_image_view)).getBitmap());
    }

    private StickerView stickers() {
        return a.findViewById(R.id.sticker_view);
    }

    /** An empty sticker view of the editor's size, to draw the expected stickers on. */
    private StickerView expected() {
        StickerView ref = new StickerView(a);
        // Laid out to the editor's size so both k() bitmaps have equal dimensions. Bitmap.sameAs
        // is false whenever the sizes differ.
        ref.layout(0, 0, stickers().getWidth(), stickers().getHeight());
        return ref;
    }

    private boolean showsOnly(int res) {
        StickerView ref = expected();
        d_2.a(ref, res);
        // True only when the editor's bitmap matches one made from res alone, pixel for pixel, so
        // any extra sticker fails it.
        return ref.k().sameAs(stickers().k());
    }

    private static RecyclerView.ViewHolder item(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void posPicksBackgroundOrOneStickerOfItsCategory() {
        open(0, 3);
        // Right after opening, kb is shown. The chosen background appears only after 600 ms of
        // looper time.
        assertEquals(colorOf(R.mipmap.kb), shown());
        idleFor(600);
        // pos 0 with childpos 3 picks entry 3 of getBjTemplates as the background, and the sticker
        // view's r() check still holds.
        assertEquals(colorOf(TemplateProvider.getBjTemplates().get(3).getDpic()), shown());
        assertTrue(stickers().r());
        // No extras behaves like pos 0 with childpos 0.
        open();
        idleFor(600);
        assertEquals(colorOf(TemplateProvider.getBjTemplates().get(0).getDpic()), shown());

        List<?>[] lists = {TemplateProvider.getBkTemplates(), TemplateProvider.getDefaultTemplates(),
                TemplateProvider.getDwTemplates(), TemplateProvider.getRwTemplates(), TemplateProvider.getXtTemplates()};
        // pos 1 to 5 index the lists above with an offset of one. For example, pos 2 with childpos
        // 2 adds entry 2 of getDefaultTemplates as the only sticker, while the background stays
        // kb.
        for (int pos = 1; pos <= 5; pos++) {
            open(pos, 2);
            assertTrue("pos " + pos, showsOnly(((com.galrozo.com.invitation.entity.TzModel) lists[pos - 1].get(2)).getDpic()));
            assertEquals(colorOf(R.mipmap.kb), shown());
        }
    }

    @Test
    public void backgroundPanelSwapsClosesAndAppliesStickers() {
        View root = open(2, 0);
        View panel = a.findViewById(R.id.ll_pic_editor_background), tools = a.findViewById(R.id.ll_pic_editor);
        // The colour of default sticker 0, which pos 2 with childpos 0 adds. After applying, the
        // shown centre must take this colour.
        int sticker = colorOf(TemplateProvider.getDefaultTemplates().get(0).getDpic());
        assertEquals(View.GONE, panel.getVisibility());
        clickText(root, "背景");
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The tool bar becomes INVISIBLE, not GONE, while the panel is open.
        assertEquals(View.INVISIBLE, tools.getVisibility());
        RecyclerView rv = panel.findViewById(R.id.rv);
        assertEquals(4, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Grid item 5 changes the shown background after a delay, before any confirmation.
        item(rv, 5).itemView.performClick();
        idleFor(600);
        assertEquals(colorOf(TemplateProvider.getBjTemplates().get(5).getDpic()), shown());
        // This button closes the panel after a delay, so 300 ms is advanced.
        a.findViewById(R.id.btn_pic_editor_background).performClick();
        idleFor(300);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, tools.getVisibility());

        clickText(root, "背景");
        // OK asks 是否确定应用？ before anything is applied.
        a.findViewById(R.id.btn_ok_background).performClick();
        assertNotNull(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否确定应用？"));
        clickDialogButton("确定");
        idleFor(300);
        assertEquals(View.GONE, panel.getVisibility());
        // After 确定 the sticker view passes r() and the shown centre takes the sticker's colour.
        assertTrue(stickers().r());
        assertEquals(sticker, shown());
        clickText(root, "背景");
        // A second OK with nothing new closes the panel without a dialog. The latest dialog is
        // still the old, closed one.
        a.findViewById(R.id.btn_ok_background).performClick();
        idleFor(300);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void stickerPanelTabsAddAStickerAndBackClosesItFirst() {
        View root = open();
        View panel = a.findViewById(R.id.ll_pic_editor_stickers);
        clickText(root, "贴纸");
        assertEquals(View.VISIBLE, panel.getVisibility());
        ViewPager pager = a.findViewById(R.id.pager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // Tabs are clicked from last to first, so every click moves the pager to a different page.
        assertEquals(5, pages.getCount());
        String[] tabs = {"边框", "装饰物", "动物", "人物", "线条"};
        for (int i = 4; i >= 0; i--) {
            assertTrue(pages.getItem(i) instanceof EditscFragment);
            clickText(panel, tabs[i]);
            assertEquals(i, pager.getCurrentItem());
        }
        clickText(panel, "动物");
        // Row 1 of the 动物 page adds that sticker as the only one and closes the panel.
        item((RecyclerView) pages.getItem(2).getView(), 1).itemView.performClick();
        idleFor(300);
        assertTrue(showsOnly(TemplateProvider.getDwTemplates().get(1).getDpic()));
        assertEquals(View.GONE, panel.getVisibility());

        clickText(root, "贴纸");
        // The first back press only closes the open panel. The second one finishes the editor.
        a.onBackPressed();
        idleFor(300);
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void textPanelAddsTextInPickedTypefaceAndColour() {
        View root = open();
        View panel = a.findViewById(R.id.ll_pic_editor_text_and_doodle);
        clickText(root, "文字");
        idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        RecyclerView faces = a.findViewById(R.id.type_face), colours = a.findViewById(R.id.text_color);
        // Typeface row 2 and colour row 4 are chosen. The checks below show the marks moved to
        // them and left row 0.
        item(faces, 2).itemView.performClick();
        item(colours, 4).itemView.performClick();
        idle();
        assertEquals(R.drawable.select_ty, shadowOf(item(faces, 2).itemView.findViewById(R.id.tv).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.unselect_ty, shadowOf(item(faces, 0).itemView.findViewById(R.id.tv).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, item(colours, 4).itemView.findViewById(R.id.riv_item1).getVisibility());
        assertEquals(View.GONE, item(colours, 0).itemView.findViewById(R.id.riv_item1).getVisibility());

        // Adding empty text shows a toast and keeps the dialog open, with no sticker added.
        clickText(panel, "添加");
        clickDialogButton("确定");
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(stickers().r());
        ((EditText) findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "")).setText("Wedding");
        clickDialogButton("确定");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        StickerView want = expected();
        // The expected sticker uses #9c27b0, the colour of row 4, and the typeface of row 2, and
        // must match pixel for pixel.
        d_2.c(want, "Wedding", Color.parseColor("#9c27b0"), ((TypefaceAdapter) faces.getAdapter()).getItem(2).getTypeface());
        assertTrue(want.k().sameAs(stickers().k()));
    }

    @Test
    public void photoNeedsAllFilesAccessThenBecomesASticker() throws Exception {
        View root = open();
        // Access is removed after opening, so only the photo tap meets the check.
        setAllFilesAccess(false);
        clickText(root, "照片");
        // 是 leads to the system settings screen, not a picker.
        clickDialogButton("是");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(a).getNextStartedActivity().getAction());

        setAllFilesAccess(true);
        clickText(root, "照片");
        idle();
        // A cancelled pick adds nothing.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(stickers().r());
        clickText(root, "照片");
        idle();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 2000x1500 green PNG, larger than the editor, is picked, and only its centre colour is
        // checked.
        Bitmap photo = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        File file = new File(a.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        assertEquals(Color.GREEN, centre(stickers().k()));
    }

    /**
     * Counts RefreshEvents on the default EventBus. The class and method are public so EventBus
     * can reach the subscriber.
     */
    public static class Events {
        int refreshes;

        @Subscribe
        public void on(RefreshEvent e) {
            refreshes++;
        }
    }

    @Test
    public void saveMergesWritesJpegAndCloses() throws Exception {
        open(2, 0);
        View save = a.findViewById(R.id.top_bar_right_image);
        setAllFilesAccess(false);
        save.performClick();
        // Declining access neither saves nor starts anything.
        clickDialogButton("否");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());

        setAllFilesAccess(true);
        Events events = new Events();
        // Registered before saving, so the single RefreshEvent of a save is counted.
        EventBus.getDefault().register(events);
        save.performClick();
        // Saving completes later, not within the click, so the test waits up to about 5 s in 10 ms
        // steps until the editor closes.
        for (int i = 0; i < 500 && !a.isFinishing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(a.isFinishing());
        assertEquals("图片已保存！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, events.refreshes);
        File[] saved = new File(App.getInstance().getSaveDir()).listFiles();
        assertEquals(1, saved.length);
        // The name is IMG_ followed by 8 digits, 6 digits and 5 digits, joined by underscores.
        assertTrue(saved[0].getName(), saved[0].getName().matches("IMG_\\d{8}_\\d{6}_\\d{5}\\.jpg"));
        // The saved file must be handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertTrue(stickers().r());
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        // Only the pixel count is fixed at 360*480, so either orientation passes.
        assertEquals(360 * 480, jpeg.getWidth() * jpeg.getHeight());
        int sticker = colorOf(TemplateProvider.getDefaultTemplates().get(0).getDpic());
        // A tolerance of 8 on the green channel allows for JPEG compression shifting colours.
        assertEquals(Color.green(sticker), Color.green(centre(jpeg)), 8);
    }
}
