package com.valritor.sweets;

/**
 * Overlay that shows a hand for tap and drag hints. p_isActive reports whether a hint is running.
 */
class c_TutorialLayer extends c_Node2d{
	c_Hand m_hand=null;
	boolean m__isActive=false;
	public final c_TutorialLayer m_TutorialLayer_new(float p_width,float p_height) {
		super.m_Node2d_new();
		p_setSize(p_width,p_height,true,true);
		m_hand=(new c_Hand().m_Hand_new(c_UIGraphics.m_SAFE_HEIGHT()*0.08f,15.0f,this));
		p_addChild(m_hand);
		m_hand.p_visible2(false);
		return this;
	}
	public final c_TutorialLayer m_TutorialLayer_new2() {
		super.m_Node2d_new();
		return this;
	}
	public final void p_doDrag(c_ArrayList15 p_points,boolean p_looping,boolean p_reverse) {
		m_hand.p_doDrag(p_points,p_looping,p_reverse);
		m__isActive=true;
	}
	public final void p_doTapAt(float p_x,float p_y,boolean p_looping) {
		m_hand.p_doTapAt(p_x,p_y,p_looping);
		m__isActive=true;
	}
	public final void p_hideHand() {
		// Stopping the actions ends any looping hint before the hand is hidden.
		m_hand.p_removeAllActions();
		m_hand.p_visible2(false);
		m__isActive=false;
	}
	public final boolean p_isActive() {
		return m__isActive;
	}
}
