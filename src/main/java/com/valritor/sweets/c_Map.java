/*
 * Keys are ordered by the subclass's p_Compare, and every lookup descends from m_root. p_Set adds
 * a red leaf and lets p_InsertFixup recolour and rotate; p_RemoveNode unlinks a node with at most
 * one child and calls p_DeleteFixup when that node was black. Every structural change goes through
 * the two rotations, which keep the parent links and m_root consistent.
 */
package com.valritor.sweets;

/**
 * Red-black tree map from String keys to c_JSONDataItem values, ordered by p_Compare. Node colours: -1 red,
 * 1 black.
 */
abstract class c_Map{
	c_Node m_root;
	c_Map(){
		m_root=null;
	}
	public final c_Map m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	/**
	 * Goes right when the key compares greater and left when it compares less. When the key is
	 * absent it falls off a leaf and returns null.
	 */
	public final c_Node p_FindNode(String t_key){
		c_Node t_node=m_root;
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
	 * Requires a right child. That child takes the node's place under its parent, or as the root.
	 * The child's left subtree becomes the node's right subtree, and the node becomes the child's
	 * left child, so the in-order key order is unchanged.
	 */
	public final int p_RotateLeft(c_Node t_node){
		c_Node t_child=t_node.m_right;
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
			m_root=t_child;
		}
		t_child.m_left=t_node;
		t_node.m_parent=t_child;
		return 0;
	}
	/**
	 * Mirror of p_RotateLeft; requires a left child.
	 */
	public final int p_RotateRight(c_Node t_node){
		c_Node t_child=t_node.m_left;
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
	/**
	 * Climbs while the parent is red. With a red uncle, the parent and uncle turn black, the
	 * grandparent turns red, and the check repeats two levels up. Otherwise an inner child is
	 * first rotated to the outside; the grandparent then swaps colours and is rotated the other
	 * way, which ends the loop. The root is forced black at the end.
	 */
	public final int p_InsertFixup(c_Node t_node){
		while(t_node.m_parent!=null && t_node.m_parent.m_color==-1 && t_node.m_parent.m_parent!=null){
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node t_uncle=t_node.m_parent.m_parent.m_right;
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateRight(t_node.m_parent.m_parent);
				}
			}else{
				c_Node t_uncle=t_node.m_parent.m_parent.m_left;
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
		m_root.m_color=1;
		return 0;
	}
	/**
	 * Stores t_value under t_key: true when the key is new, false when an existing value was
	 * replaced.
	 */
	public final boolean p_Set(String t_key,c_JSONDataItem t_value){
		c_Node t_node=m_root;
		c_Node t_parent=null;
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
		// New nodes start red and hang on the side of the last comparison. The first node becomes
		// the black root without any fixup.
		t_node=new c_Node().m_Node_new(t_key,t_value,-1,t_parent);
		if(t_parent!=null){
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			p_InsertFixup(t_node);
		}else{
			m_root=t_node;
			m_root.m_color=1;
		}
		return true;
	}
	/**
	 * The value under t_key, or null when there is none.
	 */
	public final c_JSONDataItem p_Get(String t_key){
		c_Node t_node=p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}
	public final boolean p_Contains(String t_key){
		return p_FindNode(t_key)!=null;
	}
	public final int p_Count(){
		if(m_root!=null){
			return m_root.p_Count2(0);
		}
		return 0;
	}
	/**
	 * The node with the smallest key, or null when the map is empty.
	 */
	public final c_Node p_FirstNode(){
		if(m_root==null){
			return null;
		}
		c_Node t_node=m_root;
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	/**
	 * t_node may be null when the unlinked node had no child, so its parent is passed separately.
	 * The loop pushes the missing black upward. A red sibling is rotated so that the sibling
	 * becomes black. A sibling with two black children turns red, and the problem moves to the
	 * parent. Otherwise rotations move a red nephew across, and the loop ends by setting t_node to
	 * the root.
	 */
	public final int p_DeleteFixup(c_Node t_node,c_Node t_parent){
		while(t_node!=m_root && (t_node==null || t_node.m_color==1)){
			if(t_node==t_parent.m_left){
				c_Node t_sib=t_parent.m_right;
				if(t_sib.m_color==-1){
					t_sib.m_color=1;
					t_parent.m_color=-1;
					p_RotateLeft(t_parent);
					t_sib=t_parent.m_right;
				}
				if((t_sib.m_left==null || t_sib.m_left.m_color==1) && (t_sib.m_right==null || t_sib.m_right.m_color==1)){
					t_sib.m_color=-1;
					t_node=t_parent;
					t_parent=t_parent.m_parent;
				}else{
					if(t_sib.m_right==null || t_sib.m_right.m_color==1){
						t_sib.m_left.m_color=1;
						t_sib.m_color=-1;
						p_RotateRight(t_sib);
						t_sib=t_parent.m_right;
					}
					t_sib.m_color=t_parent.m_color;
					t_parent.m_color=1;
					t_sib.m_right.m_color=1;
					p_RotateLeft(t_parent);
					t_node=m_root;
				}
			}else{
				c_Node t_sib=t_parent.m_left;
				if(t_sib.m_color==-1){
					t_sib.m_color=1;
					t_parent.m_color=-1;
					p_RotateRight(t_parent);
					t_sib=t_parent.m_left;
				}
				if((t_sib.m_right==null || t_sib.m_right.m_color==1) && (t_sib.m_left==null || t_sib.m_left.m_color==1)){
					t_sib.m_color=-1;
					t_node=t_parent;
					t_parent=t_parent.m_parent;
				}else{
					if(t_sib.m_left==null || t_sib.m_left.m_color==1){
						t_sib.m_right.m_color=1;
						t_sib.m_color=-1;
						p_RotateLeft(t_sib);
						t_sib=t_parent.m_left;
					}
					t_sib.m_color=t_parent.m_color;
					t_parent.m_color=1;
					t_sib.m_left.m_color=1;
					p_RotateRight(t_parent);
					t_node=m_root;
				}
			}
		}
		if(t_node!=null){
			t_node.m_color=1;
		}
		return 0;
	}
	/**
	 * Unlinks t_node; a node with two children first takes its in-order successor's key and
	 * value, and the successor is unlinked instead.
	 */
	public final int p_RemoveNode(c_Node t_node){
		// The successor is the leftmost node of the right subtree, so it has no left child and at
		// most one child overall.
		c_Node t_splice=t_node;
		if(t_node.m_left!=null && t_node.m_right!=null){
			t_splice=t_node.m_right;
			while(t_splice.m_left!=null){
				t_splice=t_splice.m_left;
			}
		}
		c_Node t_child=t_splice.m_left;
		if(t_child==null){
			t_child=t_splice.m_right;
		}
		c_Node t_parent=t_splice.m_parent;
		if(t_child!=null){
			t_child.m_parent=t_parent;
		}
		if(t_parent==null){
			m_root=t_child;
		}else{
			if(t_splice==t_parent.m_left){
				t_parent.m_left=t_child;
			}else{
				t_parent.m_right=t_child;
			}
		}
		// The node object passed in stays in the tree holding the successor's entry, while the
		// successor's node object leaves the tree.
		if(t_splice!=t_node){
			t_node.m_key=t_splice.m_key;
			t_node.m_value=t_splice.m_value;
		}
		// Only unlinking a black node shortens a black path; removing a red one needs no repair.
		if(t_splice.m_color==1){
			p_DeleteFixup(t_child,t_parent);
		}
		return 0;
	}
	/**
	 * Removes the entry for t_key: true when there was one.
	 */
	public final boolean p_Remove(String t_key){
		c_Node t_node=p_FindNode(t_key);
		if(t_node==null){
			return false;
		}
		p_RemoveNode(t_node);
		return true;
	}
}
