package com.dallatia.camviewplus.serverlist.camera;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Helper class that forwards possible result points
 * found while decoding to the viewfinder.
 */
final class ViewfinderResultPointCallback implements ResultPointCallback {
    private final ViewfinderView viewfinder;

    /**
     * Constructor.
     * @param viewfinder : {@link ViewfinderView} object.
     */
    ViewfinderResultPointCallback(ViewfinderView viewfinder) {
        this.viewfinder = viewfinder;
    }

    /**
     * Passes the new point to the view.
     * @param point : newly found point.
     */
    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        // Called from the decoding code while it runs, so the view must accept points from outside
        // its own update cycle.
        viewfinder.addPossibleResultPoint(point);
    }
}
