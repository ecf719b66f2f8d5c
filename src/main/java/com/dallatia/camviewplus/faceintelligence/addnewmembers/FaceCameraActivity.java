/*
 * Shows the repository's pictures in a four-column grid. A tap toggles a picture's check and
 * redraws that cell. Confirm takes the first checked path and forwards it. The incoming intent is
 * copied, so the caller's extras reach the next screen. Every path through onPicture ends by
 * finishing this activity.
 */
package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ActivityAlbumfileBinding;
import com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup.AddFaceActivity;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

/**
 * The album (activity_albumfile, AlbumFileViewModel): the pictures of the phone's camera album, a
 * tap checks one, and the toolbar's confirm button takes the first picture checked,
 * then goes on by "requestCode": 265 searches snapshots with it (FaceSearchSnapedFacesActivity,
 * face search 1282), 263/264/1793 add it as a new face (AddFaceActivity), and any other code
 * (0x110, an extra picture) returns it as "imagePath" to the caller.
 */
public class FaceCameraActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAlbumfileBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_albumfile);
        AlbumFileViewModel viewModel = new ViewModelProvider(this).get(AlbumFileViewModel.class);
        binding.setViewModel(viewModel);
        BaseQuickAdapter<AlbumFileItemViewModel, BaseViewHolder> adapter =
                new BaseQuickAdapter<AlbumFileItemViewModel, BaseViewHolder>(R.layout.layout_albumfileitem, viewModel.getDataList()) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder helper, AlbumFileItemViewModel item) {
                        ((ImageView) helper.getView(R.id.album_thumb)).setImageBitmap(
                                BitmapUtils.decodeSampledBitmapFromFile(item.obserThumbPath.get(), 200));
                        helper.setChecked(R.id.album_check, item.obserCheck.get());
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> {
            viewModel.getDataList().get(position).onItemClick();
            // Redraws only the tapped cell, so its checkbox shows the new state from the
            // repository.
            a.notifyItemChanged(position);
        });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(adapter);
        binding.toolbar.toolbarRightText.setText(R.string.IDS_CONFIRM);
        binding.toolbar.toolbarRightText.setOnClickListener(v -> {
            // With nothing checked, the tap does nothing.
            if (!viewModel.getCheckedPaths().isEmpty()) {
                onPicture(viewModel.getCheckedPaths().get(0));
            }
        });
        // The load callback runs on the main thread, so a full refresh is enough to show the
        // loaded pictures.
        viewModel.load(this, adapter::notifyDataSetChanged);
    }

    private void onPicture(String imagePath) {
        int requestCode = getIntent().getIntExtra("requestCode", 0);
        // Copies the caller's intent, so its extras, including any "DevicePrimaryKey", go on to
        // the next screen.
        Intent next = new Intent(getIntent());
        next.putExtra("imagePath", imagePath);
        switch (requestCode) {
            case 265:
                next.setClass(this, FaceSearchSnapedFacesActivity.class);
                // Replaces the copied requestCode for the search screen.
                next.putExtra("requestCode", 1282);
                startActivity(next);
                break;
            case 263:
            case 264:
            case 1793:
                // A key passed by the caller wins; when there is none and no face session channel
                // either, no key is added.
                if (!next.hasExtra("DevicePrimaryKey") && FaceIntelligenceUtil.INSTANCE.getRsChannel() != null) {
                    // from the face panel (263, 264): the device of its face session
                    next.putExtra("DevicePrimaryKey", FaceIntelligenceUtil.INSTANCE.getRsChannel().getmDevice().getModel().getPrimaryKey());
                }
                next.setClass(this, AddFaceActivity.class);
                startActivity(next);
                break;
            default:
                // Codes that no case matches, including 0 when the extra is absent, return the
                // path to the caller.
                setResult(RESULT_OK, new Intent().putExtra("imagePath", imagePath));
                break;
        }
        // Every branch ends here, so this screen always leaves the back stack.
        finish();
    }
}
