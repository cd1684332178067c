/*
 * Tree node holding a string key, a product value, a color field and child and parent links.
 */
package com.valritor.sweets;

class c_Node11{
	String key;
	c_Node11 right;
	c_Node11 left;
	c_Product value;
	int color;
	c_Node11 parent;
	c_Node11(){
		key="";
		right=null;
		left=null;
		value=null;
		color=0;
		parent=null;
	}
	public final c_Node11 m_Node_new(String key,c_Product value,int color,c_Node11 parent){
		this.key=key;
		this.value=value;
		this.color=color;
		this.parent=parent;
		return this;
	}
	public final c_Node11 m_Node_new2(){
		return this;
	}
}
