/*
 * JSON null node; it sets type 7, the same as the base default.
 */
package com.valritor.sweets;

class c_JSONNull extends c_JSONDataItem{
	public final c_JSONNull m_JSONNull_new(){
		super.m_JSONDataItem_new();
		this.m_dataType=7;
		return this;
	}
	@Override
	public final String p_ToJSONString(){
		return "null";
	}
}
