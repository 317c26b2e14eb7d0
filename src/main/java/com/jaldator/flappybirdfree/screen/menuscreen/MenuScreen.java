/*
 * Main menu. Each show builds a new stage, adds it to the shared multiplexer, and lays out the
 * background and seven buttons from the menu atlas. Every button uses the one shared gesture
 * listener, which tells them apart by actor name, so the names given here must match those it
 * checks. resume reloads and dispose unloads the menu assets.
 */
package com.jaldator.flappybirdfree.screen.menuscreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.jaldator.flappybirdfree.data.Record;
import com.jaldator.flappybirdfree.helper.ChooseButton;
import com.jaldator.flappybirdfree.helper.Tools;
import com.jaldator.flappybirdfree.myclass.M;
import com.jaldator.flappybirdfree.myclass.MyGame;

/**
 * 菜单界面
 */
public class MenuScreen extends ScreenAdapter {
	private MyGame game;

	private Stage stage;

	public MenuScreen(MyGame game){
		this.game=game;
	}

	@Override
	public void show() {
		stage=new Stage(M.GAME_WIDTH, M.GAME_HEIGHT, false);
		// Adds this show's stage to the shared multiplexer and then installs that multiplexer, so
		// taps reach the buttons.
		game.multiplexer.addProcessor(stage);
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(game.multiplexer);

		Texture texture=game.assetManager.get("data/bg.jpg");
		Image bgImage=new Image(Tools.setTextureFilter(texture));
		bgImage.setSize(M.GAME_WIDTH, M.GAME_HEIGHT);
		stage.addActor(bgImage);

		TextureAtlas atlas=game.assetManager.get("data/menu/menu.pack");
		// Positions are bottom-left corners in stage units with y upward; the four mode buttons
		// stand 100 apart, from y=520 down to y=220.
		addButton(new Image(atlas.findRegion("easy")), "easy", 120, 520);
		addButton(new Image(atlas.findRegion("medium")), "medium", 120, 420);
		addButton(new Image(atlas.findRegion("hard")), "hard", 120, 320);
		addButton(new Image(atlas.findRegion("help")), "help", 120, 220);

		//声音开关：关闭时盖上soundoff
		ChooseButton soundButton=new ChooseButton(atlas.findRegion("sound"), atlas.findRegion("soundoff"));
		// Set before the button is added, so the overlay matches the saved setting from the first
		// frame.
		soundButton.setChoose(Record.SOUND_ON_OFF);
		// sound, more and rate share a bottom row at y=60, 150 apart in x.
		addButton(soundButton, "sound", 40, 60);
		addButton(new Image(atlas.findRegion("more")), "more", 190, 60);
		addButton(new Image(atlas.findRegion("rate")), "rate", 340, 60);
	}

	/**
	 * 按钮共用game.actorGestureListener，按名字区分
	 */
	private void addButton(Actor button, String name, float x, float y){
		// This name is the only thing the shared listener uses to pick the action.
		button.setName(name);
		button.setPosition(x, y);
		// The same listener object goes on every button.
		button.addListener(game.actorGestureListener);
		stage.addActor(button);
	}

	@Override
	public void render(float delta) {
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
}
