/*
 * JSON float node (type 3); p_ToJSONString uses String.valueOf, so 2 prints as 2.0 and large
 * values use E notation, such as 1.0E10.
 */
package com.valritor.sweets;

class c_JSONFloat extends c_JSONDataItem{
	float m_value;
	c_JSONFloat(){
		m_value=0.0f;
	}
	public final c_JSONFloat m_JSONFloat_new(float t_value){
		super.m_JSONDataItem_new();
		this.m_dataType=3;
		this.m_value=t_value;
		return this;
	}
	/**
	 * Drops the fraction, so 2.9 gives 2.
	 */
	@Override
	public final int p_ToInt(){
		return (int)m_value;
	}
	@Override
	public final float p_ToFloat(){
		return m_value;
	}
	@Override
	public final String p_ToJSONString(){
		return String.valueOf(m_value);
	}
}
