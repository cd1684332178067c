/*
 * A circular-list sentinel linking succ and pred to itself, which marks an empty list.
 */
package com.valritor.sweets;

class c_HeadNode2 extends c_Node7{
	public final c_HeadNode2 m_HeadNode_new(){
		super.m_Node_new2();
		succ=this;
		pred=this;
		return this;
	}
}
