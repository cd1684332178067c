package com.valritor.sweets;

/**
 * Tree map node holding a c_Node2dState under a string key, with a parent link.
 */
class c_Node9{
	String m_key;
	c_Node9 m_right;
	c_Node9 m_left;
	c_Node2dState m_value;
	int m_color;
	c_Node9 m_parent;
	c_Node9(){
		m_key="";
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
	/**
	 * Child links stay null, and the caller hangs the node under t_parent.
	 */
	public final c_Node9 m_Node_new(String t_key,c_Node2dState t_value,int t_color,c_Node9 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
}
