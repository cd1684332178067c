/*
 * Circular doubly linked list of JSON data items around a sentinel head node. Items are appended
 * just before the head, and count walks the successors until it is back at the head.
 */
package com.valritor.sweets;

class c_List {

	c_Node2 head;
	
	public c_Node2 addLast(c_JSONDataItem data) {
		// Passes the head as the successor and the current last node as the predecessor.
		return new c_Node2().m_Node_new(this.head, this.head.m__pred, data);
	}
	
	public c_List initWithItems(c_JSONDataItem[] data) {
		for (int i=0; i<bb_std_lang.length(data); i++) {
			addLast(data[i]);
		}
		return this;
	}
	
	public c_Enumerator p_ObjectEnumerator() {
		return new c_Enumerator().m_Enumerator_new(this);
	}
	
	public int count() {
		int n = 0;
		c_Node2 t = this.head.m__succ;
		while (t != this.head) {
			t = t.m__succ;
			n += 1;
		}
		return n;
	}
	
	public c_List() {
		head = new c_HeadNode().m_HeadNode_new();
	}
	
	// initializer
	public c_List m_List_new() {
		return this;
	}
	
}
