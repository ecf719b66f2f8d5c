package com.dallatia.camviewplus.customwidget.opengl;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Keeps the video surfaces that windows give back, so that a window which starts a stream again
 * takes one of them instead of making a new GL surface. A surface is handed out again only to a
 * window of the same context; it comes back untied from its play session and its listeners.
 */
public class GLSurfaceViewPool {

    private static final int MAX_SIZE = 16;
    private static final ArrayDeque<WeakReference<OpenGLSurfaceView>> POOL = new ArrayDeque<>();

    private GLSurfaceViewPool() {
    }

    /**
     * A surface of this context from the pool (taken out of the view it was still in), else a
     * new one.
     */
    public static synchronized OpenGLSurfaceView obtain(Context context) {
        Iterator<WeakReference<OpenGLSurfaceView>> iterator = POOL.iterator();
        while (iterator.hasNext()) {
            OpenGLSurfaceView view = iterator.next().get();
            if (view == null) {
                iterator.remove();
            } else if (view.getContext() == context) {
                iterator.remove();
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                return view;
            }
        }
        return new OpenGLSurfaceView(context);
    }

    /**
     * Takes a surface back: it shows no session and tells no one any more. When the pool is
     * full the oldest surface is let go.
     */
    public static synchronized void recycle(OpenGLSurfaceView view) {
        if (view == null) {
            return;
        }
        Iterator<WeakReference<OpenGLSurfaceView>> iterator = POOL.iterator();
        while (iterator.hasNext()) {
            OpenGLSurfaceView pooled = iterator.next().get();
            if (pooled == null) {
                iterator.remove();
            } else if (pooled == view) {
                return;
            }
        }
        view.SetPreviewID(0);
        view.setShowMode(0);
        view.setSurfaceViewCallback(null);
        view.setZeroChannelEventListener(null);
        if (POOL.size() >= MAX_SIZE) {
            POOL.pollFirst();
        }
        POOL.addLast(new WeakReference<>(view));
    }
}
