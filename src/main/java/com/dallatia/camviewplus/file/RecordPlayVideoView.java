/*
 * A RelativeLayout that inflates the playback video layout into itself, creates the
 * RecordPlayController bound to it, and sizes itself from a fixed ratio when only its width is
 * fixed.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.databinding.RecordPlayVideoviewerBinding;

public class RecordPlayVideoView extends RelativeLayout {

    RecordPlayVideoviewerBinding mBindingView;
    /**
     * One controller per view, created in the constructor from the context and this view, and
     * handed out through getVideoViewModel.
     */
    private final RecordPlayController mVideoViewModel;

    OpenGLSurfaceView glSurfaceView;

    public RecordPlayVideoView(Context context) {
        this(context, null);
    }

    public RecordPlayVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBindingView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.record_play_videoviewer, this, true);
        setBackgroundResource(R.drawable.videoview_selector);
        mVideoViewModel = new RecordPlayController(context, this);
        mBindingView.setViewModel(mVideoViewModel);
        ButterKnife.bind(this);
    }

    public OpenGLSurfaceView getGlSurfaceView() {
        return glSurfaceView;
    }

    /**
     * The surface field has no binding annotation, so it is filled only through this setter.
     */
    public void setGlSurfaceView(OpenGLSurfaceView view) {
        this.glSurfaceView = view;
    }


    public RecordPlayController getVideoViewModel() {
        return mVideoViewModel;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With an exact width and a free height, derive the height from the fixed video ratio
        if (heightMode != MeasureSpec.EXACTLY && widthMode == MeasureSpec.EXACTLY){
            // Example: an exact width of 1080 px gives 1080 / 1.5555 ≈ 694 px after the int cast.
            // An exact height, such as the fixed portrait height the activity passes, is left
            // unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)((double)width / 1.5555),MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
