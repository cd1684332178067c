package com.valritor.sweets;

/**
 * What the parser returns instead of a value when the text is not valid JSON; m_value holds the
 * reason.
 */
class c_JSONNonData extends c_JSONDataItem{
	String m_value;
	c_JSONNonData(){
		m_value="";
	}
	public final c_JSONNonData m_JSONNonData_new(String t_message){
		super.m_JSONDataItem_new();
		this.m_dataType=-1;
		this.m_value=t_message;
		return this;
	}
	@Override
	public final String p_ToJSONString(){
		// Writes as empty text; the reason stays in m_value.
		return "";
	}
}
