/*
 * Drives one MummyScene per wallpaper engine on the main looper, drawing it about every 33 ms
 * while the engine is visible. onSurfaceChanged builds a fresh scene sized to the surface, and
 * onVisibilityChanged and the teardown callbacks start or stop it. setRunning is the one place
 * that pairs scene.start with scene.stop and keeps a single frame callback queued.
 */
package com.pelralix.themummy;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import lwp.engine.graphics.display.ScreenInfo;

/**
 * The live wallpaper: each engine runs a MummyScene on its surface while it is visible.
 */
public class MummyWallpaperService extends WallpaperService {
    private static final long FRAME_MILLIS = 33;

    @Override
    public Engine onCreateEngine() {
        return new MummyEngine();
    }

    class MummyEngine extends Engine {
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * One Runnable instance, so removeCallbacks in setRunning finds and cancels the queued
         * frame.
         */
        private final Runnable frame = this::drawFrame;
        private SurfaceHolder holder;
        private MummyScene scene;
        private boolean visible;
        private boolean running;

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            this.holder = holder;
            // Stops the old scene first, so its receiver is unregistered before the scene is
            // replaced; setRunning(visible) then restarts only if the engine is shown.
            setRunning(false);
            scene = new MummyScene(new ScreenInfo(MummyWallpaperService.this, width, height));
            setRunning(visible);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            setRunning(visible);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            setRunning(false);
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            setRunning(false);
            super.onDestroy();
        }

        private void setRunning(boolean run) {
            // Skips repeated calls, so start and stop alternate and the scene's receiver is never
            // registered twice.
            if (scene == null || run == running) {
                return;
            }
            running = run;
            handler.removeCallbacks(frame);
            if (run) {
                scene.start();
                handler.post(frame);
            } else {
                scene.stop();
            }
        }

        private void drawFrame() {
            Canvas canvas = holder.lockCanvas();
            // With no canvas this frame is skipped, but the next one is still scheduled.
            if (canvas != null) {
                try {
                    scene.frame(canvas);
                } finally {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            // Rescheduled after drawing, so the period is 33 ms plus the draw time.
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }
}
