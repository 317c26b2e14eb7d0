/*
 * Shows three help pages side by side that the user drags and swipes between. The pages are
 * Content groups placed one GAME_WIDTH apart; pan moves all of them by the pointer's change in x
 * and marks as chosen the page whose x lies within ±120. On release, touchUp snaps the pages: a
 * fling moves one page in its direction, but the first and last pages only snap back; without a
 * fling the chosen page returns to x 0. Each page draws a dot marking whether it is chosen, and
 * the last page adds a play button that plays a click and switches to the menu screen.
 */
package com.jaldator.flappybirdfree.screen.helpscreen.element;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.jaldator.flappybirdfree.helper.BasicButton;
import com.jaldator.flappybirdfree.helper.Tools;
import com.jaldator.flappybirdfree.myclass.M;
import com.jaldator.flappybirdfree.myclass.MyGame;

/**
 * 帮助界面的ui
 */
public class UI extends Group {
	private MyGame game;

	private TextureAtlas atlas;

	/**
	 * Set by fling and cleared in touchUp, so only the release that ends a fling moves a page.
	 */
	private boolean isFling;

	private float velocityX;

	/**
	 * Last x seen for pointer 0; pan moves pages by the change from it, then updates it.
	 */
	private float touchDownX;

	private Content chooseContent;

	public UI(MyGame game) {
		this.game = game;
		init();
	}

	private void init() {
		// 纹理切割
		atlas = game.assetManager.get("data/menu/menu.pack");
		for (Texture texture : atlas.getTextures()) {
			Tools.setTextureFilter(texture);
		}
		setSize(M.GAME_WIDTH, M.GAME_HEIGHT);

		addListener(new ActorGestureListener() {
			@Override
			public void fling(InputEvent event, float velocityX, float velocityY,
					int button) {
				super.fling(event, velocityX, velocityY, button);
				UI.this.fling(velocityX);
			}

			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer starts a drag, so other fingers don't move the drag
				// origin.
				if (pointer == 0) {
					touchDownX = x;
					super.touchDown(event, x, y, pointer, button);
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (pointer == 0) {
					touchDownX = 0;
					UI.this.touchUp();
					super.touchUp(event, x, y, pointer, button);
				}

			}
			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,
					float deltaY) {
				UI.this.pan(x);
				super.pan(event, x, y, deltaX, deltaY);
			}
		});

		for (int i = 0; i < 3; i++) {
			Content content = new Content(i);
			// Pages start at x 0, W and 2W; the names "0"–"2" are used by findActor and by
			// touchUp's end-page checks.
			content.setPosition(i * M.GAME_WIDTH, 109);
			content.setName("" + i);
			addActor(content);
		}
		chooseContent = (Content) findActor("0");
		chooseContent.setChoose(true);
	}

	private void fling(float velocityX) {
		this.velocityX = velocityX;
		isFling = true;
	}

	private void pan(float x) {
		// Casts every child to Content, so only Content pages may be added to this group.
		for(Actor actor : getChildren()){
			actor.translate(x-touchDownX, 0);
			Content content = (Content) actor;
			// The bounds are exclusive; if no page lies within ±120, the previous choice stays.
			if(content.getX()<120&&content.getX()>-120){
				chooseContent.setChoose(false);
				content.setChoose(true);
				chooseContent=content;
			}
		}
		touchDownX = x;
	}

	private void touchUp() {
		float translateX;
		if (isFling) {
			// Positive velocity is a swipe to the right: the chosen page moves to x = W, so the
			// page before it comes to 0.
			if (velocityX > 0) {
				if (chooseContent.getName().equals("0")) {
					translateX = -chooseContent.getX();
				} else {
					translateX = M.GAME_WIDTH - chooseContent.getX();
				}
				System.out.println("=======>>");
			} else {
				if (chooseContent.getName().equals("2")) {
					translateX = -chooseContent.getX();
				} else {
					// The chosen page moves to −W, so the next page comes to x 0.
					translateX = -chooseContent.getX() - M.GAME_WIDTH;
				}
				System.out.println("<<========");
			}
		} else {
			translateX = -chooseContent.getX();
		}
		for (Actor actor : getChildren()) {
			actor.translate(translateX, 0);
		}
		isFling = false;
		// The listener has already reset touchDownX to 0, so this moves nothing; it only re-runs
		// the ±120 check to match the new layout.
		pan(0);
	}

	class Content extends Group {
		private boolean isChoose;

		private int id;
		
		private TextureRegion d1,d2;

		public Content(int id) {
			this.id = id;
			Image image = new Image(atlas.findRegion("help" + id));
			image.setTouchable(Touchable.disabled);
			addActor(image);
			
			//点的绘制
			d1 = atlas.findRegion("d1");
			d2 = atlas.findRegion("d2");
			//是否有开始游戏按钮
			if(id==2){
				// Only the last page (id 2) gets this button.
				Image image2 = new Image(atlas.findRegion("play"));
				image2.setPosition(128, 3);
				addActor(image2);
				image2.addListener(new BasicButton(){
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						if(pointer == 0){
							// Skips to the menu only when the button's isTouch() reports true on
							// release.
							if(isTouch()){
								MyGame.soundManager.getAndPlaySound("click.ogg");
								game.doSkip(game.menuScreen, Tools.getFrameBufferTexture());
							}
							super.touchUp(event, x, y, pointer, button);
						}
					}
				});
				
			}
		}

		public boolean isChoose() {
			return isChoose;
		}

		public void setChoose(boolean isChoose) {
			this.isChoose = isChoose;
		}

		@Override
		public void draw(SpriteBatch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);
			if(isChoose()){
				// Dots for ids 0, 1 and 2 are drawn at x 194, 234 and 274; d2 marks the chosen
				// page and d1 the others.
				batch.draw(d2, id*40+194, 89);
			}else{
				batch.draw(d1, id*40+194, 89);
			}
		}

	}
}
