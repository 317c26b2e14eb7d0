/*
 * Shows the logo background full screen for just over two seconds, then asks the game to move to
 * the menu; dispose frees the stage and unloads the logo assets.
 */
package com.jaldator.flappybirdfree.screen.logoscreen;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.jaldator.flappybirdfree.helper.Tools;
import com.jaldator.flappybirdfree.myclass.M;
import com.jaldator.flappybirdfree.myclass.MyGame;

/**
 * Logo界面：显示一会儿后自己跳到菜单
 */
public class LogoScreen extends ScreenAdapter {
	private MyGame game;

	private Stage stage;

	private float time;

	public LogoScreen(MyGame game){
		this.game=game;
	}

	/**
	 * logo资源由MyGame.create加载
	 */
	@Override
	public void show() {
		// Reset on every show, so a repeated show counts from zero again.
		time=0;
		stage=new Stage(M.GAME_WIDTH, M.GAME_HEIGHT, false);
		Texture texture=game.assetManager.get("data/logobg.jpg");
		Image image=new Image(Tools.setTextureFilter(texture));
		image.setSize(M.GAME_WIDTH, M.GAME_HEIGHT);
		stage.addActor(image);
	}

	@Override
	public void render(float delta) {
		stage.draw();
		stage.act(delta);
		time+=delta;
		// Strictly more than 2 s; time is never reset here, so while this screen keeps rendering,
		// doSkip is called again on every later frame.
		if(time>2){
			game.doSkip(game.menuScreen, Tools.getFrameBufferTexture());
		}
	}

	@Override
	public void dispose() {
		stage.dispose();
		game.assetManager.unloadLogoScreenAsset();
	}
}
