/*
 * Builds a badge: a star sprite carrying a number label, followed by a localized caption drawn
 * twice, with a rim-coloured copy set slightly lower than the main one. Everything is scaled to a
 * standard height. p_show pops the badge in with scale and rotate actions. When the star's scale
 * action finishes, p_onActionComplete restores the star's size and queues a 5000 timer, followed
 * by a scale action toward 0.01 on this node.
 */
package com.valritor.sweets;

class c_ExtraWordCounter extends c_Node2d implements c_IActionCallback
{
	float m_stdHeight;
	c_Sprite m_star;
	c_Label m_counter;
	public c_ExtraWordCounter()
	{
		m_stdHeight = 0.0F;
		m_star = null;
		m_counter = null;
	}
	public final c_ExtraWordCounter m_ExtraWordCounter_new(float t_stdHeight)
	{
		super.m_Node2d_new();
		this.m_stdHeight = t_stdHeight;
		c_Label t_rimLabel=new c_Label().m_Label_new(c_TextManager.m_extraWord[bb_director.g_uiLanguageId],bb_uigraphics.g_boldFont,1.0F,1,false,false,0.0F,0.0F,"");
		t_rimLabel.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
		c_Label t_label=new c_Label().m_Label_new(c_TextManager.m_extraWord[bb_director.g_uiLanguageId],bb_uigraphics.g_boldFont,1.0F,1,false,false,0.0F,0.0F,"");
		this.m_star=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/star.png","",1,c_Image.m_DefaultFlags));
		this.m_counter=new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0F,1,false,false,0.0F,0.0F,"");
		this.m_counter.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
		// The counter is scaled to fit half the star in both dimensions, using the smaller factor:
		// a 100x80 star with a 40x20 label gives min(40/20, 50/40) = 1.25.
		this.m_counter.p_resizeBy2(bb_math.g_Min2((this.m_star.p_height()*0.5F)/this.m_counter.p_height(),(this.m_star.p_width()*0.5F)/this.m_counter.p_width()),true,true);
		// Placed near the star's centre in the star's own unscaled coordinates, before the star
		// itself is resized.
		this.m_counter.p_setPosition(this.m_star.p_width()*0.52F,this.m_star.p_height()*0.53F);
		this.m_star.p_addChild(this.m_counter);
		this.m_star.p_resizeBy2((t_stdHeight)/this.m_star.p_height(),true,true);
		float t_labelHeight=t_stdHeight*0.75F;
		t_rimLabel.p_resizeBy2((t_labelHeight)/t_rimLabel.p_height(),true,true);
		t_label.p_resizeBy2((t_labelHeight)/t_label.p_height(),true,true);
		// The width is the caption plus 1.2 star widths, which is where the captions start.
		p_setSize(t_label.p_width()+this.m_star.p_width()*1.2F,t_stdHeight,true,true);
		this.m_star.p_setPosition(this.m_star.p_width()*0.5F,t_stdHeight*0.5F);
		p_addChild2(this.m_star,1);
		t_rimLabel.p_setAnchorPoint(0.0F,0.5F);
		t_rimLabel.p_setPosition(this.m_star.p_width()*1.2F,t_stdHeight*0.56F);
		p_addChild(t_rimLabel);
		t_label.p_setAnchorPoint(0.0F,0.5F);
		t_label.p_setPosition(this.m_star.p_width()*1.2F,t_stdHeight*0.53F);
		p_addChild(t_label);
		return this;
	}
	public final c_ExtraWordCounter m_ExtraWordCounter_new2()
	{
		super.m_Node2d_new();
		return this;
	}
	public final void p_setCount(int t_count)
	{
		this.m_counter.p_setText(String.valueOf(t_count),"");
	}
	public final void p_show(boolean t_state)
	{
		// A call with the current state does nothing, so running animations are not restarted.
		if (p_visible()==t_state)
		{
			return;
		}
		p_removeAllActions();
		this.m_star.p_removeAllActions();
		p_visible2(t_state);
		if (t_state)
		{
			// Showing starts from a tenth of the standard height, and the scale actions animate
			// from there.
			p_resizeBy2((this.m_stdHeight*0.1F)/p_height(),true,true);
			p_addAction(new c_ScaleAction().m_ScaleAction_new(10.0F,500,null,23));
			this.m_star.p_resizeBy2((this.m_stdHeight*0.1F)/this.m_star.p_height(),true,true);
			this.m_star.p_addAction(new c_ScaleAction().m_ScaleAction_new(12.0F,800,this,23));
			this.m_star.p_setAngle(90.0F);
			this.m_star.p_addAction(new c_RotateToAction().m_RotateToAction_new(0.0F,120.0F,null,23));
		} else
		{
			// Hiding snaps the badge back to the standard height and the star back to upright, so
			// the next show starts from a known state.
			p_resizeBy2((this.m_stdHeight)/p_height(),true,true);
			this.m_star.p_setAngle(0.0F);
		}
	}
	/**
	 * Among the actions this class creates, only the star's scale action names this object as its
	 * receiver.
	 */
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node)
	{
		this.m_star.p_resizeBy2((this.m_stdHeight)/this.m_star.p_height(),true,true);
		c_TimerAction t_timerAction=new c_TimerAction().m_TimerAction_new(5000,0,null,false);
		// The shrink is chained to run on this node after the timer.
		t_timerAction.p_setNextAction(new c_ScaleAction().m_ScaleAction_new((0.01F),200,null,0),this);
		p_addAction(t_timerAction);
	}
}
