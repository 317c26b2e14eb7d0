/*
 * Launches the game in a desktop window the size of the game area, with this class as the App
 * platform. Once MyGame.create has built its multiplexer, the subclass replaces it with a new one
 * whose keyUp also forwards Esc to the old one as BACK. Screens shown later add their stages to
 * the new one. The App calls only log a line or close the application.
 */
package com.jaldator.flappybirdfree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.jaldator.flappybirdfree.myclass.App;
import com.jaldator.flappybirdfree.myclass.M;
import com.jaldator.flappybirdfree.myclass.MyGame;

/**
 * 桌面启动类，也是App背后的平台。
 * 桌面没有手机的应用商店：moreApple和pinfen只是占位，各打一行日志。
 * 桌面没有返回键：松开Esc时当作返回键交给MyGame原来的multiplexer。
 */
public class Main implements App {

	public static void main(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "jaldator";
		config.width = M.GAME_WIDTH;
		config.height = M.GAME_HEIGHT;
		//图片不是2的幂
		config.useGL20 = true;
		//退出时让JVM自己结束，不以-1退出
		config.forceExit = false;
		new LwjglApplication(new MyGame(new Main()) {
			@Override
			public void create() {
				super.create();
				final InputMultiplexer back = multiplexer;
				multiplexer = new InputMultiplexer() {
					@Override
					public boolean keyUp(int keycode) {
						if(keycode == Keys.ESCAPE){
							// Only the saved multiplexer gets BACK; the Esc release itself still
							// goes to the new multiplexer's processors below.
							back.keyUp(Keys.BACK);
						}
						return super.keyUp(keycode);
					}
				};
			}
		}, config);
	}

	@Override
	public void moreApple() {
		Gdx.app.log("App", "moreApple: no app store on the desktop");
	}

	@Override
	public void pinfen() {
		Gdx.app.log("App", "pinfen: no app store on the desktop");
	}

	@Override
	public void outGame() {
		Gdx.app.exit();
	}
}
