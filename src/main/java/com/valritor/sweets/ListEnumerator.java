/*
 * Walks a list by index, and raises an assertion error if the list's modification count changes
 * after the enumerator was set up with init.
 */
package com.valritor.sweets;

class ListEnumerator extends c_IEnumerator {

	c_IList4 lst;
	int expectedModCount;
	int index;
	int lastIndex;
	
	public ListEnumerator init(c_IList4 lst) {
		super.m_IEnumerator_new();
		this.lst = lst;
		// This snapshot is compared on every p_HasNext and p_NextObject call.
		this.expectedModCount = lst.m_modCount;
		return this;
	}
	
	public ListEnumerator initDefault() {
		super.m_IEnumerator_new();
		return this;
	}
	
	public void checkConcurrency() {
		if (lst.m_modCount != expectedModCount) {
			bb_assert.g_AssertError("ListEnumerator.CheckConcurrency: Concurrent list modification");
		}
	}
	
	@Override
	public boolean p_HasNext() {
		checkConcurrency();
		return index < lst.p_Size();
	}
	
	@Override
	public c_Node2d p_NextObject() {
		checkConcurrency();
		// lastIndex keeps the position of the element just returned.
		lastIndex = index;
		index += 1;
		return lst.p_Get2(lastIndex);
	}
	
	public ListEnumerator() {
		lst = null;
		expectedModCount = 0;
		index = 0;
		lastIndex = 0;
	}
	
}
