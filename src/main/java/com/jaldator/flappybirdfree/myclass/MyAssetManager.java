/*
 * Subclass of libGDX AssetManager that groups the files each screen needs into load and unload
 * calls. load only queues a file; nothing is ready until update returns true, which MyGame.render
 * polls while the loading screen shows. The menu and game sets both list bg.jpg and click.ogg, and
 * AssetManager counts references, so a file stays loaded until every load of it has been matched
 * by an unload.
 */
package com.jaldator.flappybirdfree.myclass;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * 游戏资源管理器
 */
public class MyAssetManager extends AssetManager {
	
	/**
	 * 加载LogoScreen资源
	 */
	public void loadLogoScreenAsset(){
		// Queued by MyGame.create before the first loading screen is shown.
		load("data/logobg.jpg", Texture.class);	
	}
	
	/**
	 * 卸载LogoScreen资源
	 */
	public void unloadLogoScreenAsset(){
		unload("data/logobg.jpg");
	}
	
	/**
	 * 加载MenuScreen资源
	 */
	public void loadMenuScreenAsset(){
		load("data/bg.jpg", Texture.class);
		load("data/music/click.ogg", Sound.class);
		
		load("data/game/dbhefei.fnt", BitmapFont.class);
		load("data/menu/menu.pack", TextureAtlas.class);
	}
	
	/**
	 * 卸载MenuScreen资源
	 */
	public void unloadMenuScreenAsset(){
		unload("data/bg.jpg");
		unload("data/menu/menu.pack");
		unload("data/game/dbhefei.fnt");

		unload("data/music/click.ogg");
	}
	
	/**
	 * 加载GameScreen资源
	 */
	public void loadGameScreenAsset(){
		load("data/bg.jpg", Texture.class);
		load("data/game/game.pack", TextureAtlas.class);
		load("data/game/bit.fnt", BitmapFont.class);
		
		load("data/music/1.ogg", Sound.class);
		load("data/music/2.ogg", Sound.class);
		load("data/music/3.ogg", Sound.class);
		load("data/music/4.ogg", Sound.class);
		
		load("data/music/click.ogg", Sound.class);
		load("data/music/crash.ogg", Sound.class);
		

	}
	
	/**
	 * 卸载GameScreen资源
	 */
	public void unloadGameScreenAsset(){
		// Mirrors loadGameScreenAsset file by file so each reference taken there is released.
		unload("data/bg.jpg");
		unload("data/game/game.pack");
		unload("data/game/bit.fnt");

		unload("data/music/1.ogg");
		unload("data/music/2.ogg");
		unload("data/music/3.ogg");
		unload("data/music/4.ogg");

		unload("data/music/click.ogg");
		unload("data/music/crash.ogg");
	}

}
