package com.valritor.sweets;

/**
 * One token of JSON text. m_tokenType: -1 none or invalid, 0 comma, 1 '{', 2 '}', 3 '[', 4 ']',
 * 5 colon, 6 string, 7 float, 8 integer, 9 true, 10 false, 11 null, 12 end of text. m_value holds
 * the String, Float or Integer of a string or number token.
 */
class c_JSONToken{
	/**
	 * Shared by every tokeniser; m_CreateToken refills it.
	 */
	static c_JSONToken m_reusableToken;
	int m_tokenType;
	Object m_value;
	c_JSONToken(){
		m_tokenType=-1;
		m_value=null;
	}
	public final c_JSONToken m_JSONToken_new(int t_tokenType,Object t_value){
		this.m_tokenType=t_tokenType;
		this.m_value=t_value;
		return this;
	}
	/**
	 * Refills the one shared token and returns it, so a token is only valid until the next one is
	 * made.
	 */
	public static c_JSONToken m_CreateToken(int t_tokenType,Object t_value){
		// The object parser copies the key string out before reading the colon, since the next
		// token overwrites this one.
		m_reusableToken.m_tokenType=t_tokenType;
		m_reusableToken.m_value=t_value;
		return m_reusableToken;
	}
}
