package app.ninja.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.d_2;
import com.badlogic.gdx.scenes.scene2d.ui.b_2;

import app.bits.IntBytes;

import graphics.Texture2;
import graphics.TextureRegion;

import valririx.rinnegan.sharingan.WPAndroid;

import math.Interpolation;

import actions.ActionFactory;
import actions.SceneEvent;

/**
 * Holds 18 actors that all share one region of atlas "c". setup must run before any other method,
 * because rows is null until then.
 */
public class SpriteRowGroup extends com.badlogic.gdx.scenes.scene2d.b_2 {
	com.badlogic.gdx.scenes.scene2d.ui.b_2[] rows;
	Texture2 atlas;
	TextureRegion skinRegion;
	
	public void addRows(SceneEvent event) {
		for (int i=0;i<18;i++){
			l0(rows[i]);
		}
	}
	
	public void tintRows(int color) {
		for (int i=0;i<18;i++){
			rows[i].l();
			// Each channel is one byte of color divided by 256. A byte of 255 gives about 0.996
			// and a byte of 128 gives 0.5. Alpha is fixed at 1.
			rows[i].j(ActionFactory.finish(ActionFactory.sequence(ActionFactory.tintTo(new Color((float)IntBytes.thirdByte(color)/ 256,
					(float) IntBytes.secondByte(color) / 256,
					(float) IntBytes.lowByte(color) / 256, 1),1,Interpolation.linear),
				ActionFactory.tintTo(Color.g,1,Interpolation.linear))));
			
		}
	}
	
	public void setup(d_2 stage,WPAndroid main,com.badlogic.gdx.graphics.g2d.b_2 assets,int color){
		
		
		atlas = new Texture2(assets.h("c"));
		skinRegion =new TextureRegion(atlas);
		// Every loop in this class assumes exactly 18 rows.
		rows = new b_2[18];
		for(int i=0;i<18;i++){
			rows[i] =new b_2(skinRegion);
			rows[i].a0(-rows[i].F()/2,200);
			rows[i].Y(rows[i].F()/2,-200);
			// Row i gets i*20, so row 0 gets 0 and row 17 gets 340.
			rows[i].b0(i*20);
			rows[i].j(ActionFactory.finish(ActionFactory.sequence(ActionFactory.tintTo(new Color((float) IntBytes.thirdByte(color)/256, (float)IntBytes.secondByte(color)/256,(float)IntBytes.lowByte(color)/256, 1),1,Interpolation.linear),   ActionFactory.tintTo(Color.g,1,Interpolation.linear))));
			l0(rows[i]);
			
		}
		
	}
	
	public void refreshRows(){
		for(int i=0;i<18;i++){
			rows[i].P();
		}
		 P();
	}
	
}
