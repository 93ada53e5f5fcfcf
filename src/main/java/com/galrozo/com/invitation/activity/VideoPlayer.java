/*
 * Loads a whole album into memory in init, then drives playback from the view's message queue.
 * read fills frames, transition and frameMs from the file. showNext shows one frame, starts
 * enter's animation, advances index with wraparound and posts itself again after frameMs.
 * onDestroy removes the pending runnable, so the loop ends with the screen.
 */
package com.galrozo.com.invitation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.Toast;

import com.galrozo.com.invitation.ad.AdActivity;
import com.hw.photomovie.b;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import galrozo.com.invitation.R;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays an album file written by com.hw.photomovie.b.render (format at that file's top): its
 * frames in a loop, each shown for the frame time and entering with the album's transition.
 */
public class VideoPlayer extends AdActivity {
    private final List<byte[]> frames = new ArrayList<>();
    private b.b_2 transition;
    private int frameMs;
    private int index;
    private ImageView frameView;
    /**
     * One shared Runnable instance, so removeCallbacks in onDestroy matches the one that was
     * posted.
     */
    private final Runnable next = this::showNext;

    public static void start(Context context, String path) {
        context.startActivity(new Intent(context, VideoPlayer.class).putExtra("path", path));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.o("相册播放");
        topBar.j().setOnClickListener(v -> onBackClick());
        frameView = findViewById(R.id.iv_frame);
        try {
            // Any read or parse failure, including a bad number or an unknown transition name,
            // shows a toast and closes the screen before playback starts.
            read(getIntent().getStringExtra("path"));
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "无法播放该相册", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The first frame is posted rather than called directly, so it runs from the view's queue
        // like every later frame.
        frameView.post(next);
    }

    /** Reads the footer, then each frame's JPEG bytes. */
    private void read(String path) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            // The last 4 bytes are a big-endian int giving the footer length. The footer just
            // before them is UTF-8 text split on spaces into the magic, the transition name, the
            // frame time in ms, and then one byte count per frame.
            file.seek(file.length() - 4);
            byte[] footer = new byte[file.readInt()];
            file.seek(file.length() - 4 - footer.length);
            file.readFully(footer);
            String[] parts = new String(footer, StandardCharsets.UTF_8).split(" ");
            if (!b.MAGIC.equals(parts[0]) || parts.length < 4) {
                throw new IOException("not an album: " + path);
            }
            transition = b.b_2.valueOf(parts[1]);
            frameMs = Integer.parseInt(parts[2]);
            // Frames are read back to back from offset 0, in footer order. Example: counts 1200
            // and 900 make bytes 0 to 1199 frame one and bytes 1200 to 2099 frame two.
            file.seek(0);
            for (int i = 3; i < parts.length; i++) {
                byte[] jpeg = new byte[Integer.parseInt(parts[i])];
                file.readFully(jpeg);
                frames.add(jpeg);
            }
        }
    }

    private void showNext() {
        byte[] jpeg = frames.get(index);
        frameView.setImageBitmap(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
        enter();
        // Example with three frames: index goes 0, 1, 2, 0, so the album loops.
        index = (index + 1) % frames.size();
        frameView.postDelayed(next, frameMs);
    }

    /** Starts the frame from the transition's pose and animates it to rest. */
    private void enter() {
        // Width and height are read on every frame, so the offsets follow the current view size.
        int w = frameView.getWidth(), h = frameView.getHeight();
        float from = 1f;
        // Each case only sets the start pose. The single animate call below returns every property
        // to rest, so a property a case leaves alone just stays at rest.
        switch (transition) {
            case HORIZONTAL_TRANS:
                frameView.setTranslationX(w);
                break;
            case VERTICAL_TRANS:
                frameView.setTranslationY(h);
                break;
            case SCALE_TRANS:
                // from each side in turn: right, left, bottom, top
                frameView.setTranslationX(index % 4 == 0 ? w : index % 4 == 1 ? -w : 0);
                frameView.setTranslationY(index % 4 == 2 ? h : index % 4 == 3 ? -h : 0);
                break;
            case WINDOW:
                frameView.setScaleX(0f);
                break;
            case GRADIENT:
                from = 0.5f;
                break;
            case SCALE:
                from = 1.5f;
                break;
            case THAW:
                frameView.setAlpha(0f);
                break;
        }
        // GRADIENT starts at half size and SCALE at one and a half times. WINDOW sets only scaleX,
        // to 0, so that frame widens from a line.
        if (from != 1f) {
            frameView.setScaleX(from);
            frameView.setScaleY(from);
        }
        // The duration is half the frame time, capped at 600 ms. frameMs 2000 gives 600 and
        // frameMs 800 gives 400, so each entrance ends before the next frame.
        frameView.animate().translationX(0).translationY(0).scaleX(1).scaleY(1).alpha(1)
                .setDuration(Math.min(600, frameMs / 2)).start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling both the pending frame and the running animation keeps them from acting on
        // the view after destroy.
        if (frameView != null) {
            frameView.removeCallbacks(next);
            frameView.animate().cancel();
        }
        super.onDestroy();
    }
}
