package com.valritor.sweets;

/**
 * A JSON string; m_value holds the text itself, escapes are applied only when written out.
 */
class c_JSONString extends c_JSONDataItem{
	String m_value;
	c_JSONString(){
		m_value="";
	}
	public final c_JSONString m_JSONString_new(String t_value){
		super.m_JSONDataItem_new();
		this.m_dataType=5;
		this.m_value=t_value;
		return this;
	}
	@Override
	public final String p_ToString(){
		// Raw text without quotes or escapes; p_ToJSONString adds both.
		return m_value;
	}
	@Override
	public final String p_ToJSONString(){
		return "\""+c_JSONData.m_EscapeJSON(m_value)+"\"";
	}
}
