/*
 * Holds a width and height pair, both 0 until m_DisplayMode_new sets them.
 */
package com.valritor.sweets;

class c_DisplayMode{
	int m__width;
	int m__height;
	public c_DisplayMode() {
		m__width = 0;
		m__height = 0;
	}
	public final c_DisplayMode m_DisplayMode_new(int t_width,int t_height) {
		this.m__width = t_width;
		this.m__height = t_height;
		return this;
	}
	public final c_DisplayMode m_DisplayMode_new2(){
		return this;
	}
}
