/*
 * Plays a short sound by file name from data/music through the game's asset manager, and only
 * while the saved sound flag is on.
 */
package com.jaldator.flappybirdfree.myclass;

import com.badlogic.gdx.audio.Sound;
import com.jaldator.flappybirdfree.data.Record;

/**
 * 声音管理器：播放资源管理器里已加载的 data/music 下的音效
 */
public class SoundManager {
	private MyGame game;

	public SoundManager(MyGame game){
		this.game=game;
	}

	/**
	 * 声音关闭时什么也不播
	 */
	public void getAndPlaySound(String name){
		if(Record.SOUND_ON_OFF){
			// The sound must already be loaded; get on a path that was never loaded fails instead
			// of loading it.
			game.assetManager.get("data/music/"+name, Sound.class).play();
		}
	}
}
