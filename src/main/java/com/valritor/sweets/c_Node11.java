package com.valritor.sweets;

/**
 * Tree map node holding a c_Product under a string key, with a parent link.
 */
class c_Node11{
	String m_key;
	c_Node11 m_right;
	c_Node11 m_left;
	c_Product m_value;
	int m_color;
	c_Node11 m_parent;
	c_Node11(){
		m_key="";
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
	public final c_Node11 m_Node_new(String key,c_Product value,int color,c_Node11 parent){
		this.m_key=key;
		this.m_value=value;
		this.m_color=color;
		this.m_parent=parent;
		return this;
	}
	public final c_Node11 m_Node_new2(){
		return this;
	}
}
