/*
 * Recursive-descent JSON reader: m_ReadJSON pulls tokens from a c_JSONTokeniser, m_GetJSONDataItem
 * dispatches on each token's type, and m_GetJSONObject and m_GetJSONArray loop until their closing
 * token, recursing for nested values. The first parse error, a c_JSONNonData, is passed unchanged
 * up through every level. The static flags and tab counter steer how items write themselves back
 * out, and m_EscapeJSON and m_Tabs serve that writing.
 */
package com.valritor.sweets;

/**
 * Reads JSON text into c_JSONDataItem values, and the settings used when writing them out.
 */
class c_JSONData{
	static boolean m_humanReadable;
	/**
	 * Current nesting depth shared by every p_ToJSONString call; each object or array raises it on
	 * entry and lowers it on exit.
	 */
	static int m_tabCount;
	static boolean m_escapeUnicode;
	static boolean m_escapeForwardSlash;
	/**
	 * The value the whole text holds. Text that is not one valid JSON value gives an item with
	 * m_dataType -1.
	 */
	public static c_JSONDataItem m_ReadJSON(String t_jsonString){
		c_JSONTokeniser t_tokeniser=new c_JSONTokeniser().m_JSONTokeniser_new(t_jsonString);
		c_JSONDataItem t_data=m_GetJSONDataItem(t_tokeniser,t_tokeniser.p_NextToken());
		// Once a value has parsed, anything but end-of-text after it is an error, so "1 2" fails;
		// empty or whitespace-only text first yields end-of-text, which the dispatcher rejects.
		if(t_data.m_dataType!=-1 && t_tokeniser.p_NextToken().m_tokenType!=12){
			return new c_JSONNonData().m_JSONNonData_new("JSON: unexpected text after the value at "+String.valueOf(t_tokeniser.m_stringIndex));
		}
		return t_data;
	}
	/**
	 * The value that starts with t_token.
	 */
	public static c_JSONDataItem m_GetJSONDataItem(c_JSONTokeniser t_tokeniser,c_JSONToken t_token){
		// Token types -1, 0, 2, 4, 5 and 12 cannot start a value and fall through to the error
		// below.
		switch(t_token.m_tokenType){
		case 1:
			return m_GetJSONObject(t_tokeniser);
		case 3:
			return m_GetJSONArray(t_tokeniser);
		case 6:
			return new c_JSONString().m_JSONString_new((String)t_token.m_value);
		case 7:
			return new c_JSONFloat().m_JSONFloat_new(((Float)t_token.m_value).floatValue());
		case 8:
			return new c_JSONInteger().m_JSONInteger_new(((Integer)t_token.m_value).intValue());
		case 9:
			return new c_JSONBool().m_JSONBool_new(true);
		case 10:
			return new c_JSONBool().m_JSONBool_new(false);
		case 11:
			return new c_JSONNull().m_JSONNull_new();
		}
		return new c_JSONNonData().m_JSONNonData_new("JSON: unexpected token at "+String.valueOf(t_tokeniser.m_stringIndex));
	}
	public static c_JSONDataItem m_GetJSONObject(c_JSONTokeniser t_tokeniser){
		c_JSONObject t_jsonObject=new c_JSONObject().m_JSONObject_new();
		c_JSONToken t_token=t_tokeniser.p_NextToken();
		// A '}' right after '{' gives the empty object; a trailing comma, as in {"a":1,}, fails
		// because the loop then demands a string key.
		if(t_token.m_tokenType==2){
			return t_jsonObject;
		}
		while(true){
			if(t_token.m_tokenType!=6){
				return new c_JSONNonData().m_JSONNonData_new("JSON: object key expected at "+String.valueOf(t_tokeniser.m_stringIndex));
			}
			// The key text is taken out before the next p_NextToken, since the tokeniser refills
			// one shared token.
			String t_name=(String)t_token.m_value;
			if(t_tokeniser.p_NextToken().m_tokenType!=5){
				return new c_JSONNonData().m_JSONNonData_new("JSON: ':' expected at "+String.valueOf(t_tokeniser.m_stringIndex));
			}
			c_JSONDataItem t_item=m_GetJSONDataItem(t_tokeniser,t_tokeniser.p_NextToken());
			if(t_item.m_dataType==-1){
				return t_item;
			}
			// A repeated key keeps its last value, because p_AddItem replaces what is stored.
			t_jsonObject.p_AddItem(t_name,t_item);
			t_token=t_tokeniser.p_NextToken();
			if(t_token.m_tokenType==2){
				return t_jsonObject;
			}
			if(t_token.m_tokenType!=0){
				return new c_JSONNonData().m_JSONNonData_new("JSON: ',' or '}' expected at "+String.valueOf(t_tokeniser.m_stringIndex));
			}
			t_token=t_tokeniser.p_NextToken();
		}
	}
	public static c_JSONDataItem m_GetJSONArray(c_JSONTokeniser t_tokeniser){
		c_JSONArray t_jsonArray=new c_JSONArray().m_JSONArray_new();
		c_JSONToken t_token=t_tokeniser.p_NextToken();
		// A ']' right after '[' gives the empty array; in [1,] the ']' after the comma reaches
		// m_GetJSONDataItem and is rejected.
		if(t_token.m_tokenType==4){
			return t_jsonArray;
		}
		while(true){
			c_JSONDataItem t_item=m_GetJSONDataItem(t_tokeniser,t_token);
			if(t_item.m_dataType==-1){
				return t_item;
			}
			t_jsonArray.p_AddItem2(t_item);
			t_token=t_tokeniser.p_NextToken();
			if(t_token.m_tokenType==4){
				return t_jsonArray;
			}
			if(t_token.m_tokenType!=0){
				return new c_JSONNonData().m_JSONNonData_new("JSON: ',' or ']' expected at "+String.valueOf(t_tokeniser.m_stringIndex));
			}
			t_token=t_tokeniser.p_NextToken();
		}
	}
	/**
	 * Backslash escapes for a string's contents; characters past 127 become \\uXXXX when
	 * m_escapeUnicode is set, and '/' becomes \\/ when m_escapeForwardSlash is set.
	 */
	public static String m_EscapeJSON(String t_input){
		StringBuilder t_out=new StringBuilder();
		for(int t_i=0;t_i<t_input.length();t_i=t_i+1){
			char t_c=t_input.charAt(t_i);
			switch(t_c){
			case '"':
				t_out.append("\\\"");
				break;
			case '\\':
				t_out.append("\\\\");
				break;
			case '\b':
				t_out.append("\\b");
				break;
			case '\f':
				t_out.append("\\f");
				break;
			case '\n':
				t_out.append("\\n");
				break;
			case '\r':
				t_out.append("\\r");
				break;
			case '\t':
				t_out.append("\\t");
				break;
			case '/':
				// Escaping '/' is optional in JSON, so the flag changes only the text, not the
				// value a reader gets back.
				if(m_escapeForwardSlash){
					t_out.append("\\/");
				}else{
					t_out.append(t_c);
				}
				break;
			default:
				// Control characters with no short escape, such as char 1, always get the
				// four-hex-digit escape; the flag governs only characters above 127, and 127
				// itself is copied.
				if(t_c<32 || (t_c>127 && m_escapeUnicode)){
					t_out.append(String.format("\\u%04x",(int)t_c));
				}else{
					t_out.append(t_c);
				}
			}
		}
		return t_out.toString();
	}
	/**
	 * Gives t_count tab characters, and an empty string for zero or a negative count.
	 */
	public static String m_Tabs(int t_count){
		StringBuilder t_out=new StringBuilder();
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			t_out.append("\t");
		}
		return t_out.toString();
	}
}
