package app.ninja.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.d_2;
import com.badlogic.gdx.scenes.scene2d.ui.b_2;

import core.Engine;

import graphics.Texture2;
import graphics.TextureRegion;

import valririx.rinnegan.sharingan.WPAndroid;

import math.Interpolation;
import math.Random;

import scene.Action;

import actions.ActionFactory;

import wallpaper.fire.FireScreen;

import app.bits.IntBytes;

/**
 * Layers eyeActor, snakeActor, seninActor and pp3Actor, plus a particle effect. part1 "1", "2" or
 * "3" picks which regions are used and which animation runs.
 */
public class CharacterRig {
	Texture2 eyeTexture;
	TextureRegion eyeRegion,snakeRegion,seninRegion,pp3Region;
	b_2 eyeActor,snakeActor,seninActor,pp3Actor;
	ParticleActor particles;
	com.badlogic.gdx.graphics.g2d.b_2 assets;
	
	public void init(d_2 stage,
			WPAndroid main,com.badlogic.gdx.graphics.g2d.b_2 assets,
			String part1,
			String shape,
			String pose,
			String part2,
			float baseSpeed,
			float scale,
			boolean p1Val1,
			int color,
			boolean glow2Flicker,
			int randomDelay)
			
	{
       
		
	
		this.assets=assets;
		// Only this texture is loaded from a file. All other regions come from assets, which is
		// passed in. dispose releases only this texture and the particles.
		eyeTexture = new Texture2(new Texture("Texture/eyer.png"));
		eyeTexture.getTexture().k(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// For any part1 other than "1", "2" or "3", or part1 "2" with a pose other than r1 to r3,
		// the four regions are still null when the actors are built from them below.
		if(part1.equals("1")){
			
			eyeRegion = new TextureRegion(assets.h("eyeb"));
			snakeRegion = new TextureRegion(assets.h("pp1b"));
			seninRegion = new TextureRegion(assets.h("pp2b"));
			pp3Region = new TextureRegion(assets.h("pp3b"));
		}
		else if(part1.equals("2")){
			if(pose.equals("r1"))
			{
				eyeRegion = new TextureRegion(assets.h("eyeb"));
				snakeRegion = new TextureRegion(assets.h("pp1b"));
				seninRegion = new TextureRegion(assets.h("pp2b"));
				pp3Region = new TextureRegion(assets.h("pp3b"));
				
				
			}
			else if(pose.equals("r2")){
				
				eyeRegion = new TextureRegion(assets.h("eyeb"));
				snakeRegion = new TextureRegion(assets.h("pp1b"));
				seninRegion = new TextureRegion(assets.h("pp2btomo"));
				pp3Region = new TextureRegion(assets.h("pp3btomo"));
				
				
				
			}
			else if(pose.equals("r3")){
				eyeRegion = new TextureRegion(assets.h("eyeb"));
				snakeRegion = new TextureRegion(assets.h("pp1r"));
				seninRegion = new TextureRegion(assets.h("pp2r"));
				pp3Region = new TextureRegion(assets.h("pp3r"));
				
				
				
			}
			
		}
		else if(part1.equals("3")){
			eyeRegion = new TextureRegion(assets.h("senineye"));
			snakeRegion = new TextureRegion(assets.h("snake"));
			seninRegion = new TextureRegion(assets.h("senin"));
			pp3Region = new TextureRegion(assets.h("pp3b"));
		}
		particles = new ParticleActor(color,"inside","");
		eyeActor = new b_2(eyeRegion);
		snakeActor = new b_2(snakeRegion);
		seninActor = new b_2(seninRegion);
		pp3Actor = new b_2(pp3Region);
		
		eyeActor.a0(-eyeActor.F()/2, -eyeActor.v()/2);
		eyeActor.Y(eyeActor.F()/2,eyeActor.v()/2);
		snakeActor.a0(-snakeActor.F()/2, -snakeActor.v()/2);
		snakeActor.Y(snakeActor.F()/2,snakeActor.v()/2);
		seninActor.a0(-seninActor.F()/2, -seninActor.v()/2);
		seninActor.Y(seninActor.F()/2,seninActor.v()/2);
		pp3Actor.a0(-pp3Actor.F()/2, -pp3Actor.v()/2);
		pp3Actor.Y(pp3Actor.F()/2,pp3Actor.v()/2);
		
		
		
		
		// resetAll restores these 0.7/0.8/0.9 values, and animateSnake and the pulse actions tint
		// back to them. Change all of these together.
		pp3Actor.V(0.7f, 0.7f, 0.7f, 1f);
		seninActor.V(0.8f, 0.8f, 0.8f, 1f);
		snakeActor.V(0.9f, 0.9f, 0.9f, 1f);
		
		stage.J(eyeActor);
		stage.J(particles);
		stage.J(snakeActor);
		stage.J(seninActor);
		stage.J(pp3Actor);
		if(part1.equals("1")){
			eyeRegion.setRegion(eyeTexture);
			applyShape(shape);
			seninActor.h0(false);
			pp3Actor.h0(false);
			
			animateEye(baseSpeed,scale,randomDelay,glow2Flicker);
			((ParticleEmitter)particles.getEmitterData().getBuffer().getEmitter()).y(false);
			
		}
		else if(part1.equals("2")){
			((ParticleEmitter)particles.getEmitterData().getBuffer().getEmitter()).y(false);
			if(pose.equals("r1")){
				
			}
			else if(pose.equals("r2")){
				
			}
			else if(pose.equals("r3")){
				eyeRegion.setRegion(eyeTexture);
				
				
				
			}
			animateSnake(baseSpeed,scale);
		}
		else{
			// Any part1 other than "1" or "2" ends up here, not only "3".
			if(part2.equals("n1")){
				eyeRegion.setRegion(eyeTexture);
				snakeActor.h0(true);
				seninActor.h0(false);
			}
			else if(part2.equals("n2")){
				eyeRegion.setRegion(eyeTexture);
				snakeActor.h0(true);
				seninActor.h0(true);
				seninActor.d0(0.4f, 0.8f);
			}
			else{
				snakeActor.h0(false);
				seninActor.h0(true);
				seninActor.d0(1, 1);
			}
			pp3Actor.h0(false);
			
			animateSenin(baseSpeed,scale,p1Val1,color);
			
		}
			
		
	}
	
	
	/**
	 * Puts back the V and d0 values that init set, and sets every b0 to 0. This way a previous
	 * mode's values do not carry into the next one.
	 */
	public void resetAll(){
	
		((ParticleEmitter)particles.getEmitterData().getBuffer().getEmitter()).y(false);
		eyeActor.l();
		snakeActor.l();
		seninActor.l();
		pp3Actor.l();
		eyeActor.b0(0);
		snakeActor.b0(0);
		seninActor.b0(0);
		pp3Actor.b0(0);
		
		eyeActor.V(1f, 1f, 1f, 1f);
		
		snakeActor.V(0.9f, 0.9f, 0.9f, 1f);
		seninActor.V(0.8f, 0.8f, 0.8f, 1f);
		pp3Actor.V(0.7f, 0.7f, 0.7f, 1f);
		eyeActor.d0(1, 1);
		snakeActor.d0(1, 1);
		seninActor.d0(1, 1);
		pp3Actor.d0(1, 1);
		
	
	}
	
	// Switches to another mode and restarts its animations.
	public void applyMode(String part1,
			String shape,
			String pose,
			String part2,
			float baseSpeed,
			float scale,
			boolean p1Val1,
			int color,
			boolean glow2Flicker,
			int randomDelay){
		// Only "1", "2" and "3" are handled. Any other part1 returns without calling resetAll.
		if(part1.equals("1")){
			resetAll();
			eyeRegion.setRegion(eyeTexture);
			applyShape(shape);
			snakeActor.h0(true);
			seninActor.h0(false);
			pp3Actor.h0(false);
			animateEye(baseSpeed,scale,randomDelay,glow2Flicker);
		}
		else if(part1.equals("2")){
			resetAll();
			applyRoute(pose);
			snakeActor.h0(true);
			seninActor.h0(true);
			pp3Actor.h0(true);
			animateSnake(baseSpeed,scale);
		}
		else if(part1.equals("3")){
			resetAll();
			applySnake(part2);
			pp3Actor.h0(false);
			animateSenin(baseSpeed,scale,p1Val1,color);
		}
	}
	
	public void dispose(){
		eyeTexture.getTexture().a();
		particles.k();
	}
	
	/**
	 * A zero scale or base skips that part of the animation instead of scheduling it.
	 */
	public void animateSenin(float base,float scale,boolean glow,int color){
			
			if(scale!=0){
			eyeActor.j(ActionFactory.finish(ActionFactory.sequence(ActionFactory.tintTo(Color.f,scale,Interpolation.linear),
				ActionFactory.tintTo(Color.e,scale,Interpolation.linear))));
			
			}
			snakeActor.b0(0);
	
	
			// The moves are +0.3 and then -0.3, so they cancel and repeating them never drifts.
			// Each move takes base/20, so base 2 gives 0.1.
			if(base!=0){
					snakeActor.j(ActionFactory.finish(ActionFactory.sequence(ActionFactory.moveBy(0.3f,0,base/20, Interpolation.easeIn),
			         		ActionFactory.moveBy(-0.3f,0,base/20, Interpolation.easeOut))));
			
			}
			
			((ParticleEmitter)particles.getEmitterData().getBuffer().getEmitter()).y(glow);
			((ParticleEmitter)particles.getEmitterData().getBuffer().getEmitter()).i().e(new float[] {((float)IntBytes.thirdByte(color))/256,(((float)IntBytes.secondByte(color))/256),((float)IntBytes.lowByte(color))/256,1});
	
	}
	/**
	 * The three layers rotate 360 over base*2, base*1.5 and base. With base 4 these are 8, 6 and
	 * 4, so each layer turns at a different rate.
	 */
	public void animateSnake(float base,float scale){
			     
			if(base!=0){
			snakeActor.j(ActionFactory.finish(ActionFactory.rotateBy(360,base*2,Interpolation.linear)));
			seninActor.j(ActionFactory.finish(ActionFactory.rotateBy(360,base*1.5f,Interpolation.linear)));
			pp3Actor.j(ActionFactory.finish(ActionFactory.rotateBy(360,base,Interpolation.linear)));
			}
			// One pp3 cycle takes scale + scale/2 + scale + scale*3 + base/10. With scale 1 and
			// base 10 that is 6.5. Midway through, PulseAction starts the senin sequence.
			if(scale!=0){
			pp3Actor.j(ActionFactory.finish(ActionFactory.sequence(
					ActionFactory.tintTo(Color.f,scale,Interpolation.linear),
					 new PulseAction(this,scale),
			ActionFactory.delay(scale/2),
			 ActionFactory.tintTo(new Color(0.7f, 0.7f, 0.7f, 1f),scale,Interpolation.linear),
			ActionFactory.delay(scale*3+base/10))));
			
			}
	}
	/**
	 * With true, a random shape between 1 and 17 is picked. With false, the static
	 * FireScreen.shapeIndex advances within 1 to 17, so every rig shares one sequence. S18 to S23
	 * can be reached only by calling applyShape directly.
	 */
	public void setEyeState(Boolean value){
		if(value){
			applyShape("S"+String.valueOf(Random.between(1, 17)));
		}
		else{
			FireScreen.shapeIndex=IntBytes.advanceWithin(1, 17, FireScreen.shapeIndex);
			applyShape("S"+String.valueOf(FireScreen.shapeIndex));
			Engine.log.print("withccccccccccc", String.valueOf(FireScreen.shapeIndex));
		}
	}
	/**
	 * Each nested action starts the next layer's sequence when it is reached, in the order pp3,
	 * senin, snake, eye. All of them use the same duration. The tint-back colours 0.8 and 0.9
	 * match the values set in init.
	 */
	class PulseAction extends Action
	{
		final CharacterRig rig;
		final float duration;
		PulseAction(CharacterRig rig, float duration)
		{
			this.rig=rig;
			this.duration=duration;
		}
		
	
		@Override
		public boolean act(float delta) {
			
			rig.seninActor.j(ActionFactory.sequence(
					ActionFactory.tintTo(Color.f,duration,Interpolation.linear),
					new FadeAction(this),
					ActionFactory.delay(duration/2),
					ActionFactory.tintTo(new Color(0.8f, 0.8f, 0.8f, 1f),duration,Interpolation.linear)));
			
			return true;
		}
		class FadeAction extends Action
		{
			final PulseAction pulse;
			FadeAction(PulseAction pulse)
			{
				this.pulse = pulse;
			}
			@Override
			public boolean act(float delta) {
				pulse.rig.snakeActor.j(ActionFactory.sequence(
						ActionFactory.tintTo(Color.f,pulse.duration,Interpolation.linear),
						new ScaleBackAction(this),
					ActionFactory.delay(pulse.duration/2),
					ActionFactory.tintTo(new Color(0.9f, 0.9f, 0.9f, 1f),pulse.duration,Interpolation.linear)));
				
				return true;
			}
			class ScaleBackAction extends Action
			{
				
				final FadeAction fade;
				ScaleBackAction(FadeAction fade)
				{
					this.fade = fade;
				}
				
			
				@Override
				public boolean act(float delta) {
					// The eye's sequence ends on Color.e, the same colour animateEye and
					// animateSenin end on.
					fade.pulse.rig.eyeActor.j(ActionFactory.sequence(
							ActionFactory.tintTo(Color.f,fade.pulse.duration,Interpolation.linear),
							
						ActionFactory.delay(fade.pulse.duration/2),
						ActionFactory.tintTo(Color.e,fade.pulse.duration,Interpolation.linear)));
				
					
				return true;
				}
		
				
			}
	

		}
	
	}

	/**
	 * Always rebinds snake and senin. Only n1, n2 and n3 change anything further, and n3 is the
	 * only one that rebinds the eye region from the atlas.
	 */
	public void applySnake(String shape){
		
		bindRegion(snakeRegion, // with this texture region
				snakeActor, // in this actor
				"snake" // find this named region in the atlas
				);
		bindRegion(seninRegion, // with this texture region
				seninActor, // in this actor
				"senin" // find this named region in the atlas
				);
		if(shape.equals("n1")){
			
			eyeRegion.setRegion(eyeTexture);
			snakeActor.h0(true);
			seninActor.h0(false);
			
		}
		else if(shape.equals("n2")){
			eyeRegion.setRegion(eyeTexture);
			snakeActor.h0(true);
			seninActor.h0(true);
			seninActor.d0(0.5f, 1);
		}
		else if(shape.equals("n3")){
			bindRegion(eyeRegion, // with this texture region
					eyeActor, // in this actor
					"senineye" // find this named region in the atlas
					);
			snakeActor.h0(false);
			seninActor.h0(true);
			seninActor.d0(1, 1);
			
		}
		
	}
	/**
	 * For r1 and r2, eyeRegion is set from "eyeb" without bindRegion, so eyeActor keeps its
	 * current sizes. r3 uses the file texture. Any other value leaves every region unchanged.
	 */
	public void applyRoute(String val){
		
		if(val.equals("r1")){
			
			eyeRegion.setRegion(assets.h("eyeb"));
			
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"pp1b" // find this named region in the atlas
					);
			bindRegion(seninRegion, // with this texture region
					seninActor, // in this actor
					"pp2b" // find this named region in the atlas
					);
			bindRegion(pp3Region, // with this texture region
					pp3Actor, // in this actor
					"pp3b" // find this named region in the atlas
					);
			
		}
		else if(val.equals("r2")){
			eyeRegion.setRegion(assets.h("eyeb"));
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"pp1b" // find this named region in the atlas
					);
			bindRegion(seninRegion, // with this texture region
					seninActor, // in this actor
					"pp2btomo" // find this named region in the atlas
					);
			bindRegion(pp3Region, // with this texture region
					pp3Actor, // in this actor
					"pp3btomo" // find this named region in the atlas
					);
		}
		else if(val.equals("r3")){
			eyeRegion.setRegion(eyeTexture);
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"pp1r" // find this named region in the atlas
					);
			bindRegion(seninRegion, // with this texture region
					seninActor, // in this actor
					"pp2r" // find this named region in the atlas
					);
			bindRegion(pp3Region, // with this texture region
					pp3Actor, // in this actor
					"pp3r" // find this named region in the atlas
					);
		}
	
		
	}
	/**
	 * Only snakeRegion and snakeActor change here. Names outside S1 to S23 leave the current shape
	 * in place.
	 */
	public void applyShape(String shape){
		
		if(shape.equals("S1")){
			
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"sha1" // find this named region in the atlas
					);
		}
		else if(shape.equals("S2")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"sha2" // find this named region in the atlas
					);
		}
		else if(shape.equals("S3")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"sha3" // find this named region in the atlas
					);
		}
		else if(shape.equals("S4")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"itachi" // find this named region in the atlas
					);
		}
		else if(shape.equals("S5")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"shishu" // find this named region in the atlas
					);
		}else if(shape.equals("S6")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"sas1" // find this named region in the atlas
					);
		}else if(shape.equals("S7")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"sas2" // find this named region in the atlas
					);
		}else if(shape.equals("S8")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"kaka" // find this named region in the atlas
					);
		}else if(shape.equals("S9")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"Izuna" // find this named region in the atlas
					);
		}else if(shape.equals("S10")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"mada" // find this named region in the atlas
					);
		}else if(shape.equals("S11")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"madara" // find this named region in the atlas
					);
		}else if(shape.equals("S12")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"Indra" // find this named region in the atlas
					);
		}else if(shape.equals("S13")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"naori" // find this named region in the atlas
					);
		}else if(shape.equals("S14")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"rai" // find this named region in the atlas
					);
		}else if(shape.equals("S15")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"baku" // find this named region in the atlas
					);
		}else if(shape.equals("S16")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"naka" // find this named region in the atlas
					);
		}else if(shape.equals("S17")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"shin" // find this named region in the atlas
					);
		}else if(shape.equals("S18")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"open1" // find this named region in the atlas
					);
		}else if(shape.equals("S19")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"open2" // find this named region in the atlas
					);
		}else if(shape.equals("S20")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"open3" // find this named region in the atlas
					);
		}else if(shape.equals("S21")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"open4" // find this named region in the atlas
					);
		}else if(shape.equals("S22")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"open5" // find this named region in the atlas
					);
		}else if(shape.equals("S23")){
			bindRegion(snakeRegion, // with this texture region
					snakeActor, // in this actor
					"open6" // find this named region in the atlas
					);
		}
		
	}
	/**
	 * Halves of c() and b() go to Y and the negated halves go to a0, the same pattern init
	 * applies. For example, 200 gives 100 and -100. The region object itself is changed, so every
	 * actor that holds it sees the new image.
	 */
	public void bindRegion(TextureRegion region,com.badlogic.gdx.scenes.scene2d.a_2 actor,String name){
		region.setRegion(assets.h(name));
		actor.e0(assets.h(name).c(), assets.h(name).b());
		actor.Y(assets.h(name).c() / 2,
				assets.h(name).b() / 2);
		actor.a0(-assets.h(name).c()/2, -assets.h(name).b()/2);
	}
	
	/**
	 * A zero randomDelay turns off the shape change. Otherwise, after the delay, on is passed to
	 * setEyeState: true gives a random shape and false gives the next one.
	 */
	public void animateEye(float base,float scale,float randomDelay,boolean on){
		
		if(scale!=0){
		eyeActor.j(ActionFactory.finish(ActionFactory.sequence(ActionFactory.tintTo(Color.f,scale,Interpolation.linear),
			ActionFactory.tintTo(Color.e,scale,Interpolation.linear))));
		
		}
		
		if(base!=0){
			snakeActor.j(ActionFactory.finish(ActionFactory.rotateBy(360, base,Interpolation.linear)));
		
		}
		if(randomDelay!=0){
			pp3Actor.j(ActionFactory.finish(ActionFactory.sequence(

		         	ActionFactory.delay(randomDelay),
		         	new Action() {@Override	public boolean act(float delta) {setEyeState(on);return true;}})));
}
	
	}
}
