/*
 * Circular doubly linked list of particles around a sentinel head node. Particles are appended
 * before the head, and removal matches by reference, not by content.
 */
package com.valritor.sweets;

class c_List2 {
	
	c_Node7 head;
	
	public c_Node7 p_AddLast2(c_Particle data) {
		return new c_Node7().m_Node_new(this.head, this.head.pred, data);
	}
	
	public c_List2 initWithItems(c_Particle[] data) {
		for (int i=0; i<bb_std_lang.length(data); i++) {
			p_AddLast2(data[i]);
		}
		return this;
	}
	
	public void p_Remove5(c_Particle value) {
		removeEach(value);
	}
	
	public boolean particlesEqual(c_Particle lhs, c_Particle rhs) {
		return lhs == rhs;
	}
	
	/**
	 * The successor is read before the node is unlinked, so the walk continues. Every node holding
	 * the same reference is removed, and the method always returns 0.
	 */
	public int removeEach(c_Particle value) {
		c_Node7 t = this.head.succ;
		while (t != this.head) {
			c_Node7 t_node = t;
			t = t.succ;
			if (particlesEqual(t_node.data, value)) {
				t_node.remove();
			}
		}
		return 0;
	}
	
	public c_List2() {
		head = new c_HeadNode2().m_HeadNode_new();
	}
	
	// initializer
	public c_List2 m_List_new() {
		return this;
	}
	
}
