/*
 * A square tile with a background image and a letter label, which can be shown at once or popped
 * in after a delay. p_showLetter picks the path: it either starts a timer whose completion calls
 * p_animateIn, or shows or hides the label straight away, cancelling any pending pop-in.
 * m_isAnimating marks that a timer or scale action is pending; it is cleared when the scale action
 * completes.
 */
package com.valritor.sweets;

class c_LetterTile extends c_Node2d implements c_IActionCallback{
	c_Label m_letterLabel;
	boolean m_isAnimating;
	public c_LetterTile(){
		m_letterLabel=null;
		m_isAnimating=false;
	}
	public final void p_animateIn(){
		m_isAnimating=true;
		// The label is shrunk by 0.05 and the ScaleAction is given 20.0, its inverse, to grow it
		// back over 250.
		m_letterLabel.p_resizeBy2(0.05F,true,true);
		c_ScaleAction t_a=new c_ScaleAction().m_ScaleAction_new(20.0F,250,this,23);
		m_letterLabel.p_visible2(true);
		m_letterLabel.p_addAction(t_a);
	}
	public final int p_showLetter(boolean t_visible,boolean t_animate,int t_timeUntilShowNow){
		int t_delay=0;
		// Returns the delay used, or 0 when nothing is animated. A request to animate while the
		// label is already visible or animating takes the direct path instead.
		if(t_visible && t_animate && !m_letterLabel.p_visible() && !m_isAnimating){
			if(t_timeUntilShowNow>0){
				p_addAction(new c_TimerAction().m_TimerAction_new(t_timeUntilShowNow,0,this,false));
				m_isAnimating=true;
			}else{
				p_animateIn();
			}
			t_delay=t_timeUntilShowNow;
		}else{
			p_removeAllActions();
			if(m_isAnimating){
				// A pop-in cut short leaves the label part-scaled; it is set back to full size.
				m_letterLabel.p_removeAllActions();
				m_letterLabel.p_resizeBy2(p_height()*0.95F/m_letterLabel.p_height(),true,true);
			}
			m_letterLabel.p_visible2(t_visible);
			m_isAnimating=false;
			t_delay=0;
		}
		return t_delay;
	}
	public final c_LetterTile m_LetterTile_new(String t_letter,float t_size,boolean t_showLetter){
		super.m_Node2d_new();
		p_setSize(t_size,t_size,true,true);
		c_Sprite t_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/bg_square_place_sharp.png","",1,c_Image.m_DefaultFlags));
		t_bg.p_setSize(p_width(),p_height(),true,true);
		t_bg.p_setPosition(p_width()*0.5F,p_height()*0.5F);
		p_addChild(t_bg);
		// The label is made at scale 1 with no wrapping or truncation, then resized to 95% of the
		// tile height and placed just below centre.
		m_letterLabel=new c_Label().m_Label_new(t_letter,bb_uigraphics.g_boldFont,1.0F,1,false,false,0.0F,0.0F,"");
		m_letterLabel.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
		m_letterLabel.p_resizeBy2(p_height()*0.95F/m_letterLabel.p_height(),true,true);
		m_letterLabel.p_setPosition(p_width()*0.5F,p_height()*0.54F);
		p_addChild(m_letterLabel);
		// With animate false this takes the direct path, so the initial visibility is set without
		// a pop-in.
		p_showLetter(t_showLetter,false,0);
		return this;
	}
	public final c_LetterTile m_LetterTile_new2(){
		super.m_Node2d_new();
		return this;
	}
	@Override
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		c_TimerAction t_timerAction=bb_std_lang.as(c_TimerAction.class,t_action);
		if(t_timerAction!=null){
			p_animateIn();
		}else{
			c_ScaleAction t_scaleAction=bb_std_lang.as(c_ScaleAction.class,t_action);
			if(t_scaleAction!=null){
				m_isAnimating=false;
			}
		}
	}
}
