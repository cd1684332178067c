package com.valritor.sweets;

/**
 * A copy of a node's position, size, anchor, angle, alpha and visibility, to put it back later.
 */
class c_Node2dState{
	float m_x=0.0f;
	float m_y=0.0f;
	float m_width=0.0f;
	float m_height=0.0f;
	float m_anchorX=0.0f;
	float m_anchorY=0.0f;
	float m_angle=0.0f;
	float m_alpha=0.0f;
	boolean m_visible=false;
	/**
	 * Copies the node's current values only; children and any running actions are not captured.
	 */
	public final c_Node2dState m_Node2dState_new(c_Node2d t_node){
		m_x=t_node.p_x();
		m_y=t_node.p_y();
		m_width=t_node.p_width();
		m_height=t_node.p_height();
		m_anchorX=t_node.p_anchorX();
		m_anchorY=t_node.p_anchorY();
		m_angle=t_node.p_angle();
		m_alpha=t_node.p_alpha();
		m_visible=t_node.p_visible();
		return this;
	}
	/**
	 * Children are left as they are: each has its own saved state.
	 */
	public final void p_applyToNode(c_Node2d t_node){
		// The false flags keep children from being resized or moved, since each child restores its
		// own state.
		t_node.p_setSize(m_width,m_height,false,false);
		t_node.p_setAnchorPoint(m_anchorX,m_anchorY);
		t_node.p_setPosition(m_x,m_y);
		t_node.p_setAngle(m_angle);
		t_node.p_setAlpha(m_alpha,false);
		t_node.p_visible2(m_visible);
	}
}
