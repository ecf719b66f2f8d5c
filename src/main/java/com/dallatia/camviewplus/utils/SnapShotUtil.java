/*
 * Shows a stacked thumbnail animation for each saved snapshot inside a host layout, and opens a
 * viewer for the batch when a thumbnail is tapped. Callers set position, size and file path
 * through the chained setters, then call saveSnapShot. It builds an ImageView item, loads the file
 * with Glide, and either animates the item at once or queues it. Each move animation fans the
 * newest three items into a stack. When a move ends, the next queued item is added; with the queue
 * empty, all items slide off-screen after a delay and the batch, its paths and the host layout are
 * cleared.
 */
package com.dallatia.camviewplus.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.dallatia.camviewplus.file.SnapShotDisPlayActivity;

import java.util.ArrayList;
import java.util.List;

public class SnapShotUtil implements View.OnClickListener {
    /**
     * Target size in pixels for each thumbnail once it has moved into the stack.
     */
    private static final int SNAPSHOT_ANIMATOR_WIDTH = 560;
    private static final int SNAPSHOT_ANIMATOR_HEIGHT = 309;
    /**
     * saveSnapShot rejects a save only when more than this many items are queued, so the queue can
     * reach nine: with eight queued, the item is still added.
     */
    private static final int MAX_WAIT_COUNT = 8;
    /**
     * Items already added to the layout, oldest first; each move animation positions only the last
     * three.
     */
    private List<SnapShotItem> snapShotList = new ArrayList<>();
    /**
     * Items captured while another move was running; they start one per finished move, in first-in
     * first-out order.
     */
    private List<SnapShotItem> mWaitAnimList = new ArrayList<>();
    private FrameLayout mSnapShotLayout;
    private AnimatorSet moveAnimSet;
    private AnimatorSet fadeOutAnimSet;

    /**
     * Passed whole to the viewer on tap and cleared together with the batch.
     */
    private ArrayList<String> mPathList = new ArrayList<>(); // 保存到本地的文件path

    /**
     * Screen position of the source view: index 0 is used as both left and right margin, index 1
     * as both top and bottom margin.
     */
    private int[] sourcePosition = new int[2];
    private int finalPosition;
    private int sourceWidth;
    private int sourceHeight;

    private String filePath;

    /**
     * Used both as the layout provider and, through casts, as the Context for intents, ImageViews
     * and Glide, so it must be a Context or those casts throw ClassCastException.
     */
    SnapShotLayoutHolder shotLayoutInterface;

    public SnapShotUtil(SnapShotLayoutHolder fragment) {
        shotLayoutInterface = fragment;
    }


    /**
     * Any thumbnail opens the viewer with every path of the current batch, not only the tapped
     * one.
     */
    public void onClick(View view){
        Intent intent = new Intent((Context) shotLayoutInterface, SnapShotDisPlayActivity.class);
        intent.putStringArrayListExtra("mPathList", mPathList);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Builds an item at the source view's size and place, so it first appears over the source
     * before moving. Its path joins mPathList at once, even when the item is only queued.
     */
    private SnapShotItem captureSnapShot() {
        this.mSnapShotLayout = shotLayoutInterface.getSnapShotLayout();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(sourceWidth, sourceHeight);
        layoutParams.leftMargin = sourcePosition[0];
        layoutParams.rightMargin = sourcePosition[0];
        layoutParams.topMargin = sourcePosition[1];
        layoutParams.bottomMargin = sourcePosition[1];

        ImageView imageView = new ImageView((Context) shotLayoutInterface);

        SnapShotItem item = new SnapShotItem(imageView, layoutParams, filePath);
        mPathList.add(filePath);
        item.getTarget().setOnClickListener(this);

        return item;
    }

    private boolean isFadeOutAnimRunning() {
        if (fadeOutAnimSet != null && fadeOutAnimSet.isRunning()) {
            return true;
        }
        return false;
    }

    private boolean isMoveAnimRunning() {
        if (moveAnimSet != null && moveAnimSet.isRunning()) {
            return true;
        }
        return false;
    }

    /**
     * Slides every item in the batch left to x = -1000 over one second, after a four-second delay.
     * When the slide ends, the lists are emptied and the host layout removed, so the next save
     * starts a new batch.
     */
    private void startFadeOutAnimator() {
        int size = snapShotList.size();
        List<Animator> animatorList = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            SnapShotItem item = snapShotList.get(i);
            ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(item.getTarget(), "x", -1000);

            animatorList.add(fadeOutAnim);
        }

        fadeOutAnimSet = new AnimatorSet();
        fadeOutAnimSet.setStartDelay(4000);
        fadeOutAnimSet.playTogether(animatorList);
        fadeOutAnimSet.setDuration(1000);
        fadeOutAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                snapShotList.clear();
                mPathList.clear();

                shotLayoutInterface.removeSnapShotLayout();

            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });


        fadeOutAnimSet.start();
    }


    /**
     * The chained setters must be called before saveSnapShot, because captureSnapShot reads these
     * fields; the array is kept by reference.
     */
    public SnapShotUtil setSourcePosition(int[] position) {
        this.sourcePosition = position;
        return this;
    }

    /**
     * Bottom edge in pixels for the stack; the newest item's top is placed
     * SNAPSHOT_ANIMATOR_HEIGHT above it.
     */
    public SnapShotUtil setFinalPosition(int bottom) {
        this.finalPosition = bottom;
        return this;
    }

    public SnapShotUtil setSourceWidth(int width) {
        this.sourceWidth = width;
        return this;
    }

    public SnapShotUtil setSourceHeight(int height) {
        this.sourceHeight = height;
        return this;
    }

    public SnapShotUtil setFilePath(String path) {
        this.filePath = path;
        return this;
    }

    /**
     * Positions at most the newest three items, giving item i an offset of (size - 1 - i) * 20 px
     * right and up from the fold point. With size 5, items 4, 3 and 2 move to startFoldX + 0, + 20
     * and + 40, and to startFoldY - 0, - 20 and - 40; items 0 and 1 keep their earlier places.
     * Each item also grows from its source size to 560 x 309.
     */
    private void startSnapShotAnimator() {
        float moveUpDistance = 20.0F;

        float startFoldX = com.blankj.utilcode.util.SizeUtils.dp2px(moveUpDistance);
        float startFoldY = finalPosition - SNAPSHOT_ANIMATOR_HEIGHT;
        int size = snapShotList.size();
        List<Animator> animatorList = new ArrayList<>();

        // Counts down from the newest item; the break covers batches with fewer than three items.
        for (int i = size - 1; i >= (size - 3); i--) {
            if (i < 0){
                break;}
            SnapShotItem item = snapShotList.get(i);
            ObjectAnimator moveRightAnim = ObjectAnimator.ofFloat(item.getTarget(), "x", startFoldX + ((size - 1) - i) * moveUpDistance);
            ObjectAnimator moveUpAnim = ObjectAnimator.ofFloat(item.getTarget(), "y", startFoldY - ((size - 1) - i) * moveUpDistance);
            animatorList.add(moveRightAnim);
            animatorList.add(moveUpAnim);
            ImageView imageView = item.getTarget();
            imageView. setPadding(2,2,2,2);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ValueAnimator widthAnimation = ValueAnimator.ofInt(imageView.getLayoutParams().width, SNAPSHOT_ANIMATOR_WIDTH);
            ValueAnimator heightAnimation = ValueAnimator.ofInt(imageView.getLayoutParams().height, SNAPSHOT_ANIMATOR_HEIGHT);
            animatorList.add(widthAnimation);
            animatorList.add(heightAnimation);
            // Width and height are animated through layout params rather than scale, so each
            // update needs requestLayout to take effect.
            heightAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    imageView.getLayoutParams().height = value;
                    imageView.requestLayout();
                }
            });

            widthAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    imageView.getLayoutParams().width = value;
                    imageView.requestLayout();
                }
            });
        }

        moveAnimSet = new AnimatorSet();
        moveAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            // Each finished move starts exactly one queued item, and the fade-out is scheduled
            // only once the queue is empty.
            @Override
            public void onAnimationEnd(Animator animator) {
                if (mWaitAnimList.size() > 0) {
                    SnapShotItem item = mWaitAnimList.get(0);
                    mWaitAnimList.remove(0);
                    startSnapShotAnimator(item);
                } else {
                    startFadeOutAnimator();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        moveAnimSet.playTogether(animatorList);
        moveAnimSet.setDuration(600);
        moveAnimSet.start();
    }

    /**
     * Adds the view and the list entry first, then defers the move to the view's message queue, so
     * the animation runs after the add has been processed.
     */
    private void startSnapShotAnimator(SnapShotItem item) {
        mSnapShotLayout.addView(item.getTarget(), item.getLayoutParams());
        snapShotList.add(item);

        item.getTarget().post(new Runnable() {
            @Override
            public void run() {
                startSnapShotAnimator();
            }
        });

    }

    /**
     * Ignored while the fade-out is running. Otherwise the host layout is added and a new item is
     * captured. Without any earlier move, the item animates at once; while a move runs, it is
     * queued. After a finished move with an idle fade-out, that fade-out is paused and the new
     * item joins the current batch.
     */
    public void saveSnapShot() {

        if (isFadeOutAnimRunning()) {
            return;
        }

        if (mWaitAnimList.size() > MAX_WAIT_COUNT) {
            LogUtils.e("SnapShot", "over size");
            return;
        }
        shotLayoutInterface.addSnapShotLayout();


        SnapShotItem item = captureSnapShot();
        Glide.with((Context) shotLayoutInterface).load(item.getPath()).into(item.getTarget());

        if (moveAnimSet != null) {
            if (moveAnimSet.isRunning()) {
                mWaitAnimList.add(item);
                return;
            } else {
                if (fadeOutAnimSet == null || fadeOutAnimSet.isRunning()) {
                    mWaitAnimList.add(item);
                    return;
                }

                fadeOutAnimSet.pause();
            }
        }

        startSnapShotAnimator(item);


    }

    /**
     * Cancelling ends the batch at once: the lists are cleared and the host layout is removed.
     */
    public void cancelAnim() {
        // Listeners are removed before cancel, because cancel also fires onAnimationEnd, which
        // would otherwise start the next queued item or the fade-out.
        if (isMoveAnimRunning()) {
            moveAnimSet.removeAllListeners();
            moveAnimSet.cancel();
        }

        // isStarted is checked rather than isRunning, so a fade-out still inside its start delay
        // is cancelled too.
        if (fadeOutAnimSet != null && fadeOutAnimSet.isStarted()) {
            fadeOutAnimSet.removeAllListeners();
            fadeOutAnimSet.cancel();
        }
        // The queue and the paths are cleared only when the batch has items on screen.
        if (!snapShotList.isEmpty()) {
            snapShotList.clear();
            mWaitAnimList.clear();
            mPathList.clear();
            shotLayoutInterface.removeSnapShotLayout();
        }
    }

    /**
     * One thumbnail: its ImageView, the layout params used when it is added, and the file path
     * Glide loads into it.
     */
    public static class SnapShotItem {

        /**
         * 抓拍图片的截图
         */
        private ImageView target;
        /**
         * 抓拍动画的尺寸
         */
        private FrameLayout.LayoutParams layoutParams;

        /**
         * 抓拍图片的路径
         */
        private String path;

        public SnapShotItem(ImageView target, FrameLayout.LayoutParams layoutParams, String path) {
            this.target = target;
            this.layoutParams = layoutParams;
            this.path = path;
        }

        public FrameLayout.LayoutParams getLayoutParams() {
            return layoutParams;
        }

        public String getPath() {
            return path;
        }

        public ImageView getTarget() {
            return target;
        }
    }



}
