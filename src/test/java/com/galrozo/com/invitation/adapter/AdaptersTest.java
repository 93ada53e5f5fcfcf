/*
 * Checks three adapters on their own under Robolectric: show() hosts any adapter in a RecyclerView
 * inside a new Activity so its rows are created, and each test then asserts item counts, bound
 * text or the selection callback. The fragment adapter test needs a fragment already added to a
 * FragmentActivity, because FragmentAdapter2 is built from a host fragment.
 */
package com.galrozo.com.invitation.adapter;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrozo.com.invitation.AppTestSupport;
import com.galrozo.com.invitation.base.BaseFragment;
import com.galrozo.com.invitation.fragment.Tab3Fragment;
import com.select.mediaplug.MusicModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import galrozo.com.invitation.R;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Builds and sets up a plain Activity for each call, gives the RecyclerView a
     * LinearLayoutManager, since without one no child rows would be laid out, and makes it the
     * content view. It then calls AppTestSupport.idle() before returning, so callers can count or
     * click the children straight away.
     */
    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        AppTestSupport.idle();
        return rv;
    }

    @Test
    public void fragmentAdapter2HandsOutTheFragmentsItIsGiven() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        // commitNow adds the host synchronously, so it is attached to the activity before
        // FragmentAdapter2 is constructed from it.
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        ArrayList<BaseFragment> list = new ArrayList<>(Arrays.asList(new Tab3Fragment()));
        FragmentAdapter2 adapter = new FragmentAdapter2(host, list);
        assertEquals(1, adapter.getItemCount());
        assertSame(list.get(0), adapter.createFragment(0));
    }

    @Test
    public void rowsInflateForEachAdapter() {
        LoginMineAdapter login = new LoginMineAdapter();
        login.setList(Arrays.asList(R.mipmap.album_btn_add));
        assertEquals(1, show(login).getChildCount());
        PicAdapter pics = new PicAdapter();
        pics.setList(Arrays.asList(new com.hw.photomovie.e.b("/none.jpg")));
        assertEquals(1, show(pics).getChildCount());
    }

    @Test
    public void musicAdapterReportsAnotherTappedTrackButNotADeselect() {
        MusicAdapter adapter = new MusicAdapter();
        List<MusicModel> picked = new ArrayList<>();
        adapter.setOnMusicSelectListener(picked::add);
        adapter.setList(Arrays.asList(new MusicModel("a"), new MusicModel("b")));
        RecyclerView rv = show(adapter);
        assertEquals("b", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_item)).getText().toString());
        // The first tap on row 1 ("b") must reach the listener exactly once. The second tap on
        // that same, now selected row must add nothing, so picked stays at size 1.
        rv.getChildAt(1).performClick();
        AppTestSupport.idle();
        assertEquals(Arrays.asList(adapter.getItem(1)), picked);
        rv.getChildAt(1).performClick();
        AppTestSupport.idle();
        assertEquals(1, picked.size());
    }
}
