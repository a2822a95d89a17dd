package app.ninja.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import core.Engine;

import graphics.TextureRegion;

import valririx.rinnegan.sharingan.WPAndroid;

import math.Interpolation;
import math.Random;

import scene.Action;

import actions.ActionFactory;

import wallpaper.fire.FireScreen;

import app.bits.IntBytes;

/**
 * Layers eyeActor, snakeActor, seninActor and pp3Actor, plus a particle effect. choice "1", "2" or
 * "3" picks which regions are used and which animation runs.
 */
public class CharacterRig {
	TextureRegion eyeTexture;
	TextureRegion eyeRegion,snakeRegion,seninRegion,pp3Region;
	Image eyeActor,snakeActor,seninActor,pp3Actor;
	ParticleActor particles;
	TextureAtlas assets;
	
	public void init(Stage stage,
			WPAndroid main,TextureAtlas assets,
			String choice,
			String shape,
			String ring,
			String nebula,
			float baseSpeed,
			float scale,
			boolean particlesOn,
			int color,
			boolean randomize,
			int switchDelay)
			
	{
       
		
	
		this.assets=assets;
		// Only this texture is loaded from a file. All other regions come from assets, which is
		// passed in. dispose releases only this texture and the particles.
		eyeTexture = new TextureRegion(new Texture("Texture/eyer.png"));
		eyeTexture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// For any choice other than "1", "2" or "3", or choice "2" with a ring other than r1 to r3,
		// the four regions are still null when the actors are built from them below.
		if(choice.equals("1")){
			
			eyeRegion = new TextureRegion(assets.findRegion("eyeb"));
			snakeRegion = new TextureRegion(assets.findRegion("pp1b"));
			seninRegion = new TextureRegion(assets.findRegion("pp2b"));
			pp3Region = new TextureRegion(assets.findRegion("pp3b"));
		}
		else if(choice.equals("2")){
			if(ring.equals("r1"))
			{
				eyeRegion = new TextureRegion(assets.findRegion("eyeb"));
				snakeRegion = new TextureRegion(assets.findRegion("pp1b"));
				seninRegion = new TextureRegion(assets.findRegion("pp2b"));
				pp3Region = new TextureRegion(assets.findRegion("pp3b"));
				
				
			}
			else if(ring.equals("r2")){
				
				eyeRegion = new TextureRegion(assets.findRegion("eyeb"));
				snakeRegion = new TextureRegion(assets.findRegion("pp1b"));
				seninRegion = new TextureRegion(assets.findRegion("pp2btomo"));
				pp3Region = new TextureRegion(assets.findRegion("pp3btomo"));
				
				
				
			}
			else if(ring.equals("r3")){
				eyeRegion = new TextureRegion(assets.findRegion("eyeb"));
				snakeRegion = new TextureRegion(assets.findRegion("pp1r"));
				seninRegion = new TextureRegion(assets.findRegion("pp2r"));
				pp3Region = new TextureRegion(assets.findRegion("pp3r"));
				
				
				
			}
			
		}
		else if(choice.equals("3")){
			eyeRegion = new TextureRegion(assets.findRegion("senineye"));
			snakeRegion = new TextureRegion(assets.findRegion("snake"));
			seninRegion = new TextureRegion(assets.findRegion("senin"));
			pp3Region = new TextureRegion(assets.findRegion("pp3b"));
		}
		particles = new ParticleActor(color,"inside","");
		eyeActor = new Image(eyeRegion);
		snakeActor = new Image(snakeRegion);
		seninActor = new Image(seninRegion);
		pp3Actor = new Image(pp3Region);
		
		eyeActor.setPosition(-eyeActor.getWidth()/2, -eyeActor.getHeight()/2);
		eyeActor.setOrigin(eyeActor.getWidth()/2,eyeActor.getHeight()/2);
		snakeActor.setPosition(-snakeActor.getWidth()/2, -snakeActor.getHeight()/2);
		snakeActor.setOrigin(snakeActor.getWidth()/2,snakeActor.getHeight()/2);
		seninActor.setPosition(-seninActor.getWidth()/2, -seninActor.getHeight()/2);
		seninActor.setOrigin(seninActor.getWidth()/2,seninActor.getHeight()/2);
		pp3Actor.setPosition(-pp3Actor.getWidth()/2, -pp3Actor.getHeight()/2);
		pp3Actor.setOrigin(pp3Actor.getWidth()/2,pp3Actor.getHeight()/2);
		
		
		
		
		// resetAll restores these 0.7/0.8/0.9 values, and animateRing and the pulse actions tint
		// back to them. Change all of these together.
		pp3Actor.setColor(0.7f, 0.7f, 0.7f, 1f);
		seninActor.setColor(0.8f, 0.8f, 0.8f, 1f);
		snakeActor.setColor(0.9f, 0.9f, 0.9f, 1f);
		
		stage.addActor(eyeActor);
		stage.addActor(particles);
		stage.addActor(snakeActor);
		stage.addActor(seninActor);
		stage.addActor(pp3Actor);
		if(choice.equals("1")){
			eyeRegion.setRegion(eyeTexture);
			applyShape(shape);
			seninActor.setVisible(false);
			pp3Actor.setVisible(false);
			
			animateEye(baseSpeed,scale,switchDelay,randomize);
			particles.getEmitterData().getEmitters().first().setContinuous(false);
			
		}
		else if(choice.equals("2")){
			particles.getEmitterData().getEmitters().first().setContinuous(false);
			if(ring.equals("r1")){
				
			}
			else if(ring.equals("r2")){
				
			}
			else if(ring.equals("r3")){
				eyeRegion.setRegion(eyeTexture);
				
				
				
			}
			animateRing(baseSpeed,scale);
		}
		else{
			// Any choice other than "1" or "2" ends up here, not only "3".
			if(nebula.equals("n1")){
				eyeRegion.setRegion(eyeTexture);
				snakeActor.setVisible(true);
				seninActor.setVisible(false);
			}
			else if(nebula.equals("n2")){
				eyeRegion.setRegion(eyeTexture);
				snakeActor.setVisible(true);
				seninActor.setVisible(true);
				seninActor.setScale(0.4f, 0.8f);
			}
			else{
				snakeActor.setVisible(false);
				seninActor.setVisible(true);
				seninActor.setScale(1, 1);
			}
			pp3Actor.setVisible(false);
			
			animateNebula(baseSpeed,scale,particlesOn,color);
			
		}
			
		
	}
	
	
	/**
	 * Puts back the colours and scales that init set, and sets every rotation to 0. This way a
	 * previous mode's values do not carry into the next one.
	 */
	public void resetAll(){
	
		particles.getEmitterData().getEmitters().first().setContinuous(false);
		eyeActor.clearActions();
		snakeActor.clearActions();
		seninActor.clearActions();
		pp3Actor.clearActions();
		eyeActor.setRotation(0);
		snakeActor.setRotation(0);
		seninActor.setRotation(0);
		pp3Actor.setRotation(0);
		
		eyeActor.setColor(1f, 1f, 1f, 1f);
		
		snakeActor.setColor(0.9f, 0.9f, 0.9f, 1f);
		seninActor.setColor(0.8f, 0.8f, 0.8f, 1f);
		pp3Actor.setColor(0.7f, 0.7f, 0.7f, 1f);
		eyeActor.setScale(1, 1);
		snakeActor.setScale(1, 1);
		seninActor.setScale(1, 1);
		pp3Actor.setScale(1, 1);
		
	
	}
	
	// Switches to another mode and restarts its animations.
	public void applyMode(String choice,
			String shape,
			String ring,
			String nebula,
			float baseSpeed,
			float scale,
			boolean particlesOn,
			int color,
			boolean randomize,
			int switchDelay){
		// Only "1", "2" and "3" are handled. Any other choice returns without calling resetAll.
		if(choice.equals("1")){
			resetAll();
			eyeRegion.setRegion(eyeTexture);
			applyShape(shape);
			snakeActor.setVisible(true);
			seninActor.setVisible(false);
			pp3Actor.setVisible(false);
			animateEye(baseSpeed,scale,switchDelay,randomize);
		}
		else if(choice.equals("2")){
			resetAll();
			applyRing(ring);
			snakeActor.setVisible(true);
			seninActor.setVisible(true);
			pp3Actor.setVisible(true);
			animateRing(baseSpeed,scale);
		}
		else if(choice.equals("3")){
			resetAll();
			applyNebula(nebula);
			pp3Actor.setVisible(false);
			animateNebula(baseSpeed,scale,particlesOn,color);
		}
	}
	
	public void dispose(){
		eyeTexture.getTexture().dispose();
		particles.clear();
	}
	
	/**
	 * A zero scale or base skips that part of the animation instead of scheduling it.
	 */
	public void animateNebula(float base,float scale,boolean glow,int color){
			
			if(scale!=0){
			eyeActor.addAction(ActionFactory.forever(ActionFactory.sequence(ActionFactory.tintTo(Color.SCARLET,scale,Interpolation.linear),
				ActionFactory.tintTo(Color.WHITE,scale,Interpolation.linear))));
			
			}
			snakeActor.setRotation(0);
	
	
			// The moves are +0.3 and then -0.3, so they cancel and repeating them never drifts.
			// Each move takes base/20, so base 2 gives 0.1.
			if(base!=0){
					snakeActor.addAction(ActionFactory.forever(ActionFactory.sequence(ActionFactory.moveBy(0.3f,0,base/20, Interpolation.easeIn),
			         		ActionFactory.moveBy(-0.3f,0,base/20, Interpolation.easeOut))));
			
			}
			
			particles.getEmitterData().getEmitters().first().setContinuous(glow);
			particles.getEmitterData().getEmitters().first().getTint().setColors(new float[] {((float)IntBytes.thirdByte(color))/256,(((float)IntBytes.secondByte(color))/256),((float)IntBytes.lowByte(color))/256,1});
	
	}
	/**
	 * The three layers rotate 360 over base*2, base*1.5 and base. With base 4 these are 8, 6 and
	 * 4, so each layer turns at a different rate.
	 */
	public void animateRing(float base,float scale){
			     
			if(base!=0){
			snakeActor.addAction(ActionFactory.forever(ActionFactory.rotateBy(360,base*2,Interpolation.linear)));
			seninActor.addAction(ActionFactory.forever(ActionFactory.rotateBy(360,base*1.5f,Interpolation.linear)));
			pp3Actor.addAction(ActionFactory.forever(ActionFactory.rotateBy(360,base,Interpolation.linear)));
			}
			// One pp3 cycle takes scale + scale/2 + scale + scale*3 + base/10. With scale 1 and
			// base 10 that is 6.5. Midway through, PulseAction starts the senin sequence.
			if(scale!=0){
			pp3Actor.addAction(ActionFactory.forever(ActionFactory.sequence(
					ActionFactory.tintTo(Color.SCARLET,scale,Interpolation.linear),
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
			
			rig.seninActor.addAction(ActionFactory.sequence(
					ActionFactory.tintTo(Color.SCARLET,duration,Interpolation.linear),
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
				pulse.rig.snakeActor.addAction(ActionFactory.sequence(
						ActionFactory.tintTo(Color.SCARLET,pulse.duration,Interpolation.linear),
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
					// The eye's sequence ends on Color.WHITE, the same colour animateEye and
					// animateNebula end on.
					fade.pulse.rig.eyeActor.addAction(ActionFactory.sequence(
							ActionFactory.tintTo(Color.SCARLET,fade.pulse.duration,Interpolation.linear),
							
						ActionFactory.delay(fade.pulse.duration/2),
						ActionFactory.tintTo(Color.WHITE,fade.pulse.duration,Interpolation.linear)));
				
					
				return true;
				}
		
				
			}
	

		}
	
	}

	/**
	 * Always rebinds snake and senin. Only n1, n2 and n3 change anything further, and n3 is the
	 * only one that rebinds the eye region from the atlas.
	 */
	public void applyNebula(String nebula){
		
		bindRegion(snakeRegion, // with this texture region
				snakeActor, // in this actor
				"snake" // find this named region in the atlas
				);
		bindRegion(seninRegion, // with this texture region
				seninActor, // in this actor
				"senin" // find this named region in the atlas
				);
		if(nebula.equals("n1")){
			
			eyeRegion.setRegion(eyeTexture);
			snakeActor.setVisible(true);
			seninActor.setVisible(false);
			
		}
		else if(nebula.equals("n2")){
			eyeRegion.setRegion(eyeTexture);
			snakeActor.setVisible(true);
			seninActor.setVisible(true);
			seninActor.setScale(0.5f, 1);
		}
		else if(nebula.equals("n3")){
			bindRegion(eyeRegion, // with this texture region
					eyeActor, // in this actor
					"senineye" // find this named region in the atlas
					);
			snakeActor.setVisible(false);
			seninActor.setVisible(true);
			seninActor.setScale(1, 1);
			
		}
		
	}
	/**
	 * For r1 and r2, eyeRegion is set from "eyeb" without bindRegion, so eyeActor keeps its
	 * current sizes. r3 uses the file texture. Any other value leaves every region unchanged.
	 */
	public void applyRing(String ring){
		
		if(ring.equals("r1")){
			
			eyeRegion.setRegion(assets.findRegion("eyeb"));
			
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
		else if(ring.equals("r2")){
			eyeRegion.setRegion(assets.findRegion("eyeb"));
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
		else if(ring.equals("r3")){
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
	 * Halves of the region's width and height go to the origin and the negated halves go to the
	 * position, the same pattern init applies. For example, 200 gives 100 and -100. The region
	 * object itself is changed, so every actor that holds it sees the new image.
	 */
	public void bindRegion(TextureRegion region,Actor actor,String name){
		region.setRegion(assets.findRegion(name));
		actor.setSize(assets.findRegion(name).getRegionWidth(), assets.findRegion(name).getRegionHeight());
		actor.setOrigin(assets.findRegion(name).getRegionWidth() / 2,
				assets.findRegion(name).getRegionHeight() / 2);
		actor.setPosition(-assets.findRegion(name).getRegionWidth()/2, -assets.findRegion(name).getRegionHeight()/2);
	}
	
	/**
	 * A zero switchDelay turns off the shape change. Otherwise, after the delay, on is passed to
	 * setEyeState: true gives a random shape and false gives the next one.
	 */
	public void animateEye(float base,float scale,float switchDelay,boolean on){
		
		if(scale!=0){
		eyeActor.addAction(ActionFactory.forever(ActionFactory.sequence(ActionFactory.tintTo(Color.SCARLET,scale,Interpolation.linear),
			ActionFactory.tintTo(Color.WHITE,scale,Interpolation.linear))));
		
		}
		
		if(base!=0){
			snakeActor.addAction(ActionFactory.forever(ActionFactory.rotateBy(360, base,Interpolation.linear)));
		
		}
		if(switchDelay!=0){
			pp3Actor.addAction(ActionFactory.forever(ActionFactory.sequence(

		         	ActionFactory.delay(switchDelay),
		         	new Action() {@Override	public boolean act(float delta) {setEyeState(on);return true;}})));
}
	
	}
}
