/*
 * Wraps an EmitterData in an Image so the stage can carry a particle effect loaded from two paths
 * resolved through Engine.files. The setPosition, setScale, act and draw overrides run the Image's
 * own handling, then pass the call on to the emitter. getEmitterData lets callers change emission
 * or tint.
 */
package app.ninja.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.bits.IntBytes;

import core.Engine;

import graphics.EmitterBuffer;
import graphics.EmitterData;

/** Shows a particle effect. */
public class ParticleActor extends Image {
	EmitterData emitterData;

	public ParticleActor(int color, String particlePath,String imagePath) {
		emitterData = new EmitterData();
		emitterData.load(Engine.files.resolve(particlePath),Engine.files.resolve(imagePath));
		// Three bytes of color become red, green and blue, each divided by 256, so a byte of 128
		// gives 0.5; alpha is fixed at 1.
		emitterData.getEmitters().first().getTint().setColors(new float[] {((float)IntBytes.thirdByte(color))/256,(((float)IntBytes.secondByte(color))/256),((float)IntBytes.lowByte(color))/256,1});
		emitterData.setPosition(0,0);
	}
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		emitterData.setPosition(x, y);
	}
	
	@Override
	public void setScale(float scale) {
		super.setScale(scale);
		emitterData.setScale(scale);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		emitterData.update(delta);
	}

	public EmitterData getEmitterData() {
		return emitterData;
	}

	@Override
	public void draw(EmitterBuffer batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		emitterData.draw(batch);
	}
}
