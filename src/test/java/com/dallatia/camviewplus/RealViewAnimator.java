package com.dallatia.camviewplus;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets a ViewAnimator (ImageSwitcher, ViewSwitcher, ViewFlipper) run its own code under
 * Robolectric (robolectric.properties). Robolectric's ShadowViewAnimator keeps the shown child in a
 * field of its own and never moves the real mWhichChild, which ViewSwitcher.getNextView reads: an
 * ImageSwitcher then put every picture into its second child while it showed the two in turn, so
 * every other picture shown was the empty first child.
 */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
