/*
 * A single-method interface that computes a float from four float arguments.
 */
package com.valritor.sweets;

interface c_Tweener{
	public float p_Do(float t,float b,float c,float d);
}
