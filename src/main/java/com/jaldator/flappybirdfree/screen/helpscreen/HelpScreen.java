/*
 * On show, builds a new stage of the game's size, joins it to the shared multiplexer and puts the
 * menu background behind the help UI group. doBackJob goes to the menu with a screenshot. resume
 * reloads the menu assets and dispose unloads them along with the stage.
 */
package com.jaldator.flappybirdfree.screen.helpscreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.jaldator.flappybirdfree.helper.Tools;
import com.jaldator.flappybirdfree.myclass.M;
import com.jaldator.flappybirdfree.myclass.MyGame;
import com.jaldator.flappybirdfree.screen.helpscreen.element.UI;

/**
 * 帮助界面，用菜单的资源
 */
public class HelpScreen extends ScreenAdapter {
	private MyGame game;

	private Stage stage;

	public HelpScreen(MyGame game){
		this.game=game;
	}

	@Override
	public void show() {
		stage=new Stage(M.GAME_WIDTH, M.GAME_HEIGHT, false);
		game.multiplexer.addProcessor(stage);
		// Catches the back key so it arrives as a key event instead of leaving the app.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(game.multiplexer);

		Texture texture=game.assetManager.get("data/bg.jpg");
		Image bgImage=new Image(Tools.setTextureFilter(texture));
		bgImage.setSize(M.GAME_WIDTH, M.GAME_HEIGHT);
		stage.addActor(bgImage);
		stage.addActor(new UI(game));
	}

	@Override
	public void render(float delta) {
		// Draws before acting, so each frame shows the state from the previous act.
		stage.draw();
		stage.act(delta);
	}

	@Override
	public void resume() {
		game.assetManager.loadMenuScreenAsset();
	}

	@Override
	public void dispose() {
		stage.dispose();
		game.assetManager.unloadMenuScreenAsset();
	}

	/**
	 * 返回菜单
	 */
	public void doBackJob(){
		// Takes the screenshot before switching, so the transition starts from the help page as it
		// looks now.
		game.doSkip(game.menuScreen, Tools.getFrameBufferTexture());
	}
}
