/*
 * A full-size overlay panel that inflates layout_split through data binding, binds it to its own
 * SplitViewModel and keeps references to two button sets, one for portrait and one for landscape.
 * Callers push orientation with setLand and the current layout count with setSplitType. Both only
 * write to the view model's observable flags, so the bound layout reacts. fadeInAnim and
 * fadeOutAnim slide the button set that matches the current screen orientation in or out, and the
 * fade-out clears isCheckSplit when it ends.
 */
package com.dallatia.camviewplus.customwidget.split;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.LayoutSplitBinding;

import drawerutils.StatusBarUtils;

public class SplitView extends FrameLayout {

    /**
     * Set only by the single-argument constructor and read by setupSplit, so setupSplit must run
     * after inflation.
     */
    private LayoutSplitBinding layoutSplitBinding;
    /**
     * Handed to the binding, so every observable field the layout reads comes from this instance;
     * setSplitType checks it for null because the two-argument constructor never assigns it.
     */
    private SplitViewModel mSplitViewModel;

    private LinearLayout split1Btn;
    private LinearLayout split4Btn;
    private LinearLayout split6Btn;
    private LinearLayout split8Btn;
    private LinearLayout split9Btn;
    private LinearLayout split16Btn;
    private LinearLayout split1LandBtn;
    private LinearLayout split4LandBtn;
    private LinearLayout split6LandBtn;
    private LinearLayout split8LandBtn;
    private LinearLayout split9LandBtn;
    private LinearLayout split16LandBtn;

    private LinearLayout splitLayout;
    private LinearLayout splitLandLayout;
    /**
     * Pixel offset used as a button size: added below splitLayout's bottom as the portrait
     * collapsed y, and subtracted from 560 as the landscape start x (560 - 144 = 416).
     */
    private int splitBtnWith=144;
    /**
     * Kept only for the status-bar height lookup in the landscape animation branches.
     */
    private Context mContext;


    /**
     * Builds the view model before inflation so the binding can receive it, caches the bound
     * views, then seeds isLand from the current orientation; inflation attaches the layout as a
     * child of this FrameLayout.
     */
    public SplitView(@NonNull Context context) {
        super(context);
        mContext=context;
        mSplitViewModel=new SplitViewModel();
        layoutSplitBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_split,this, true);
        layoutSplitBinding.setViewmodel(mSplitViewModel);
        setupSplit();
        // The initial orientation comes from ScreenUtils; later changes must be pushed through
        // setLand.
        if (ScreenUtils.isLandscape()) {
            mSplitViewModel.viewStatus.isLand.set(true);
        } else {
            mSplitViewModel.viewStatus.isLand.set(false);
        }
    }

    /**
     * Only passes the attributes to FrameLayout: it neither inflates the layout nor creates the
     * view model, so the button fields and mSplitViewModel stay null for views built this way.
     */
    public SplitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Copies the binding's buttons and containers into fields so the animation methods can use
     * them directly; needs layoutSplitBinding to be set first.
     */
    private void setupSplit() {
        split1Btn = layoutSplitBinding.split1Btn;
        split4Btn = layoutSplitBinding.split4Btn;
        split6Btn = layoutSplitBinding.split6Btn;
        split8Btn = layoutSplitBinding.split8Btn;
        split9Btn = layoutSplitBinding.split9Btn;
        split16Btn = layoutSplitBinding.split16Btn;
        split1LandBtn=layoutSplitBinding.split1LandBtn;
        split4LandBtn = layoutSplitBinding.split4LandBtn;
        split6LandBtn = layoutSplitBinding.split6LandBtn;
        split8LandBtn = layoutSplitBinding.split8LandBtn;
        split9LandBtn = layoutSplitBinding.split9LandBtn;
        split16LandBtn = layoutSplitBinding.split16LandBtn;
        splitLandLayout = layoutSplitBinding.splitLandLayout;
        splitLayout = layoutSplitBinding.splitLayout;
    }

    /**
     * Default interception: child buttons get touches first, and only those they leave unhandled
     * reach onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    // Consume every touch so it does not reach the views underneath.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Moves every button in both axes from a shared collapsed point to its slot over 100 ms. The
     * branch on ScreenUtils.isPortrait() picks which button set is animated, so it has to agree with the
     * orientation held in isLand, or the animated set will not be the visible one.
     */
    public void fadeInAnim() {
        ObjectAnimator anim1 = null;
        ObjectAnimator anim2 = null;
        ObjectAnimator anim3 = null;
        ObjectAnimator anim4 = null;
        ObjectAnimator anim5 = null;
        ObjectAnimator anim6 = null;
        ObjectAnimator anim7 = null;
        ObjectAnimator anim8 = null;
        ObjectAnimator anim9 = null;
        ObjectAnimator anim10 = null;
        ObjectAnimator anim11 = null;
        ObjectAnimator anim12 = null;
        int topHeight = 0;
        if (ScreenUtils.isPortrait()) {
            // screenH holds the screen width here; portrait buttons start at half of it and end on
            // quarter steps, e.g. a 1080 px width gives a start x of 540 and end x values of 0,
            // 270, 540 and 810.
            int screenH = ScreenUtils.getScreenWidth();

            // The collapsed y sits one button size below the portrait container's bottom;
            // getBottom is 0 until the view has been laid out.
            topHeight = splitLayout.getBottom() + splitBtnWith;
            anim1 = ObjectAnimator.ofFloat(split1Btn, "x", screenH/2, 0);
            anim2 = ObjectAnimator.ofFloat(split1Btn, "y", topHeight, 35);
            anim3 = ObjectAnimator.ofFloat(split4Btn, "x", screenH/2, screenH/4);
            anim4 = ObjectAnimator.ofFloat(split4Btn, "y", topHeight, 35);
            anim5 = ObjectAnimator.ofFloat(split9Btn, "x", screenH/2, screenH*2/4);
            anim6 = ObjectAnimator.ofFloat(split9Btn, "y", topHeight, 35);
            anim7 = ObjectAnimator.ofFloat(split16Btn, "x", screenH/2, screenH*3/4);
            anim8 = ObjectAnimator.ofFloat(split16Btn, "y", topHeight, 35);
            anim9 = ObjectAnimator.ofFloat(split6Btn, "x", screenH/2, screenH/4);
            // The 6 and 8 buttons land at y 10 instead of 35 and share their x slots with the 4
            // and 9 buttons.
            anim10 = ObjectAnimator.ofFloat(split6Btn, "y", topHeight, 10);
            anim11 = ObjectAnimator.ofFloat(split8Btn, "x", screenH/2, screenH*2/4);
            anim12 = ObjectAnimator.ofFloat(split8Btn, "y", topHeight, 10);
        } else {
            // Landscape buttons start at x 416 (560 - 144) and move left to x 20, or to x 14 for
            // the 6 and 8 buttons.
            int btnWidth = 560 - splitBtnWith;
            int statusBar = StatusBarUtils.getStatusBarHeight(mContext);
            // The usable height leaves out the status bar; buttons start at its middle and spread
            // down in quarters, e.g. 1000 px gives a start y of 500 and end y values of 0, 250,
            // 500 and 750.
            int screenH = ScreenUtils.getScreenHeight()-statusBar;

            anim1 = ObjectAnimator.ofFloat(split1LandBtn, "x", btnWidth, 20);
            anim2 = ObjectAnimator.ofFloat(split1LandBtn, "y", screenH/2, 0);
            anim3 = ObjectAnimator.ofFloat(split4LandBtn, "x", btnWidth, 20);
            anim4 = ObjectAnimator.ofFloat(split4LandBtn, "y", screenH/2, screenH/4);
            anim5 = ObjectAnimator.ofFloat(split9LandBtn, "x", btnWidth, 20);
            anim6 = ObjectAnimator.ofFloat(split9LandBtn, "y", screenH/2, screenH*2/4);
            anim7 = ObjectAnimator.ofFloat(split16LandBtn, "x", btnWidth, 20);
            anim8 = ObjectAnimator.ofFloat(split16LandBtn, "y", screenH/2, screenH*3/4);
            anim9 = ObjectAnimator.ofFloat(split6LandBtn, "x", btnWidth, 14);
            anim10 = ObjectAnimator.ofFloat(split6LandBtn, "y", screenH/2, screenH/4);
            anim11 = ObjectAnimator.ofFloat(split8LandBtn, "x", btnWidth, 14);
            anim12 = ObjectAnimator.ofFloat(split8LandBtn, "y", screenH/2, screenH*2/4);
        }
        // All twelve animators run in parallel for 100 ms, because setDuration on the set applies
        // to every child.
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(anim1, anim2, anim3, anim4, anim5, anim6, anim7, anim8, anim9, anim10, anim11, anim12);
        animSet.setDuration(100);
        animSet.start();
    }

    /**
     * Collapses the panel. Portrait buttons converge on one horizontally centred x and drop to the
     * collapsed y. Landscape buttons slide right to the container's measured width and move toward
     * mid-height. isCheckSplit is cleared once the set ends.
     */
    public void fadeOutAnim() {
        ObjectAnimator anim1 = null;
        ObjectAnimator anim2 = null;
        ObjectAnimator anim3 = null;
        ObjectAnimator anim4 = null;
        ObjectAnimator anim5 = null;
        ObjectAnimator anim6 = null;
        ObjectAnimator anim7 = null;
        ObjectAnimator anim8 = null;
        ObjectAnimator anim9 = null;
        ObjectAnimator anim10 = null;
        ObjectAnimator anim11 = null;
        ObjectAnimator anim12 = null;
        int topHeight = 0;
        if (ScreenUtils.isPortrait()) {
            // Every button is centred using split1Btn's width, so a 1080 px screen and a 144 px
            // button give x = (1080 - 144) / 2 = 468.
            int width = split1Btn.getWidth();
            int screenW = ScreenUtils.getScreenWidth();
            topHeight = splitLayout.getBottom() + splitBtnWith;
            // A single-value ofFloat animates from each button's current x to the centre.
            anim1 = ObjectAnimator.ofFloat(split1Btn, "x", (screenW - width) / 2);
            anim2 = ObjectAnimator.ofFloat(split1Btn, "y", 35, topHeight);
            anim3 = ObjectAnimator.ofFloat(split4Btn, "x", (screenW - width) / 2);
            anim4 = ObjectAnimator.ofFloat(split4Btn, "y", 35, topHeight);
            anim5 = ObjectAnimator.ofFloat(split9Btn, "x", (screenW - width) / 2);
            anim6 = ObjectAnimator.ofFloat(split9Btn, "y", 35, topHeight);
            anim7 = ObjectAnimator.ofFloat(split16Btn, "x", (screenW - width) / 2);
            anim8 = ObjectAnimator.ofFloat(split16Btn, "y", 10, topHeight);
            anim9 = ObjectAnimator.ofFloat(split6Btn, "x", (screenW - width) / 2);
            anim10 = ObjectAnimator.ofFloat(split6Btn, "y", 35, topHeight);
            anim11 = ObjectAnimator.ofFloat(split8Btn, "x", (screenW - width) / 2);
            anim12 = ObjectAnimator.ofFloat(split8Btn, "y", 10, topHeight);
        } else {
            // The landscape container's measured width is the end x, which pushes the buttons to
            // its right edge.
            int width = splitLandLayout.getMeasuredWidth();
            int statusBar = StatusBarUtils.getStatusBarHeight(mContext);
            int screenH = ScreenUtils.getScreenHeight()-statusBar;
            anim1 = ObjectAnimator.ofFloat(split1LandBtn, "x", 20, width);
            anim2 = ObjectAnimator.ofFloat(split1LandBtn, "y", 0, screenH / 2);
            anim3 = ObjectAnimator.ofFloat(split4LandBtn, "x", 20, width);
            anim4 = ObjectAnimator.ofFloat(split4LandBtn, "y", screenH / 4, screenH / 2);
            anim5 = ObjectAnimator.ofFloat(split9LandBtn, "x", 20, width);
            anim6 = ObjectAnimator.ofFloat(split9LandBtn, "y", screenH * 2 / 4, screenH / 2);
            anim7 = ObjectAnimator.ofFloat(split16LandBtn, "x", 20, width);
            anim8 = ObjectAnimator.ofFloat(split16LandBtn, "y", screenH * 3 / 4, screenH / 2);
            anim9 = ObjectAnimator.ofFloat(split6LandBtn, "x", 10, width);
            anim10 = ObjectAnimator.ofFloat(split6LandBtn, "y", screenH * 3 / 4, screenH / 2);
            anim11 = ObjectAnimator.ofFloat(split8LandBtn, "x", 10, width);
            anim12 = ObjectAnimator.ofFloat(split8LandBtn, "y", screenH * 3 / 4, screenH / 2);
        }
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(anim1, anim2, anim3, anim4, anim5, anim6, anim7, anim8, anim9, anim10, anim11, anim12);
        animSet.setDuration(100);
        animSet.start();
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs when the set finishes, so the flag drops only after the slide-out has
                // played.
                mSplitViewModel.viewStatus.isCheckSplit.set(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Writes only the observable flag; it does not rerun setupSplit or any animation.
     */
    public void setLand(boolean isLand) {
        mSplitViewModel.viewStatus.isLand.set(isLand);
    }

    /**
     * Updates the selection flags without posting an event, unlike
     * SplitViewModel.changeWindowMode, and does nothing when the view model was never created.
     */
    public void setSplitType(int split) {
        if (mSplitViewModel != null) {
            mSplitViewModel.setSplitStatus(split);
        }
    }
}
