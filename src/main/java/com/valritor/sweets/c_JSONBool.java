/*
 * JSON true/false node (type 6); p_ToBool returns the stored flag, and the text form is the bare
 * word.
 */
package com.valritor.sweets;

class c_JSONBool extends c_JSONDataItem{
	boolean m_value;
	c_JSONBool(){
		m_value=false;
	}
	public final c_JSONBool m_JSONBool_new(boolean t_value){
		super.m_JSONDataItem_new();
		this.m_dataType=6;
		this.m_value=t_value;
		return this;
	}
	@Override
	public final boolean p_ToBool(){
		return m_value;
	}
	@Override
	public final String p_ToJSONString(){
		if(m_value){
			return "true";
		}
		return "false";
	}
}
