/*
 * Holds a surface's size and context, and converts design units to pixels on each axis or
 * uniformly.
 */
package lwp.engine.graphics.display;

import android.content.Context;

/**
 * The surface a scene draws on, and the scale from the 1080 x 1920 design to its pixels.
 */
public class ScreenInfo {
    private static final float DESIGN_WIDTH = 1080f;
    private static final float DESIGN_HEIGHT = 1920f;

    private final Context context;
    private final int screenWidth;
    private final int screenHeight;

    public ScreenInfo(Context context, int screenWidth, int screenHeight) {
        this.context = context;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public Context getContext() {
        return context;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public float scaleX(float value) {
        return value * screenWidth / DESIGN_WIDTH;
    }

    public float scaleY(float value) {
        return value * screenHeight / DESIGN_HEIGHT;
    }

    /**
     * Takes the smaller factor so shapes keep their proportions: on 1080 x 960, scaleX(100) is
     * 100, scaleY(100) is 50 and scale(100) is 50.
     */
    public float scale(float value) {
        return Math.min(scaleX(value), scaleY(value));
    }
}
