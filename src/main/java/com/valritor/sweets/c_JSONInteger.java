/*
 * JSON integer node (type 4); p_ToFloat converts to float, which rounds past 2^24, so 16777217
 * becomes 16777216.
 */
package com.valritor.sweets;

class c_JSONInteger extends c_JSONDataItem{
	int m_value;
	c_JSONInteger(){
		m_value=0;
	}
	public final c_JSONInteger m_JSONInteger_new(int t_value){
		super.m_JSONDataItem_new();
		this.m_dataType=4;
		this.m_value=t_value;
		return this;
	}
	@Override
	public final int p_ToInt(){
		return m_value;
	}
	@Override
	public final float p_ToFloat(){
		return (float)m_value;
	}
	@Override
	public final String p_ToJSONString(){
		return String.valueOf(m_value);
	}
}
