/*
 * Drives the album tab, the album maker and the player through Robolectric. It checks that works
 * are listed newest first, survive a new LitePal start and play when tapped, and that creating an
 * album is gated by all-files access. Works are seeded either as bare LitePal rows with made-up
 * paths or as real album files rendered from JPEGs in the cache dir. Main-looper time is advanced
 * by hand, so slideshow frames and delayed posts run only when a test idles.
 */
package com.galrozo.com.invitation;

import static com.galrozo.com.invitation.AppTestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrozo.com.invitation.activity.*;
import com.galrozo.com.invitation.adapter.Ta1Adapter;
import com.galrozo.com.invitation.entity.WorkModel;
import com.galrozo.com.invitation.fragment.Tab2Fragment;
import com.hw.photomovie.b;

import galrozo.com.invitation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AlbumsTest {

    /**
     * Writes a solid w by h JPEG to the cache dir and returns its path. The width is what the
     * later frame checks read back.
     */
    private static String photo(String name, int color, int w, int h) throws IOException {
        File f = new File(getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream os = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return f.getPath();
    }

    /**
     * Fails the test if LitePal refuses the row. The path need not exist; only the rows the player
     * opens need a real file.
     */
    private static String save(String path, String title) {
        WorkModel work = new WorkModel();
        work.setPath(path);
        work.setTitle(title);
        assertTrue(work.save());
        return path;
    }

    /** Taps the 相册 tab and gives its page. */
    private static View albumTab(Activity main) {
        AppTestSupport.clickText(main.getWindow().getDecorView(), "相册");
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab2Fragment) return f.requireView();
        }
        throw new AssertionError("no album page");
    }

    /**
     * Reads the works from the adapter, so checks see list order rather than what is drawn.
     */
    private static List<WorkModel> listed(View tab) {
        return ((Ta1Adapter) ((RecyclerView) tab.findViewById(R.id.rv)).getAdapter()).getData();
    }

    /**
     * Advancing 20 ms first runs short delayed posts. The row must be laid out, or
     * findViewHolderForAdapterPosition gives null and the click throws.
     */
    private static void tap(View rv, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        ((RecyclerView) rv).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * The width of the bitmap the player shows now, used to tell the 40-wide frame from the
     * 30-wide one.
     */
    private static int frameWidth(Activity player) {
        return ((BitmapDrawable) ((ImageView) player.findViewById(R.id.iv_frame)).getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void albumTabListsWorksNewestFirstAndPlaysTheTappedOne() throws IOException {
        ActivityController<MainActivity> main = AppTestSupport.startMainController();
        View tab = albumTab(main.get());
        // With no works stored, the tab shows the 暂无作品 text.
        assertNotNull(AppTestSupport.findByText(tab, "暂无作品"));

        File older = new File(getApplication().getFilesDir(), "older.album");
        // Renders a real two-frame album from a 40x30 red JPEG and a 30x40 blue JPEG, so the
        // player has frames to show.
        b.render(Arrays.asList(new com.hw.photomovie.e.b(photo("a.jpg", Color.RED, 40, 30)),
                new com.hw.photomovie.e.b(photo("b.jpg", Color.BLUE, 30, 40))), b.b_2.THAW, null, older);
        save(older.getPath(), "older");
        // Saved after older, so it must be listed first. Its file is never opened.
        String newer = save("/sdcard/newer.album", "newer");
        // The list is checked only after the launcher pauses and resumes, which is when the tab is
        // expected to reload.
        main.pause().resume();
        idle();
        assertEquals(newer, listed(tab).get(0).getPath());
        assertEquals(older.getPath(), listed(tab).get(1).getPath());
        assertNull(AppTestSupport.findByText(tab, "暂无作品"));

        // Position 1 is the older work, the only one backed by a real file.
        tap(tab.findViewById(R.id.rv), 1);
        Intent play = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(older.getPath(), play.getStringExtra("path"));
        Activity player = Robolectric.buildActivity(VideoPlayer.class, play).setup().get();
        idle();
        // The first frame is a.jpg, which is 40 wide.
        assertEquals(40, frameWidth(player));
        // After 2500 ms of looper time the player shows the second frame, b.jpg, which is 30 wide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(30, frameWidth(player));
    }

    @Test
    public void worksOutliveARestartOfTheApp() {
        save("/sdcard/a.album", "a");
        save("/sdcard/b.album", "b");
        // LitePal is initialized again, as on a new app start. The rows must still be read back.
        LitePal.initialize(getApplication());
        List<WorkModel> works = listed(albumTab(AppTestSupport.startMain()));
        assertEquals(2, works.size());
        // b was saved last, so it comes first.
        assertEquals("b", works.get(0).getTitle());
        assertEquals("/sdcard/a.album", works.get(1).getPath());
    }

    @Test
    public void createAsksForAllFilesAccessThenOpensTheMaker() {
        save("/sdcard/a.album", "a");
        // Access is off before the launcher starts, so the first create tap asks for it.
        AppTestSupport.setAllFilesAccess(false);
        MainActivity main = AppTestSupport.startMain();
        View tab = albumTab(main);
        View create = tab.findViewById(R.id.qib1);
        create.performClick();
        idle();
        // Declining starts nothing.
        AppTestSupport.clickDialogButton("否");
        assertNull(shadowOf(main).getNextStartedActivity());
        // after 否 a tapped work still plays
        tap(tab.findViewById(R.id.rv), 0);
        assertEquals(VideoPlayer.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        create.performClick();
        idle();
        AppTestSupport.clickDialogButton("是");
        // Accepting opens the system screen for all-files access.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(main).getNextStartedActivity().getAction());

        // With access granted, the same tap opens the maker with no dialog.
        AppTestSupport.setAllFilesAccess(true);
        create.performClick();
        idle();
        assertEquals(MakeAlbumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void makerTurnsPickedPhotosIntoAnAlbumListedFirst() throws Exception {
        // One older work is stored so the new album's place at the top can be checked.
        save("/sdcard/old.album", "old");
        ActivityController<MainActivity> main = AppTestSupport.startMainController();
        View tab = albumTab(main.get());
        tab.findViewById(R.id.qib1).performClick();
        idle();
        // The launcher stays paused while the maker runs. It resumes at the end so the tab
        // reloads.
        main.pause();
        Activity maker = Robolectric.buildActivity(MakeAlbumActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        idle();
        View make = maker.findViewById(R.id.btn_make);
        make.performClick();
        // Making with no photos only shows a toast, and the row count of 1 shows nothing was
        // stored.
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
        assertEquals(1, LitePal.order("id").find(WorkModel.class).size());

        RecyclerView photos = maker.findViewById(R.id.rv_photo);
        for (String p : new String[]{photo("a.jpg", Color.RED, 40, 30), photo("b.jpg", Color.GREEN, 30, 40)}) {
            // Tapping the last row of the photo list starts a picker. Its result is returned by
            // hand as a file URI, once per photo.
            tap(photos, photos.getAdapter().getItemCount() - 1);
            shadowOf(maker).receiveResult(shadowOf(maker).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(new File(p))));
            idle();
        }
        // Transition row 3 and filter row 1 are chosen. The grey check at the end depends on
        // filter 1.
        tap(maker.findViewById(R.id.rv_turn), 3);
        tap(maker.findViewById(R.id.rv_filter), 1);
        make.performClick();
        // Making finishes later, not within the click, so the test sleeps and idles up to 500
        // times 10 ms, about 5 s, until the maker finishes.
        for (int i = 0; i < 500 && !maker.isFinishing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("相册已生成", ShadowToast.getTextOfLatestToast());

        main.resume();
        idle();
        WorkModel album = listed(tab).get(0); // before old
        assertTrue(album.getTitle().startsWith("相册"));
        // ISO-8859-1 maps each byte to one char, so the file's marker text can be searched as a
        // String.
        assertTrue(new String(Files.readAllBytes(new File(album.getPath()).toPath()), "ISO-8859-1")
                .contains("ALBUM1 WINDOW 2500 "));
        // The album file also decodes as an image.
        Bitmap first = BitmapFactory.decodeFile(album.getPath()); // a.jpg, in 黑白
        assertEquals(40, first.getWidth());
        // Red and blue within 4 of each other mean the red photo came out grey.
        assertEquals(Color.red(first.getPixel(5, 5)), Color.blue(first.getPixel(5, 5)), 4);
    }

    /** Which of the first four rows show as chosen, e.g. "0100". */
    private static String marked(View rv, int markId) {
        String out = "";
        for (int i = 0; i < 4; i++) {
            View mark = ((RecyclerView) rv).findViewHolderForAdapterPosition(i).itemView.findViewById(markId);
            boolean on = mark instanceof TextView ? ((TextView) mark).getCurrentTextColor() == 0xFF23B0FF
                    : mark.getVisibility() == View.VISIBLE;
            out += on ? 1 : 0;
        }
        return out;
    }

    @Test
    public void makerMarksOnlyTheChosenTransitionAndFilter() {
        // Built with no intent, the maker starts with row 0 of both lists chosen.
        Activity maker = Robolectric.buildActivity(MakeAlbumActivity.class).setup().get();
        idle();
        View turns = maker.findViewById(R.id.rv_turn);
        View filters = maker.findViewById(R.id.rv_filter);
        assertEquals("1000", marked(turns, R.id.tv_item));
        assertEquals("1000", marked(filters, R.id.iv_item2));
        tap(turns, 2);
        tap(filters, 3);
        // Tapping moves the mark, so only the tapped row stays marked.
        assertEquals("0010", marked(turns, R.id.tv_item));
        assertEquals("0001", marked(filters, R.id.iv_item2));
    }
}
