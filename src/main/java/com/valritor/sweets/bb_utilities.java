package com.valritor.sweets;

class bb_utilities{
	public static float g_distanceBetween(float t_x1,float t_y1,float t_x2,float t_y2){
		float t_dx=t_x2-t_x1;
		float t_dy=t_y2-t_y1;
		return (float)Math.sqrt(t_dx*t_dx+t_dy*t_dy);
	}
	/**
	 * Brings an angle in degrees into 0..360 (360 itself becomes 0).
	 */
	public static float g_normalizeAngle(float t_angle){
		// Java % keeps the dividend's sign: -90 % 360 is -90, and adding 360 gives 270.
		float t_a=t_angle%360.0f;
		if(t_a<0.0f){
			t_a+=360.0f;
		}
		return t_a;
	}
	/**
	 * Wraps a number into lo..hi: one past hi gives lo, one below lo gives hi.
	 */
	public static int g_wrapNumber(int t_n,int t_lo,int t_hi){
		int t_range=t_hi-t_lo+1;
		// Adding t_range before the second % undoes a negative remainder; with lo=1, hi=5, n=6
		// gives 1 and n=0 gives 5.
		return t_lo+((t_n-t_lo)%t_range+t_range)%t_range;
	}
	/**
	 * Nearest whole number, halves rounding up.
	 */
	public static int g_round(float t_f){
		// Halves round toward positive infinity: 2.5 gives 3, -2.5 gives -2.
		return (int)Math.floor(t_f+0.5f);
	}
	/**
	 * Puts args[0] for "%1", args[1] for "%2" and so on.
	 */
	public static String g_formatString(String t_s,String[] t_args){
		// Counting down keeps "%1" from eating the start of "%10" when there are ten or more args.
		for(int t_i=bb_std_lang.length(t_args);t_i>=1;t_i=t_i-1){
			t_s=bb_std_lang.replace(t_s,"%"+String.valueOf(t_i),t_args[t_i-1]);
		}
		return t_s;
	}
	/**
	 * Upper case; with keepEszett the German sharp s stays one letter instead of becoming "SS".
	 */
	public static String g_toUpperWithEszett(String t_s,boolean t_keepEszett){
		if(!t_keepEszett){
			// Uses the default locale's case rules.
			return t_s.toUpperCase();
		}
		StringBuilder t_sb=new StringBuilder();
		for(int t_i=0;t_i<t_s.length();t_i=t_i+1){
			char t_c=t_s.charAt(t_i);
			t_sb.append(t_c=='\u00df' ? t_c : Character.toUpperCase(t_c));
		}
		return t_sb.toString();
	}
	public static void g_launchBrowser(String t_url){
		bb_app.g_OpenUrl(t_url);
	}
}
