/*
 * Persists game settings through libGDX Preferences under a fixed preference name: readData checks
 * for the save marker key, writes a full set of default values on the first run, and otherwise
 * loads the music and sound flags into the shared static fields that saveData writes back.
 */
package com.jaldator.flappybirdfree.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * 保存数据
 */
public class Record {
	
	public static final String PLAYERNAME = "Biecaibaikuaieryinwentwo";
	public static boolean MUSIC_ON_OFF = true;
	public static boolean SOUND_ON_OFF = true;
	public static final String MUSIC_NAME = "music";
	public static final String SOUND_NAME = "sound";
	
	public static void saveData(){
		Preferences per = Gdx.app.getPreferences(PLAYERNAME);
		per.putString("save", "dasda");
		per.putString("123", "你牛逼");
		per.putBoolean(MUSIC_NAME, MUSIC_ON_OFF);
		per.putBoolean(SOUND_NAME, SOUND_ON_OFF);
		per.putInteger("chooseniaoid", 1);
		per.putBoolean("Buyniao1", true);
		per.putInteger("1chooseniaomaziid", 0);
		per.putBoolean("1Buyniaomaozi0", true);
		per.putInteger("2chooseniaomaziid", 0);
		per.putBoolean("2Buyniaomaozi0", true);
		per.putInteger("3chooseniaomaziid", 0);
		per.putBoolean("3Buyniaomaozi0", true);
		per.flush();
		
	}
	
	public static void readData(){
		Preferences per = Gdx.app.getPreferences(PLAYERNAME);
		String result = per.getString("save");
		// getString returns an empty string for a missing key, so this branch runs when nothing
		// has been saved yet.
		if("".equals(result)){
			saveData();
			System.out.println("-----");
		}else{
			MUSIC_ON_OFF = per.getBoolean(MUSIC_NAME);
			SOUND_ON_OFF = per.getBoolean(SOUND_NAME);
			System.out.println(result);
		}
	}
}
