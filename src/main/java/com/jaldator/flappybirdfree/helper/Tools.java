/*
 * Static texture helpers: one switches a texture to linear filtering in place, the other copies
 * the current window into a new texture that screen changes hand on as the screenshot to fade out.
 */
package com.jaldator.flappybirdfree.helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ScreenUtils;

/**
 * 工具类
 */
public class Tools {

	/**
	 * 平滑过滤，返回同一张纹理
	 */
	public static Texture setTextureFilter(Texture texture){
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return texture;
	}

	public static void setRegionFilter(TextureRegion region){
		// The filter is set on the whole texture, so every other region on the same atlas page
		// changes too.
		setTextureFilter(region.getTexture());
	}

	/**
	 * 当前屏幕的截图，上下已翻正，用完由使用者释放
	 */
	public static Texture getFrameBufferTexture(){
		// Real window pixels, not game units, so the texture matches the window size.
		int w=Gdx.graphics.getWidth();
		int h=Gdx.graphics.getHeight();
		Pixmap pixmap=new Pixmap(w, h, Format.RGBA8888);
		// Reads the frame buffer flipped so the first row is the top, as Pixmap stores it; put
		// moves the buffer position, so it is reset to 0 for Texture to read from the start.
		pixmap.getPixels().put(ScreenUtils.getFrameBufferPixels(true)).position(0);
		Texture texture=new Texture(pixmap);
		// The pixels are already in the texture, so the pixmap is freed here and only the texture
		// is returned.
		pixmap.dispose();
		return texture;
	}
}
