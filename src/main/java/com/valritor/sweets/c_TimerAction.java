package com.valritor.sweets;

class c_TimerAction extends c_Action{
	int m__delay=0;
	c_IActionCallback m__callbackReceiver=null;
	int m__timerId=0;
	boolean m__isRepeated=false;
	int m__elapsedTime=0;
	/**
	 * Delay is in the same time units as the dt passed to p_doStep.
	 */
	public final void p_init2(int p_delay,int p_id,c_IActionCallback p_receiver,boolean p_isRepeated) {
		m__delay=p_delay;
		m__callbackReceiver=p_receiver;
		m__timerId=p_id;
		m__isRepeated=p_isRepeated;
	}
	public final c_TimerAction m_TimerAction_new(int p_delay,int p_id,c_IActionCallback p_receiver,boolean p_isRepeated) {
		super.m_Action_new();
		p_init2(p_delay,p_id,p_receiver,p_isRepeated);
		return this;
	}
	public final c_TimerAction m_TimerAction_new2() {
		super.m_Action_new();
		return this;
	}
	/** @param p_n Node2d
	*/
	@Override
	public final void p_onActivated(c_Node2d p_n) {
		m__elapsedTime=0;
	}
	public final void p_reset() {
		m__elapsedTime=0;
	}
	/**
		IMPORTANT: if isRepeated is specified, then onComplete will be called
		when the action is repeated too.
		
	*/
	/** @param p_n Node2d
	@return boolean
	*/
	@Override
	public final boolean p_isDone(c_Node2d p_n,int p_dt) {
		// Fires the callback and chains the next action once the delay is reached. A repeated
		// timer restarts from zero and never reports done, so the callback runs every period until
		// the action is removed.
		if(m__elapsedTime>=m__delay){
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,p_n);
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
	/** @param p_src Node2d
	*/
	@Override
	public final void p_doStep(c_Node2d p_src,int p_dt) {
		m__elapsedTime+=p_dt;
	}
	public final int p_getId() {
		return m__timerId;
	}
}
