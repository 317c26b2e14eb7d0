/*
 * Rectangular obstacle that is moved and drawn by its owner rather than by a stage. act slides it
 * left until its right edge passes x=0, then flags it for removal. random picks a new size and
 * clears the flag so the object can be reused, and draw copies x and y into the rectangle before
 * drawing the region there.
 */
package com.jaldator.flappybirdfree.screen.gamescreen.element;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.jaldator.flappybirdfree.myclass.MyGame;

public class Chunk{
	private float x,y;
	private float w,h;
	private Rectangle rectangle=new Rectangle();
	private TextureRegion region;
	
	private boolean isRemove;
	private MyGame game;
	
	
	public Chunk(MyGame game){
		this.game=game;
	}
	
	public void draw(SpriteBatch batch, float parentAlpha) {
		setPosition(x, y);
		batch.draw(region, getRectangle().x, getRectangle().y, getRectangle().width, getRectangle().height);
	}
	public void act(float delta){
		if(getX()+getW()<0){
			isRemove=true;
		}else{
			// Moves 300 units per second; at a delta of 1/60 that is 5 units a frame.
			x-=300*delta;
		}
	}
	public TextureRegion getRegion() {
		return region;
	}
	public void setRegion(TextureRegion region) {
		this.region = region;
	}
	public Rectangle getRectangle() {
		return rectangle;
	}
	public void setRectangle(Rectangle rectangle) {
		this.rectangle = rectangle;
	}
	

	public float getX() {
		return x;
	}
	public void setX(float x) {
		this.x = x;
	}
	public float getY() {
		return y;
	}
	public void setY(float y) {
		this.y = y;
	}
	public float getW() {
		return w;
	}
	public void setW(float w) {
		this.w = w;
	}
	public float getH() {
		return h;
	}
	public void setH(float h) {
		this.h = h;
	}
	public void random(){
		int ww=MathUtils.random(10, 50);
		int hh=MathUtils.random(10, 85);
		setH(hh);
		setW(ww);
		// Uses the current x and y, so position the chunk before calling this; widths fall in
		// 10..50 and heights in 10..85, both inclusive.
		rectangle.set(x,y,ww,hh);
		this.isRemove=false;
	}
	/**
	 * 更新位置
	 */
	public void setPosition(float x,float y){
		rectangle.setX(x);
		rectangle.setY(y);
		this.setX(x);
		this.setY(y);
	}
	public boolean isRemove() {
		return isRemove;
	}
	
}
