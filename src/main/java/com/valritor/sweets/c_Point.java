/*
 * A mutable 2D coordinate pair; m_Point_new2 sets both axes and returns the same instance so calls
 * can be chained.
 */
package com.valritor.sweets;

class c_Point{
	float m_x = .0f;
	float m_y = .0f;
	public final c_Point m_Point_new2(float t_x,float t_y){
		this.m_x=t_x;
		this.m_y=t_y;
		return this;
	}
	public final c_Point m_Point_new(){
		return this;
	}
}
