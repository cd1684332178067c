/*
 * A full-size overlay holding a hidden hand sized to 8% of the safe height. The drag and tap
 * methods pass work to the hand and mark the layer active. p_hideHand stops the hand's actions,
 * hides it and clears the flag that p_isActive reports.
 */
package com.valritor.sweets;

class c_TutorialLayer extends c_Node2d{
	c_Hand m_hand=null;
	boolean m__isActive=false;
	public final c_TutorialLayer m_TutorialLayer_new(float t_width,float t_height) {
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_hand=(new c_Hand().m_Hand_new(c_UIGraphics.m_SAFE_HEIGHT()*0.08f,15.0f,this));
		p_addChild(m_hand);
		m_hand.p_visible2(false);
		return this;
	}
	public final c_TutorialLayer m_TutorialLayer_new2() {
		super.m_Node2d_new();
		return this;
	}
	public final void p_doDrag(c_ArrayList15 t_points,boolean t_doTap,boolean t_looping) {
		m_hand.p_doDrag(t_points,t_doTap,t_looping);
		m__isActive=true;
	}
	public final void p_doTapAt(float t_x,float t_y,boolean t_looping) {
		m_hand.p_doTapAt(t_x,t_y,t_looping);
		m__isActive=true;
	}
	public final void p_hideHand() {
		m_hand.p_removeAllActions();
		m_hand.p_visible2(false);
		m__isActive=false;
	}
	public final boolean p_isActive() {
		return m__isActive;
	}
}
