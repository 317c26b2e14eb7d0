/*
 * Returns a value from 0 to bound minus one; bound must be positive.
 */
package com.jaldator.flappybirdfree.helper;

import java.util.Random;

/**
 * 得到bound以内的随机数
 */
public class RandomUtils {
	public static int nextInt(int bound)
    {
        Random rand = new Random();      
        return rand.nextInt(bound);
       
    }
}
