package com.valritor.sweets;

/**
 * One of the end-of-puzzle stars: shown dimmed when not earned, or popping in after a delay when
 * earned.
 */
class c_AchievementStar extends c_Node2d implements c_IActionCallback{
	c_Sprite m_star=null;
	float m_starWidth=0.0f;
	float m_starHeight=0.0f;
	public final c_AchievementStar m_AchievementStar_new(float t_size){
		super.m_Node2d_new();
		p_setSize(t_size,t_size,true,true);
		m_star=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/star.png","",1,c_Image.m_DefaultFlags));
		// The longer side becomes t_size, keeping the star's proportions.
		m_star.p_resizeBy2(t_size/bb_math.g_Max2(m_star.p_width(),m_star.p_height()),true,true);
		m_star.p_setPosition(t_size*0.5f,t_size*0.5f);
		m_starWidth=m_star.p_width();
		m_starHeight=m_star.p_height();
		p_addChild(m_star);
		return this;
	}
	/**
	 * Earned (t_on) stars start dimmed and pop in after t_delay ms; others stay dimmed.
	 */
	public final void p_show2(boolean t_on,int t_delay){
		// Clears a pending timer and a running pop-in, so a repeat call starts over.
		p_removeAllActions();
		m_star.p_removeAllActions();
		// Restores the full size in case a pop-in was cut short.
		m_star.p_setSize(m_starWidth,m_starHeight,true,true);
		m_star.p_setAlpha(0.25f,true);
		if(t_on){
			if(t_delay>0){
				// When the timer ends it calls p_onActionComplete, which pops the star in.
				p_addAction((new c_TimerAction()).m_TimerAction_new(t_delay,0,this,false));
			}else{
				p_popIn();
			}
		}
	}
	public final void p_popIn(){
		m_star.p_setAlpha(1.0f,true);
		// Shrunk to a tenth, then scaled back tenfold over 300 ms.
		m_star.p_resizeBy2(0.1f,true,true);
		// Tween 23 is ease-out back, so the star overshoots full size slightly before settling.
		m_star.p_addAction((new c_ScaleAction()).m_ScaleAction_new(10.0f,300,null,23));
	}
	@Override
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		p_popIn();
	}
}
