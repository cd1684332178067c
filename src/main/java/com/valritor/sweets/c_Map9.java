package com.valritor.sweets;

// A standard red-black tree map.
//
// derived classes must override the "compare" function.
//
abstract class c_Map9
{
	/**
	 * Must give a consistent ordering: 0 means the same key, and a positive result sends the
	 * search right.
	 */
	public abstract int p_Compare(String key1, String key2);
	
	c_Node11 root = null;//root node of the tree
	
		//find a node with the given key and return a pointer to it.
	//return null if no such node is found.
	public final c_Node11 findNode(String key)
	{
		c_Node11 pNode = root;
		// An empty tree skips the loop and returns null.
		while (pNode != null) {
			int c = p_Compare(key, pNode.key);
			if (c > 0)
				pNode = pNode.right;
			else if (c < 0)
				pNode = pNode.left;
			else
				break;
		}
		return pNode;
	}
	
	//get the value associated with the given key, or null if no
	//value has been set for the key.
	public final c_Product p_Get(String key)
	{
		c_Node11 pNode = findNode(key);
		// A stored null value also returns null, so callers cannot tell it apart from an absent
		// key.
		return (pNode != null) ? pNode.value : null;
	}

	public final int rotateLeft(c_Node11 node)
	{
		// requires node.right to be non-null; x takes node's place and node becomes x's left
		// child.
		c_Node11 x = node.right;
		node.right = x.left;
		if (x.left != null)
			x.left.parent = node;
		// x inherits node's parent link, or becomes the root when node was the root.
		x.parent = node.parent;
		if (node.parent != null) {
			if (node == node.parent.left)
				node.parent.left = x;
			else
				node.parent.right = x;
		} else
			root = x;
		x.left = node;
		node.parent = x;
		return 0;
	}
	
	public final int rotateRight(c_Node11 node)
	{
		// mirror of rotateLeft: requires node.left to be non-null.
		c_Node11 y = node.left;
		node.left = y.right;
		if (y.right != null)
			y.right.parent = node;
		y.parent = node.parent;
		if (node.parent != null) {
			if (node == node.parent.right)
				node.parent.right = y;
			else
				node.parent.left = y;
		} else
			root = y;
		y.right = node;
		node.parent = y;
		return 0;
	}
	
	//node colors: -1 is red, 1 is black
	public final int insertFixup(c_Node11 node)
	{
		// loop runs only while the parent is red; the parent can be a red root (p_Set10 leaves the
		// first root red), and then the grandparent null check is what ends the loop.
		while (node.parent != null && node.parent.color == -1 && node.parent.parent != null) {
			// The loop condition guarantees that grandParent is non-null here.
			c_Node11 grandParent = node.parent.parent;
			if (node.parent == grandParent.left) {
				c_Node11 uncle = grandParent.right;
				// red uncle: push the grandparent's black down to parent and uncle, make the
				// grandparent red, then continue fixing from the grandparent two levels up.
				if (uncle != null && uncle.color == -1) {
					node.parent.color = 1;
					uncle.color = 1;
					uncle.parent.color = -1;
					node = uncle.parent;
				} else {
					// node is an inner child, so rotate it to the outer side first; after this,
					// node is the former parent and the single rotation below fixes the subtree.
					if (node == node.parent.right) {
						node = node.parent;
						rotateLeft(node);
					}
					node.parent.color = 1;
					node.parent.parent.color = -1;
					// after this rotation the old parent is black at the top of the subtree, so
					// the loop ends on the next check.
					rotateRight(node.parent.parent);
				}
			} else {
				// Mirror of the branch above, for a parent that is the right child of the
				// grandparent.
				c_Node11 uncle = grandParent.left;
				if (uncle != null && uncle.color == -1) {
					node.parent.color = 1;
					uncle.color = 1;
					uncle.parent.color = -1;
					// Recolouring leaves the grandparent red, so fixing continues from it.
					node = uncle.parent;
				} else {
					// An inner child is first rotated outward before the final rotation at the
					// grandparent.
					if (node == node.parent.left) {
						node = node.parent;
						rotateRight(node);
					}
					node.parent.color = 1;
					node.parent.parent.color = -1;
					rotateLeft(node.parent.parent);
				}
			}
		}//end while
		
		// the root may have been turned red by the uncle-recolor case; it must always end black.
		root.color = 1;
		return 0;
	}

	//set the value for a given key.
	//if the key was not previously in the map, then a new
	//node will be added and the function returns true.
	//if the key already existed and the value was replaced with
	//the new one, then the function returns false.
	public final boolean p_Set10(String key, c_Product value)
	{
		// y follows one step behind pNode and ends as the parent of the new node, or null for an
		// empty tree.
		c_Node11 y = null;
		c_Node11 pNode = root;
		// the last comparison result tells which side of y the new node hangs on.
		int c = 0;
		while (pNode != null) {
			c = p_Compare(key, pNode.key);
			if (c > 0) {
				y = pNode;
				pNode = pNode.right;
			}
			else if (c < 0) {
				y = pNode;
				pNode = pNode.left;
			}
			else {
				//key already existed
				pNode.value = (value);
				return false;
			}
		}
		
		//the key did not previously exist in tree.
		c_Node11 newNode = new c_Node11().m_Node_new(key, value, -1, y);
		if (y != null) {
			if (c > 0)
				y.right = newNode;
			else
				y.left = newNode;
			// Runs after the node is linked, because the fixup reads parent and grandparent links.
			insertFixup(newNode);
		} else {
			// the first node becomes the root with no fixup, so it stays red until a later insert
			// runs insertFixup and recolors the root.
			root = newNode;
		}
		return true;
	}

	public final c_Map9 m_Map_new()
	{
		// Returns this unchanged, so construction calls can be chained.
		return this;
	}
}
