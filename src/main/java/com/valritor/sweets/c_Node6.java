package com.valritor.sweets;

/**
 * Tree map node holding a c_PuzzleData under a string key, with a parent link.
 */
class c_Node6{
	String m_key;
	c_Node6 m_right;
	c_Node6 m_left;
	c_PuzzleData m_value;
	int m_color;
	c_Node6 m_parent;
	c_Node6(){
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
	public final c_Node6 m_Node_new(String t_key,c_PuzzleData t_value,int t_color,c_Node6 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	/**
	 * Adds this subtree's node count to t_n.
	 */
	public final int p_Count2(int t_n){
		if(m_left!=null){
			t_n=m_left.p_Count2(t_n);
		}
		if(m_right!=null){
			t_n=m_right.p_Count2(t_n);
		}
		// The +1 counts this node. Recursion goes as deep as the tree is tall.
		return t_n+1;
	}
}
