package com.valritor.sweets;

/**
 * Node of the circular particle list; a new node links itself in between pred and succ.
 */
class c_Node7{
	c_Node7 succ;
	c_Node7 pred;
	c_Particle data;
	c_Node7(){
		succ=null;
		pred=null;
		data=null;
	}
	/**
	 * Both neighbours must be non-null, because this links itself in at once. In a one-element
	 * ring, succ and pred are the same node.
	 */
	public final c_Node7 m_Node_new(c_Node7 t_succ,c_Node7 t_pred,c_Particle t_data){
		this.succ=t_succ;
		this.pred=t_pred;
		this.succ.pred=this;
		this.pred.succ=this;
		this.data=t_data;
		return this;
	}
	/**
	 * Leaves every link null.
	 */
	public final c_Node7 m_Node_new2(){
		return this;
	}
	/**
	 * Unlinks the node from its neighbours. Its own links are kept, so an enumerator standing on it
	 * can still move on.
	 */
	public final int remove(){
		this.succ.pred=this.pred;
		this.pred.succ=this.succ;
		return 0;
	}
}
