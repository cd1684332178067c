package com.valritor.sweets;

class c_ArrayUtil{
	/**
	 * A t_rows by t_cols grid of sprite slots, all null.
	 */
	public static c_Sprite[][] m_createArray(int t_rows,int t_cols){
		// Both sizes must be zero or more, or Java throws NegativeArraySizeException.
		return new c_Sprite[t_rows][t_cols];
	}
}
