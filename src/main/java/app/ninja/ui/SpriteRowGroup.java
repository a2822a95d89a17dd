/*
 * Builds a ring of 18 Images from one atlas region and keeps each one cycling between a given
 * colour and white, one second each way. setup must run first because it creates rows; addRows,
 * tintRows and refreshRows all index rows 0 to 17. refreshRows detaches every row, then the group
 * itself.
 */
package app.ninja.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.bits.IntBytes;

import graphics.TextureRegion;

import valririx.rinnegan.sharingan.WPAndroid;

import math.Interpolation;

import actions.ActionFactory;
import actions.SceneEvent;

public class SpriteRowGroup extends Group {
	Image[] rows;
	TextureRegion region;
	TextureRegion skinRegion;
	
	public void addRows(SceneEvent event) {
		for (int i=0;i<18;i++){
			addActor(rows[i]);
		}
	}
	
	public void tintRows(int color) {
		for (int i=0;i<18;i++){
			// Clearing the running forever loop first keeps the old and new tint loops from
			// running at once on the same row.
			rows[i].clearActions();
			rows[i].addAction(ActionFactory.forever(ActionFactory.sequence(ActionFactory.tintTo(new Color((float)IntBytes.thirdByte(color)/ 256,
					(float) IntBytes.secondByte(color) / 256,
					(float) IntBytes.lowByte(color) / 256, 1),1,Interpolation.linear),
				ActionFactory.tintTo(Color.WHITE,1,Interpolation.linear))));
			
		}
	}
	
	public void setup(Stage stage,WPAndroid main,TextureAtlas assets,int color){
		
		
		region = new TextureRegion(assets.findRegion("c"));
		skinRegion =new TextureRegion(region);
		rows = new Image[18];
		for(int i=0;i<18;i++){
			rows[i] =new Image(skinRegion);
			// With the actor at (-w/2, 200) and its origin at (w/2, -200), the pivot sits at the
			// group's (0,0), so each row turns about that point at distance 200.
			rows[i].setPosition(-rows[i].getWidth()/2,200);
			rows[i].setOrigin(rows[i].getWidth()/2,-200);
			// Steps of 20 degrees spread the 18 rows over a full circle: row 17 sits at 340.
			rows[i].setRotation(i*20);
			rows[i].addAction(ActionFactory.forever(ActionFactory.sequence(ActionFactory.tintTo(new Color((float) IntBytes.thirdByte(color)/256, (float)IntBytes.secondByte(color)/256,(float)IntBytes.lowByte(color)/256, 1),1,Interpolation.linear),   ActionFactory.tintTo(Color.WHITE,1,Interpolation.linear))));
			addActor(rows[i]);
			
		}
		
	}
	
	public void refreshRows(){
		for(int i=0;i<18;i++){
			rows[i].remove();
		}
		 remove();
	}
	
}
