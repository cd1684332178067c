package com.valritor.sweets;

class bb_random{
	static int g_Seed;
	/**
	 * Linear congruential step on g_Seed; the result is the seed's upper 24 bits as a fraction in
	 * [0, 1).
	 */
	public static float g_Rnd(){
		// The int product wraps modulo 2^32, which the generator depends on.
		g_Seed=g_Seed*1664525+1013904223;
		// The mask removes sign bits from the shift; the largest result is 16777215/16777216,
		// below 1.
		return (float)((g_Seed>>8)&0xffffff)/16777216.0f;
	}
	public static float g_Rnd2(float t_low,float t_high){
		return g_Rnd3(t_high-t_low)+t_low;
	}
	public static float g_Rnd3(float t_range){
		return g_Rnd()*t_range;
	}
}
