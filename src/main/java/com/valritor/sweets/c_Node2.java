package com.valritor.sweets;

/**
 * Node of the circular JSON item list; a new node links itself in between pred and succ.
 */
class c_Node2{
	c_Node2 m__succ;
	c_Node2 m__pred;
	c_JSONDataItem m__data;
	c_Node2(){
		m__succ=null;
		m__pred=null;
		m__data=null;
	}
	/**
	 * t_succ and t_pred must be non-null and adjacent, so that linking in between keeps the ring
	 * closed.
	 */
	public final c_Node2 m_Node_new(c_Node2 t_succ,c_Node2 t_pred,c_JSONDataItem t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		this.m__succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	/**
	 * Leaves both links null.
	 */
	public final c_Node2 m_Node_new2(){
		return this;
	}
}
