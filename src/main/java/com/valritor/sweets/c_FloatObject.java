/*
 * A mutable box for a float, built from an int or a float, which reads back as a float or as text
 * through String.valueOf.
 */
package com.valritor.sweets;

class c_FloatObject
{
	float m_value;
	public c_FloatObject()
	{
		m_value = 0.0F;
	}
	public final c_FloatObject m_FloatObject_new(int t_value)
	{
		this.m_value = (float)t_value;
		return this;
	}
	public final c_FloatObject m_FloatObject_new2(float t_value)
	{
		this.m_value = t_value;
		return this;
	}
	public final String p_ToString()
	{
		return String.valueOf(m_value);
	}
	public final float p_ToFloat()
	{
		return this.m_value;
	}
	public final c_FloatObject m_FloatObject_new3()
	{
		return this;
	}
}
