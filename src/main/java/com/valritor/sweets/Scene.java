/*
 * Root node for one screen, sized to the device and drawn through a scrolling viewport. Input goes
 * to a priority-ordered stack of modal receivers, where only the last one, the highest priority,
 * gets input. The lifecycle hooks are empty defaults.
 */
package com.valritor.sweets;

class c_Scene extends c_Node2d implements c_IUserInputReceiver
{
	c_ArrayList2 inputReceivers;
	c_Viewport viewport;
	float m_minViewportX;
	float m_maxViewportX;
	float m_minViewportY;
	float m_maxViewportY;
	c_IntArrayList priorities;
	
	public c_Scene() 
	{
		this.inputReceivers = new c_ArrayList2().m_ArrayList_new();
		this.viewport = null;
		// Viewport bounds start at ±999999, which in practice means no limit.
		this.m_minViewportX = -999999.0000f;
		this.m_maxViewportX = 999999.0000f;
		this.m_minViewportY = -999999.0000f;
		this.m_maxViewportY = 999999.0000f;
		this.priorities = new c_IntArrayList().m_IntArrayList_new();
	}
	
	@Override
	public boolean p_receiveInput()
	{
		if (this.inputReceivers.p_Size() > 0)
		{
			// Input is reported as consumed whenever any receiver is registered, even if the last
			// entry is null, so nothing below a modal gets input.
			c_IUserInputReceiver lastInputReceiver = this.inputReceivers.p_GetLast();
			if (lastInputReceiver != null)
				lastInputReceiver.p_receiveInput();
			return true;
		}
		return false;
	}
	
	public final c_Scene m_Scene_new()
	{
		super.m_Node2d_new();
		this.p_setSize(bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight(), false, true);
		this.p_setAnchorPoint(0.000000f, 0.000000f);
		this.p_setPosition(0.000000f, 0.000000f);
		this.p_setScene(this);
		this.viewport = new c_Viewport().m_Viewport_new();
		this.p_addChild2(this.viewport, 999999);
		this.viewport.p_setPosition(0.000000f, 0.000000f);
		return this;
	}
	
	@Override
	public final void p_draw()
	{
		// Shifting by the negative viewport position draws the children scrolled; the second
		// translate undoes it so later drawing is unaffected.
		bb_graphics.g_Translate(-this.viewport.p_x(), -this.viewport.p_y());
		super.p_draw();
		bb_graphics.g_Translate(this.viewport.p_x(), this.viewport.p_y());
	}
	
	public final float p_safeBottomY()
	{
		// The bottom safe inset is measured from the viewport height.
		return this.viewport.p_height() - c_UIGraphics.m_SAFE_BOTTOM();
	}
	
	public final float p_safeTopY()
	{
		return c_UIGraphics.m_SAFE_TOP();
	}
	
	public final float p_safeHeight()
	{
		return this.p_safeBottomY() - this.p_safeTopY();
	}
	
	public final void p_addAsModalInputReceiver(c_IUserInputReceiver element, int priority)
	{
		// Adding an element that is already registered does nothing, and its priority is not
		// changed.
		if (!this.inputReceivers.p_Contains6(element))
		{
			int i = 0;
			// The insert point is after all equal priorities, so the newest of a tie ends up last
			// and gets input; e.g. [1,3] plus 3 gives [1,3,3] at index 2.
			while (i < this.priorities.p_Size() && priority >= this.priorities.p_GetInt(i))
				i++;
			this.priorities.p_InsertInt(i, priority);
			this.inputReceivers.p_Insert2(i, element);
		}
	}
	
	public final void p_removeAsModalInputReceiver(c_IUserInputReceiver element)
	{
		// Both lists are kept index-aligned, so the same index is removed from each.
		int i = this.inputReceivers.p_IndexOf(element);
		if (i >= 0)
		{
			this.inputReceivers.p_RemoveAt(i);
			this.priorities.p_RemoveAt(i);
		}
	}
	
	public void p_onCreate()
	{
	}
	
	public boolean p_onResume()
	{
		return true;
	}
	
	public boolean p_onPause()
	{
		return true;
	}
	
	public void p_onDestroy()
	{
	}
	
	public final void p_onLayoutChanged()
	{
	}
}
