package com.valritor.sweets;

class c_ArrayUtil2{
	/**
	 * Same length and the same value at every index.
	 */
	public static boolean m_areEqual(int[] t_a,int[] t_b){
		// Two empty arrays count as equal.
		if(bb_std_lang.length(t_a)!=bb_std_lang.length(t_b)){
			return false;
		}
		for(int t_i=0;t_i<bb_std_lang.length(t_a);t_i=t_i+1){
			if(t_a[t_i]!=t_b[t_i]){
				return false;
			}
		}
		return true;
	}
}
