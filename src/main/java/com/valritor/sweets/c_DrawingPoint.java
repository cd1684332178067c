/*
 * Stores one x, y float pair, both 0 until m_DrawingPoint_new sets them.
 */
package com.valritor.sweets;

class c_DrawingPoint{
	float m_x;
	float m_y;
	public c_DrawingPoint() {
		m_x = 0.0f;
		m_y = 0.0f;
	}
	public final c_DrawingPoint m_DrawingPoint_new(float t_x,float t_y) {
		this.m_x = t_x;
		this.m_y = t_y;
		return this;
	}
	public final c_DrawingPoint m_DrawingPoint_new2(){
		return this;
	}
}
