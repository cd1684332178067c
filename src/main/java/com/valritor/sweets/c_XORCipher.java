/*
 * XORs each value with the key's characters taken from its last character backwards, wrapping back
 * to the end. XOR undoes itself, so decode calls encode, and the one-argument forms use the static
 * m_keyq.
 */
package com.valritor.sweets;

class c_XORCipher
{
	static String m_keyq;
	public static int[] m_encode(int[] str,String key){
		int cidx=key.length();
		int[] enc=new int[bb_std_lang.length(str)];
		for(int i=0;i<bb_std_lang.length(str);i=i+1){
			cidx-=1;
			enc[i]=str[i]^(int)key.charAt(cidx);
			if(cidx==0){
				cidx=key.length();
			}
		}
		return enc;
	}
	public static int[] m_encode2(int[] str){
		return m_encode(str,c_XORCipher.m_keyq);
	}
	public static int[] m_decode(int[] str){
		return c_XORCipher.m_encode2(str);
	}
	public static int[] m_decode2(int[] str,String key){
		return c_XORCipher.m_encode(str,key);
	}
}
