/*
 * Static resolution data: the game world is a fixed 480x800, while the real screen size and the
 * two scale factors are filled in by MyGame.create.
 */
package com.jaldator.flappybirdfree.myclass;

/**
 * 分辨率相关
 */
public class M {
	//屏幕的宽度和高度
	public static  float SCREEN_WIDTH;
	public static  float SCREEN_HEIGHT;
	
	//游戏屏幕的宽度和高度
	public static final short GAME_WIDTH = 480;
	public static final short GAME_HEIGHT = 800;
	
	//基于游戏屏幕对于当前屏幕的缩放倍数
	public static  float GAME_WIDTH_PERCENT;
	public static  float GAME_HEIGHT_PERCENT;
	
	public static final int NODE_DENSITY=1000;
	
}
