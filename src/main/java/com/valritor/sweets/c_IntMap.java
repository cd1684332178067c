/*
 * Int-keyed c_Map2 supplying the three-way p_Compare; using < and > rather than subtraction keeps
 * extreme keys from overflowing.
 */
package com.valritor.sweets;

class c_IntMap extends c_Map2{
	public c_IntMap(){
	}
	public final c_IntMap m_IntMap_new(){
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
