package com.valritor.sweets;

/**
 * Tree map node holding a c_DisplayMode under an int key, with a parent link.
 */
class c_Node3{
	int m_key;
	c_Node3 m_right;
	c_Node3 m_left;
	c_DisplayMode m_value;
	int m_color;
	c_Node3 m_parent;
	c_Node3(){
		m_key=0;
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
	/**
	 * Child links stay null, and the caller hangs the node under t_parent.
	 */
	public final c_Node3 m_Node_new(int t_key,c_DisplayMode t_value,int t_color,c_Node3 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
}
