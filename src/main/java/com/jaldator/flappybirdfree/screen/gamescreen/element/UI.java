/*
 * Builds the game screen's lanes and shows the elapsed time. Depending on gameScreen's type it
 * adds two, three or four Player actors, each named to match the sound choices in Player. act adds
 * delta to time until a Player calls setOver on a collision. setToOver passes time to
 * gameScreen.setGameOver and makes act return before its children act. draw renders time
 * right-aligned as digit sprites through addNumberRegionForRight.
 */
package com.jaldator.flappybirdfree.screen.gamescreen.element;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.jaldator.flappybirdfree.helper.Tools;
import com.jaldator.flappybirdfree.myclass.MyGame;

/**
 * 游戏界面的ui
 */
public class UI extends Group {

	private TextureRegion[] regions;

	/**
	 * Set by a Player on collision; it stops the timer and every lane's chunks.
	 */
	private boolean isOver = false;

	public float time;

	private MyGame game;

	/**
	 * Once true, act returns early, so no Player acts again.
	 */
	private boolean isToOver = false;

	public UI(MyGame game) {
		this.game = game;
		init();
	}

	private void init() {
		// 纹理切割
		TextureAtlas atlas = game.assetManager
				.get("data/game/game.pack");
		for (Texture texture : atlas.getTextures()) {
			Tools.setTextureFilter(texture);
		}
		// Cuts the region into 51x76 cells and keeps the first row: indices 0–9 are drawn for
		// digits, 10 for 'a' and 11 for 'b'.
		regions = atlas.findRegion("shuzi").split(51, 76)[0];
		initRank();
	}

	private void initRank() {
		// Type 0 puts lanes at y 200/500, type 1 at 200/400/600 and type 2 at 150/300/450/600; any
		// other type adds no lanes.
		switch (game.gameScreen.getType()) {
		case 0:
			Player player = new Player(game);
			player.setPosition(0, 200);
			player.setName("player");
			addActor(player);
			
			 player = new Player(game);
			player.setPosition(0, 500);
			player.setName("player2");
			addActor(player);
			
			
			break;
		case 1:
			 player = new Player(game);
			player.setPosition(0, 200);
			player.setName("player");
			addActor(player);
			player = new Player(game);
			player.setPosition(0, 400);
			player.setName("player2");
			addActor(player);
			player = new Player(game);
			player.setPosition(0, 600);
			player.setName("player3");
			addActor(player);
			break;
		case 2:

			 player = new Player(game);
			player.setPosition(0, 150);
			player.setName("player");
			addActor(player);
			player = new Player(game);
			player.setPosition(0, 300);
			player.setName("player2");
			addActor(player);
			player = new Player(game);
			player.setPosition(0, 450);
			player.setName("player3");
			addActor(player);

			player = new Player(game);
			player.setPosition(0, 600);
			player.setName("player4");
			addActor(player);

			break;
		default:
			break;
		}

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.setColor(getColor());
		// 绘制时间
		addNumberRegionForRight(batch, time, 476, 762, 0.5f);
	}

	@Override
	public void act(float delta) {
		if(isToOver){
			return;
		}
		super.act(delta);
		if (!isOver) {
			time += delta;
		}
	}

	public void addNumberRegionForRight(SpriteBatch batch, float number, int x,
			int y, float scale) {
		// Example: 0.0625 gives hand 0 and endNumber 62, padded to "062", which draws "0b062a";
		// the fraction is truncated to milliseconds, not rounded.
		int hand = (int) number;
		float end = number - hand;
		int endNumber = (int) (end * 1000);
		String endString = String.valueOf(endNumber);
		// pad the fractional part to three digits with leading zeros
		if (endString.length() == 1) {
			endString = "00" + endString;
		} else if (endString.length() == 2) {
			endString = "0" + endString;
		}
		char[] numberChars = (String.valueOf(hand) + "b" + endString+"a").toCharArray();
		for (int i = 0; i < numberChars.length; i++) {
			int a;
			if(numberChars[i] == 'a'){
				 a = 10;
			}else if(numberChars[i] == 'b'){
				a = 11;
			}else{
				 a = Integer.parseInt(String.valueOf(numberChars[i]));
			}
			// Glyph i goes at x + (i − n)·w·scale, so the last glyph ends exactly at x; for
			// "3b500a" (n = 6, w = 51, scale 0.5) the first glyph starts at 323.
			batch.draw(regions[a], (i - numberChars.length)
					* regions[a].getRegionWidth() * scale + x, y
					- regions[a].getRegionHeight() * scale / 2,
					regions[a].getRegionWidth() * scale,
					regions[a].getRegionHeight() * scale);
		}
	}

	public void setOver(boolean isOver) {
		this.isOver = isOver;
	}

	public boolean isOver() {
		return isOver;
	}

	public boolean isToOver() {
		return isToOver;
	}

	public void setToOver(boolean isToOver) {
		this.isToOver = isToOver;
		// Reports time to the game screen on every call, not only the first.
		game.gameScreen.setGameOver(time);
	}

}
