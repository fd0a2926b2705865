/*
 * Draws and animates a layered wallpaper scene. It shows a full-screen backdrop with either sun
 * and drifting clouds or stars, moon and a meteor, then a mummy, alternating big and small
 * pyramids over a randomly stepped ground strip, and weather sprites. The mummy's pose follows
 * sleep, rest and headset flags. Loaders build sprites from the inherited timeOfDay and weather
 * values and seed the position arrays; update advances counters and positions each tick, and draw
 * reads them. Sleep state is settled before the mummy moves, and any exception while drawing
 * rebuilds the whole scene through reset.
 */
package com.pelralix.themummy;

import android.graphics.Canvas;
import android.graphics.Paint;

import lwp.engine.graphics.display.Alignment;
import lwp.engine.graphics.display.ScreenInfo;
import lwp.engine.graphics.sprite.BitmapSprite;
import lwp.engine.wallpaper.scene.BaseScene;

import java.util.ArrayList;

public class MummyScene extends BaseScene {
    private SceneSettings settings;

    /* ── background ───────────────────────────────────────── */
    private BitmapSprite backgroundSprite;
    private BitmapSprite sunSprite;
    private BitmapSprite cloudSprite;
    /**
     * Per-cloud positions with one entry per cloud in settings.cloudQty, built by initClouds.
     */
    private float[] cloudX, cloudY;
    /**
     * Per-cloud speeds, rebuilt whenever settings.cloudSpeed differs from lastCloudSpeed;
     * initClouds sets lastCloudSpeed to -1 so the next tick rebuilds them.
     */
    private float[] cloudSpeeds;
    private float lastCloudSpeed;

    /* ── night background ─────────────────────────────────── */
    private BitmapSprite moonSprite;
    private BitmapSprite meteorSprite;
    private BitmapSprite star1Sprite;
    private BitmapSprite star2Sprite;
    /**
     * Meteor position, moved down and left each tick and now and then respawned by updateMeteor.
     */
    private float meteorX, meteorY;
    private float[] starX, starY;
    /**
     * Per-star tick counters; each value modulo starTwinkleCycle picks which of the two star
     * sprites shows for that star.
     */
    private int[] starTwinkle;

    /* ── pyramids and ground ──────────────────────────────── */
    private BitmapSprite pyramidBigSprite;
    private BitmapSprite pyramidSmallSprite;
    /**
     * Left edges of the pyramids in drawing order, starting with a big one and alternating big,
     * small; drawPyramids relies on that same alternation.
     */
    private Integer[] pyramidOffsets;
    /**
     * One ground height per pixel column, measured up from the bottom of the screen.
     */
    private int[] groundHeights;

    /* ── weather ──────────────────────────────────────────── */
    private BitmapSprite rainSprite;
    private BitmapSprite snowSprite;
    private BitmapSprite thunderSprite;
    private BitmapSprite fogSprite;

    /* ── mummy ────────────────────────────────────────────── */
    private BitmapSprite mummyBodySprite;
    private BitmapSprite mummyHandSprite;
    private BitmapSprite mummyHandActionSprite;
    private BitmapSprite mummyFaceSprite;
    private BitmapSprite mummyFaceBlinkSprite;
    private float mummyX, mummyY;
    private float mummyXDirection, mummyYDirection;
    /**
     * Extra downward shift added to the body while sleeping or resting.
     */
    private float loweredOffset;
    private int blinkCounter;
    private int state; // 0 default, -1 sleep, 1 rest
    private int headsetState; // 0 none, 2 headset

    /* ── sleep / headset ──────────────────────────────────── */
    private BitmapSprite sleepSprite1;
    private BitmapSprite sleepSprite2;
    private BitmapSprite headsetSprite;
    /**
     * Set by checkSleepTime and turned into state -1 on the next update.
     */
    private boolean sleeping;
    /**
     * Counts ticks while sleeping to step the two sleep sprites.
     */
    private int sleepFrameCounter;

    /**
     * Ground fill colour, set for the current time of day by loadPyramidSprites.
     */
    private Paint paint = new Paint();

    public MummyScene(ScreenInfo screen) {
        super(screen);
        settings = SceneSettings.getInstance(context);
    }


    @Override
    protected SceneSettings createSettings() {
        return SceneSettings.getInstance(screen.getContext());
    }

    // ── lifecycle ───────────────────────────────────────────────────────

    @Override
    protected void onSceneStart(int tod) {
        // Only the backdrop and pyramids are built here; weather, sleep and mummy sprites are
        // built by reset, and weather also by onSceneChanged.
        loadBackgroundSprites();
        loadPyramidSprites();
    }


    @Override
    public void reset() {
        // Order matters: loadSleepSprites still sees the previous state and headsetState, because
        // initMummyPosition inside loadMummySprites sets state back to 0 afterwards.
        clearScene();
        loadBackgroundSprites();
        loadPyramidSprites();
        loadWeatherSprites();
        loadSleepSprites();
        loadMummySprites();
    }

    @Override
    protected void onSceneChanged(int tod) {
        loadWeatherSprites();
    }

    @Override
    protected void checkSleepTime() {
        super.checkSleepTime();
        // A sleepMode of -1, a timeOfDay other than 2, or a sleepTime of -2 means no sleep; a
        // sleepTime of -1 always sleeps; any other value is an hour threshold.
        if (settings.sleepMode == -1 || timeOfDay != 2 || settings.sleepTime == -2) {
            sleeping = false;
        } else if (settings.sleepTime == -1) {
            sleeping = true;
        } else {
            int currentHour = clock.getHour();
            // hours after midnight count as part of the same night
            if (currentHour >= 0 && currentHour < 6) {
                currentHour += 24;
            }
            // Example with sleepTime 23: at hour 2 the value becomes 26 and 26 >= 23 sleeps; at
            // hour 20 it does not.
            sleeping = currentHour >= settings.sleepTime;
        }
    }

    // ── loading ─────────────────────────────────────────────────────────

    private void loadBackgroundSprites() {
        // Both day and night handles are released before the set for the current timeOfDay is
        // created.
        releaseSprites(backgroundSprite, sunSprite, cloudSprite,
                moonSprite, meteorSprite, star1Sprite, star2Sprite);
        if (timeOfDay == 1) {
            loadDaySprites();
        } else {
            loadNightSprites();
        }

        initStarsIfNight();
    }

    private void initStarsIfNight() {
        if (timeOfDay != 1) {
            // Stars need star1Sprite's size, so this runs only after loadNightSprites has set it.
            initStars();
        }
    }

    private void loadDaySprites() {
        backgroundSprite = new BitmapSprite(screen, R.drawable.background);
        sunSprite = new BitmapSprite(screen, R.drawable.sun);
        cloudSprite = new BitmapSprite(screen, R.drawable.cloud);

        // The backdrop is stretched over the whole screen; the sun sits 150 scaled units left of
        // getMaxX() and 150 down.
        backgroundSprite.setSize(screen.getScreenWidth(), screen.getScreenHeight());
        sunSprite.setAlignment(Alignment.DOWN);
        cloudSprite.setAlignment(Alignment.DOWN);

        backgroundSprite.setPosition(0, 0);
        sunSprite.setPosition(
                sunSprite.getMaxX() - screen.scaleX(150),
                screen.scaleY(150));
    }

    private void loadNightSprites() {
        backgroundSprite = new BitmapSprite(screen, R.drawable.background_n);
        moonSprite = new BitmapSprite(screen, R.drawable.moon);
        meteorSprite = new BitmapSprite(screen, R.drawable.meteor);
        star1Sprite = new BitmapSprite(screen, R.drawable.star1);
        star2Sprite = new BitmapSprite(screen, R.drawable.star2);

        backgroundSprite.setSize(screen.getScreenWidth(), screen.getScreenHeight());
        moonSprite.setAlignment(Alignment.DOWN);
        meteorSprite.setAlignment(Alignment.DOWN);
        star1Sprite.setAlignment(Alignment.DOWN);
        star2Sprite.setAlignment(Alignment.DOWN);

        backgroundSprite.setPosition(0, 0);
        // Placed the same way as the sun in loadDaySprites.
        moonSprite.setPosition(
                moonSprite.getMaxX() - screen.scaleX(150),
                screen.scaleY(150));
    }

    private void loadPyramidSprites() {
        releaseSprites(pyramidBigSprite, pyramidSmallSprite);
        if (timeOfDay == 1) {
            pyramidBigSprite = new BitmapSprite(screen, R.drawable.pyramid_big);
            pyramidSmallSprite = new BitmapSprite(screen, R.drawable.pyramid_small);
            // This paint fills the ground strip under the pyramids; the day tone here is lighter
            // than the night tone below.
            paint.setARGB(255, 174, 158, 108);
        } else {
            pyramidBigSprite = new BitmapSprite(screen, R.drawable.pyramid_big_n);
            pyramidSmallSprite = new BitmapSprite(screen, R.drawable.pyramid_small_n);
            paint.setARGB(255, 95, 80, 35);
        }
        pyramidBigSprite.setAlignment(Alignment.DOWN);
        pyramidSmallSprite.setAlignment(Alignment.DOWN);
        // Offsets depend on the new sprite widths, so they are recomputed after every reload.
        initPyramids();
    }

    private void loadMummySprites() {
        releaseSprites(mummyBodySprite, mummyHandSprite, mummyHandActionSprite,
                mummyFaceSprite, mummyFaceBlinkSprite);
        mummyBodySprite = new BitmapSprite(screen, R.drawable.mummy_body);
        mummyHandSprite = new BitmapSprite(screen, R.drawable.mummy_hand);
        mummyHandActionSprite = new BitmapSprite(screen, R.drawable.mummy_hand_action);
        mummyFaceSprite = new BitmapSprite(screen, R.drawable.mummy_face);
        mummyFaceBlinkSprite = new BitmapSprite(screen, R.drawable.mummy_face_blink);

        mummyBodySprite.setAlignment(Alignment.DOWN);
        mummyHandSprite.setAlignment(Alignment.DOWN);
        mummyHandActionSprite.setAlignment(Alignment.DOWN);
        mummyFaceSprite.setAlignment(Alignment.DOWN);
        mummyFaceBlinkSprite.setAlignment(Alignment.DOWN);
        // The start position needs the body sprite's width and getMaxY, so it is set only after
        // the body exists.
        initMummyPosition();
    }

    private void loadSleepSprites() {
        releaseSprites(sleepSprite1, sleepSprite2, headsetSprite);
        // Nulling all three lets updateSleepAnimation see a missing sprite and call back in here
        // once state or headsetState needs it.
        sleepSprite1 = sleepSprite2 = headsetSprite = null;
        if (state == -1) {
            sleepSprite1 = new BitmapSprite(screen, R.drawable.sleep1);
            sleepSprite2 = new BitmapSprite(screen, R.drawable.sleep2);
            sleepSprite1.setAlignment(Alignment.DOWN);
            sleepSprite2.setAlignment(Alignment.DOWN);
        }
        if (headsetState == 2) {
            headsetSprite = new BitmapSprite(screen, R.drawable.headset);
            headsetSprite.setAlignment(Alignment.DOWN);
        }
    }

    private void loadWeatherSprites() {
        releaseSprites(rainSprite, snowSprite, thunderSprite, fogSprite);
        // Weather 3 gives rain, 4 gives rain with thunder, 5 gives snow and 6 gives fog; any other
        // value creates no weather sprite here.
        switch (weather) {
            case 3:
                rainSprite = new BitmapSprite(screen, R.drawable.rain);
                rainSprite.setAlignment(Alignment.DOWN);
                break;
            case 4:
                rainSprite = new BitmapSprite(screen, R.drawable.rain);
                thunderSprite = new BitmapSprite(screen, R.drawable.thunder);
                rainSprite.setAlignment(Alignment.DOWN);
                thunderSprite.setAlignment(Alignment.DOWN);
                break;
            case 5:
                snowSprite = new BitmapSprite(screen, R.drawable.snow);
                snowSprite.setAlignment(Alignment.DOWN);
                break;
            case 6:
                fogSprite = new BitmapSprite(screen, R.drawable.fog);
                fogSprite.setAlignment(Alignment.UP);
                break;
        }
        // Quantities come from settings, e.g. the default slider value 25 gives a rainQty of 100.
        initWeather(rainSprite, settings.rainQty,
                snowSprite, settings.snowQty,
                thunderSprite);
    }

    // ── init helpers ────────────────────────────────────────────────────

    private void initMummyPosition() {
        state = 0;
        mummyXDirection = 1;
        mummyYDirection = 1;
        // X is random over the width minus the body width, so the body starts fully on screen; Y
        // starts at the lower bound of the band that updateMummy bobs inside.
        mummyX = (float) Math.random() * (screen.getScreenWidth() - mummyBodySprite.getWidth());
        mummyY = mummyBodySprite.getMaxY() - screen.scale(400);
        loweredOffset = screen.scale(200);
    }

    private void initStars() {
        star1Sprite.setVisible(true);
        star2Sprite.setVisible(false);
        starX = new float[settings.starQty];
        starY = new float[settings.starQty];
        starTwinkle = new int[settings.starQty];
        for (int i = 0; i < settings.starQty; i++) {
            starX[i] = (float) Math.random() * (screen.getScreenWidth() - star1Sprite.getWidth());
            // Stars stay out of the top scaleY(100) strip: y runs from scaleY(100) up to the
            // screen height minus the star height.
            starY[i] = ((float) Math.random() * (screen.getScreenHeight() - star1Sprite.getHeight() - screen.scaleY(100))) + screen.scaleY(100);
            // A random start from 0 to 9 spreads the twinkle phases so the stars do not switch
            // together.
            starTwinkle[i] = (int) (Math.random() * 10);
        }
    }

    private void initClouds() {
        lastCloudSpeed = -1;
        cloudX = new float[settings.cloudQty];
        cloudY = new float[settings.cloudQty];
        for (int i = 0; i < settings.cloudQty; i++) {
            // X spans twice the screen width, so about half the clouds start off screen to the
            // right and drift in; Y stays in the top half.
            cloudX[i] = (float) Math.random() * screen.getScreenWidth() * 2;
            cloudY[i] = (float) Math.random() * (screen.getScreenHeight() / 2);
        }
    }

    private void initPyramids() {
        ArrayList<Integer> offsets = new ArrayList<>();
        int endX = 0;
        boolean isBig = true;
        // Each pyramid starts at the previous right edge shifted by -w/4 to +w/4, so neighbours
        // overlap or gap by up to a quarter width. Example: a 400 px big pyramid at endX 0 gets an
        // offset from -100 to 99 and ends 400 px later. The last one may run past the screen edge.
        while (endX < screen.getScreenWidth()) {
            int offset;
            if (isBig) {
                offset = (int) (Math.random() * pyramidBigSprite.getWidth() / 2)
                        + endX - pyramidBigSprite.getWidth() / 4;
                endX = offset + pyramidBigSprite.getWidth();
            } else {
                offset = (int) (Math.random() * pyramidSmallSprite.getWidth() / 2)
                        + endX - pyramidSmallSprite.getWidth() / 4;
                endX = offset + pyramidSmallSprite.getWidth();
            }
            offsets.add(offset);
            isBig = !isBig;
        }
        pyramidOffsets = offsets.toArray(new Integer[offsets.size()]);
        groundHeights = new int[screen.getScreenWidth()];
        int groundHeight = (int) screen.scaleY(550);
        for (int i = 0; i < screen.getScreenWidth(); i++) {
            // Random walk per column: r is 0, 1 or 2 with equal odds for one step down, one step
            // up or no change.
            int r = (int) (Math.random() * 3);
            if (r == 0) {
                groundHeight -= 1;
            } else if (r == 1) {
                groundHeight += 1;
            }
            // Any step below the base of scaleY(550) is pushed up by 2, so base-1 becomes base+1;
            // stored heights never fall below the base and tend to drift upward.
            if (groundHeight < (int) screen.scaleY(550)) {
                groundHeight += 2;
            }
            groundHeights[i] = groundHeight;
        }
    }

    // ── draw ────────────────────────────────────────────────────────────

    @Override
    public void draw(Canvas canvas) {
        try {
            // Layer order: sky first, then the mummy, then pyramids and ground over it, then
            // weather on top.
            drawSky(canvas);
            drawMummy(canvas);
            drawPyramids(canvas);
            drawWeather(canvas, rainSprite, settings.rainQty,
                    snowSprite, settings.snowQty,
                    fogSprite);
        } catch (Exception e) {
            // Any exception, for example from a null sprite, rebuilds every sprite through reset
            // and skips the rest of this frame.
            reset();
        }
    }

    private void drawSky(Canvas canvas) {
        backgroundSprite.draw(canvas);
        drawThunder(canvas, thunderSprite);
        // Stars, moon, meteor, sun and clouds appear only when weather is 2; the backdrop and
        // thunder are drawn in every weather.
        if (weather == 2) {
            if (timeOfDay != 1) {
                for (int i = 0; i < settings.starQty; i++) {
                    // Two shared sprites are moved to each star in turn; star1 shows while the
                    // counter modulo starTwinkleCycle is at most starVisibleTicks, so with 20 and
                    // 16 it shows 17 ticks of 20 and star2 the other 3.
                    star1Sprite.setVisible(starTwinkle[i] % settings.starTwinkleCycle <= settings.starVisibleTicks);
                    star2Sprite.setVisible(!star1Sprite.isVisible());
                    star1Sprite.setPosition(starX[i], starY[i]);
                    star1Sprite.draw(canvas);
                    star2Sprite.setPosition(starX[i], starY[i]);
                    star2Sprite.draw(canvas);
                }
                if (settings.showMoon) {
                    moonSprite.draw(canvas);
                }
                if (settings.showMeteor) {
                    meteorSprite.setPosition(meteorX, meteorY);
                    meteorSprite.draw(canvas);
                }
            } else {
                if (settings.showSun) {
                    sunSprite.draw(canvas);
                }
                for (int i = 0; i < settings.cloudQty; i++) {
                    cloudSprite.setPosition(cloudX[i], cloudY[i]);
                    cloudSprite.draw(canvas);
                }
            }
        }
    }

    private void drawPyramids(Canvas canvas) {
        boolean isBig = true;
        // Walks the offsets in the same big, small alternation that initPyramids used, so each
        // offset is paired with the sprite whose width produced it.
        for (int index = 0; index < pyramidOffsets.length; index++) {
            BitmapSprite sprite;
            if (isBig) {
                sprite = pyramidBigSprite;
                sprite.setY(screen.scaleY(530));
                sprite.setX(pyramidOffsets[index]);
            } else {
                sprite = pyramidSmallSprite;
                sprite.setY(screen.scaleY(530));
                sprite.setX(pyramidOffsets[index]);
            }
            sprite.draw(canvas);
            isBig = !isBig;
        }
        for (int i = 0; i < groundHeights.length; i++) {
            // Each column is a rect 1 px wide, from the screen bottom up to that column's height.
            canvas.drawRect(i, screen.getScreenHeight() - groundHeights[i],
                    i + 1, screen.getScreenHeight(), paint);
        }
    }

    private void drawMummy(Canvas canvas) {
        float bodyX = mummyX;
        float bodyY = mummyY;
        if (state == -1 || state == 1) {
            // Sleeping or resting draws the mummy lower by loweredOffset.
            bodyY += loweredOffset;
        }

        mummyHandSprite.setPosition(
                bodyX + screen.scale(511.8f),
                bodyY + screen.scale(807.7f));

        mummyHandActionSprite.setPosition(
                bodyX + screen.scale(525.25f),
                bodyY + screen.scale(669.45f));
        // The hand is drawn before the body so the body overlaps it.
        if (state == -1 || state == 0 || state == 1) {
            mummyHandSprite.draw(canvas);
        }

        mummyBodySprite.setPosition(bodyX, bodyY);
        mummyBodySprite.draw(canvas);

        // Both face sprites are drawn every frame; updateMummy sets their visibility so that one
        // of them shows.
        mummyFaceSprite.setPosition(
                bodyX + screen.scale(275.95f),
                bodyY + screen.scale(493.8f));
        mummyFaceSprite.draw(canvas);

        mummyFaceBlinkSprite.setPosition(
                bodyX + screen.scale(272),
                bodyY + screen.scale(543.5f));
        mummyFaceBlinkSprite.draw(canvas);

        // headsetSprite exists here once updateSleepAnimation has called loadSleepSprites for
        // headsetState 2.
        if (headsetState == 2) {
            headsetSprite.setPosition(bodyX - screen.scale(138),
                    bodyY - screen.scale(3));
            headsetSprite.draw(canvas);
        }
        if (state == -1) {
            sleepSprite1.setPosition(bodyX + screen.scale(825),
                    bodyY - screen.scale(180));
            sleepSprite1.draw(canvas);

            // The second sleep sprite shares the first one's spot; updateSleepAnimation makes them
            // visible in turns.
            sleepSprite2.setPosition(sleepSprite1.getX(), sleepSprite1.getY());
            sleepSprite2.draw(canvas);
        }
    }

    // ── update ──────────────────────────────────────────────────────────

    @Override
    protected void update() {
        // Sleep state is updated before the mummy so updateMummy works with this tick's state.
        updateSkyLayers();
        updateWeatherLayers();
        updateSleepAnimation();
        updateMummy();
    }

    private void updateWeatherLayers() {
        updateWeather(rainSprite, settings.rainQty, settings.rainSpeed,
                snowSprite, settings.snowQty, settings.snowSpeed,
                thunderSprite, 0, screen.getScreenHeight() / 4,
                settings.thunderDuration, settings.thunderInterval,
                fogSprite, settings.fogSpeed);
    }

    private void updateSkyLayers() {
        if (timeOfDay == 1) {
            updateClouds();
        } else {
            updateMeteor();
            updateStars();
        }
    }

    private void updateClouds() {
        if (lastCloudSpeed != settings.cloudSpeed) {
            lastCloudSpeed = settings.cloudSpeed;
            cloudSpeeds = new float[settings.cloudQty];
            for (int i = 0; i < settings.cloudQty; i++) {
                // Each speed is drawn from [cloudSpeed/2, cloudSpeed); with the default 9.9 that
                // is about 4.95 to 9.9.
                cloudSpeeds[i] =
                        ((float) Math.random()) *
                                settings.cloudSpeed / 2
                                + settings.cloudSpeed / 2;
            }
        }
        // Clouds move left and, once fully past the left edge, respawn one to two screen widths
        // out with a new height.
        try {
            for (int i = 0; i < settings.cloudQty; i++) {
                cloudX[i] -= screen.scale(cloudSpeeds[i]);
                if (cloudX[i] < -cloudSprite.getWidth()) {
                    cloudX[i] = (float) Math.random() * screen.getScreenWidth() +
                            screen.getScreenWidth();
                    cloudY[i] = (float) Math.random() *
                            (screen.getScreenHeight() / 2);
                }
            }
        } catch (Exception e) {
            // Arrays that are null or shorter than cloudQty throw here; initClouds then rebuilds
            // them and forces new speeds on the next tick.
            initClouds();
        }
    }

    private void updateMeteor() {
        // The meteor moves left and down by the same scaled step each tick.
        meteorX -= screen.scale(settings.meteorSpeed);
        meteorY += screen.scale(settings.meteorSpeed);
        // About one tick in meteorChance (1 in 300) it jumps to a random point with x in [0, 2w)
        // and y in [-h, h), often off screen.
        if ((int) (Math.random() * settings.meteorChance) == 0) {
            meteorX = (float) Math.random() * screen.getScreenWidth() * 2;
            meteorY = (float) Math.random() * screen.getScreenHeight() * 2 -
                    screen.getScreenHeight();
        }
    }

    private void updateStars() {
        try {
            for (int i = 0; i < settings.starQty; i++) {
                starTwinkle[i]++;
            }
        } catch (Exception e) {
            // A null or too short starTwinkle array makes the loop throw and is rebuilt by
            // initStars.
            initStars();
        }
    }

    private void updateSleepAnimation() {
        // Sleeping wins over resting; the inherited resting flag gives state 1.
        state = sleeping ? -1 : (resting ? 1 : 0);

        // The headset shows only in state 0.
        headsetState =
                (headsetPlugged && state != -1 && state != 1)
                        ? 2 : 0;

        if (state == -1) {
            // Sleep sprites are built on the first tick that state becomes -1.
            if (sleepSprite1 == null) loadSleepSprites();
            sleepFrameCounter++;
            // With a 30-tick cycle and starts at 10 and 20, neither sprite shows for ticks 0 to 9,
            // sprite1 shows for 10 to 19 and sprite2 for 20 to 29.
            int cycleTick = sleepFrameCounter % settings.sleepCycleTicks;
            sleepSprite1.setVisible(cycleTick >= settings.sleepFrame1Start
                    && cycleTick < settings.sleepFrame2Start);
            sleepSprite2.setVisible(cycleTick >= settings.sleepFrame2Start
                    && cycleTick < settings.sleepCycleTicks);
        }

        if (headsetState == 2 && headsetSprite == null) {
            loadSleepSprites();
        }
    }

    private void updateMummy() {
        if (state != -1 && state != 1) {
            // No sideways drift while sleeping or resting; the vertical bob goes on.
            mummyX += screen.scale(settings.mummySpeed) * mummyXDirection;
        }
        mummyY += screen.scale(settings.mummySpeed) * mummyYDirection;
        // Vertical motion bounces inside a 20-unit band; the sideways direction is checked only at
        // these bounces, so the body can pass a side edge until the next bounce.
        if (mummyY < mummyBodySprite.getMaxY() - screen.scale(400) ||
                mummyY > mummyBodySprite.getMaxY() - screen.scale(380)) {
            mummyYDirection = -mummyYDirection;
            if (mummyX < 0 || mummyX > screen.getScreenWidth() -
                    mummyBodySprite.getWidth()) {
                mummyXDirection = -mummyXDirection;
            }
        }
        if (state != -1 && state != 1) {
            blinkCounter++;
            // blinkCounter cycles from 0 to blinkPeriod, 101 ticks with 100, and the blink face
            // shows for the first blinkTicks of them.
            if (blinkCounter > settings.blinkPeriod) {
                blinkCounter = 0;
            }
            if (blinkCounter < settings.blinkTicks) {
                mummyFaceBlinkSprite.setVisible(true);
            } else {
                mummyFaceBlinkSprite.setVisible(false);
            }
        } else {
            // Sleeping or resting keeps the blink face on.
            mummyFaceBlinkSprite.setVisible(true);
        }
        // The open face is the inverse of the blink face, so one of the two is drawn.
        mummyFaceSprite.setVisible(!mummyFaceBlinkSprite.isVisible());
    }
}
