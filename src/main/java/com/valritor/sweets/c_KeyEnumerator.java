package com.valritor.sweets;

/**
 * Walks a map's keys in order, from the node it is given.
 */
class c_KeyEnumerator{
	c_Node8 m__node;
	c_KeyEnumerator(){
		m__node=null;
	}
	public final c_KeyEnumerator m_KeyEnumerator_new(c_Node8 t_node){
		this.m__node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m__node!=null;
	}
	public final String p_NextObject(){
		c_Node8 t_t=m__node;
		// Callers must check p_HasNext first; the cursor moves on before the saved node's key is
		// returned.
		m__node=m__node.p_NextNode();
		return t_t.p_Key();
	}
}
