/*
 * Tests the 壁纸 tab: a 3-column grid built from IconModel.getData(), where tapping a cell opens
 * ImagePreviewActivity with that entry as url, and the preview's 下载 button, which saves the
 * picture into the app's external pictures folder. tapSecondPicture() starts MainActivity,
 * switches to the tab, stores the Tab3Fragment in tab and taps grid position 1. Tests then check
 * the intents, dialogs or toasts that follow. AppTestSupport.noInternet() runs before each test.
 */
package com.galrozo.com.invitation.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrozo.com.invitation.AppTestSupport;
import com.galrozo.com.invitation.activity.MainActivity;
import com.galrozo.com.invitation.adapter.DrawChildAdapter;
import com.galrozo.com.invitation.entity.IconModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import cc.shinichi.library.ImagePreviewActivity;
import cc.shinichi.library.a;
import galrozo.com.invitation.R;

@RunWith(RobolectricTestRunner.class)
public class Tab3FragmentTest {

    private MainActivity main;
    private Tab3Fragment tab;

    @Before
    public void noInternet() {
        AppTestSupport.noInternet();
    }

    /** Starts the app, taps 壁纸 and then the second picture of the grid. */
    private RecyclerView tapSecondPicture() {
        main = AppTestSupport.startMain();
        AppTestSupport.clickText(main.getWindow().getDecorView(), "壁纸");
        // Keeps the last Tab3Fragment among the activity's fragments. tab stays null if there is
        // none, and requireView on the next line would then throw.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab3Fragment) tab = (Tab3Fragment) f;
        }
        RecyclerView rv = tab.requireView().findViewById(R.id.rv);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppTestSupport.idle();
        return rv;
    }

    @Test
    public void tapOpensPreviewOfThatPictureOnce() throws Exception {
        RecyclerView rv = tapSecondPicture();
        assertEquals(IconModel.getData(), ((DrawChildAdapter) rv.getAdapter()).getData());
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        ImageView img = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img);
        // With no network, the first cell's image is expected to be the R.mipmap.ic_empty
        // resource.
        assertEquals(R.mipmap.ic_empty, shadowOf(img.getDrawable()).getCreatedFromResId());

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        // The url extra must be the data entry at the tapped position, 1.
        assertEquals(IconModel.getData().get(1), intent.getStringExtra("url"));
        Activity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        assertNotNull(AppTestSupport.findByText(preview.getWindow().getDecorView(), "下载"));
        ViewGroup screen = (ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        // The first child of the preview's root layout must close the preview on click.
        screen.getChildAt(0).performClick();
        assertTrue(preview.isFinishing());

        // A later loadData with no new tap opens nothing.
        Method loadData = Tab3Fragment.class.getDeclaredMethod("loadData");
        loadData.setAccessible(true);
        loadData.invoke(tab);
        AppTestSupport.idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withoutAllFilesAccessTapAsksThenOpensGrantPage() {
        // Without all-files access the tap shows an explanation dialog instead of opening the
        // preview. 是 must start the grant settings screen and dismiss the dialog, and no preview
        // may start afterwards.
        AppTestSupport.setAllFilesAccess(false);
        tapSecondPicture();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppTestSupport.findByText(dialog, "存储权限/照片权限说明:用于在保存壁纸场景中读取和写入相册和文件内容"));
        AppTestSupport.clickDialogButton("是");
        Intent grant = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, grant.getAction());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void previewDownloadSavesPictureIntoAppImageFolder() throws Exception {
        // These bytes are served at /pic.png with an image/png content type, and the saved file
        // must equal them byte for byte.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        // Binds to loopback with port 0 so the OS picks a free port. The handler sends an exact
        // content length, writes the bytes and closes the exchange.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pic.png", ex -> {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.length);
            ex.getResponseBody().write(png);
            ex.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // The a.l() call chain, given the application and the server URL, must start the preview
        // from the application context. That started intent is read back from the application's
        // shadow.
        a.l().F(app).G("http://127.0.0.1:" + server.getAddress().getPort() + "/pic.png").H(true).I(true).J();
        Activity preview = Robolectric.buildActivity(ImagePreviewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AppTestSupport.clickText(preview.getWindow().getDecorView(), "下载");
        // Waits up to 100 rounds of 50 ms for the first toast, idling each round. The server is
        // stopped only after this, so the download can finish.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            AppTestSupport.idle();
        }
        server.stop(0);
        File saved = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pic.png");
        // The toast must name the full saved path under getExternalFilesDir(DIRECTORY_PICTURES),
        // and the file keeps the URL's last segment, pic.png, as its name.
        assertEquals("已保存到 " + saved.getPath(), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(png, Files.readAllBytes(saved.toPath()));
    }
}
