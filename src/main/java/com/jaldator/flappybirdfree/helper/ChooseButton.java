/*
 * A Scene2d actor that always draws a content image. While its choose flag is false, it also draws
 * a second image over the first, at an offset from the actor's position. The flag is set through
 * setChoose and read in draw on every frame.
 */
package com.jaldator.flappybirdfree.helper;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 选择的按钮
 */
public class ChooseButton extends Actor{

	private TextureRegion chooseRegion;
	private TextureRegion contentRegion;
	
	private float chooseX,chooseY;
	private boolean choose;
	public ChooseButton(TextureRegion contentRegion,TextureRegion chooseRegion){
		
		this.chooseRegion = chooseRegion;
		this.contentRegion = contentRegion;
		setSize(contentRegion.getRegionWidth(), contentRegion.getRegionHeight());
	} 
	
	
	
	public boolean isChoose() {
		return choose;
	}



	public void setChoose(boolean type) {
		this.choose = type;	
	}



	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		// Moving the actor puts the overlay back at its corner, so an offset from
		// setChoosePosition must be applied after any move.
		setChoosePosition(0, 0);
	}



	public void setChoosePosition(float x,float y){
		setChooseX(getX()+x);
		setChooseY(getY() + y);
	}

	private float getChooseX() {
		return chooseX;
	}



	private void setChooseX(float chooseX) {
		this.chooseX = chooseX;
	}



	private float getChooseY() {
		return chooseY;
	}



	private void setChooseY(float chooseY) {
		this.chooseY = chooseY;
	}



	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(getColor());
		batch.draw(contentRegion,getX(),getY());
		if(!isChoose()){
			batch.draw(chooseRegion,getChooseX(),getChooseY());
		}
	}
}
