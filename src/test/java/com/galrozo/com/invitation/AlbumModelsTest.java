/*
 * Pins the contents and order of the static filter and transition lists, and checks that each
 * getter returns the same list instance on repeat calls. For the album list it also checks which
 * filter each icon turns into. The first four real filters are matched by class. The five built
 * from f_2 with different enum values are told apart by what they do to one grey pixel.
 */
package com.galrozo.com.invitation;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.galrozo.com.invitation.entity.FilterModel;
import com.galrozo.com.invitation.entity.TurnModel;
import com.hw.photomovie.b;
import com.hw.photomovie.f.c;
import com.hw.photomovie.f.e_2;
import com.hw.photomovie.f.f_2;
import com.hw.photomovie.f.g_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumModelsTest {

    @Test
    public void filterListsAreFilledOnceAndAlbumFiltersMapToPhotomovieFilters() {
        List<FilterModel> album = FilterModel.getAlbumModel();
        // The same instance comes back on both calls, so the list is filled once.
        assertSame(album, FilterModel.getAlbumModel());
        assertEquals(10, album.size());
        assertEquals("原图", album.get(0).getTitle());
        // Entry 0 (原图) maps to no filter at all, so callers must be ready for null.
        assertNull(FilterModel.initFilter(album.get(0).getIcon()));
        Class<?>[] kinds = {c.class, e_2.class, g_2.class, com.hw.photomovie.f.b.class}; // 黑白 水彩 雪花 浮雕
        for (int i = 0; i < 4; i++) {
            // The offset i + 1 skips entry 0, which has no filter.
            assertEquals(kinds[i], FilterModel.initFilter(album.get(i + 1).getIcon()).getClass());
        }
        Bitmap grey = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // A mid-grey pixel lets every tint change it visibly. Two filters count as equal when they
        // turn it into the same colour.
        grey.eraseColor(0xFF808080);
        for (int i = 0; i < 5; i++) { // 怀旧 奶蓝 加州 旺角 水雾 = tints A..E
            // Entry i + 5 must give the same pixel as the f_2 built from the i-th enum value. For
            // example, entry 5 matches values()[0].
            assertEquals(new f_2(f_2.b.values()[i]).a(grey).getPixel(0, 0),
                    FilterModel.initFilter(album.get(i + 5).getIcon()).a(grey).getPixel(0, 0));
        }

        assertSame(FilterModel.getImageModel(), FilterModel.getImageModel());
        assertEquals(13, FilterModel.getImageModel().size());

        List<FilterModel> video = FilterModel.getVideoModel();
        assertSame(video, FilterModel.getVideoModel());
        String[] names = {"原图", "反色", "复古", "黑白", "色温", "叠加", "桶形模糊", "色调分离", "对比度", "伽马", "色相",
                "交叉冲印", "灰度", "CGA色彩"};
        assertEquals(14, video.size());
        for (int i = 0; i < 14; i++) {
            // The video list follows the enum's declaration order one to one, so reordering either
            // side breaks this loop.
            assertEquals(com.marvhong.videoeffect.b.b.values()[i], video.get(i).getType());
            assertEquals(names[i], video.get(i).getTitle());
        }
    }

    @Test
    public void transitionsKeepTheirOrderAndLabels() {
        List<TurnModel> turns = TurnModel.getTurnModel();
        assertSame(turns, TurnModel.getTurnModel());
        String[] titles = {"从右往左", "从下往上", "上下左右", "分屏进入", "放大", "缩小", "闪动"};
        assertEquals(7, turns.size());
        for (int i = 0; i < 7; i++) {
            assertEquals(titles[i], turns.get(i).getTitle());
            assertEquals(b.b_2.values()[i], turns.get(i).getType()); // HORIZONTAL_TRANS .. THAW
        }
    }
}
