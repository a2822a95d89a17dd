/*
 * Renders a live-wallpaper scene on a scene2d Stage: a centered texture image, a fire particle
 * actor, a character rig, a reflection overlay and a rotating glow group, drawn in the order they
 * are added. The constructor reads every setting from SharedPreferences first, then builds the
 * viewport and actors, and sets ready last. That order means the change callback touches actors
 * only after they exist. Later preference changes re-read all settings and push them into the
 * existing actors instead of rebuilding them. render and the preference callback both synchronize
 * on the screen, so an update never runs in the middle of a frame.
 */
package wallpaper.fire;

import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import actions.ActionFactory;
import app.ninja.ui.CharacterRig;
import app.ninja.ui.ParticleActor;
import app.ninja.ui.SpriteRowGroup;
import app.bits.IntBytes;
import core.Engine;
import core.Screen;
import graphics.TextureRegion;
import input.GestureDetector;
import math.Interpolation;
import viewport.ExtendViewport;
import viewport.Viewport;

import valririx.rinnegan.sharingan.WPAndroid;

public class FireScreen implements Screen, SharedPreferences.OnSharedPreferenceChangeListener {

    private WallpaperGame game;
    /**
     * Field defaults are overwritten by the stored preferences before the constructor uses them,
     * because listenPreferences runs first.
     */
    private int zoomLevel = 20;
    private int zoomCenter = 70;
    private int mainColor = 0xff000000;
    private int fireColor = 0xffff2513;
    private String choice = "1";
    private String shape = "S1";
    private String ring = "r1";
    private String nebula = "n1";
    private String autoSwitch = "0";
    private boolean tapToSwitch = false;
    private boolean randomize = false;
    /**
     * Stored undivided; the rig receives it divided by 10, so the default 10 becomes 1.0.
     */
    private float angularSpeed = 10;   
    private float radialSpeed = 12;
    private boolean particles = true;
    private int ringColor = 0xffffae02;
    private String reflection = "re0";
    private int textureColor = 0xffffffff;
    private boolean fireEnabled = false;
    private boolean tintEnabled = false;
    private String textureType = "U2";
    /**
     * Stays false until the constructor has built every actor; it guards all actor updates in
     * onSharedPreferenceChanged.
     */
    private boolean ready = false;
    private boolean causticEnabled = true;
    private int glowColor = 0xffc700ff;
    private ParticleActor fireEffect;
    private SpriteRowGroup glowEffect;
    private CharacterRig rig;
    OrthographicCamera camera;
    private TextureAtlas atlas;
    private Image fireImage;
    private TextureRegion fireTexture;
    private TextureRegion flecTexture;
    private Image flecImage;
    /**
     * Public and static, so it holds the number from the most recent shape setting, taken from the
     * text after its first character.
     */
    public static int shapeIndex = 1;
    /**
     * Tracks whether glowEffect is currently on the stage, so toggling the setting never adds it
     * twice or removes it when it is absent.
     */
    private boolean attached = false;
    private Viewport viewport;
    private Stage root;

    public FireScreen(final WallpaperGame game, WPAndroid wallpaper) {
        this.game = game;
        // Registering also runs the callback once with a null key, which fills every field from
        // storage while ready is still false.
        listenPreferences(wallpaper.sharedPreferences);
        // the zoom settings shrink the visible world, which enlarges the scene
        viewport = new ExtendViewport(800 - (int) (zoomLevel * 5 * 0.625f), 800 - (int) (zoomCenter * 5 * 0.625f));
        root = new Stage();
        root.setViewport(viewport);
        atlas = new TextureAtlas(Engine.files.resolve("General/general.pack"));
        // camera is passed as this field's current value, since nothing shown here assigns it.
        SharedState.getInstance().init(game, this, camera, wallpaper.sharedPreferences);
        fireEffect = new ParticleActor(fireColor, "fire2", "");
        fireEffect.setScale(4.6f);
        // A continuous emitter keeps emitting; otherwise the fire stops once its emission ends.
        if (fireEnabled) {
            fireEffect.getEmitterData().getEmitters().first().setContinuous(true);
        } else fireEffect.getEmitterData().getEmitters().first().setContinuous(false);
        if (tintEnabled) {
            fireEffect.getEmitterData().getEmitters().first().setAdditive(false);
        } else {
            fireEffect.getEmitterData().getEmitters().first().setAdditive(true);
        }
        // "U" hides the texture but still loads region U1, so fireTexture is never null when a
        // later change calls setRegion on it.
        if (textureType.equals("U")) {
            fireTexture = new TextureRegion(atlas.findRegion("U1"));
            fireImage = new Image(fireTexture);
            fireImage.setVisible(false);
        } else {
            fireTexture = new TextureRegion(atlas.findRegion(textureType));
            fireImage = new Image(fireTexture);
            fireImage.setVisible(true);
        }
        fireTexture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fireImage.setSize(800, 800);
        // Placing the 800x800 image at (-400, -400) with its origin at its middle centers it on
        // the world origin.
        fireImage.setPosition(-fireImage.getWidth() / 2, -fireImage.getHeight() / 2);
        fireImage.setOrigin(fireImage.getWidth() / 2, fireImage.getHeight() / 2);
        // Only three byte channels of the stored int are used, each divided by 256; alpha is
        // always 1, whatever the int holds.
        fireImage.setColor((IntBytes.thirdByte(textureColor)) / 256.0f, (IntBytes.secondByte(textureColor)) / 256.0f, (IntBytes.lowByte(textureColor)) / 256.0f, 1f);
        // Any value other than re0 to re3 falls through to flec3.
        if (reflection.equals("re0")) {
            flecTexture = new TextureRegion(atlas.findRegion("flec2"));
            flecImage = new Image(flecTexture);

        } else if (reflection.equals("re1")) {
            flecTexture = new TextureRegion(atlas.findRegion("flec2"));
            flecTexture.flip(false, true);
            flecImage = new Image(flecTexture);

        } else if (reflection.equals("re2")) {
            flecTexture = new TextureRegion(atlas.findRegion("flec1"));
            flecImage = new Image(flecTexture);
        } else if (reflection.equals("re3")) {
            flecTexture = new TextureRegion(atlas.findRegion("flec1"));
            flecTexture.flip(false, true);
            flecImage = new Image(flecTexture);
        } else {
            flecTexture = new TextureRegion(atlas.findRegion("flec3"));
            flecImage = new Image(flecTexture);
        }
        // flipped reflections are also turned upside down
        if (reflection.equals("re1") || reflection.equals("re3")) {
            flecImage.setPosition(-flecImage.getWidth() / 2, -flecImage.getHeight() / 2);
            flecImage.setOrigin(flecImage.getWidth() / 2, flecImage.getHeight() / 2);
            flecImage.setRotation(180);
        } else {
            flecImage.setPosition(-flecImage.getWidth() / 2, -flecImage.getHeight() / 2);
            flecImage.setOrigin(flecImage.getWidth() / 2, flecImage.getHeight() / 2);
        }
        // Stage actors draw in insertion order, so the texture sits at the back and the fire above
        // it. The rig's actors come next, then the reflection, then the glow on top.
        root.addActor(fireImage);
        root.addActor(fireEffect);
        rig = new CharacterRig();
        // autoSwitch must be an integer string, or parseInt throws NumberFormatException and
        // construction fails.
        rig.init(root, wallpaper, atlas, choice, shape, ring, nebula, radialSpeed, angularSpeed / 10f, particles, ringColor, randomize, Integer.parseInt(autoSwitch));
        root.addActor(flecImage);
        glowEffect = new SpriteRowGroup();
        glowEffect.setup(root, wallpaper, atlas, glowColor);
        glowEffect.addRows(ActionFactory.f(0.6f, 0f, 1f));
        glowEffect.addAction(ActionFactory.forever(ActionFactory.rotateBy(360, 60, Interpolation.linear)));
        if (causticEnabled) {
            if (!attached) {
                root.addActor(glowEffect);
                attached = true;
            }
        } else {
            if (attached) {
                glowEffect.remove();
                attached = false;
            }
        }
        viewport.apply();
        ready = true;
        // Only the tap callback does anything; every gesture method returns false, so no event is
        // marked as consumed.
        GestureDetector gestureDetector = new GestureDetector(20, .3f, 2, 0.15f, new TouchListener());
        Engine.input.setInputProcessor(gestureDetector);
    }

    @Override
    public void show() {

    }

    /**
     * Receives gestures from the detector installed in the constructor and reads the screen's
     * current settings each time it is called.
     */
    class TouchListener implements GestureDetector.GestureListener {

        @Override
        public boolean zoom(float initialDistance, float distance) {
            return false;
        }

        @Override
        public boolean longPress(float x, float y) {
            return false;
        }

        @Override
        public boolean touchDown(float x, float y, int pointer, int button) {
            return false;
        }

        @Override
        public boolean panStop(float x, float y, int pointer, int button) {
            return false;
        }

        @Override
        public boolean fling(float velocityX, float velocityY, int button) {
            return false;
        }

        @Override
        public boolean pinch(Vector2 point1, Vector2 point2, Vector2 point3, Vector2 point4) {
            return false;
        }

        @Override
        public boolean pan(float x, float y, float deltaX, float deltaY) {
            return false;
        }

        @Override
        public void pinchStop() {

        }

        @Override
        public boolean tap(float x, float y, int count, int button) {
            // a double tap switches the eye when tap switching is enabled
            if (tapToSwitch) {
                if (choice.equals("1")) {
                    // Acts only on a double tap, and only while the "1" mode is chosen; any other
                    // mode or count does nothing.
                    if (count == 2) {
                        rig.setEyeState(randomize);
                    }
                }
            }
            return false;
        }

    }

    /**
     * Rotation is reset to 0 first, so switching from a flipped choice (re1, re3) to an upright
     * one removes the earlier 180-degree turn. A value outside re0 to re4 leaves the reflection as
     * it was.
     */
    private void applyReflection(String re) {
        flecImage.setRotation(0);
        flecTexture.flip(false, false);
        if (re.equals("re0")) {
            setFlecTexture(flecTexture, flecImage, "flec2");
        }
        else if (re.equals("re1")) {
            setFlecTexture(flecTexture, flecImage, "flec2");
            flecTexture.flip(false, true);
            flecImage.setRotation(180);
        } else if (re.equals("re2")) {
            setFlecTexture(flecTexture, flecImage, "flec1");
        } else if (re.equals("re3")) {
            setFlecTexture(flecTexture, flecImage, "flec1");
            flecTexture.flip(false, true);
            flecImage.setRotation(180);
        } else if (re.equals("re4")) {
            setFlecTexture(flecTexture, flecImage, "flec3");
        }

    }

    /**
     * The actor is resized to the new region and centered on the origin. For a 512x256 region it
     * gets size 512x256, origin (256, 128) and position (-256, -128). Integer halving rounds odd
     * sizes down.
     */
    private void setFlecTexture(TextureRegion t, Actor actor, String flec) {
        t.setRegion(atlas.findRegion(flec));
        actor.setSize(atlas.findRegion(flec).getRegionWidth(), atlas.findRegion(flec).getRegionHeight());
        actor.setOrigin(atlas.findRegion(flec).getRegionWidth() / 2, atlas.findRegion(flec).getRegionHeight() / 2);
        actor.setPosition(-atlas.findRegion(flec).getRegionWidth() / 2, -atlas.findRegion(flec).getRegionHeight() / 2);
    }


    @Override
    public synchronized void render(float delta) {

        clearScreen();
        updateStage(delta);
    }

    private void clearScreen() {
        // The background uses the same three-channel conversion as the texture tint, with alpha
        // always 1.
        Engine.gl.glClearColor((IntBytes.thirdByte(mainColor)) / 256.0f, (IntBytes.secondByte(mainColor)) / 256.0f, (IntBytes.lowByte(mainColor)) / 256.0f, 1f);
        Engine.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void resize(int width, int height) {
        viewport.update(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        // The listener is removed first, so a preference change arriving during teardown cannot
        // reach disposed actors.
        game.wallpaper.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        glowEffect.dispose();
        rig.dispose();
        root.dispose();
        flecImage.remove();
        atlas.dispose();
    }

    private void listenPreferences(SharedPreferences sharedPreferences) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        onSharedPreferenceChanged(sharedPreferences, null);
    }

    @Override
    public synchronized void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        choice = sharedPreferences.getString("choose", "1");
        shape = sharedPreferences.getString("choicesha", "S1");
        // Takes the text after the first character, so "S3" gives 3. A value whose remainder is
        // not an integer throws NumberFormatException.
        shapeIndex = Integer.parseInt(shape.substring(1));
        ring = sharedPreferences.getString("choicerin", "r1");
        nebula = sharedPreferences.getString("choicena", "n1");
        autoSwitch = sharedPreferences.getString("autosw", "0");
        tapToSwitch = sharedPreferences.getBoolean("checktap", false);
        randomize = sharedPreferences.getBoolean("checkrandom", false);
        // Speeds are stored as strings and parsed, so a non-numeric value throws here.
        angularSpeed = Integer.parseInt(sharedPreferences.getString("speeda", "10"));
        radialSpeed = Integer.parseInt(sharedPreferences.getString("speedr", "12"));
        particles = sharedPreferences.getBoolean("checkpar", true);
        ringColor = sharedPreferences.getInt("colorkyu", 0xffffae02);
        reflection = sharedPreferences.getString("listreflec", "re0");
        textureColor = sharedPreferences.getInt("colortexture", 0xffffffff);
        zoomLevel = sharedPreferences.getInt("zoml", 20);
        zoomCenter = sharedPreferences.getInt("zomc", 40);
        mainColor = sharedPreferences.getInt("colormain", 0xff000000);
        fireColor = sharedPreferences.getInt("colorfire", 0xffff2513);
        textureType = sharedPreferences.getString("listtt", "U2");
        fireEnabled = sharedPreferences.getBoolean("checkfire", true);
        tintEnabled = sharedPreferences.getBoolean("checkama", false);
        causticEnabled = sharedPreferences.getBoolean("checkcau", false);
        glowColor = sharedPreferences.getInt("colorglo", 0xffc700ff);
        if (ready) {
            // Same formula as the constructor. For example, zoomLevel 20 gives 800 - (int) 62.5 =
            // 738, and zoomCenter 40 gives 800 - 125 = 675. Larger settings shrink the minimum
            // world and enlarge the scene.
            viewport.setMinWorldSize(800 - (int) (zoomLevel * 5 * 0.625f), 800 - (int) (zoomCenter * 5 * 0.625f));
            viewport.apply();
            fireImage.setColor((IntBytes.thirdByte(textureColor)) / 256.0f, (IntBytes.secondByte(textureColor)) / 256.0f, (IntBytes.lowByte(textureColor)) / 256.0f, 1f);
            fireEffect.getEmitterData().getEmitters().first().setContinuous(fireEnabled);
            if (tintEnabled) {
                fireEffect.getEmitterData().getEmitters().first().setAdditive(false);
            } else {
                fireEffect.getEmitterData().getEmitters().first().setAdditive(true);
            }
            // Only the first emitter's tint is replaced, with a single RGB color and a fourth
            // value of 1.
            fireEffect.getEmitterData().getEmitters().first().getTint().setColors(new float[]{(IntBytes.thirdByte(fireColor)) / 256.0f, (IntBytes.secondByte(fireColor)) / 256.0f, (IntBytes.lowByte(fireColor)) / 256.0f, 1f});
        }
        if (ready) {
            if (textureType.equals("U")) {
                fireTexture.setRegion(atlas.findRegion("U1"));
                fireImage.setVisible(false);
            } else {
                fireTexture.setRegion(atlas.findRegion(textureType));
                fireImage.setVisible(true);
            }
        }
        if (ready) {
            // Pushes the new settings into the existing rig rather than creating a new one.
            rig.applyMode(choice, shape, ring, nebula, radialSpeed, angularSpeed / 10, particles, ringColor, randomize, Integer.parseInt(autoSwitch));
        }
        if (ready) {
            applyReflection(reflection);
        }

        if (ready) {
            if (causticEnabled) {
                if (!attached) {
                    root.addActor(glowEffect);
                    attached = true;
                }
            } else {
                if (attached) {
                    glowEffect.remove();
                    attached = false;
                }
            }
            // The glow is retinted even while detached, so it shows the current color when it is
            // added back.
            glowEffect.tintRows(glowColor);
        }
    }

    private void updateStage(float delta) {


        // Actions advance before drawing, so each frame shows the state after this delta.
        root.act(delta);
        root.draw();

    }

}
