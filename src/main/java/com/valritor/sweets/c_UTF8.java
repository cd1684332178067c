/*
 * Decodes an array of UTF-8 byte values into one int per code point. Each sequence's length comes
 * from the high bits of its lead byte, and the low six bits of each following byte are joined onto
 * it. A sequence cut off by the end of input prints an error and yields an empty array.
 */
package com.valritor.sweets;

class c_UTF8
{
	public static int[] m_decode(int[] chars){
		boolean complete;
		boolean toolong;
		int[] dstr,d;
		int code,dlen,dp;
		
		// Each code point takes at least one byte, so the input length bounds the output, which is
		// trimmed to dlen at the end.
		dstr=new int[bb_std_lang.length(chars)];
		complete=false;
		toolong=false;
		dlen=0;
		dp=0;
		do{
			// Reaching the end of input is the only normal exit.
			if(dp==bb_std_lang.length(chars)){
				complete=!toolong;
				break;
			}
			code=chars[dp];
			if((code&128)==0){
				dstr[dlen]=code;
				dp+=1;
				dlen+=1;
				continue;
			}else{
				if((code&224)==192){
					if(dp+1>=bb_std_lang.length(chars)){
						break;
					}
					// For example, 0xC3 0xA9 gives (3<<6)|41 = 233.
					code=((code&31)<<6) | (chars[dp+1]&63);
					dstr[dlen]=code;
					dp+=2;
					dlen+=1;
					continue;
				}else{
					if((code&240)==224){
						if(dp+2>=bb_std_lang.length(chars)){
							break;
						}
						code=((code&15)<<12) | ((chars[dp+1]&63)<<6) | (chars[dp+2]&63);
						dstr[dlen]=code;
						dp+=3;
						dlen+=1;
						continue;
					}else{
						if((code&248)==240){
							if(dp+3>=bb_std_lang.length(chars)){
								break;
							}
							code=((code&7)<<18) | ((chars[dp+1]&63)<<12) | ((chars[dp+2]&63)<<6) | (chars[dp+3]&63);
							dstr[dlen]=code;
							dp+=4;
							dlen+=1;
							continue;
						}else{
							if((code&252)==248){
								if(dp+4>=bb_std_lang.length(chars)){
									break;
								}
								code=((code&3)<<24) | ((chars[dp+1]&63)<<18) | ((chars[dp+2]&63)<<12) | ((chars[dp+3]&63)<<6) | (chars[dp+4]&63);
								dstr[dlen]=code;
								dp+=5;
								dlen+=1;
								continue;
							}else{
								// Any other lead byte, including a stray continuation byte, is
								// read as a six-byte sequence.
								if(dp+5>=bb_std_lang.length(chars)){
									break;
								}
								code=((code&3)<<30) | ((chars[dp+1]&63)<<24) | ((chars[dp+2]&63)<<18) | ((chars[dp+3]&63)<<12) | ((chars[dp+4]&63)<<6) | (chars[dp+5]&63);
								dstr[dlen]=code;
								dp+=6;
								dlen+=1;
								continue;
							}
						}
					}
				}
			}
		}while(!(false));
		if(complete){
			d=(int[])bb_std_lang.resize(dstr,dlen,int.class);
		}else{
			bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
			d=bb_std_lang.emptyIntArray;
		}
		return d;
	}
}
