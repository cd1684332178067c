package com.valritor.sweets;

class Carousel extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback {

	// Carousel direction.
	boolean isVertical = false;

	// The ID passed into the callback object, allowing a receiver to support multiple Carousel objects.
	int id = 0;

	// The receiver callback object.
	c_ICarouselCallback callback = null;

	// Padding added around the scissor area.
	float[] scissorPadding = { 0, 0, 0, 0 };	// Order: left, right, bottom, top.

	// Scissor rect parameters.
	int scissorX = 0;
	int scissorY = 0;
	int scissorWidth = 0;
	int scissorHeight = 0;

	// The scroll layer controls the scrolling of its child tiles.
	c_Node2d scrollLayer = null;

	// The action used to create friction after swiping.
	c_AccelerateAction friction = null;

	// If the swipe speed exceeds this threshold, then momentum-scrolling occurs.
	float speedThreshold = 0;

	// An list used to store added tiles.
	c_ArrayList4 tiles = new c_ArrayList4().m_ArrayList_new();

	// An extension distance added beyond the scroll limits.
	float scrollLimitExtension = 0.0f;

	// Scroll limit positions.
	float forwardScrollLimit = 0.0f;
	float backScrollLimit = 0.0f;

	// The back/forward arrow controls.
	c_Node2d backArrow = null;
	c_Node2d forwardArrow = null;

	// True if this Carousel supports user input.
	boolean enabled = true;

	// User interaction variables:
	// True if the user "hit" in the Carousel bounds while it was visible, but has not released the hit yet.
	boolean hadTouch = false;

	// User's initial touch points.  Used for slow scrolling and fast scrolling.
	float downX = 0, downY = 0;
	int downMs = 0;

	// User's last and second-to-last swipe positions.  Used for fast scrolling.
	float lastDownX = 0, lastDownY = 0;
	float prevDownX = 0, prevDownY = 0;
	int lastDownMs = 0;
	int prevDownMs = 0;

	// True if a significant movement gesture has been detected.
	// If false, it is still acceptable to consider an action as a tap.
	boolean moveDetected = false;

	// Used during scrolling.
	float scrollLayerPos = 0.0f;

	// The scroll layer's slow-down time.
	float slowdownTime = 1.5f;

	// True if the scissor values should be used.
	boolean useScissor = false;


	// Updates the scissor rect values.
	public final void updateScissorValues() {
		// Sets the scissor rect values.
		c_Point pt = p_toScene(0, 0);
		// Scissor values are in scene coordinates. This is why every change to position, size or
		// anchor recomputes them.
		scissorX = (int) (pt.m_x - scissorPadding[0]);
		scissorY = (int) (pt.m_y - scissorPadding[2]);
		pt = p_toScene(p_width(), p_height());
		scissorWidth = (int) (pt.m_x + scissorPadding[1] - scissorX);
		scissorHeight = (int) (pt.m_y + scissorPadding[3] - scissorY);
	}


	// Override of Node2d method.
	@Override
	public final void p_setSize(float width, float height, boolean resizeChildren, boolean repositionChildren) {
		super.p_setSize(width, height, resizeChildren, repositionChildren);
		// Update the scissor rect.
		updateScissorValues();
	}


	// Constructor for a Carousel.
	public final Carousel m_Carousel_new(int id, c_ICarouselCallback callback, float width, float height, boolean isVertical) {
		super.m_Node2d_new();

		// Setup the object.
		this.isVertical = isVertical;
		this.id = id;
		this.callback = callback;
		p_setSize(width, height, true, true);

		// Create the scroll layer.
		scrollLayer = new c_Node2d().m_Node2d_new();
		scrollLayer.p_setSize(1.0f, 1.0f, true, true);
		scrollLayer.p_setAnchorPoint(0.0f, 0.0f);
		scrollLayer.p_setPosition(0.0f, 0.0f);
		p_addChild(scrollLayer);

		// Set the friction action.
		friction = new c_AccelerateAction().m_AccelerateAction_new(0.0f, 0.0f, this);

		// Calculates the speed threshold for quick swipes.
		speedThreshold = 0.05f * (float) Math.sqrt((float) (bb_app.g_DeviceHeight() * bb_app.g_DeviceHeight() + bb_app.g_DeviceWidth() * bb_app.g_DeviceWidth()));

		return this;
	}


	// Constructor for a Carousel.
	public final Carousel init2() {
		super.m_Node2d_new();
		return this;
	}


	// Override of Node2d method.
	@Override
	public final void p_setPosition(float x, float y) {
		super.p_setPosition(x, y);
		// Update the scissor rect.
		updateScissorValues();
	}


	// Updates the scroll limit values from the tile size.
	public final void updateScrollLimits(float tileSize) {
		// The forward limit is the layer's start offset, pushed out by the extension.
		forwardScrollLimit = scrollLimitExtension;
		if (isVertical)
			backScrollLimit = p_height() - tileSize * (float) tiles.p_Size() - scrollLimitExtension;
		else
			backScrollLimit = p_width() - tileSize * (float) tiles.p_Size() - scrollLimitExtension;
		// When the tiles are shorter than the view, the back limit is raised to the forward limit.
		// The layer then cannot scroll past its start.
		if (backScrollLimit > forwardScrollLimit)
			backScrollLimit = forwardScrollLimit;
	}


	// Adds a tile to the carousel.
	public final void addTile(c_Node2d tile) {
		tile.p_setAnchorPoint(0.0f, 0.0f);
		if (isVertical)
			tile.p_setPosition(0.0f, (float) tiles.p_Size() * tile.p_height());
		else
			tile.p_setPosition((float) tiles.p_Size() * tile.p_width(), 0.0f);
		tiles.p_Add3(tile);
		scrollLayer.p_addChild(tile);

		// Update the scroll limits.
		if (isVertical)
			updateScrollLimits(tile.p_height());
		else
			updateScrollLimits(tile.p_width());
	}


	// Set arrow objects invisible (disabled) if scrolling has moved to a scroll limit.
	public final void setArrowVisibility(float pos) {
		if (backArrow != null)
			backArrow.p_visible2(pos < forwardScrollLimit);
		if (forwardArrow != null)
			forwardArrow.p_visible2(pos > backScrollLimit);
	}


	// Sets and limits the scroll layer's position.
	public final void setScrollPosition(float pos) {
		float newPos = bb_math.g_Clamp2(pos, backScrollLimit, forwardScrollLimit);
		// Stops any running friction, so a direct position change is not overridden by momentum.
		scrollLayer.p_removeAllActions();
		if (isVertical)
			scrollLayer.p_setPosition(scrollLayer.p_x(), newPos);
		else
			scrollLayer.p_setPosition(newPos, scrollLayer.p_y());

		// Turn off arrows, as needed.
		setArrowVisibility(newPos);
	}


	// Returns the tile that was tapped via a callback object.
	public final void returnTileTap(c_Node2d tile, float xScreen, float yScreen) {
		if (callback != null)
			callback.p_onCarouselTileTap(id, tile, xScreen, yScreen);
	}


	// Returns true if input was consumed.
	@Override
	public final boolean p_receiveInput() {
		// If not visible/enabled, ignore this Carousel.
		if (!p_visible() || !enabled)
			return false;

		// Get the touch values.
		float xScreen = bb_input.g_TouchX(0);
		float yScreen = bb_input.g_TouchY(0);

		// Check for the user initially swiping.
		if (bb_input.g_TouchHit(0) != 0) {
			// Ignore if the user didn't hit inside the Carousel object bounds.
			if (!p_containsPoint(xScreen, yScreen))
				return false;
			// The user has hit within the Carousel bounds.
			hadTouch = true;
			downX = xScreen;					// User's initial swipe point.
			downY = yScreen;
			downMs = bb_app.g_Millisecs();			// Time of initial touch.
			lastDownX = downX;					// Last swipe point.
			lastDownY = downY;
			prevDownX = lastDownX;
			prevDownY = lastDownY;
			lastDownMs = downMs;				// Time of last swipe point.  Used for fast-scrolls.
			prevDownMs = lastDownMs;			// Time of second-to-last swipe point.
			moveDetected = false;
			// Remove any existing actions.  Probably from a previous swipe.
			scrollLayer.p_removeAllActions();
			if (this.isVertical)
				scrollLayerPos = scrollLayer.p_y();
			else
				scrollLayerPos = scrollLayer.p_x();
			return true;
		}

		// Check for swiping.
		if (hadTouch) {
			// Check for a "dragging" state.
			if (bb_input.g_TouchDown(0) != 0) {
				// Calculate the movement distance.
				float deltaX = xScreen - downX;
				float deltaY = yScreen - downY;
				// Detect if any move has occurred.  Used to determine if normal UI actions should occur.
				if (!moveDetected) {
					// Only motion along the scroll axis counts, so a perpendicular drag still ends
					// as a tap.
					if ((!isVertical && bb_math.g_Abs2(deltaX) > bb_director.g_scrollThreshold)
							|| (isVertical && bb_math.g_Abs2(deltaY) > bb_director.g_scrollThreshold))
						moveDetected = true;
				}
				// Move the scroll layer towards/from the side of its origin, limited to its range.
				if (moveDetected) {
					if (isVertical) {
						setScrollPosition(scrollLayerPos + deltaY);
						// Update the swipe-related values.
						prevDownY = lastDownY;
						prevDownMs = lastDownMs;
						lastDownY = yScreen;
						lastDownMs = bb_app.g_Millisecs();
					} else {
						setScrollPosition(scrollLayerPos + deltaX);
						// Update the swipe-related values.
						prevDownX = lastDownX;
						prevDownMs = lastDownMs;
						lastDownX = xScreen;
						lastDownMs = bb_app.g_Millisecs();
					}
				}
				// While dragging, input is consumed only after a move is detected, so a press
				// still in progress can reach other controls.
				return moveDetected;
			} else if (moveDetected) {
				// The touch was released after a move, so check to see if a quick scroll should occur.
				// Calculate the total swipe time and the time since the second-to-last swipe point.
				float downTime = (float) (bb_app.g_Millisecs() - downMs) / 1000.0f;
				// prevDownMs is only updated once a move is detected, so this interval is never
				// zero here unless two samples share one millisecond.
				float lastDownTime = (float) (bb_app.g_Millisecs() - prevDownMs) / 1000.0f;
				// Calculate the swipe speed.
				if (isVertical) {
					// Release speed is measured over only the last two drag samples, so a slow
					// drag ended with a flick still counts as quick.
					float speed = bb_math.g_Abs2(yScreen - prevDownY) / lastDownTime;
					if (speed > speedThreshold) {
						// A quick scroll has occurred.  Set the speed and deceleration, and start the friction action.
						scrollLayer.m_speed.m_x = 0.0f;
						// The launch speed is the average over the whole swipe, not the
						// sample-based speed used for the threshold.
						scrollLayer.m_speed.m_y = (yScreen - downY) / downTime;
						// Deceleration is opposite to the release speed and sized to reach zero
						// after slowdownTime seconds. For example, 600 px/s with 1.5 s gives -400
						// px/s².
						friction.p_init7(0.0f, -scrollLayer.m_speed.m_y / slowdownTime);
						// Set the speed limits.
						float minXSpeed = -2000000.0f;
						float maxXSpeed = 2000000.0f;
						// Speed may fall toward zero but not cross it, so friction stops the layer
						// instead of reversing it.
						float minYSpeed = (scrollLayer.m_speed.m_y <= 0) ? -2000000.0f : 0.0f;
						float maxYSpeed = (scrollLayer.m_speed.m_y > 0) ? 2000000.0f : 0.0f;
						friction.p_setSpeedBounds(minXSpeed, minYSpeed, maxXSpeed, maxYSpeed);
						// Set the position limits.
						float minXPos = -2000000.0f;
						float maxXPos = 2000000.0f;
						float minYPos = backScrollLimit;
						float maxYPos = forwardScrollLimit;
						friction.p_setPositionBounds(minXPos, minYPos, maxXPos, maxYPos);
						scrollLayer.p_addAction(friction);
					}
				} else {
					float speed = bb_math.g_Abs2(xScreen - prevDownX) / lastDownTime;
					if (speed > speedThreshold) {
						// A quick scroll has occurred.  Set the speed and deceleration, and start the friction action.
						scrollLayer.m_speed.m_x = (xScreen - downX) / downTime;
						scrollLayer.m_speed.m_y = 0.0f;
						friction.p_init7(-scrollLayer.m_speed.m_x / slowdownTime, 0.0f);
						// Set the speed limits.
						float minXSpeed = (scrollLayer.m_speed.m_x <= 0) ? -2000000.0f : 0.0f;
						float maxXSpeed = (scrollLayer.m_speed.m_x > 0) ? 2000000.0f : 0.0f;
						float minYSpeed = -2000000.0f;
						float maxYSpeed = 2000000.0f;
						friction.p_setSpeedBounds(minXSpeed, minYSpeed, maxXSpeed, maxYSpeed);
						// Set the position limits.
						float minXPos = backScrollLimit;
						float maxXPos = forwardScrollLimit;
						float minYPos = -2000000.0f;
						float maxYPos = 2000000.0f;
						friction.p_setPositionBounds(minXPos, minYPos, maxXPos, maxYPos);
						scrollLayer.p_addAction(friction);
					}
				}
			} else if (p_containsPoint(downX, downY)) {
				// No move has taken place, and the user has released.
				// Iterate between each tile.  Check for an inside-hit and return the position.
				for (int n = 0; n < tiles.p_Size(); ++n) {
					c_Node2d tile = tiles.p_Get2(n);
					if (tile.p_containsPoint(xScreen, yScreen)) {
						returnTileTap(tile, xScreen, yScreen);
						hadTouch = false;
						return true;
					}
				}
			}
			// Any release ends the gesture, including a quick swipe or a tap that missed all
			// tiles.
			hadTouch = false;
		}

		return false;
	}


	// Overrides Node2d method.
	@Override
	public final void p_setAnchorPoint(float x, float y) {
		super.p_setAnchorPoint(x, y);
		updateScissorValues();
	}


	// Overrides Node2d method.
	@Override
	public final void p_setX(float x) {
		super.p_setX(x);
		updateScissorValues();
	}


	// Overrides Node2d method.
	@Override
	public final void p_setY(float y) {
		super.p_setY(y);
		updateScissorValues();
	}


	// Override of IActionCallback method.
	@Override
	public final void p_onActionComplete(c_Action action, c_Node2d obj) {
		// Update the arrows from the scroll layer's current position.
		float pos;
		if (isVertical)
			pos = scrollLayer.p_y();
		else
			pos = scrollLayer.p_x();
		// Refreshes the arrows only when friction finishes, because momentum scrolling moves the
		// layer without setScrollPosition.
		setArrowVisibility(pos);
	}


	// Override of Node2d method.
	@Override
	public final void p_draw() {
		// Set the scissor rect, if needed.
		if (useScissor)
			bb_graphics.g_SetScissor((float) scissorX, (float) scissorY, (float) scissorWidth, (float) scissorHeight);

		// Draw the object and childen in the scissored "window".
		super.p_draw();

		// Reset the scissoring, if any.
		if (useScissor)
			bb_graphics.g_SetScissor(0, 0, bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight());
	}
}
