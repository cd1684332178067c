package com.valritor.sweets;

class ParticleList {
	
	ParticleNode head;
	
	public ParticleNode addLast(Particle data) {
		return new ParticleNode().init(this.head, this.head.pred, data);
	}
	
	public ParticleList initWithItems(Particle[] data) {
		for (int i=0; i<bb_std_lang.length(data); i++) {
			addLast(data[i]);
		}
		return this;
	}
	
	public void remove(Particle value) {
		removeEach(value);
	}
	
	public boolean particlesEqual(Particle lhs, Particle rhs) {
		// Compares by identity, not equality.
		return lhs == rhs;
	}
	
	public int removeEach(Particle value) {
		ParticleNode t = this.head.succ;
		while (t != this.head) {
			// The successor is taken before removal, so unlinking the current node does not break
			// the walk.
			ParticleNode _t1 = t;
			t = t.succ;
			if (particlesEqual(_t1.data, value)) {
				_t1.remove();
			}
		}
		// Always returns 0, not the number of nodes removed.
		return 0;
	}
	
	public ParticleList() {
		head = new ParticleHeadNode().init();
	}
	
	// initializer
	public ParticleList init() {
		return this;
	}
	
}
