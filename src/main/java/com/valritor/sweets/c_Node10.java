/*
 * Tree node holding a string key, a puppet value, a color field and child and parent links.
 */
package com.valritor.sweets;

class c_Node10{
	String m_key;
	c_Node10 m_right;
	c_Node10 m_left;
	c_Puppet m_value;
	int m_color;
	c_Node10 m_parent;
	c_Node10(){
		m_key="";
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
	public final c_Node10 m_Node_new(String key,c_Puppet value,int color,c_Node10 parent){
		this.m_key=key;
		this.m_value=value;
		this.m_color=color;
		this.m_parent=parent;
		return this;
	}
	public final c_Node10 m_Node_new2(){
		return this;
	}
}
