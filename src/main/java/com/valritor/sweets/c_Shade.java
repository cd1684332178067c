/*
 * A black-square sprite used as a dimming overlay. With fading, it starts fully transparent,
 * showing fades alpha to 0.85 over 0.25, and hiding fades to 0 and turns invisible only when that
 * fade's completion callback arrives. Without fading, showing and hiding just toggle visibility.
 */
package com.valritor.sweets;

	class c_Shade extends c_Sprite implements c_IActionCallback
	{		
		boolean m_withFade = false;
	
		public final c_Shade m_Shade_new(boolean withFade)
		{
			super.m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_black_16.png", "", 1, c_Image.m_DefaultFlags));
			this.m_withFade = withFade;
			if (withFade)
				p_setAlpha(0.0f, true);
			
			return this;
		}
		//----------------------------------------------------------------------------------------------------------
		public final c_Shade m_Shade_new2()
		{
			super.m_Sprite_new3();
			return this;
		}
		//----------------------------------------------------------------------------------------------------------
		public final void p_show(boolean doShow)
		{
			// Pending fades are cleared first, so an unfinished fade-out cannot later complete and
			// hide a shade that was just shown again.
			p_removeAllActions();
			if(doShow)
			{
				p_visible2(true);
				if(m_withFade)
				{
					p_addAction(new c_FadeAction().m_FadeAction_new(0.85f, 0.25f, null));
				}
			}
			else
			{
				if(m_withFade)
				{
					// The shade passes itself as callback, so p_onActionComplete hides it once it
					// is fully transparent.
					p_addAction(new c_FadeAction().m_FadeAction_new(0.0f, 0.25f, this));
				}
				else
				{
					p_visible2(false);
				}
			}
		}
		//----------------------------------------------------------------------------------------------------------
		@Override public final void p_onActionComplete(c_Action action, c_Node2d node)
		{
			p_visible2(false);
		}
		//----------------------------------------------------------------------------------------------------------
}
