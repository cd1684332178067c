/*
 * Hand-written JSON lexer: m_stringIndex is the read position, advanced past whitespace and each
 * token. p_NextToken picks the token by its first character and hands strings, keywords and
 * numbers to the p_Parse helpers, which carry on from just past that character. Every token comes
 * from c_JSONToken.m_CreateToken, so each call overwrites the previous result, and errors come
 * back as type -1 tokens rather than exceptions.
 */
package com.valritor.sweets;

/**
 * Splits JSON text into tokens, one per p_NextToken call.
 */
class c_JSONTokeniser{
	String m_jsonString;
	int m_stringIndex;
	c_JSONTokeniser(){
		m_jsonString="";
		m_stringIndex=0;
	}
	public final c_JSONTokeniser m_JSONTokeniser_new(String t_jsonString){
		this.m_jsonString=t_jsonString;
		this.m_stringIndex=0;
		return this;
	}
	public final c_JSONToken p_NextToken(){
		// Every character at or below 32 counts as whitespace, so control characters between
		// tokens are skipped as well.
		while(m_stringIndex<m_jsonString.length() && m_jsonString.charAt(m_stringIndex)<=32){
			m_stringIndex+=1;
		}
		if(m_stringIndex>=m_jsonString.length()){
			return c_JSONToken.m_CreateToken(12,null);
		}
		char t_c=m_jsonString.charAt(m_stringIndex);
		m_stringIndex+=1;
		switch(t_c){
		case ',':
			return c_JSONToken.m_CreateToken(0,null);
		case '{':
			return c_JSONToken.m_CreateToken(1,null);
		case '}':
			return c_JSONToken.m_CreateToken(2,null);
		case '[':
			return c_JSONToken.m_CreateToken(3,null);
		case ']':
			return c_JSONToken.m_CreateToken(4,null);
		case ':':
			return c_JSONToken.m_CreateToken(5,null);
		case '"':
			return p_ParseString();
		case 't':
			return p_ParseWord("rue",9);
		case 'f':
			return p_ParseWord("alse",10);
		case 'n':
			return p_ParseWord("ull",11);
		}
		if(t_c=='-' || (t_c>='0' && t_c<='9')){
			// The first character has already been consumed, so its index is passed as the start
			// of the number text.
			return p_ParseNumber(m_stringIndex-1);
		}
		return c_JSONToken.m_CreateToken(-1,null);
	}
	public final c_JSONToken p_ParseWord(String t_rest,int t_tokenType){
		// Only the rest of the word is checked, so "trueish" gives true and leaves "ish" to fail
		// as the next token.
		if(m_jsonString.startsWith(t_rest,m_stringIndex)){
			m_stringIndex+=t_rest.length();
			return c_JSONToken.m_CreateToken(t_tokenType,null);
		}
		return c_JSONToken.m_CreateToken(-1,null);
	}
	/**
	 * A number without '.', 'e' or 'E' that fits an int is an integer; any other is a float.
	 */
	public final c_JSONToken p_ParseNumber(int t_start){
		boolean t_isFloat=false;
		// Digits, signs, '.', 'e' and 'E' are accepted in any order, leaving the Java parsers to
		// reject forms such as 1-2 or 1..2.
		while(m_stringIndex<m_jsonString.length()){
			char t_c=m_jsonString.charAt(m_stringIndex);
			if(t_c=='.' || t_c=='e' || t_c=='E'){
				t_isFloat=true;
			}else{
				if(!(t_c>='0' && t_c<='9') && t_c!='-' && t_c!='+'){
					break;
				}
			}
			m_stringIndex+=1;
		}
		String t_text=m_jsonString.substring(t_start,m_stringIndex);
		try{
			if(!t_isFloat){
				try{
					return c_JSONToken.m_CreateToken(8,Integer.valueOf(Integer.parseInt(t_text)));
				}catch(NumberFormatException t_e){
					// too large for an int: read as a float below
				}
			}
			// Text with '.', 'e' or 'E' lands here, and so does an integer such as 3000000000 that
			// overflowed int; float precision makes it read back as 3.0E9.
			return c_JSONToken.m_CreateToken(7,Float.valueOf(Float.parseFloat(t_text)));
		}catch(NumberFormatException t_e){
			return c_JSONToken.m_CreateToken(-1,null);
		}
	}
	/**
	 * Reads up to the closing quote, resolving backslash escapes; an unterminated string is
	 * invalid.
	 */
	public final c_JSONToken p_ParseString(){
		StringBuilder t_out=new StringBuilder();
		while(m_stringIndex<m_jsonString.length()){
			char t_c=m_jsonString.charAt(m_stringIndex);
			m_stringIndex+=1;
			if(t_c=='"'){
				return c_JSONToken.m_CreateToken(6,t_out.toString());
			}
			if(t_c!='\\'){
				t_out.append(t_c);
				continue;
			}
			// A backslash as the last character leaves the loop, so the token is invalid.
			if(m_stringIndex>=m_jsonString.length()){
				break;
			}
			char t_e=m_jsonString.charAt(m_stringIndex);
			m_stringIndex+=1;
			switch(t_e){
			case 'b':
				t_out.append('\b');
				break;
			case 'f':
				t_out.append('\f');
				break;
			case 'n':
				t_out.append('\n');
				break;
			case 'r':
				t_out.append('\r');
				break;
			case 't':
				t_out.append('\t');
				break;
			case 'u':
				// Fewer than four characters after backslash-u is invalid; the four are read as
				// hex into one UTF-16 unit, so a character outside the basic plane needs two
				// escapes.
				if(m_stringIndex+4>m_jsonString.length()){
					return c_JSONToken.m_CreateToken(-1,null);
				}
				try{
					t_out.append((char)Integer.parseInt(m_jsonString.substring(m_stringIndex,m_stringIndex+4),16));
				}catch(NumberFormatException t_x){
					return c_JSONToken.m_CreateToken(-1,null);
				}
				m_stringIndex+=4;
				break;
			default:
				// Any other escaped character stands for itself; this covers the quote, backslash
				// and slash, and also passes an unknown escape such as backslash-q through as q.
				t_out.append(t_e);
			}
		}
		// Running out of text before the closing quote ends up here.
		return c_JSONToken.m_CreateToken(-1,null);
	}
}
