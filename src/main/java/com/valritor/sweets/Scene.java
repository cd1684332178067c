package com.valritor.sweets;

class Scene extends Node2d implements IUserInputReceiver
{
	ArrayList2 inputReceivers;
	Viewport viewport;
	float minViewportX;
	float maxViewportX;
	float minViewportY;
	float maxViewportY;
	IntArrayList priorities;
	
	public Scene() 
	{
		this.inputReceivers = new ArrayList2().init();
		this.viewport = null;
		this.minViewportX = -999999.0000f;
		this.maxViewportX = 999999.0000f;
		this.minViewportY = -999999.0000f;
		this.maxViewportY = 999999.0000f;
		this.priorities = new IntArrayList().init();
	}
	
	@Override
	public boolean receiveInput()
	{
		// Only the last receiver, the highest priority, gets input; any receiver present blocks
		// the scene even if it is null.
		if (this.inputReceivers.size() > 0)
		{
			IUserInputReceiver lastInputReceiver = this.inputReceivers.getLast();
			if (lastInputReceiver != null)
				lastInputReceiver.receiveInput();
			return true;
		}
		return false;
	}
	
	public final Scene init()
	{
		super.init();
		this.setSize(App.DeviceWidth(), App.DeviceHeight(), false, true);
		this.setAnchorPoint(0.000000f, 0.000000f);
		this.setPosition(0.000000f, 0.000000f);
		this.setScene(this);
		this.viewport = new Viewport().init();
		// Viewport is added with a very high order so it sorts after all other children.
		this.addChild2(this.viewport, 999999);
		this.viewport.setPosition(0.000000f, 0.000000f);
		return this;
	}
	
	@Override
	public final void draw()
	{
		// Shifts drawing by the viewport offset and restores it afterward so later drawing is
		// unaffected.
		Graphics.Translate(-this.viewport.x(), -this.viewport.y());
		super.draw();
		Graphics.Translate(this.viewport.x(), this.viewport.y());
	}
	
	public final float safeBottomY()
	{
		return this.viewport.height() - UIGraphics.SAFE_BOTTOM();
	}
	
	public final float safeTopY()
	{
		return UIGraphics.SAFE_TOP();
	}
	
	public final float safeHeight()
	{
		return this.safeBottomY() - this.safeTopY();
	}
	
	public final void addAsModalInputReceiver(IUserInputReceiver element, int priority)
	{
		if (!this.inputReceivers.contains6(element))
		{
			int i = 0;
			// Inserts after any equal priority, so among equals the most recently added gets
			// input; duplicates are ignored.
			while (i < this.priorities.size() && priority >= this.priorities.getInt(i))
				i++;
			this.priorities.insertInt(i, priority);
			this.inputReceivers.insert2(i, element);
		}
	}
	
	public final void removeAsModalInputReceiver(IUserInputReceiver element)
	{
		int i = this.inputReceivers.indexOf(element);
		if (i >= 0)
		{
			this.inputReceivers.removeAt(i);
			// Both lists share indices and must be changed together.
			this.priorities.removeAt(i);
		}
	}
	
	public void onCreate()
	{
	}
	
	public boolean onResume()
	{
		return true;
	}
	
	public final boolean onPause()
	{
		return true;
	}
	
	public final void onDestroy()
	{
	}
	
	public final void onLayoutChanged()
	{
	}
}
