/*
 * Stores int-keyed values in a binary search tree ordered only by p_Compare, so each subclass
 * chooses the key order. p_Set2 walks down from m_root. An equal key has its value overwritten in
 * place. A new key is hung as a red leaf, and p_InsertFixup then recolours nodes and calls the two
 * rotations to restore balance. A rotation that lifts a node to the top replaces m_root.
 * p_FindNode uses the same walk for lookups, and p_Insert and p_Contains3 are thin wrappers over
 * p_Set2 and p_FindNode.
 */
package com.valritor.sweets;

/**
 * Red-black tree map from int keys to c_DisplayMode values, ordered by p_Compare. Node colours: -1 red,
 * 1 black.
 */
abstract class c_Map2{
	/**
	 * Null while the map is empty; every lookup and insert starts its walk here.
	 */
	c_Node3 m_root;
	c_Map2(){
		m_root=null;
	}
	public final c_Map2 m_Map_new(){
		return this;
	}
	public abstract int p_Compare(int t_lhs,int t_rhs);
	/**
	 * Goes right on a positive comparison and left on a negative one. If the walk runs past a
	 * leaf, the loop exits with t_node null, so a missing key yields null.
	 */
	public final c_Node3 p_FindNode(int t_key){
		c_Node3 t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					return t_node;
				}
			}
		}
		return t_node;
	}
	/**
	 * Lifts t_node's right child into t_node's place. t_node becomes that child's left child and
	 * takes the child's old left subtree as its right subtree, so the key order is unchanged.
	 * Needs a non-null right child.
	 */
	public final int p_RotateLeft(c_Node3 t_node){
		c_Node3 t_child=t_node.m_right;
		t_node.m_right=t_child.m_left;
		if(t_child.m_left!=null){
			t_child.m_left.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent!=null){
			if(t_node==t_node.m_parent.m_left){
				t_node.m_parent.m_left=t_child;
			}else{
				t_node.m_parent.m_right=t_child;
			}
		}else{
			// t_node had no parent, so the lifted child is now the root.
			m_root=t_child;
		}
		t_child.m_left=t_node;
		t_node.m_parent=t_child;
		return 0;
	}
	/**
	 * Mirror of p_RotateLeft: lifts the left child, and needs one to exist.
	 */
	public final int p_RotateRight(c_Node3 t_node){
		c_Node3 t_child=t_node.m_left;
		t_node.m_left=t_child.m_right;
		if(t_child.m_right!=null){
			t_child.m_right.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent!=null){
			if(t_node==t_node.m_parent.m_right){
				t_node.m_parent.m_right=t_child;
			}else{
				t_node.m_parent.m_left=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_right=t_node;
		t_node.m_parent=t_child;
		return 0;
	}
	public final int p_InsertFixup(c_Node3 t_node){
		// Repeats while the current node and its parent are both red. When the parent is the root
		// it has no parent, and the grandparent check ends the loop.
		while(t_node.m_parent!=null && t_node.m_parent.m_color==-1 && t_node.m_parent.m_parent!=null){
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node3 t_uncle=t_node.m_parent.m_parent.m_right;
				// Red uncle: parent and uncle turn black and the grandparent red, then the check
				// repeats two levels up at the grandparent.
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					// Node on the inner side: rotating the parent turns this into the outer case.
					// Recolouring and rotating the grandparent then leaves a black subtree top,
					// which ends the loop.
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateRight(t_node.m_parent.m_parent);
				}
			}else{
				// Mirror of the branch above, for a parent that is a right child.
				c_Node3 t_uncle=t_node.m_parent.m_parent.m_left;
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_left){
						t_node=t_node.m_parent;
						p_RotateRight(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateLeft(t_node.m_parent.m_parent);
				}
			}
		}
		// The red-uncle recolouring can turn the root red, so it is forced black here.
		m_root.m_color=1;
		return 0;
	}
	/**
	 * Stores t_value under t_key: true when the key is new, false when an existing value was
	 * replaced.
	 */
	public final boolean p_Set2(int t_key,c_DisplayMode t_value){
		c_Node3 t_node=m_root;
		c_Node3 t_parent=null;
		// Keeps the last comparison so the new node goes on the side of t_parent that the walk was
		// heading to.
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					t_node.m_value=t_value;
					return false;
				}
			}
		}
		// The new node starts red, so the black count on each path is unchanged and only a red-red
		// pair may need fixing.
		t_node=new c_Node3().m_Node_new(t_key,t_value,-1,t_parent);
		if(t_parent!=null){
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			p_InsertFixup(t_node);
		}else{
			// Empty tree: the new node becomes a black root and needs no fixup.
			m_root=t_node;
			m_root.m_color=1;
		}
		return true;
	}
	/**
	 * Same as p_Set2, including the returned flag.
	 */
	public final boolean p_Insert(int t_key,c_DisplayMode t_value){
		return p_Set2(t_key,t_value);
	}
	public final boolean p_Contains3(int t_key){
		return p_FindNode(t_key)!=null;
	}
}
