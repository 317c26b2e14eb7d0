/*
 * Holds the shared atlas and font in static fields; init reads them from the game's asset manager,
 * so both must already be loaded, and applies Tools.setRegionFilter to the font page and every
 * atlas region.
 */
package com.jaldator.flappybirdfree.myclass;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.jaldator.flappybirdfree.helper.Tools;

public class Common {
	private MyGame game;
	
	public static TextureAtlas publicAtlas;
	
	public static BitmapFont font;
	
	public Common(MyGame game){
		this.game=game;
	}
	
	public void init(){
		publicAtlas=game.assetManager.get("data/public/public.pack");
		font=game.assetManager.get("data/han3K.fnt");
		
		Tools.setRegionFilter(font.getRegion());
		for(TextureRegion region:publicAtlas.getRegions()){
			Tools.setRegionFilter(region);
		}
	}
}
