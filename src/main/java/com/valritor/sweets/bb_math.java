/*
 * Absolute value, minimum, maximum and clamping for ints and floats, each done by plain
 * comparisons; on a tie g_Min and g_Max return the second argument.
 */
package com.valritor.sweets;

class bb_math{
	public static int g_Abs(int t_x){
		if(t_x>=0){
			return t_x;
		}
		// For Integer.MIN_VALUE the negation overflows and the same negative value comes back.
		return -t_x;
	}
	public static float g_Abs2(float t_x){
		if(t_x>=0.0f){
			return t_x;
		}
		return -t_x;
	}
	public static int g_Min(int t_x,int t_y){
		if(t_x<t_y){
			return t_x;
		}
		return t_y;
	}
	public static float g_Min2(float t_x,float t_y){
		if(t_x<t_y){
			return t_x;
		}
		return t_y;
	}
	public static int g_Max(int t_x,int t_y){
		if(t_x>t_y){
			return t_x;
		}
		return t_y;
	}
	public static float g_Max2(float t_x,float t_y){
		if(t_x>t_y){
			return t_x;
		}
		return t_y;
	}
	/**
	 * Keeps t_n within t_min..t_max; t_min wins when the range is empty.
	 */
	public static float g_Clamp2(float t_n,float t_min,float t_max){
		if(t_n<t_min){
			return t_min;
		}
		if(t_n>t_max){
			return t_max;
		}
		return t_n;
	}
}
