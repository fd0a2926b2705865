/*
 * Base of a wallpaper scene, run one frame at a time through frame(): it reads the clock, applies
 * a changed weather setting, then calls the subclass's draw and update. Subclasses supply the
 * settings and sprites. They call initWeather when they build a weather, updateWeather on every
 * tick, and drawWeather and drawThunder where those layers belong. A receiver, live only between
 * start and stop, keeps headsetPlugged and resting current. The rain, snow, storm and fog state
 * lives here in the drop arrays, the thunder counters and fogX.
 */
package lwp.engine.wallpaper.scene;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.os.PowerManager;

import lwp.engine.graphics.display.ScreenInfo;
import lwp.engine.graphics.sprite.BitmapSprite;

import java.time.LocalTime;

/**
 * A scene of the wallpaper: the clock, time of day, weather and device state it draws by, and
 * the weather layers it shares with its subclasses.
 */
public abstract class BaseScene {
    protected final ScreenInfo screen;
    protected final Context context;
    protected final BaseSettings settings;

    /**
     * Refreshed at the start of every frame by checkSleepTime.
     */
    protected LocalTime clock = LocalTime.now();
    /** 1 day (06:00-17:59), 2 night; 0 until the first frame. */
    protected int timeOfDay;
    /**
     * Copied from settings at construction and compared with settings.weather on each frame.
     */
    protected int weather;
    /** Battery saver is on. */
    protected boolean resting;
    protected boolean headsetPlugged;

    private float[] dropX, dropY;
    /** Ticks until the next flash (-1 before a storm's first wait is drawn) and ticks left of the current one. */
    private int thunderWait, thunderLeft;
    private float fogX;

    private final PowerManager powerManager;
    private final BroadcastReceiver deviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                // The headset broadcast reports state 1 for plugged; any other value counts as
                // unplugged.
                headsetPlugged = intent.getIntExtra("state", 0) == 1;
            } else {
                // The other registered action is the battery saver change, which carries no state,
                // so the current mode is read back.
                resting = powerManager.isPowerSaveMode();
            }
        }
    };

    public BaseScene(ScreenInfo screen) {
        this.screen = screen;
        context = screen.getContext();
        settings = createSettings();
        weather = settings.weather;
        powerManager = context.getSystemService(PowerManager.class);
    }

    protected abstract BaseSettings createSettings();

    /** Called on the first frame and whenever day turns to night or back. */
    protected abstract void onSceneStart(int tod);

    /** Called when the weather setting changes. */
    protected abstract void onSceneChanged(int tod);

    public abstract void reset();

    public abstract void draw(Canvas canvas);

    protected abstract void update();

    /** Follows the headset and battery saver while the scene runs. */
    public void start() {
        // Read once now, because the receiver only hears later changes.
        resting = powerManager.isPowerSaveMode();
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
        // Registers for both actions; a stop must follow every start, as unregisterReceiver throws
        // for a receiver that is not registered.
        context.registerReceiver(deviceReceiver, filter);
    }

    public void stop() {
        context.unregisterReceiver(deviceReceiver);
    }

    public void frame(Canvas canvas) {
        checkSleepTime();
        if (weather != settings.weather) {
            weather = settings.weather;
            // Passes the current time of day, so the subclass rebuilds its layers for the new
            // weather.
            onSceneChanged(timeOfDay);
        }
        // Draws before updating, so each frame shows the state left by the previous update.
        draw(canvas);
        update();
    }

    protected void checkSleepTime() {
        clock = LocalTime.now();
        // Hours 6 to 17 give 1, so 17:59 is day and 18:00 is night.
        int tod = clock.getHour() >= 6 && clock.getHour() < 18 ? 1 : 2;
        // timeOfDay starts at 0, so the first frame always calls onSceneStart.
        if (tod != timeOfDay) {
            timeOfDay = tod;
            onSceneStart(tod);
        }
    }

    protected void clearScene() {
        dropX = null;
        dropY = null;
        // thunderWait is left alone here; initWeather sets it.
        thunderLeft = 0;
        fogX = 0;
    }

    protected void releaseSprites(BitmapSprite... sprites) {
        for (BitmapSprite sprite : sprites) {
            if (sprite != null) {
                sprite.release();
            }
        }
    }

    private boolean raining() {
        return weather == 3 || weather == 4;
    }

    protected void initWeather(BitmapSprite rain, int rainQty, BitmapSprite snow, int snowQty,
                               BitmapSprite thunder) {
        // Clear, fog and unknown weathers get no drops, and their arrays are empty.
        int qty = raining() ? rainQty : weather == 5 ? snowQty : 0;
        dropX = new float[qty];
        dropY = new float[qty];
        for (int i = 0; i < qty; i++) {
            // Drops start scattered over the whole screen rather than all at the top.
            dropX[i] = (float) Math.random() * screen.getScreenWidth();
            dropY[i] = (float) Math.random() * screen.getScreenHeight();
        }
        // -1 makes the first storm tick pick the random first wait.
        thunderWait = -1;
        if (weather == 4) {
            thunder.setVisible(false);
        }
    }

    protected void updateWeather(BitmapSprite rain, int rainQty, float rainSpeed,
                                 BitmapSprite snow, int snowQty, float snowSpeed,
                                 BitmapSprite thunder, int thunderMinY, int thunderMaxY,
                                 int thunderDuration, int thunderInterval,
                                 BitmapSprite fog, float fogSpeed) {
        if (raining()) {
            fall(rain, rainQty, rainSpeed);
        } else if (weather == 5) {
            fall(snow, snowQty, snowSpeed);
        }
        if (weather == 4) {
            // A flash lasts thunderDuration ticks; the first starts within an interval, each next
            // one half to one interval after the last.
            if (thunderLeft > 0) {
                thunderLeft--;
            } else if (thunderWait < 0) {
                thunderWait = (int) (Math.random() * thunderInterval);
            } else if (thunderWait-- == 0) {
                // Reached when the wait, tested before its decrement, was 0: a wait of 3 fires on
                // the fourth storm tick. The wait does not count down during a flash.
                thunderLeft = thunderDuration;
                // With an interval of 100 this gives a wait of 50 to 99.
                thunderWait = thunderInterval / 2 + (int) (Math.random() * thunderInterval / 2);
                // x keeps the whole flash on screen; y lies between thunderMinY and thunderMaxY.
                thunder.setPosition((float) Math.random() * (screen.getScreenWidth() - thunder.getWidth()),
                        thunderMinY + (float) Math.random() * (thunderMaxY - thunderMinY));
            }
            // The flash stays visible for exactly the ticks in which thunderLeft is above 0.
            thunder.setVisible(thunderLeft > 0);
        } else if (weather == 6) {
            fogX -= screen.scale(fogSpeed);
            // Keeps fogX in (-width, 0] so the tiles join without a gap: with width 400, -398
            // moved by 2 becomes -400 and wraps to 0.
            if (fogX <= -fog.getWidth()) {
                fogX += fog.getWidth();
            }
        }
    }

    /**
     * Walks qty entries of the drop arrays, so qty must not exceed the count given to initWeather.
     */
    private void fall(BitmapSprite drop, int qty, float speed) {
        for (int i = 0; i < qty; i++) {
            // The speed is in design units and is scaled uniformly.
            dropY[i] += screen.scale(speed);
            if (dropY[i] > screen.getScreenHeight()) {
                dropX[i] = (float) Math.random() * screen.getScreenWidth();
                // A drop leaving the bottom reappears at a new x just above the top edge.
                dropY[i] = -drop.getHeight();
            }
        }
    }

    protected void drawThunder(Canvas canvas, BitmapSprite thunder) {
        if (weather == 4) {
            thunder.draw(canvas);
        }
    }

    protected void drawWeather(Canvas canvas, BitmapSprite rain, int rainQty,
                               BitmapSprite snow, int snowQty, BitmapSprite fog) {
        if (raining() || weather == 5) {
            // One sprite is moved and drawn again for every drop.
            BitmapSprite drop = weather == 5 ? snow : rain;
            int qty = weather == 5 ? snowQty : rainQty;
            for (int i = 0; i < qty; i++) {
                drop.setPosition(dropX[i], dropY[i]);
                drop.draw(canvas);
            }
        } else if (weather == 6) {
            // Tiles start at fogX and repeat until past the right edge, each placed with y at the
            // screen's bottom; how they hang from it depends on the fog sprite's alignment.
            for (float x = fogX; x < screen.getScreenWidth(); x += fog.getWidth()) {
                fog.setPosition(x, screen.getScreenHeight());
                fog.draw(canvas);
            }
        }
    }
}
