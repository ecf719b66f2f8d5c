/*
 * Shows a list of local files as swipeable full-screen pages and keeps the toolbar title and the
 * picture's turn in step with the page shown. onCreate picks the list and hands it to
 * SnapShotDisPlayViewModel, which holds the current page and the rotation. The list is built from
 * the "mPathList" paths when that extra is present, otherwise it is the static shownFiles with the
 * "position" extra. The pager's adapter reads the files from the view model and tags each page
 * view with its index, so page changes and rotation changes can find the shown page with
 * findViewWithTag.
 */
package com.dallatia.camviewplus.file;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.SnapshotdisplayBinding;
import com.dallatia.camviewplus.model.data.FileItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows local files full screen, one page per file. Opened from the files list (extra "position"
 * in the list that page shows, shownFiles) or after a snapshot (extra "mPathList": the pictures
 * just taken). A tap on a recording plays it.
 */
public class SnapShotDisPlayActivity extends BaseActivity {

    /** The files the files page shows, maybe searched; it sets them when a file is tapped. */
    public static List<FileItemData> shownFiles;

    private SnapshotdisplayBinding binding;
    private SnapShotDisPlayViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.snapshotdisplay);

        List<FileItemData> files;
        int position = 0;
        // When this extra is present, "position" is not read and paging starts at the first
        // picture.
        ArrayList<String> paths = getIntent().getStringArrayListExtra("mPathList");
        if (paths != null) {
            files = new ArrayList<>();
            for (String path : paths) {
                files.add(new FileItemData(path));
            }
        } else {
            // This may be null; the view model then uses an empty list, which gives zero pages and
            // an empty title.
            files = shownFiles;
            position = getIntent().getIntExtra("position", 0);
        }
        viewModel = new SnapShotDisPlayViewModel(this, files, position);
        binding.setViewModel(viewModel);

        binding.toolbarBinding.ivLeft.setImageResource(R.drawable.ic_back);
        binding.toolbarBinding.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbarBinding.ivLeft.setOnClickListener(v -> finish());
        binding.toolbarBinding.ivRight.setVisibility(View.GONE);
        binding.toolbarBinding.ivExport.setVisibility(View.GONE);

        binding.snapshotPager.setAdapter(new FilePagerAdapter());
        binding.snapshotPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This runs before setCurrentPosition because it finds the page by the old index
                // and turns the page being left back upright. The view model then resets rotation
                // to 0, and if that changes the value, the rotation callback straightens the new
                // page too.
                resetRotation();
                viewModel.setCurrentPosition(position);
                showTitle();
            }
        });
        // This uses the view model's clamped position, not the raw extra: a position of 7 with 3
        // files opens page 2. Without smooth scrolling, the first page shows at once.
        binding.snapshotPager.setCurrentItem(viewModel.currentPosition.get(), false);
        viewModel.rotation.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Pages are tagged with their Integer index, so the boxed current index matches by
                // equals. When that page view is not attached, the result is null and the turn is
                // not applied.
                View page = binding.snapshotPager.findViewWithTag(viewModel.currentPosition.get());
                if (page != null) {
                    page.setRotation(viewModel.rotation.get());
                }
            }
        });
        showTitle();
    }

    private void resetRotation() {
        View page = binding.snapshotPager.findViewWithTag(viewModel.currentPosition.get());
        if (page != null) {
            page.setRotation(0);
        }
    }

    private void showTitle() {
        int count = viewModel.getFiles().size();
        // The index is zero-based, so the third of five files reads "3/5".
        binding.toolbarBinding.tvTitle.setText(count == 0 ? "" : (viewModel.currentPosition.get() + 1) + "/" + count);
    }

    private void playRecord(FileItemData item) {
        Intent intent = new Intent(this, RecordPlayActivity.class);
        // RecordPlayActivity gets the recording's own path, not its cover.
        intent.putExtra("filePath", item.filePath.get());
        startActivity(intent);
    }

    /**
     * One picture per file: the snapshot itself, or the cover of a recording.
     */
    private class FilePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewModel.getFiles().size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FileItemData item = viewModel.getFiles().get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A recording shows its cover picture and a snapshot shows the file itself. An empty
            // path, or a file BitmapFactory cannot decode, leaves the page blank but still added.
            String picture = item.isVideoFile() ? item.coverPath.get() : item.filePath.get();
            if (!TextUtils.isEmpty(picture)) {
                Bitmap bitmap = BitmapFactory.decodeFile(picture);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
            if (item.isVideoFile()) {
                imageView.setOnClickListener(v -> playRecord(item));
            }
            // The tag is how resetRotation and the listeners set in onCreate find this page.
            imageView.setTag(position);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are the ImageViews themselves, which is also what isViewFromObject compares.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
