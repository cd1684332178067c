package com.valritor.sweets;

/**
 * Tree map node holding a c_Node2d under a string key, with a parent link.
 */
class c_Node8{
	String m_key;
	c_Node8 m_right;
	c_Node8 m_left;
	c_Node2d m_value;
	int m_color;
	c_Node8 m_parent;
	c_Node8(){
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
	public final c_Node8 m_Node_new(String t_key,c_Node2d t_value,int t_color,c_Node8 t_parent){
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
		return t_n+1;
	}
	/**
	 * In-order successor, or null after the last node.
	 */
	public final c_Node8 p_NextNode(){
		if(m_right!=null){
			c_Node8 t_node=m_right;
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		// Climbs while coming up from a right child. The first ancestor reached from its left side
		// is the successor.
		c_Node8 t_node=this;
		c_Node8 t_parent=m_parent;
		while(t_parent!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		// Null means the climb passed the root, so this was the last node.
		return t_parent;
	}
	public final String p_Key(){
		return m_key;
	}
}
