/*
 * Runs the WPAndroid wallpaper engine under Robolectric on an 800 by 800 surface and reads its
 * output from Engine.gl.frame, an EmitterBuffer listing named draws with colour, rotation, flip
 * and blend state. Tests seed livewallpaperservicesettings before start() or change it while the
 * engine runs, then advance the main looper so new frames are drawn. Helpers turn a frame into a
 * list of draw names, expand a rows marker into 18 draws named c, send taps, and convert stored
 * ARGB ints into the frame's float RGBA. The last test checks the IntBytes helpers directly.
 */
package valririx.rinnegan.sharingan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.bits.IntBytes;
import core.Engine;
import graphics.EmitterBuffer;
import wallpaper.fire.FireScreen;

/** The wallpaper as Android runs it: WPAndroid, its engine, its frames and touches. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private WallpaperService.Engine engine;

    private SharedPreferences.Editor settings() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("livewallpaperservicesettings", Context.MODE_PRIVATE).edit();
    }

    /**
     * Creates a fresh engine on each call; 100 ms of looper time lets the first frames draw before
     * anything is read.
     */
    private void start() {
        engine = Robolectric.setupService(WPAndroid.class).onCreateEngine();
        engine.onSurfaceChanged(null, 0, 800, 800);
        engine.onVisibilityChanged(true);
        run(100);
    }

    /**
     * Looper time drives drawing, so the returned frame is the latest one drawn within that span.
     */
    private EmitterBuffer run(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        return Engine.gl.frame;
    }

    /**
     * Runs 20 ms first, so the names come from a frame drawn after any setting change.
     */
    private List<String> drawn() {
        List<String> names = new ArrayList<>();
        for (EmitterBuffer.Draw draw : run(20).draws) names.add(draw.name);
        return names;
    }

    /**
     * rows is a marker: its first occurrence is removed and 18 entries named c are added at the
     * end, so scene("a", "rows") gives a followed by c 18 times.
     */
    private List<String> scene(String... names) {
        List<String> all = new ArrayList<>(Arrays.asList(names));
        if (all.remove("rows")) all.addAll(Collections.nCopies(18, "c"));
        return all;
    }

    /**
     * Each tap is a down and an up at (300, 300), all with event time 0; the 20 ms run afterwards
     * lets the result be drawn.
     */
    private void tap(int times) {
        for (int i = 0; i < times; i++) {
            engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
            engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 300, 0));
        }
        run(20);
    }

    /**
     * Channels are divided by 256, not 255, and alpha is always 1, so 0xff336699 gives 0.19921875,
     * 0.3984375, 0.59765625 and 1.
     */
    private static float[] rgba(int color) {
        return new float[]{(color >> 16 & 0xff) / 256f, (color >> 8 & 0xff) / 256f, (color & 0xff) / 256f, 1};
    }

    @Test
    public void drawsTheSceneFromTheStoredSettings() {
        settings().putString("choose", "3").putString("choicena", "n2").putBoolean("checkpar", true)
                .putInt("colorkyu", 0xff10ff80).putString("listtt", "U3").putString("listreflec", "re1")
                .putBoolean("checkama", true).putInt("colormain", 0xff336699).putBoolean("checkcau", true).apply();
        start();
        EmitterBuffer frame = run(20);
        assertArrayEquals(rgba(0xff336699), frame.clearColor, 0);
        assertEquals(scene("U3", "fire2", "Texture/eyer.png", "inside", "snake", "senin", "flec2", "rows"), drawn());
        // With checkama on, the fire draw is not additive, unlike the default run below.
        assertTrue(!frame.find("fire2").additive);
        assertArrayEquals(rgba(0xff10ff80), frame.find("inside").color, 0);
        // re1 draws flec2 flipped and turned 180 degrees.
        assertTrue(frame.find("flec2").flipped);
        assertEquals(180, frame.find("flec2").rotation, 0);
    }

    @Test
    public void drawsEachModeAndAnimatesIt() {
        // The defaults draw a black clear colour, texture U2, additive fire, shape sha1 and
        // reflection flec2.
        start();
        assertArrayEquals(rgba(0xff000000), Engine.gl.frame.clearColor, 0);
        assertEquals(scene("U2", "fire2", "Texture/eyer.png", "sha1", "flec2"), drawn());
        assertTrue(Engine.gl.frame.find("fire2").additive);
        float turned = Engine.gl.frame.find("sha1").rotation;
        float[] eye = Engine.gl.frame.find("Texture/eyer.png").color.clone();
        EmitterBuffer later = run(500);
        // Over 500 ms sha1 turns 15 degrees, within one degree, and the eye's green channel
        // changes.
        assertEquals(turned + 15, later.find("sha1").rotation, 1);
        assertNotEquals(eye[1], later.find("Texture/eyer.png").color[1], 0.01);

        // Mode 2 with fire off and texture U draws neither a texture nor fire.
        settings().putString("choose", "2").putString("choicerin", "r3").putString("listtt", "U")
                .putBoolean("checkfire", false).apply();
        start();
        assertEquals(scene("Texture/eyer.png", "pp1r", "pp2r", "pp3r", "flec2"), drawn());

        settings().putString("choose", "3").putString("choicena", "n3").putBoolean("checkpar", false).apply();
        start();
        assertEquals(scene("senineye", "senin", "flec2"), drawn());
    }

    @Test
    public void ringPulseRunsOncePerCycle() {
        settings().putString("choose", "2").apply();
        start();
        // 4900 ms into mode 2, the pulse greens read 0.8 on pp2b and 0.9 on pp1b, within 0.01.
        EmitterBuffer frame = run(4900);
        assertEquals(0.8f, frame.find("pp2b").color[1], 0.01);
        assertEquals(0.9f, frame.find("pp1b").color[1], 0.01);
    }

    @Test
    public void reflectionAndTextureBranches() {
        // re9 is drawn as flec3.
        settings().putString("listreflec", "re9").apply();
        start();
        assertEquals(scene("U2", "fire2", "Texture/eyer.png", "sha1", "flec3"), drawn());

        // These changes come after start, so they must apply on the next frame without a new
        // engine.
        settings().putString("listreflec", "re2").apply();
        assertEquals(0, run(20).find("flec1").rotation, 0);
        assertTrue(!Engine.gl.frame.find("flec1").flipped);
        settings().putString("listreflec", "re7").apply();
        assertTrue(drawn().contains("flec1"));

        settings().putString("listtt", "U").apply();
        assertTrue(!drawn().contains("U1"));
        settings().putString("listtt", "U2").apply();
        assertTrue(drawn().contains("U2"));
    }

    @Test
    public void followsChangedSettingsLive() {
        start();
        // worldWidth is 738 on the 800 px surface with the defaults; the live change below, which
        // includes zoml 40, makes it 675.
        assertEquals(738, Engine.gl.frame.worldWidth, 0);
        settings().putString("choose", "2").putString("choicerin", "r2").putString("listreflec", "re3")
                .putInt("colormain", 0xff204060).putBoolean("checkfire", false).putBoolean("checkcau", true)
                .putInt("zoml", 40).putString("listtt", "U3").putInt("colortexture", 0xff808080).apply();
        EmitterBuffer frame = run(20);
        assertArrayEquals(rgba(0xff204060), frame.clearColor, 0);
        assertEquals(675, frame.worldWidth, 0);
        assertEquals(scene("U3", "eyeb", "pp1b", "pp2btomo", "pp3btomo", "flec1", "rows"), drawn());
        assertArrayEquals(rgba(0xff808080), frame.find("U3").color, 0);
        assertTrue(frame.find("flec1").flipped);
        assertEquals(180, frame.find("flec1").rotation, 0);

        settings().putString("choose", "1").putString("choicesha", "S5").putBoolean("checkcau", false)
                .putBoolean("checkfire", true).apply();
        assertEquals(scene("U3", "fire2", "Texture/eyer.png", "shishu", "flec1"), drawn());
    }

    @Test
    public void doubleTapSwitchesToTheNextShape() {
        settings().putBoolean("checktap", true).apply();
        start();
        // With checktap on, two taps step the shape from 1 to 2.
        tap(2);
        assertEquals(2, FireScreen.shapeIndex);
        assertTrue(drawn().contains("sha2"));
    }

    @Test
    public void tapRules() {
        settings().putBoolean("checktap", true).putString("choicesha", "S17").apply();
        start();
        // A single tap changes nothing, and a double tap on the last shape, 17, wraps to 1.
        tap(1);
        assertTrue(drawn().contains("shin"));
        tap(2);
        assertEquals(1, FireScreen.shapeIndex);
        assertTrue(drawn().contains("sha1"));

        // With checkrandom on, the new shape may be any listed one; index 3 is the shape draw,
        // after U2, fire2 and the eye.
        settings().putBoolean("checkrandom", true).apply();
        tap(2);
        List<String> shapes = Arrays.asList("sha1", "sha2", "sha3", "itachi", "shishu", "sas1", "sas2", "kaka",
                "Izuna", "mada", "madara", "Indra", "naori", "rai", "baku", "naka", "shin");
        assertTrue(shapes.contains(drawn().get(3)));

        // With checktap off, taps do nothing and the drawn shape follows choicesha S3.
        settings().putBoolean("checkrandom", false).putString("choicesha", "S3").putBoolean("checktap", false).apply();
        tap(2);
        assertTrue(drawn().contains("sha3"));
        // In mode 2 a double tap leaves shapeIndex at 3.
        settings().putBoolean("checktap", true).putString("choose", "2").apply();
        tap(2);
        assertEquals(3, FireScreen.shapeIndex);
    }

    @Test
    public void switchesTheShapeByItself() {
        // autosw 5 keeps sha1 at 4.9 s including start's 100 ms and shows sha2 by 5.3 s.
        settings().putString("autosw", "5").apply();
        start();
        assertTrue(run(4800).find("sha1") != null);
        assertTrue(run(400).find("sha2") != null);

        // autosw 0 stops switching, so S1 is still drawn after 11 more seconds.
        settings().putString("autosw", "0").putString("choicesha", "S1").apply();
        run(20);
        assertTrue(run(11000).find("sha1") != null);
    }

    @Test
    public void shapeOutsideTheListKeepsTheShape() {
        start();
        // S24 is beyond the list, so the drawn shape stays sha1 and nothing named open6 is drawn.
        settings().putString("choicesha", "S24").apply();
        assertTrue(drawn().contains("sha1"));
        assertNull(Engine.gl.frame.find("open6"));
    }

    @Test
    public void byteRules() {
        // thirdByte, secondByte and lowByte read bits 16 to 23, 8 to 15 and 0 to 7, so 0xffc700ff
        // gives 0xc7, 0x00 and 0xff.
        assertEquals(0xc7, IntBytes.thirdByte(0xffc700ff));
        assertEquals(0x00, IntBytes.secondByte(0xffc700ff));
        assertEquals(0xff, IntBytes.lowByte(0xffc700ff));
        assertEquals(0xff, IntBytes.thirdByte(-56045));
        // advanceWithin(1, 17, x) gives x plus 1, so 5 gives 6; 17 wraps to 1, and 0 also gives 1.
        assertEquals(6, IntBytes.advanceWithin(1, 17, 5));
        assertEquals(1, IntBytes.advanceWithin(1, 17, 17));
        assertEquals(1, IntBytes.advanceWithin(1, 17, 0));
    }
}
