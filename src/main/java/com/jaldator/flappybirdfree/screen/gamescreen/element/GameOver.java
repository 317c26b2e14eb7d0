/*
 * End-of-round overlay built from game.pack over a full-screen background. setOver adds the mode
 * title, the menu and restart buttons and the best-time marker. judgeResult compares the round
 * time with the saved best for the current mode and saves it when higher. draw then paints the
 * round time and the previous best with glyphs cut from one atlas strip, using helpers that turn a
 * number into glyph indices and lay them out centered, left- or right-aligned.
 */
package com.jaldator.flappybirdfree.screen.gamescreen.element;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.jaldator.flappybirdfree.data.Record;
import com.jaldator.flappybirdfree.helper.BasicButton;
import com.jaldator.flappybirdfree.helper.Tools;
import com.jaldator.flappybirdfree.myclass.M;
import com.jaldator.flappybirdfree.myclass.MyGame;
import com.jaldator.flappybirdfree.screen.gamescreen.GameScreen;

public class GameOver extends Group{
	private TextureAtlas atlas;
	private MyGame game;
	/**
	 * Row 0 of the "shuzi" region cut into 51x76 cells: indices 0-9 are the digits, 10 is drawn
	 * after the fractional digits and 11 between the integer and fractional parts.
	 */
	private TextureRegion[] regions;
	
	
	private float time;
	/**
	 * Holds the best time stored before this round; it keeps that value even when the round beats
	 * it, so draw shows the previous best.
	 */
	private float oldTime;
	private boolean isBest=false;

	
	public GameOver(final MyGame game){
		this.game=game;
		this.atlas=game.assetManager.get("data/game/game.pack");
		regions = atlas.findRegion("shuzi").split(51, 76)[0];
		isBest=false;
		Image image=new Image(atlas.findRegion("bg"));
		
		image.setSize(M.GAME_WIDTH, M.GAME_HEIGHT);
		addActor(image);
	}
	
	/**
	 * 判断输赢，并更新记录
	 */
	private void judgeResult(float time){
		this.time=time;
		// getFloat returns 0 for a missing key, so the first round of a mode with a positive time
		// becomes the best.
		Preferences per=Gdx.app.getPreferences(Record.PLAYERNAME);
		switch (game.gameScreen.getType()) {
		case 0:
			oldTime=per.getFloat("putongtime");
			// Only a strictly higher time replaces the record, and flush writes it at once. Modes
			// other than 0-2 leave oldTime at 0 and isBest false.
			if(time>oldTime){
				isBest=true;
				per.putFloat("putongtime", time);
				per.flush();
			}
			break;
		case 1:
			oldTime=per.getFloat("emengtime");
			if(time>oldTime){
				isBest=true;
				per.putFloat("emengtime", time);
				per.flush();
			}
			break;
		case 2:
			oldTime=per.getFloat("lianyutime");
			if(time>oldTime){
				isBest=true;
				per.putFloat("lianyutime", time);
				per.flush();
			}
			break;
		}
		
		if(isBest){
			Image xingImage=new Image(atlas.findRegion("new-score"+game.addName));
			xingImage.setPosition((M.GAME_WIDTH-xingImage.getWidth())/2, 525);
			addActor(xingImage);
		}
		
		Image zuijiaImage=new Image(atlas.findRegion("best"));
		zuijiaImage.setPosition(169,336);
		addActor(zuijiaImage);
		
		
		
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Tints the glyphs with this group's color, so fading the overlay also fades the numbers.
		batch.setColor(getColor());
		// The round time is centered on (240, 432) at full size; the previous best starts at (243,
		// 336) at 0.3 scale, which makes each glyph about 15.3 units wide.
		addNumberRegionForCenter(batch, time, 240, 432, 1);
		addNumberRegionForLeft(batch, oldTime, 243, 336, 0.3f);
	}
	
	private void addButton(){
		Image backImage=new Image(atlas.findRegion("zhucaidan"));
		Image restartImage=new Image(atlas.findRegion("chongxinkaishi"));
		
		backImage.setPosition(68, 116);
		restartImage.setPosition(353, 116);
		
		this.addActor(backImage);
		this.addActor(restartImage);
		
		backImage.addListener(new BasicButton(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Only the first pointer acts, and only when BasicButton's isTouch reports true.
				if(pointer==0){
					if(isTouch()){
						game.doSkip(game.menuScreen, Tools.getFrameBufferTexture());
					}
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});
		
		restartImage.addListener(new BasicButton(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(pointer==0){
					if(isTouch()){
						int type=game.gameScreen.getType();
						// A fresh GameScreen is built because doSkip disposes the current one and
						// its stage; the mode is copied so the restart keeps it.
						game.gameScreen=new GameScreen(game);
						game.gameScreen.setType(type);
						game.doSkip(game.gameScreen, Tools.getFrameBufferTexture());
					}
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});

	}
	
	
	
	/**
	 * 绘制居中整数
	 */
	public void addNumberRegionForCenter(SpriteBatch batch,int number , int x, int y, float scale, boolean isAdd0) {
		// Each character is parsed as a digit, so number must be non-negative; values under 10 get
		// a leading 0 when isAdd0 is set.
		char[] numberChars = new StringBuilder(
				number >= 10 ? "" : isAdd0 ? "0" : "")
				.append(String.valueOf(number)).toString().toCharArray();

		for (int i = 0; i < numberChars.length; i++) {
			int a = Integer.parseInt(String.valueOf(numberChars[i]));

			
			// Glyph i starts at x + (i - n/2) * width * scale, so the row is centered on x: two
			// 51-wide digits at scale 1 sit at x-51 and x. y is the vertical center.
			batch.draw(regions[a], (i * 2 - numberChars.length) / 2.0f
					* regions[a].getRegionWidth() * scale + x, y - regions[a]
					.getRegionHeight() * scale / 2, regions[a].getRegionWidth()
					* scale, regions[a].getRegionHeight() * scale);

		}
	}

	
	/**
	 * 绘制居中浮点数
	 */
	public void addNumberRegionForCenter(SpriteBatch batch,float number , int x, int y, float scale) {
		int hand=(int) number;
		float end=number-hand;
		// Truncates to three fractional digits, zero-padded: 1.0625 gives hand 1, endNumber 62,
		// endString "062" and the glyph string "1b062a".
		int endNumber=(int) (end*1000);
		String endString=String .valueOf(endNumber);
		if(endString.length()==1){
			endString=new StringBuilder().append("00").append(endString).toString();
		}else if(endString.length()==2){
			endString=new StringBuilder().append("0").append(endString).toString();
		}
		char[] numberChars = new StringBuilder().append(hand).append("b").append(endString).append("a").toString().toCharArray();
		

		for (int i = 0; i < numberChars.length; i++) {
			int a;
			if(numberChars[i]=='a'){
				a=10;
			}else if(numberChars[i]=='b'){
				a=11;
			}else{
				a = Integer.parseInt(String.valueOf(numberChars[i]));
			}

			// Uses the same centering as the integer version: the six glyphs of "1b062a" at width
			// 51 start at x-153 and end at x+153.
			batch.draw(regions[a], (i * 2 - numberChars.length) / 2.0f
					* regions[a].getRegionWidth() * scale + x, y - regions[a]
					.getRegionHeight() * scale / 2, regions[a].getRegionWidth()
					* scale, regions[a].getRegionHeight() * scale);

		}
	}
	
	
	/**
	 * 绘制左对齐整数
	 */
	public void addNumberRegionForLeft(SpriteBatch batch,int number , int x, int y, float scale, boolean isAdd0) {
		char[] numberChars = new StringBuilder(
				number >= 10 ? "" : isAdd0 ? "0" : "")
				.append(String.valueOf(number)).toString().toCharArray();

		for (int i = 0; i < numberChars.length; i++) {
			int a = Integer.parseInt(String.valueOf(numberChars[i]));

			
			// Each glyph sits one scaled width to the right of the last, with y as the bottom
			// edge.
			batch.draw(regions[a], regions[a].getRegionWidth()
					* i * scale + x, y , regions[a].getRegionWidth()
					* scale, regions[a].getRegionHeight() * scale);

		}
	}
	
	/**
	 * 绘制左对齐浮点数
	 */
	public void addNumberRegionForLeft(SpriteBatch batch,float number , int x, int y, float scale) {
		int hand=(int) number;
		float end=number-hand;
		int endNumber=(int) (end*1000);
		String endString=String .valueOf(endNumber);
		if(endString.length()==1){
			endString=new StringBuilder().append("00").append(endString).toString();
		}else if(endString.length()==2){
			endString=new StringBuilder().append("0").append(endString).toString();
		}
		char[] numberChars = new StringBuilder().append(hand).append("b").append(endString).append("a").toString().toCharArray();
		

		for (int i = 0; i < numberChars.length; i++) {
			int a;
			if(numberChars[i]=='a'){
				a=10;
			}else if(numberChars[i]=='b'){
				a=11;
			}else{
				a = Integer.parseInt(String.valueOf(numberChars[i]));
			}

			// Uses the same layout as the integer version, applied to the "<int>b<fraction>a"
			// glyph string built above.
			batch.draw(regions[a], regions[a].getRegionWidth()
					* i * scale + x, y , regions[a].getRegionWidth()
					* scale, regions[a].getRegionHeight() * scale);
		}
	}
	/**
	 * 设置游戏结束数据
	 */
	public void setOver(float time){
		Image titleImage=null;
		switch (game.gameScreen.getType()) {
		case 0:
			titleImage=new Image(atlas.findRegion("easy"+game.addName));
			break;

		case 1:
			titleImage=new Image(atlas.findRegion("medium"+game.addName));
			break;
		case 2:
			titleImage=new Image(atlas.findRegion("hard"+game.addName));
			break;
		}
		// Centers the title horizontally and vertically on y=640; expects type 0, 1 or 2, each
		// with its own title region and the locale suffix.
		titleImage.setPosition((M.GAME_WIDTH-titleImage.getWidth())/2, 640-titleImage.getHeight()/2);
		addActor(titleImage);
		addButton();
		// Runs after the buttons, so the new-score and best images come later in child order and
		// draw above them.
		judgeResult(time);
		Image baixianImage=new Image(atlas.findRegion("baixian"));
		baixianImage.setPosition(20, 582);
		addActor(baixianImage);
	}

	
	/**
	 * 绘制右对齐浮点数
	 */
	public void addNumberRegionForRight(SpriteBatch batch,float number , int x, int y, float scale) {
		int hand=(int) number;
		float end=number-hand;
		int endNumber=(int) (end*1000);
		String endString=String .valueOf(endNumber);
		if(endString.length()==1){
			endString=new StringBuilder().append("00").append(endString).toString();
		}else if(endString.length()==2){
			endString=new StringBuilder().append("0").append(endString).toString();
		}
		char[] numberChars = new StringBuilder().append(hand).append("b").append(endString).append("a").toString().toCharArray();
		

		for (int i = 0; i < numberChars.length; i++) {
			int a;
			if(numberChars[i]=='a'){
				a=10;
			}else if(numberChars[i]=='b'){
				a=11;
			}else{
				a = Integer.parseInt(String.valueOf(numberChars[i]));
			}

			
			// Glyph i starts at x + (i - n) * width * scale, so the row ends at x: six 51-wide
			// glyphs span x-306 to x.
			batch.draw(regions[a], (i - numberChars.length)
					* regions[a].getRegionWidth() * scale + x, y - regions[a]
					.getRegionHeight() * scale / 2, regions[a].getRegionWidth()
					* scale, regions[a].getRegionHeight() * scale);
		}
	}
	
}
