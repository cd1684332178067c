/*
 * Adds up frame time in p_doStep, and p_isDone fires once the total reaches the delay. Firing
 * notifies the callback receiver and queues any chained next action on its node. A repeated timer
 * then resets and keeps running, while a one-shot timer reports done.
 */
package com.valritor.sweets;

class c_TimerAction extends c_Action{
	int m__delay=0;
	c_IActionCallback m__callbackReceiver=null;
	/**
	 * Lets a receiver that handles several timers tell them apart through p_getId.
	 */
	int m__timerId=0;
	boolean m__isRepeated=false;
	int m__elapsedTime=0;
	public final void p_init2(int t_delay,int t_id,c_IActionCallback t_receiver,boolean t_isRepeated) {
		m__delay=t_delay;
		m__callbackReceiver=t_receiver;
		m__timerId=t_id;
		m__isRepeated=t_isRepeated;
	}
	public final c_TimerAction m_TimerAction_new(int t_delay,int t_id,c_IActionCallback t_receiver,boolean t_isRepeated) {
		super.m_Action_new();
		p_init2(t_delay,t_id,t_receiver,t_isRepeated);
		return this;
	}
	public final c_TimerAction m_TimerAction_new2() {
		super.m_Action_new();
		return this;
	}
	@Override
	public final void p_onActivated(c_Node2d t_node) {
		m__elapsedTime=0;
	}
	public final void p_reset() {
		m__elapsedTime=0;
	}
	/**
		IMPORTANT: if isRepeated is specified, then onComplete will be called
		when the action is repeated too.
		
	*/
	@Override
	public final boolean p_isDone(c_Node2d t_node,int t_dt) {
		// On a repeat the elapsed time goes back to 0, so overshoot is dropped. With delay 500 and
		// elapsed 530, the next firing comes after another full 500.
		if(m__elapsedTime>=m__delay){
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,t_node);
			}
			if(p_nextAction()!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			if(!m__isRepeated){
				return true;
			}else{
				p_reset();
			}
		}
		return false;
	}
	@Override
	public final void p_doStep(c_Node2d t_node,int t_dt) {
		m__elapsedTime+=t_dt;
	}
	public final int p_getId() {
		return m__timerId;
	}
}
