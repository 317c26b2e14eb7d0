package com.jaldator.flappybirdfree.helper;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * 只在裁剪区域内绘制的图片
 */
public class Guang extends Image{

	private int mX,mY,mW,mH;
	public Guang(TextureRegion region){
		super(region);
	}


	public void setXY(int x, int y) {
		mX = x;
		mY = y;
	}
	
	public void setWH(int w, int h) {
		mW = w;
		mH = h;
	}

	public void setMyBound(int  x, int  y, int  w, int  h) {
		setWH(w,h);
		setXY(x,y);
	}


	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The batch is ended before clipping starts and again before it stops, then restarted so
		// the parent can keep drawing. An empty clip area draws nothing.
		batch.end();
		if(clipBegin(mX, mY, mW, mH)){
			batch.begin();
			super.draw(batch, parentAlpha);	
			batch.end();
			clipEnd();
		}
		batch.begin();
	}



}
