package com.valritor.sweets;

class List {

	JsonDataNode head;
	
	public JsonDataNode addLast(JSONDataItem data) {
		// The new node links itself between the head's predecessor and the head, so it becomes the
		// last item.
		return new JsonDataNode().init(this.head, this.head.pred, data);
	}
	
	public List initWithItems(JSONDataItem[] data) {
		for (int i=0; i<bb_std_lang.length(data); i++) {
			addLast(data[i]);
		}
		return this;
	}
	
	public Enumerator objectEnumerator() {
		return new Enumerator().init(this);
	}
	
	public int count() {
		int n = 0;
		// The list is circular with a sentinel head, so walking stops when it returns to the head;
		// an empty list counts 0.
		JsonDataNode t = this.head.succ;
		while (t != this.head) {
			t = t.succ;
			n += 1;
		}
		return n;
	}
	
	public List() {
		head = new HeadNode().init();
	}
	
	// initializer
	public List init() {
		return this;
	}
	
}
