// Stand-in for the image preview library's full-screen activity: Glide shows it, OkHttp downloads it.
package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows the one url fit-centred over black with Glide, without zoom or paging. The optional button
 * downloads the image again with OkHttp into the app's external pictures folder rather than shared
 * storage. The file is named from the url's last segment or a timestamp, plus an extension taken
 * from the content type. The outcome is toasted from the network thread through runOnUiThread.
 */
public class ImagePreviewActivity extends Activity {
    static final String URL = "url", DOWNLOAD = "download", CLOSE_ON_TAP = "closeOnTap";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra(URL);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        Glide.with(this).load(url).into(image);
        if (getIntent().getBooleanExtra(CLOSE_ON_TAP, false)) image.setOnClickListener(v -> finish());
        if (getIntent().getBooleanExtra(DOWNLOAD, false)) {
            Button button = new Button(this);
            button.setText("下载");
            button.setOnClickListener(v -> download());
            root.addView(button, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);
    }

    private void download() {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            toast("保存失败");
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toast("保存失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            fileName(r.header("Content-Type")));
                    file.getParentFile().mkdirs();
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(r.body().bytes());
                    }
                    MediaScannerConnection.scanFile(ImagePreviewActivity.this, new String[]{file.getPath()}, null, null);
                    toast("已保存到 " + file.getPath());
                } catch (Exception e) {
                    toast("保存失败");
                }
            }
        });
    }

    /** The url's last path segment (sanitised) or a timestamp; an extension from the content type if it has none. */
    private String fileName(String contentType) {
        String name = Uri.parse(url).getLastPathSegment();
        name = name == null ? "" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.replace(".", "").isEmpty()) name = "img_" + System.currentTimeMillis();
        if (name.indexOf('.') < 0) {
            String ext = contentType == null ? null
                    : MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType.split(";")[0].trim());
            name += "." + (ext == null ? "jpg" : ext);
        }
        return name;
    }

    private void toast(String message) {
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }
}
