package com.valritor.sweets;

class ListEnumerator extends IEnumerator {

	INode2dList lst;
	int expectedModCount;
	int index;
	int lastIndex;
	
	public ListEnumerator init(INode2dList lst) {
		super.init();
		this.lst = lst;
		// Any add or remove on the list after this point makes the next hasNext or nextObject fail
		// the assertion.
		this.expectedModCount = lst.modCount;
		return this;
	}
	
	public ListEnumerator initDefault() {
		super.init();
		return this;
	}
	
	public void checkConcurrency() {
		if (lst.modCount != expectedModCount) {
			bb_assert.AssertError("ListEnumerator.CheckConcurrency: Concurrent list modification");
		}
	}
	
	@Override
	public boolean hasNext() {
		checkConcurrency();
		return index < lst.size();
	}
	
	@Override
	public Node2d nextObject() {
		checkConcurrency();
		lastIndex = index;
		index += 1;
		return lst.getAt(lastIndex);
	}
	
	public ListEnumerator() {
		lst = null;
		expectedModCount = 0;
		index = 0;
		lastIndex = 0;
	}
	
}
