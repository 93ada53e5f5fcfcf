/*
 * Builds an album from picked photos. The photo grid always ends with a placeholder item whose
 * path is "0"; tapping it launches the media picker, and each result is inserted before it.
 * Tapping a transition or filter records its index in turnPosition or filterPosition. make()
 * collects every non-placeholder path and, on a background thread, passes them with the chosen
 * transition and filter to b.render, with a timestamped file under files/album as the target. Back
 * on the UI thread it saves a WorkModel and closes the screen.
 */
package com.galrozo.com.invitation.activity;

import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.contract.MediaPickerContract;
import com.galrozo.com.invitation.ad.AdActivity;
import com.galrozo.com.invitation.adapter.FilterAdapter;
import com.galrozo.com.invitation.adapter.PhotoAdapter;
import com.galrozo.com.invitation.adapter.TurnAdapter;
import com.galrozo.com.invitation.entity.FilterModel;
import com.galrozo.com.invitation.entity.TurnModel;
import com.galrozo.com.invitation.entity.WorkModel;
import com.hw.photomovie.b;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import galrozo.com.invitation.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 制作相册: pick photos, a transition and a filter; "make" writes the album file (photomovie
 * stand-in) into files/album and saves it as a WorkModel.
 */
public class MakeAlbumActivity extends AdActivity {
    private final PhotoAdapter photoAdapter = new PhotoAdapter();
    private final TurnAdapter turnAdapter = new TurnAdapter();
    private final FilterAdapter filterAdapter = new FilterAdapter(FilterModel.getAlbumModel());
    /**
     * Index into TurnModel.getTurnModel(); it stays 0 until a transition is tapped, so the first
     * entry is the default.
     */
    private int turnPosition;
    /**
     * Index into FilterModel.getAlbumModel(), the same list the filter adapter was built from; it
     * defaults to 0.
     */
    private int filterPosition;
    private ActivityResultLauncher<MediaPickerParameter> picker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_album;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.o("制作相册");
        topBar.j().setOnClickListener(v -> onBackClick());

        // The launcher is registered in init, which runs inside onCreate; registering after the
        // activity has started throws.
        picker = registerForActivityResult(new MediaPickerContract(), result -> {
            // Only the first path of a result is used; when isPicker() is false nothing is added.
            if (result.isPicker()) {
                WorkModel photo = new WorkModel();
                photo.setPath(result.getFirstPath());
                photo.setTitle(new File(result.getFirstPath()).getName());
                // before the add tile, which stays last
                photoAdapter.addData(photoAdapter.getData().size() - 1, photo);
            }
        });
        // The placeholder is marked only by the path "0". The click handler and make() both test
        // for that exact string, so a real photo with that path would be treated as the
        // placeholder.
        WorkModel addTile = new WorkModel();
        addTile.setPath("0");
        List<WorkModel> photos = new ArrayList<>();
        photos.add(addTile);
        photoAdapter.setList(photos);
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            if ("0".equals(photoAdapter.getItem(position).getPath())) {
                picker.launch(new MediaPickerParameter());
            }
        });
        // The tapped position is stored for make(), and the same position is passed to
        // selectPosition.
        turnAdapter.setOnItemClickListener((adapter, view, position) -> {
            turnAdapter.selectPosition(position);
            turnPosition = position;
        });
        filterAdapter.setOnItemClickListener((adapter, view, position) -> {
            filterAdapter.selectPosition(position);
            filterPosition = position;
        });
        RecyclerView rvPhoto = findViewById(R.id.rv_photo);
        // Photos use a three-column grid; transitions and filters each scroll in one horizontal
        // row.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhoto.setAdapter(photoAdapter);
        RecyclerView rvTurn = findViewById(R.id.rv_turn);
        rvTurn.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTurn.setAdapter(turnAdapter);
        RecyclerView rvFilter = findViewById(R.id.rv_filter);
        rvFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvFilter.setAdapter(filterAdapter);
        findViewById(R.id.btn_make).setOnClickListener(this::make);
    }

    private void make(View button) {
        // Example: after two picks the adapter holds [p1, p2, placeholder], so photos ends up with
        // two entries.
        List<com.hw.photomovie.e.b> photos = new ArrayList<>();
        for (WorkModel model : photoAdapter.getData()) {
            if (!"0".equals(model.getPath())) {
                photos.add(new com.hw.photomovie.e.b(model.getPath()));
            }
        }
        if (photos.isEmpty()) {
            Toast.makeText(this, "请先选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        b.b_2 transition = TurnModel.getTurnModel().get(turnPosition).getType();
        com.hw.photomovie.f.d_2 filter = FilterModel.initFilter(FilterModel.getAlbumModel().get(filterPosition).getIcon());
        // The same timestamp string names the file and the saved title.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        File out = new File(new File(getFilesDir(), "album"), "album_" + time + ".album");
        // The loading dialog stays up until the UI-thread callback hides it, whichever way the
        // worker ends.
        showLoading("正在生成相册...");
        new Thread(() -> {
            boolean made;
            // IOException and RuntimeException both count as failure; other throwables are not
            // caught here.
            try {
                b.render(photos, transition, filter, out);
                made = true;
            } catch (IOException | RuntimeException e) {
                made = false;
            }
            // made is assigned inside the try, so it is not effectively final; it is copied into
            // ok so the lambda can read it.
            boolean ok = made;
            runOnUiThread(() -> {
                hideLoading();
                if (!ok) {
                    Toast.makeText(this, "相册生成失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A WorkModel is saved only after a successful run, and save() stores its path and
                // title through LitePal.
                WorkModel work = new WorkModel();
                work.setPath(out.getAbsolutePath());
                work.setTitle("相册" + time);
                work.save();
                Toast.makeText(this, "相册已生成", Toast.LENGTH_SHORT).show();
                finish();
            });
        }).start();
    }
}
