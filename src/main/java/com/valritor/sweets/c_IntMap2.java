/*
 * Int-keyed c_Map3 whose p_Compare returns -1, 0 or 1, so MIN_VALUE against 1 still sorts first
 * without overflow.
 */
package com.valritor.sweets;

class c_IntMap2 extends c_Map3{
	public c_IntMap2(){
	}
	public final c_IntMap2 m_IntMap_new(){
		super.m_Map_new();
		return this;
	}
	/**
	 * Keys are ordered numerically.
	 */
	public final int p_Compare(int t_lhs,int t_rhs){
		if(t_lhs<t_rhs){
			return -1;
		}
		if(t_lhs>t_rhs){
			return 1;
		}
		return 0;
	}
}
