package com.valritor.sweets;

/**
 * A parsed JSON value. m_dataType: -1 parse error, 1 object, 2 array, 3 float, 4 integer,
 * 5 string, 6 bool, 7 null. The To* conversions give 0, false or the JSON text where a kind has
 * no such value.
 */
abstract class c_JSONDataItem{
	int m_dataType;
	c_JSONDataItem(){
		// Stays 7, null, until a subclass's constructor method sets its own type.
		m_dataType=7;
	}
	public final c_JSONDataItem m_JSONDataItem_new(){
		return this;
	}
	public int p_ToInt(){
		return 0;
	}
	public float p_ToFloat(){
		return 0.0f;
	}
	public boolean p_ToBool(){
		return false;
	}
	/**
	 * Strings override this to give raw text; other kinds give their JSON form.
	 */
	public String p_ToString(){
		return p_ToJSONString();
	}
	public abstract String p_ToJSONString();
}
