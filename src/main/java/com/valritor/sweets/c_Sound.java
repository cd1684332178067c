/*
 * Wraps a gxtkSample handed in by the caller; the second constructor leaves it null.
 */
package com.valritor.sweets;

	class c_Sound
	{
		gxtkSample m_sample = null;
		public final c_Sound m_Sound_new(gxtkSample sample)
		{
			this.m_sample = sample;
			return this;
		}
		public final c_Sound m_Sound_new2()
		{
			return this;
		}
		//--------------------------------------------------------------------------------------------------------------
}
