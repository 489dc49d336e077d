package com.telrotro.stubdevice;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the device camera a QR scanner reads (there is no camera on the JVM): what the
 * camera sees is the picture last held in front of it with {@link #show}; the screen that opened it
 * receives each picture as a preview frame on the main thread.
 */
public final class ScanCamera {
    /** Receives the camera's frames. */
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    private static Bitmap scene;
    private static FrameListener viewer;

    private ScanCamera() {
    }

    /** Holds a picture in front of the camera; an open camera delivers it as its next frame. */
    public static synchronized void show(Bitmap picture) {
        scene = picture;
        deliver();
    }

    /** Starts the preview for one listener, which gets the current picture first. */
    public static synchronized void open(FrameListener listener) {
        viewer = listener;
        deliver();
    }

    /** Stops the preview when [listener] still owns the camera. */
    public static synchronized void close(FrameListener listener) {
        if (viewer == listener) viewer = null;
    }

    private static void deliver() {
        FrameListener target = viewer;
        Bitmap frame = scene;
        if (target == null || frame == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (ScanCamera.class) {
                if (viewer != target) return;
            }
            target.onFrame(frame);
        });
    }
}
