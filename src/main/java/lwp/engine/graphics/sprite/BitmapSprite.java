/*
 * Decodes one drawable and draws it stretched into a rectangle set by its position, size and
 * Alignment. The size starts as the bitmap's pixels times ScreenInfo.scale. getMaxX and getMaxY
 * give the range of positions that keeps the sprite whole on screen.
 */
package lwp.engine.graphics.sprite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;

import lwp.engine.graphics.display.Alignment;
import lwp.engine.graphics.display.ScreenInfo;

/**
 * A drawable at its own pixel size times the screen's scale. Once released its bitmap is
 * recycled, and drawing it throws.
 */
public class BitmapSprite {
    private final ScreenInfo screen;
    private final Bitmap bitmap;
    private final RectF bounds = new RectF();
    private int width, height;
    private float x, y;
    private Alignment alignment = Alignment.DOWN;
    private boolean visible = true;

    public BitmapSprite(ScreenInfo screen, int drawableId) {
        this.screen = screen;
        bitmap = BitmapFactory.decodeResource(screen.getContext().getResources(), drawableId);
        // Truncated to int: a 301 px wide bitmap, where scale gives 0.5 per pixel, becomes 150
        // wide.
        setSize((int) screen.scale(bitmap.getWidth()), (int) screen.scale(bitmap.getHeight()));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The largest x that keeps the whole sprite on screen. */
    public float getMaxX() {
        return screen.getScreenWidth() - width;
    }

    /** The largest y that keeps the whole sprite on screen. */
    public float getMaxY() {
        // An UP sprite's y is its bottom edge, so it may reach the screen's height.
        return alignment == Alignment.UP ? screen.getScreenHeight() : screen.getScreenHeight() - height;
    }

    /**
     * Changes only the drawn rectangle; the bitmap is stretched to fit it.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }
        float top = alignment == Alignment.UP ? y - height : y;
        // One rectangle is reused on each draw rather than allocated per frame.
        bounds.set(x, top, x + width, top + height);
        // A null source rectangle draws the whole bitmap.
        canvas.drawBitmap(bitmap, null, bounds, null);
    }

    public void release() {
        bitmap.recycle();
    }
}
