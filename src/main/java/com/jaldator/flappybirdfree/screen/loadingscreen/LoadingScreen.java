/*
 * Transition screen. setTexture hands it the previous screen's screenshot before show; show puts
 * it on a fresh stage as an image that fades out and removes itself; render clears to black under
 * it. getStage lets the caller check the stage, and dispose frees both the stage and the
 * screenshot.
 */
package com.jaldator.flappybirdfree.screen.loadingscreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.jaldator.flappybirdfree.myclass.M;
import com.jaldator.flappybirdfree.myclass.MyGame;

/**
 * 加载界面：上一个界面的截图淡出，资源加载完、截图消失后由MyGame切到下一个界面
 */
public class LoadingScreen extends ScreenAdapter {
	private Stage stage;

	//上一个界面的截图
	private Texture texture;

	/**
	 * 切换由MyGame.render来做，这里不用game
	 */
	public LoadingScreen(MyGame game){
	}

	/**
	 * 截图名为"image"，淡出后自己移除
	 */
	@Override
	public void show() {
		stage=new Stage(M.GAME_WIDTH, M.GAME_HEIGHT, false);
		// With no screenshot the stage stays empty and only black is drawn.
		if(texture!=null){
			Image image=new Image(texture);
			image.setName("image");
			image.setSize(M.GAME_WIDTH, M.GAME_HEIGHT);
			// Half a second of fade, about 30 frames at 60 fps; after that the image is no longer
			// on the stage.
			image.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.removeActor()));
			stage.addActor(image);
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void dispose() {
		stage.dispose();
		// This screen owns the screenshot: it is freed here and the field cleared, so a later show
		// without a new setTexture shows only black.
		if(texture!=null){
			texture.dispose();
			texture=null;
		}
	}

	public void setTexture(Texture texture) {
		this.texture = texture;
	}

	public Stage getStage() {
		return stage;
	}
}
