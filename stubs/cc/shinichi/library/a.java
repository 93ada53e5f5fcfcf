// Stand-in for the image preview builder (cc.shinichi.library.ImagePreview): opens ImagePreviewActivity.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class a {
    private static final a INSTANCE = new a();
    private Context context;
    private String url;
    private boolean download;
    private boolean closeOnTap;

    public static a l() {
        return INSTANCE;
    }

    public a F(Context context) {
        this.context = context;
        return this;
    }

    public a G(String url) {
        this.url = url;
        return this;
    }

    /** Shows the download button. */
    public a H(boolean show) {
        download = show;
        return this;
    }

    /** A tap on the image closes the preview. */
    public a I(boolean close) {
        closeOnTap = close;
        return this;
    }

    /** Opens the full-screen preview. */
    public void J() {
        Intent intent = new Intent(context, ImagePreviewActivity.class)
                .putExtra(ImagePreviewActivity.URL, url)
                .putExtra(ImagePreviewActivity.DOWNLOAD, download)
                .putExtra(ImagePreviewActivity.CLOSE_ON_TAP, closeOnTap);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        context = null; // don't keep the caller alive
    }
}
