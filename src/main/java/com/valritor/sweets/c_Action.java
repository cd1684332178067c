package com.valritor.sweets;

/**
 * Something a node does over time. The node activates it when added, then each update asks
 * p_isDone (a finished action is dropped) or runs p_doStep. An action may name the action and
 * node to start when it finishes; the action kinds start it themselves in p_isDone.
 */
abstract class c_Action{
	c_Action m__nextAction=null;
	c_Node2d m__nextNode=null;
	boolean m_isDead=false;
	public final c_Action m_Action_new(){
		return this;
	}
	public abstract void p_onActivated(c_Node2d t_target);
	public abstract boolean p_isDone(c_Node2d t_target,int t_dt);
	public abstract void p_doStep(c_Node2d t_target,int t_dt);
	public final c_Action p_nextAction(){
		return m__nextAction;
	}
	public final c_Node2d p_nextNode(){
		return m__nextNode;
	}
	/**
	 * t_node receives t_action and may differ from the node running this action.
	 */
	public final void p_setNextAction(c_Action t_action,c_Node2d t_node){
		m__nextAction=t_action;
		m__nextNode=t_node;
	}
}
