/*
 * A label that shows an integer at a fixed anchor point. It is repositioned after each text change
 * so it stays left, right or centre aligned.
 */
package com.jaldator.flappybirdfree.helper;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * 数字标签
 */
public class NumberLabel extends Label{
	
	public static final int ALIGN_LEFT = 0;//左对齐
	public static final int ALIGN_RIGHT = 1;//右对齐
	public static final int ALIGN_CENTER = 2;//中对齐
	private float size;//字体的大小
	private float x,y;//坐标
	private int number;//数字
	private int align;//对齐方式
	private String numberString;
	//构造方法
	public NumberLabel(int number, Label.LabelStyle labelStyle,float x,float y,int align,int size) {
		super(String.valueOf(number), labelStyle);
		this.number = number;
		this.align = align;
		// Estimated width of one digit: a size of 36 gives 20 pixels per character.
		this.size = size*10.0f/18.0f;
		this.x = x;
		this.y = y;
		numberString = String.valueOf(number);

		setTouchable(Touchable.disabled);
		setXY(x, y);
	}

	public int getNumber() {
		return number;
	}

	//设置数字
	public void setNumber(int number) {
		
		this.number = number;
		numberString = String.valueOf(number);    
		setText(numberString); 
		// Realigns from the constructor's anchor, because setXY does not store the x and y it is
		// given.
		setXY(x,y);
	}
	
	public void addNumber(int deltaNumber){
				 
		this.number += deltaNumber;  
		numberString = String.valueOf(number);    
		setText(numberString);   
		setXY(x,y);
	}
	
	//设置数字的位置x,y
		public void setXY(float x,float y){	
		
		switch (align) {
		case ALIGN_LEFT:
			
			setPosition(x, y);
			break;
			
		case ALIGN_RIGHT:
			// Shifts left by the estimated text width: "123" with size 36 and x=100 starts at 40,
			// and centre alignment gives 70.
			setPosition(x - size*numberString.length(),y);
			break;
			
		case ALIGN_CENTER:
			setPosition(x - size*numberString.length()/2,y);
			break;
		default:
			break;
		} 
	}
	
}
