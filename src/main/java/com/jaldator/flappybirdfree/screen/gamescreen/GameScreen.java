/*
 * Play screen. show builds a 480x800 stage holding the background, the UI group and the shared
 * particle effect, and routes input through the game's multiplexer with the back key caught.
 * render draws and then acts the stage each frame. resume only queues the game assets, which
 * doSkip relies on before the loading screen appears, and dispose unloads them and frees the
 * stage. GameOver reads the play mode from type when the round ends.
 */
package com.jaldator.flappybirdfree.screen.gamescreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.jaldator.flappybirdfree.helper.AnimaData;
import com.jaldator.flappybirdfree.helper.Tools;
import com.jaldator.flappybirdfree.myclass.M;
import com.jaldator.flappybirdfree.myclass.MyGame;
import com.jaldator.flappybirdfree.screen.gamescreen.element.GameOver;
import com.jaldator.flappybirdfree.screen.gamescreen.element.UI;

/**
 * 游戏界面
 */
public class GameScreen implements Screen {
	private MyGame game;
	
 
	//状态
	private int state=0;
	private final int ST_YOUXI=1;
	private final int ST_OVER=2;

	//舞台
	private Stage stage;
	
	private Label label;
	
	private GameOver gameOver;
	
	/**
	 * Play mode read by GameOver: 0, 1 and 2 select the saved best-time key and the title.
	 */
	private int type;
	
	private UI ui;

	public GameScreen(MyGame game){
		this.game=game;
	}

	@Override
	public void show() {
		state=0;
		// Expects the game assets to be loaded already; get on a file that is not loaded fails.
		BitmapFont font=game.assetManager.get("data/game/bit.fnt");
		Tools.setRegionFilter(font.getRegion());
		stage=new Stage(M.GAME_WIDTH, M.GAME_HEIGHT, false);
		game.multiplexer.addProcessor(stage);
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(game.multiplexer);
		init();
		setSt(ST_YOUXI);
	}

	/**
	 * 初始化
	 */
	private void init(){
		Texture texture=game.assetManager.get("data/bg.jpg");
		Image bgImage=new Image(Tools.setTextureFilter(texture));
		ui=new UI(game); 
		
		gameOver=new GameOver(game);
		
		bgImage.setSize(M.GAME_WIDTH, M.GAME_HEIGHT);
		
		stage.addActor(bgImage);
		stage.addActor(ui);
		
		//特效
		game.particleEffect.clear();
		stage.addActor(game.particleEffect);

	}


	@Override
	public void render(float delta) {
		stage.draw();
		stage.act(delta);
		
	}
	

	@Override
	public void resize(int width, int height) {
		
		
	}

	@Override
	public void hide() {
		
		
	}

	@Override
	public void pause() {
		
		
	}

	@Override
	public void resume() {
		game.assetManager.loadGameScreenAsset();



		
	}

	@Override
	public void dispose() {
		AnimaData.drawable.clear();
		game.assetManager.unloadGameScreenAsset();
		stage.dispose();
		
	}

	/**
	 * 
	 * @param st 状态
	 */
	public void setSt(int st) {
		if(state!=st){
			state=st;
			switch (st) {
			case ST_YOUXI:
				break;
			case ST_OVER:
				break;
				
			}
		}
	}
	

	/**
	 * 设置GameOver界面
	 */
	public void setGameOver(float time){
		// Prevents a second overlay from being built if the round end is reported twice.
		if(!gameOver.hasParent()){
			gameOver.setOver(time);
			stage.addActor(gameOver);
		}
	}

	/**
	 * 返回
	 */
	public void doBackJob(){
		game.doSkip(game.menuScreen, Tools.getFrameBufferTexture());
	}

	public UI getUi() {
		return ui;
	}

	public Stage getStage() {
		return stage;
	}

	public void setType(int i) {
		type=i;
	}
	
	public int getType(){
		return type;
	}
	
	
}
