/*
 * Read by BitmapSprite to turn its y into a top edge.
 */
package lwp.engine.graphics.display;

/**
 * Where a sprite hangs from its y: DOWN from its top edge, UP from its bottom edge.
 */
public enum Alignment {
    UP,
    DOWN
}
