/*
 * A horizontal slider whose value from 0 to 1 maps linearly to the knob x between m_knobMinPos and
 * m_knobMaxPos. A new touch on the padded knob starts a drag, while a new touch elsewhere on the
 * track within that range jumps the value there. While held, the drag moves the knob by the
 * finger's offset from where the drag began. The first call that consumes no input ends the drag
 * and notifies the callback once.
 */
package com.valritor.sweets;

	class c_Slider extends c_Node2d implements c_IUserInputReceiver
	{
		c_ISliderCallback m_callback = null;
		float m_touchPadding = 0;
		
		c_Node2d m_knob = null;
		
		float m_knobMinPos = 0.0f;
		float m_knobMaxPos = 0.0f;
		float m__value = 0; //0.0 (min) to 1.0 max
		public final float p_value()
		{
			return m__value;
		}
		public final void p_value2(float value)
		{
			// Values are clamped before placing the knob. With min 10, max 210 and value 0.25, the
			// knob x is 60.
			m__value = bb_math.g_Clamp2(value, 0, 1);
			m_knob.p_setPosition(m_knobMinPos + (m_knobMaxPos - m_knobMinPos) * m__value, p_height() * 0.5f);
		}
		
		//drag state
		boolean m_isDragging = false;
		float m_touchX = 0.0f;
		float m_touchY = 0.0f;
		float m_knobX = 0.0f;
		float m_knobY = 0.0f;
		
		public final c_Slider m_Slider_new(float w, float h, c_Node2d track, c_Node2d knob, int centerKnob, c_ISliderCallback callback, float touchPadding)
		{
			super.m_Node2d_new();
			this.m_callback = callback;
			m_touchPadding = touchPadding;
			p_setSize(w, h, true, true);
			
			m_knob = knob;
			track.p_setPosition(w * 0.5f, h * 0.5f );
			p_addChild(track);
			p_addChild(knob);
			
			float halfKnobWidth = 0;
			// With flag 0, the range is inset by half a knob width so the whole knob stays on the
			// track; otherwise the knob centre can reach the track ends.
			if(centerKnob == 0)
			{
				halfKnobWidth = knob.p_width() * 0.5f;
			}
			m_knobMinPos = track.p_left() + halfKnobWidth;
			m_knobMaxPos = track.p_right() - halfKnobWidth;
			p_value2(0);
			return this;
		}
		public final c_Slider m_Slider_new2()
		{
			super.m_Node2d_new();
			return this;
		}
		//--------------------------------------------------------------------------------------------------------------		
		@Override public final boolean p_receiveInput()
		{
			if(bb_input.g_TouchHit(0) != 0)
			{				
				// The knob is tested before the track jump, so pressing the knob starts a drag
				// without moving it.
				if(m_knob.p_containsPoint2(bb_input.g_TouchX(0), bb_input.g_TouchY(0), m_touchPadding, m_touchPadding))
				{
					m_isDragging = true;
					m_touchX = bb_input.g_TouchX(0);
					m_touchY = bb_input.g_TouchY(0);
					m_knobX = m_knob.p_x();
					m_knobY = m_knob.p_y();
					return true;
				}
				c_Point local = p_toLocal(bb_input.g_TouchX(0), bb_input.g_TouchY(0));
				if(local.m_x >= m_knobMinPos && local.m_x <= m_knobMaxPos)
				{
					if(local.m_y >= 0 && local.m_y <= p_height())
					{
						// With min 10 and max 210, a tap at local x 110 sets the value to 0.5.
						p_value2((local.m_x - m_knobMinPos)/(m_knobMaxPos - m_knobMinPos));
						return true;
					}
				}
			}
			else if(bb_input.g_TouchDown(0) != 0)
			{				
				if(m_isDragging)
				{								
					// The knob follows the finger's movement from the drag start rather than
					// snapping its centre to the finger.
					float xOut = bb_math.g_Clamp2(m_knobX + bb_input.g_TouchX(0)-m_touchX, m_knobMinPos, m_knobMaxPos);
					p_value2((xOut - m_knobMinPos)/(m_knobMaxPos - m_knobMinPos));
					return true;
				}
			}
			// Reaching here means this call consumed no input, such as after the touch is lifted,
			// so an active drag ends and the callback fires once.
			if(m_isDragging)
			{
				m_isDragging = false;
				m_callback.p_onSliderValueFinalized(this);
			}
			return false;
		}
		//--------------------------------------------------------------------------------------------------------------		
}
