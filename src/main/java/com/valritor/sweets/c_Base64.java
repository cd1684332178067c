package com.valritor.sweets;

/**
 * Base64 of byte values (each int holds one byte, 0..255), padded with '='.
 */
class c_Base64{
	static String m_ALPHABET;
	static int[] m_toInt;
	public static String m_encode(int[] t_bytes){
		StringBuilder t_out=new StringBuilder();
		int t_len=bb_std_lang.length(t_bytes);
		for(int t_i=0;t_i<t_len;t_i=t_i+3){
			// Only the low 8 bits of each int are used. Each group of 3 bytes becomes 4
			// characters, so 5 bytes give 8 characters ending in one '='.
			int t_n=(t_bytes[t_i]&255)<<16;
			if(t_i+1<t_len){
				t_n|=(t_bytes[t_i+1]&255)<<8;
			}
			if(t_i+2<t_len){
				t_n|=t_bytes[t_i+2]&255;
			}
			t_out.append(m_ALPHABET.charAt((t_n>>18)&63));
			t_out.append(m_ALPHABET.charAt((t_n>>12)&63));
			// A final group of one or two bytes is padded to four characters.
			t_out.append(t_i+1<t_len?m_ALPHABET.charAt((t_n>>6)&63):'=');
			t_out.append(t_i+2<t_len?m_ALPHABET.charAt(t_n&63):'=');
		}
		return t_out.toString();
	}
	/**
	 * Characters outside the alphabet (padding, line breaks) are skipped; the reverse table is
	 * built from m_ALPHABET on first use.
	 */
	public static int[] m_decode(String t_s){
		// The reverse table is built when it is empty. It maps each alphabet character to its
		// index and every other code below 128 to -1.
		if(bb_std_lang.length(m_toInt)==0){
			m_toInt=new int[128];
			for(int t_i=0;t_i<128;t_i=t_i+1){
				m_toInt[t_i]=-1;
			}
			for(int t_i=0;t_i<m_ALPHABET.length();t_i=t_i+1){
				m_toInt[m_ALPHABET.charAt(t_i)]=t_i;
			}
		}
		// Every 4 characters give at most 3 bytes, so this is an upper bound; the result is cut to
		// t_count.
		int[] t_out=new int[t_s.length()*3/4+3];
		int t_count=0;
		int t_bits=0;
		int t_nbits=0;
		for(int t_i=0;t_i<t_s.length();t_i=t_i+1){
			int t_c=t_s.charAt(t_i);
			if(t_c>=128 || m_toInt[t_c]<0){
				continue;
			}
			t_bits=(t_bits<<6)|m_toInt[t_c];
			t_nbits+=6;
			// Each 6-bit character adds bits, and a byte is written whenever 8 have gathered.
			// Fewer than 8 left at the end are dropped, so 2 characters (12 bits) give one byte.
			if(t_nbits>=8){
				t_nbits-=8;
				t_out[t_count]=(t_bits>>t_nbits)&255;
				t_count+=1;
			}
		}
		return (int[])bb_std_lang.sliceArray(t_out,0,t_count);
	}
}
