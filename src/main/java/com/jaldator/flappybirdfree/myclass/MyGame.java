/*
 * Top-level libGDX game that owns the shared asset manager, input multiplexer and every screen,
 * and switches screens through a loading screen. create measures the display, builds the screens
 * and queues the logo assets. doSkip later queues the target screen's assets through its resume,
 * disposes the current screen and shows the loading screen. render polls assetManager.update each
 * frame while isSkip is set and moves to nextScreen once loading is done and the loading stage has
 * no actor named "image".
 */
package com.jaldator.flappybirdfree.myclass;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.jaldator.flappybirdfree.data.Record;
import com.jaldator.flappybirdfree.screen.gamescreen.GameScreen;
import com.jaldator.flappybirdfree.screen.helpscreen.HelpScreen;
import com.jaldator.flappybirdfree.screen.loadingscreen.LoadingScreen;
import com.jaldator.flappybirdfree.screen.logoscreen.LogoScreen;
import com.jaldator.flappybirdfree.screen.menuscreen.MenuScreen;

import java.util.Locale;

/**
 * 游戏对象
 */
public class MyGame extends Game {
	
	//资源管理器
	public MyAssetManager assetManager;
	
	//多重输入
	public InputMultiplexer multiplexer;
		
	//菜单界面
	public MenuScreen menuScreen;
	
	//游戏界面
	public GameScreen gameScreen;
	
	//LogoScreen
	public LogoScreen logoScreen;

	//平台接口
	public App app;
	
	//LoadingScreen
	public LoadingScreen loadingScreen;
	
	//是否跳过当前Screen，加载下一个Screen	
	public boolean isSkip=false;
	
	//粒子效果
	public MyParticleEffectGroup particleEffect;
	
	//当前Screen的下一个目标Screen
	public Screen nextScreen;
	
	//关于界面
	public HelpScreen helpScreen;
	
	//声音管理器
	public static SoundManager soundManager;
	
	//名字添加
	public String addName;
	
	//事件重用
	public MyActorGestureListener actorGestureListener;
	
	public MyGame(App app){
		this.app=app;
	}
	
	@Override
	public void create() {
		String locale=Locale.getDefault().toString();
		// Suffix appended to localized atlas region names; it is "zh" only when the default locale
		// prints as zh_CN, otherwise empty.
		addName="";
		if(locale.equals("zh_CN")){
			addName+="zh";
		}
		Gdx.app.setLogLevel(Application.LOG_DEBUG);    //日志
		assetManager=new MyAssetManager();
		M.SCREEN_WIDTH=Gdx.graphics.getWidth();
		M.SCREEN_HEIGHT=Gdx.graphics.getHeight();
		// Scale from the fixed 480x800 world to the real display; a 720x1280 screen gives 1.5 and
		// 1.6.
		M.GAME_WIDTH_PERCENT= M.SCREEN_WIDTH / M.GAME_WIDTH;
		M.GAME_HEIGHT_PERCENT=M.SCREEN_HEIGHT / M.GAME_HEIGHT;	
		soundManager=new SoundManager(this);
		
		multiplexer=new InputMultiplexer(){
			
				public boolean keyUp(int keycode) {
					switch (keycode) {
					case Keys.BACK:
						doBackJob();
						break;
					}
					// Passing the key on keeps the stage processors in the multiplexer receiving
					// it after the back handling.
					return super.keyUp(keycode);
				}
		};
		
		loadingScreen=new LoadingScreen(this);
		gameScreen=new GameScreen(this);
		menuScreen=new MenuScreen(this);
		logoScreen=new LogoScreen(this);
		helpScreen=new HelpScreen(this);
		particleEffect=new MyParticleEffectGroup();
		actorGestureListener=new MyActorGestureListener(this);
		
		assetManager.loadLogoScreenAsset();
		
		setScreen(loadingScreen);
		
		nextScreen=logoScreen;
		isSkip=true;
		Record.readData();
		
	}
	
	public void resume() {
		super.resume();
		
	}

	public void pause() {
		super.pause();
		
	}

	public void dispose() {
		super.dispose();
		System.out.println("销毁");
	}

	public void render() {
		super.render();
		if(isSkip){
			if(assetManager.update()) {
				if(loadingScreen.getStage()!=null){
					Actor child=loadingScreen.getStage().getRoot().findActor("image");
					if(child==null){
					setScreen(nextScreen);
					isSkip=false;
					loadingScreen.dispose();
					}
				}
			}
			
		}
	}
	/**
	 * 跳过当前Screen，加载下一个Screen
	 */
	public void doSkip(Screen nextScreen,Texture texture){
		// Queuing the next screen's assets before the current screen unloads its own keeps shared
		// files loaded: on a restart, game.pack is loaded a second time, and the old screen's
		// unload then drops it back to one reference.
		nextScreen.resume();
		getScreen().dispose();
		loadingScreen.setTexture(texture);
		setScreen(loadingScreen);
		isSkip=true;
		this.nextScreen=nextScreen;
		// Removes the old stage's processor; the next screen's show adds its own.
		multiplexer.clear();
	}
	
	private void doBackJob(){
		if(getScreen()==gameScreen){
			gameScreen.doBackJob();
		}else if(getScreen()==menuScreen){
			app.outGame();
		}else if(getScreen()==helpScreen){
			helpScreen.doBackJob();
		}
	}
	
	
}
