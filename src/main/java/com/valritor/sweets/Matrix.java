/*
 * Holds a 2D affine transform as two basis columns i = (ix, iy) and j = (jx, jy) plus a
 * translation (tx, ty), and starts as identity. translate, rotate and scale all go through
 * transform, which puts the given matrix on the right of the current one, so each later call acts
 * in the already transformed local space. transformX and transformY then map a point through the
 * result.
 */
package com.valritor.sweets;

class Matrix
{
	float ix = 1.0f, iy = 0.0f;
	float jx = 0.0f, jy = 1.0f;
	float tx = 0.0f, ty = 0.0f;
	
	public final int setMatrix(float _ix, float _iy, float _jx, float _jy, float _tx, float _ty)
	{
		ix = _ix;
		iy = _iy;
		jx = _jx;
		jy = _jy;
		tx = _tx;
		ty = _ty;
		return 0;
	}

	public final int setMatrixFromArray(float[] values)
	{
		setMatrix(values[0], values[1], values[2], values[3], values[4], values[5]);
		return 0;
	}

	public final int setIdentity()
	{
		setMatrix(1.0f, 0.0f,
				0.0f, 1.0f,
				0.0f, 0.0f);
		return 0;
	}

	public final Matrix initMatrix()
	{
		setIdentity();
		return this;
	}

	public final Matrix initMatrixFromArray(float[] values)
	{
		setMatrix(values[0], values[1], values[2],
				values[3], values[4], values[5]);
		return this;
	}

	public final Matrix initMatrixValues(float _ix, float _iy, float _jx, float _jy, float _tx, float _ty)
	{
		setMatrix(_ix, _iy, _jx, _jy, _tx, _ty);
		return this;
	}

	public final int transform(float _ix, float _iy, float _jx, float _jy, float _tx, float _ty)
	{
		float temp_ix = ix; float temp_jx = jx;
		float temp_iy = iy; float temp_jy = jy;
		float temp_tx = tx; float temp_ty = ty;
		// New i and j are the current matrix applied to the given columns, and new t is the
		// current matrix applied to the given t plus the old t; e.g. translate(10, 0) then
		// scale(2, 2) from identity gives ix = 2 and tx = 10, so transformX(1, 0) is 12.
		setMatrix((_ix * temp_ix) + (_iy * temp_jx), (_ix * temp_iy) + (_iy * temp_jy),
				(_jx * temp_ix) + (_jy * temp_jx), (_jx * temp_iy) + (_jy * temp_jy),
				(temp_ix * _tx) + (temp_jx * _ty) + temp_tx, (_tx * temp_iy) + (_ty * temp_jy) + temp_ty);
		return 0;
	}

	public final int translate(float _tx, float _ty)
	{
		transform(1.0f, 0.0f, 0.0f, 1.0f, _tx, _ty);
		return 0;
	}
	
	public final int rotate(float degrees)
	{
		transform((float)Math.cos(degrees*bb_std_lang.D2R), (float)-Math.sin(degrees*bb_std_lang.D2R),
			(float)Math.sin(degrees*bb_std_lang.D2R), (float)Math.cos(degrees*bb_std_lang.D2R),
			0.0f, 0.0f);
		return 0;
	}

	public final int scale(float _ix, float _jy)
	{
		transform(_ix, 0.0f, 0.0f, _jy, 0.0f, 0.0f);
		return 0;
	}

	public final int transformX(float px, float py)
	{
		// The int cast truncates toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
		return (int)(ix*px+jx*py+tx);
	}

	public final int transformY(float px, float py)
	{
		return (int)(iy*px+jy*py+ty);
	}
}//end class Matrix
