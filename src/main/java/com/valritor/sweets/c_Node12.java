package com.valritor.sweets;

/**
 * Tree map node holding a boolean under a string key, with a parent link.
 */
class c_Node12{
	String m_key;
	c_Node12 m_right;
	c_Node12 m_left;
	boolean m_value;
	int m_color;
	c_Node12 m_parent;
	c_Node12(){
		m_key="";
		m_right=null;
		m_left=null;
		m_value=false;
		// Colour is 0 until m_Node_new assigns one.
		m_color=0;
		m_parent=null;
	}
	/**
	 * Only key, value, colour and parent are set. The caller must hook this node into the parent's
	 * child slot.
	 */
	public final c_Node12 m_Node_new(String t_key,boolean t_value,int t_color,c_Node12 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
}
