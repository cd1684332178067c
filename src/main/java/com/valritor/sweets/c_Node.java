/*
 * Tree node with a string key and a JSON data item value, plus a color field and a parent link.
 * The node methods count the subtree and walk the keys in order through the parent links.
 */
package com.valritor.sweets;

class c_Node{
	String m_key;
	c_Node m_right;
	c_Node m_left;
	c_JSONDataItem m_value;
	int m_color;
	c_Node m_parent;
	c_Node(){
		m_key="";
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
	public final c_Node m_Node_new(String key,c_JSONDataItem value,int color,c_Node parent){
		this.m_key=key;
		this.m_value=value;
		this.m_color=color;
		this.m_parent=parent;
		return this;
	}
	/**
	 * Adds the subtree size to n; a leaf called with 0 returns 1, and a root with two leaf
	 * children returns 3.
	 */
	public final int p_Count2(int n){
		if(m_left!=null){
			n=m_left.p_Count2(n);
		}
		if(m_right!=null){
			n=m_right.p_Count2(n);
		}
		return n+1;
	}
	/**
	 * Gives the in-order successor: the leftmost node of the right subtree, or else the first
	 * ancestor reached from a left child. It gives null after the last node.
	 */
	public final c_Node p_NextNode(){
		if(m_right!=null){
			c_Node node=m_right;
			while(node.m_left!=null){
				node=node.m_left;
			}
			return node;
		}
		c_Node node=this;
		c_Node parent=m_parent;
		while(parent!=null && node==parent.m_right){
			node=parent;
			parent=parent.m_parent;
		}
		return parent;
	}
	public final String p_Key(){
		return m_key;
	}
	public final c_JSONDataItem p_Value(){
		return m_value;
	}
	public final c_Node m_Node_new2(){
		return this;
	}
}
