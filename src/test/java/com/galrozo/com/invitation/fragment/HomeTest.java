/*
 * Drives MainActivity's home screen end to end: the material library page (ScFragment), with a
 * category strip and one inner grid per row, and the "我的请帖" page (WdqtFragment), which lists
 * images from the app's image folder. Helpers find fragments by type inside HomeFragment's child
 * fragment manager, reach a row's inner grid, and read which resource id an ImageView's drawable
 * was created from. Some tests write PNG files with chosen modification times before startMain so
 * the list order can be checked. Every test asserts on the intents that taps start.
 */
package com.galrozo.com.invitation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrozo.com.invitation.App;
import com.galrozo.com.invitation.AppTestSupport;
import com.galrozo.com.invitation.activity.MainActivity;
import com.galrozo.com.invitation.activity.PicEditorActivity;
import com.galrozo.com.invitation.activity.WdqtActivity;
import com.galrozo.com.invitation.adapter.ImageAdapter;
import com.galrozo.com.invitation.adapter.ScAdapter;
import com.galrozo.com.invitation.adapter.WdqtAdapter;
import com.galrozo.com.invitation.entity.TzModel;
import com.galrozo.com.invitation.util.TemplateProvider;

import galrozo.com.invitation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * NATIVE graphics mode lets Bitmap produce real PNG data. image() writes it, and WdqtActivity
 * later decodes it back to a drawable 30 pixels wide.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Returns the first fragment in fm that is an instance of type, subclasses included. If none
     * is there it fails the test with an AssertionError naming the type, so a missing page shows
     * as a clear message instead of a null.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        return find(find(main.getSupportFragmentManager(), HomeFragment.class).getChildFragmentManager(), type);
    }

    /**
     * Each outer row holds its own grid under R.id.rv. The row must already have a laid-out view
     * holder; otherwise findViewHolderForAdapterPosition returns null and this throws.
     */
    private static RecyclerView grid(RecyclerView rv, int row) {
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rv);
    }

    /**
     * Gives 0 when the ImageView has no drawable. Otherwise it gives the resource id Robolectric
     * recorded when the drawable was created, so tests can compare it with R.mipmap values.
     */
    private static int resOf(RecyclerView rv, int pos, int id) {
        ImageView iv = rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
        return iv.getDrawable() == null ? 0 : shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    /**
     * Writes a 30x40 PNG into the app's image folder and sets its last-modified time. Giving a.png
     * 1,000,000 ms and b.png 2,000,000 ms makes b the newer file, which the list test expects
     * first.
     */
    private static String image(String name, long time) throws Exception {
        File f = new File(App.getContext().getImgPath(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        f.setLastModified(time);
        return f.getPath();
    }

    private static RecyclerView myInvitations(MainActivity main) {
        AppTestSupport.clickText(main.getWindow().getDecorView(), "我的请帖");
        return page(main, WdqtFragment.class).getView().findViewById(R.id.rv);
    }

    @Test
    public void materialLibraryGroupsStripAndTemplateOpensEditor() {
        MainActivity main = AppTestSupport.startMain();
        View sc = page(main, ScFragment.class).getView();
        RecyclerView rv = sc.findViewById(R.id.rv);
        RecyclerView hs = sc.findViewById(R.id.hs);
        assertEquals(TemplateProvider.getCategoryNames(), ((ScAdapter) rv.getAdapter()).getData());
        assertEquals(4, ((GridLayoutManager) grid(rv, 0).getLayoutManager()).getSpanCount());
        assertEquals(14, grid(rv, 0).getAdapter().getItemCount());

        // Scrolls the outer list to row 5 and advances 2000 ms of main-looper time so the smooth
        // scroll completes. Afterwards only the strip's sixth button may be checked, so the strip
        // must follow the list's position.
        rv.smoothScrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        for (int i = 0; i < 6; i++) {
            assertEquals(i == 5, ((RadioButton) hs.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvbg)).isChecked());
        }
        // Tapping the third template in row 5 must start PicEditorActivity with pos 5, the outer
        // row, and childpos 2, the index inside that row's grid.
        grid(rv, 5).findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PicEditorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("pos", -1));
        assertEquals(2, intent.getIntExtra("childpos", -1));

        // This checks the other direction. Tapping strip button 1 must scroll the outer list so
        // that row 1 is the first visible row, and must check that button.
        hs.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppTestSupport.idle();
        assertEquals(1, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
        assertTrue(((RadioButton) hs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvbg)).isChecked());
    }

    @Test
    public void scAdapterMapsRowsZeroToFiveToTheirGroupsAndLeavesOthersEmpty() {
        MainActivity main = AppTestSupport.startMain();
        List<String> names = TemplateProvider.getCategoryNames();
        // Adding to names requires getCategoryNames to return a mutable list. The extra seventh
        // name has no template group, so its grid must come out empty.
        names.add("其他");
        RecyclerView rv = new RecyclerView(main);
        rv.setLayoutManager(new LinearLayoutManager(main));
        rv.setAdapter(new ScAdapter(names));
        // Laying out at 1080 by 100000 pixels gives every row a view holder at once, so grid(rv,
        // row) works for all seven rows without scrolling.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        // Expected contents by row: rows 0 to 5 map to getBjTemplates, getBkTemplates,
        // getDefaultTemplates, getDwTemplates, getRwTemplates and getXtTemplates in that order,
        // and row 6 maps to an empty list. Rows are compared by their getXpic values.
        List<List<TzModel>> groups = List.of(TemplateProvider.getBjTemplates(), TemplateProvider.getBkTemplates(),
                TemplateProvider.getDefaultTemplates(), TemplateProvider.getDwTemplates(),
                TemplateProvider.getRwTemplates(), TemplateProvider.getXtTemplates(), new ArrayList<>());
        for (int row = 0; row < 7; row++) {
            List<Integer> want = new ArrayList<>(), got = new ArrayList<>();
            groups.get(row).forEach(m -> want.add(m.getXpic()));
            ((ImageAdapter) grid(rv, row).getAdapter()).getData().forEach(m -> got.add(m.getXpic()));
            assertEquals("row " + row, want, got);
        }
        // The first cell of row 3 must show the image resource given by the xpic of the first
        // getDwTemplates model.
        assertEquals(groups.get(3).get(0).getXpic(), resOf(grid(rv, 3), 0, R.id.iv));
    }

    @Test
    public void myInvitationsNeedsAllFilesAccessAndOffersTheGrantPage() {
        // All-files access is switched off before the app starts. The page must then show the
        // permission message in its loading view and keep the list empty, and "去授权" must open the
        // system all-files access settings screen.
        AppTestSupport.setAllFilesAccess(false);
        MainActivity main = AppTestSupport.startMain();
        RecyclerView rv = myInvitations(main);
        View loading = page(main, WdqtFragment.class).getView().findViewById(R.id.loading_view);
        assertTrue(AppTestSupport.findByText(loading, "需要存储权限才能读取图片") != null);
        assertEquals(0, rv.getAdapter().getItemCount());
        AppTestSupport.clickText(loading, "去授权");
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void myInvitationsListsNewestFirstAfterTheAddTileAndOpensThem() throws Exception {
        String older = image("a.png", 1_000_000L);
        String newer = image("b.png", 2_000_000L);
        MainActivity main = AppTestSupport.startMain();
        RecyclerView rv = myInvitations(main);
        WdqtAdapter adapter = (WdqtAdapter) rv.getAdapter();
        // Three items are expected. Position 0 is the add tile with a null path, followed by b.png
        // (newer) and then a.png, so files come newest first after the tile. The tile shows
        // R.mipmap.wdqt_add and file rows do not.
        assertEquals(3, adapter.getItemCount());
        assertNull(adapter.getItem(0).getPath());
        assertEquals(newer, adapter.getItem(1).getPath());
        assertEquals(older, adapter.getItem(2).getPath());
        assertEquals(R.mipmap.wdqt_add, resOf(rv, 0, R.id.iv));
        assertTrue(R.mipmap.wdqt_add != resOf(rv, 1, R.id.iv));

        // Unlike template taps, which carry pos and childpos, the add tile opens PicEditorActivity
        // with no "pos" extra.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(PicEditorActivity.class.getName(), add.getComponent().getClassName());
        assertFalse(add.hasExtra("pos"));

        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(newer, open.getStringExtra("imagepath"));
        // WdqtActivity built from the started intent shows the file at imagepath. Its intrinsic
        // width of 30 matches the 30x40 bitmap written by image().
        WdqtActivity shown = Robolectric.buildActivity(WdqtActivity.class, open).setup().get();
        assertEquals(30, ((ImageView) shown.findViewById(R.id.iv)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void emptyFolderShowsOnlyTheAddTileAndASavedCardReloadsTheList() throws Exception {
        MainActivity main = AppTestSupport.startMain();
        RecyclerView rv = myInvitations(main);
        // With no files in the folder the list holds only the add tile, and the loading view is
        // GONE.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, page(main, WdqtFragment.class).getView().findViewById(R.id.loading_view).getVisibility());

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        PicEditorActivity editor = Robolectric.buildActivity(PicEditorActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Gives the editor 600 ms of looper time before tapping the top-bar right image. The loop
        // then waits up to 100 rounds of 50 ms (5 s) for the editor to finish, idling each round
        // so saving work can post back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        editor.findViewById(R.id.top_bar_right_image).performClick();
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            Thread.sleep(50);
            AppTestSupport.idle();
        }
        // After a further 600 ms the page must have reloaded to two items: the tile, then the
        // single file now in the image folder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        WdqtAdapter adapter = (WdqtAdapter) rv.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals(new File(App.getContext().getImgPath()).listFiles()[0].getPath(), adapter.getItem(1).getPath());
    }
}
