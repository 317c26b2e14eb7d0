/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.jaldator.flappybirdfree.data;

public class Data {
}
