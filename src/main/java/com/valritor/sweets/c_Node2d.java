package com.valritor.sweets;

/**
 * Base of every node. The position is where the anchor point sits in the parent's local space; a
 * node's own local space has its origin at its top-left corner, so children are placed from
 * there. Children are kept sorted by z-order, and drawn and updated in that order.
 */
class c_Node2d{
	float m__x=0.0f;
	float m__y=0.0f;
	float m__width=0.0f;
	float m__height=0.0f;
	float m__anchorX=0.5f;
	float m__anchorY=0.5f;
	float m__angle=0.0f;
	float m__alpha=1.0f;
	boolean m__visible=true;
	int m__zOrder=0;
	c_Node2d m__parent=null;
	c_Scene m__scene=null;
	c_ArrayList4 m_children=new c_ArrayList4().m_ArrayList_new();
	c_ArrayList3 m_actions=new c_ArrayList3().m_ArrayList_new();
	c_Point m_speed=new c_Point().m_Point_new();
	public final c_Node2d m_Node2d_new(){
		return this;
	}
	public final float p_x(){
		return m__x;
	}
	public final float p_y(){
		return m__y;
	}
	public final float p_width(){
		return m__width;
	}
	public final float p_height(){
		return m__height;
	}
	public final float p_anchorX(){
		return m__anchorX;
	}
	public final float p_anchorY(){
		return m__anchorY;
	}
	public final float p_angle(){
		return m__angle;
	}
	public final float p_alpha(){
		return m__alpha;
	}
	public void p_setPosition(float t_x,float t_y){
		m__x=t_x;
		m__y=t_y;
		// Every change that affects drawing raises bb_director.g_invalidated.
		bb_director.g_invalidated=true;
	}
	public void p_setX(float t_x){
		p_setPosition(t_x,m__y);
	}
	public void p_setY(float t_y){
		p_setPosition(m__x,t_y);
	}
	/**
	 * Children follow the change of size by the same factors: their sizes when resizeChildren is
	 * set, their positions when repositionChildren is set. From a size of 0 the factor is 1.
	 */
	public void p_setSize(float t_w,float t_h,boolean t_resizeChildren,boolean t_repositionChildren){
		float t_fx=1.0f;
		float t_fy=1.0f;
		// A zero width keeps factor 1 and avoids dividing by zero. For example, width 100 to 150
		// gives 1.5, so a child 40 wide becomes 60 and one at x 20 moves to 30.
		if(m__width>0.0f){
			t_fx=t_w/m__width;
		}
		if(m__height>0.0f){
			t_fy=t_h/m__height;
		}
		m__width=t_w;
		m__height=t_h;
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			c_Node2d t_child=m_children.p_Get2(t_i);
			if(t_resizeChildren){
				// The same flags are passed down, so the whole subtree scales.
				t_child.p_setSize(t_child.p_width()*t_fx,t_child.p_height()*t_fy,t_resizeChildren,t_repositionChildren);
			}
			if(t_repositionChildren){
				// Positions are scaled from this node's top-left origin.
				t_child.p_setPosition(t_child.p_x()*t_fx,t_child.p_y()*t_fy);
			}
		}
		bb_director.g_invalidated=true;
	}
	public final void p_resizeBy2(float t_factor,boolean t_resizeChildren,boolean t_repositionChildren){
		// Factor 2 doubles both width and height.
		p_setSize(m__width*t_factor,m__height*t_factor,t_resizeChildren,t_repositionChildren);
	}
	/**
	 * The position stays, so the node moves around its new anchor.
	 */
	public void p_setAnchorPoint(float t_x,float t_y){
		m__anchorX=t_x;
		m__anchorY=t_y;
		bb_director.g_invalidated=true;
	}
	public final void p_setAngle(float t_angle){
		m__angle=t_angle;
		bb_director.g_invalidated=true;
	}
	public final void p_setAlpha(float t_alpha,boolean t_applyToChildren){
		m__alpha=t_alpha;
		if(t_applyToChildren){
			for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
				m_children.p_Get2(t_i).p_setAlpha(t_alpha,true);
			}
		}
		bb_director.g_invalidated=true;
	}
	/**
	 * A plain node has no colour of its own; its children take the tint. Nodes that draw override
	 * these.
	 */
	public void p_setColor(int t_r,int t_g,int t_b){
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_setColor(t_r,t_g,t_b);
		}
	}
	public void p_setColor2(int[] t_color){
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_setColor2(t_color);
		}
	}
	public final boolean p_visible(){
		return m__visible;
	}
	public void p_visible2(boolean t_visible){
		m__visible=t_visible;
		bb_director.g_invalidated=true;
	}
	public final int p_zOrder(){
		return m__zOrder;
	}
	public final void p_setZOrder(int t_zOrder){
		m__zOrder=t_zOrder;
		// Without a parent only the value is stored. Otherwise the child is removed before sorting
		// back in, or sortIn would add it twice.
		if(m__parent!=null){
			m__parent.m_children.p_Remove3(this);
			m__parent.p_sortIn(this);
		}
	}
	/**
	 * Puts the child after every child of lower or equal z-order.
	 */
	final void p_sortIn(c_Node2d t_child){
		// Rebuilds the list from a snapshot. Placing the child before the first strictly higher
		// z-order keeps insertion order among equals: z-orders 0,1,1,3 plus a new 1 give
		// 0,1,1,new,3.
		Object[] t_old=m_children.p_ToArray();
		m_children.p_Clear();
		boolean t_added=false;
		for(int t_i=0;t_i<t_old.length;t_i=t_i+1){
			c_Node2d t_n=(c_Node2d)t_old[t_i];
			if(!t_added && t_child.m__zOrder<t_n.m__zOrder){
				m_children.p_Add3(t_child);
				t_added=true;
			}
			m_children.p_Add3(t_n);
		}
		// A child with the highest z-order, or the first child, is appended.
		if(!t_added){
			m_children.p_Add3(t_child);
		}
	}
	public final void p_addChild(c_Node2d t_child){
		p_addChild2(t_child,0);
	}
	public final void p_addChild2(c_Node2d t_child,int t_zOrder){
		// Set before sortIn, which reads it.
		t_child.m__zOrder=t_zOrder;
		p_sortIn(t_child);
		t_child.p_parent(this);
		// The scene is passed down only when this node already has one.
		if(m__scene!=null){
			t_child.p_setScene(m__scene);
		}
		bb_director.g_invalidated=true;
	}
	public final void p_removeChild(c_Node2d t_child){
		// The parent link is cleared only when the child was actually in the list.
		if(m_children.p_Remove3(t_child)){
			t_child.p_parent(null);
		}
		bb_director.g_invalidated=true;
	}
	public final void p_removeAllChildren(){
		// Works from a snapshot because p_removeChild changes the list.
		Object[] t_old=m_children.p_ToArray();
		for(int t_i=0;t_i<t_old.length;t_i=t_i+1){
			p_removeChild((c_Node2d)t_old[t_i]);
		}
	}
	public c_Node2d p_parent2(){
		return m__parent;
	}
	public void p_parent(c_Node2d t_value){
		m__parent=t_value;
	}
	public final c_Scene p_scene(){
		return m__scene;
	}
	public void p_setScene(c_Scene t_scene){
		m__scene=t_scene;
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_setScene(t_scene);
		}
	}
	public final float p_left(){
		// In the parent's space. For x 100, width 40 and anchor 0.5, left is 80 and right is 120.
		return m__x-m__width*m__anchorX;
	}
	public final float p_right(){
		return p_left()+m__width;
	}
	public final float p_top(){
		return m__y-m__height*m__anchorY;
	}
	public final float p_bottom(){
		return p_top()+m__height;
	}
	public final float p_centerX(){
		return p_left()+m__width*0.5f;
	}
	public final float p_centerY(){
		return p_top()+m__height*0.5f;
	}
	/**
	 * Maps a point of this node's local space into the scene, through every parent's translation
	 * and rotation (the same matrices p_draw uses).
	 */
	public final c_Point p_toScene(float t_x,float t_y){
		// Anchor offset first, then rotation, then position. With angle 0, x 100, y 50, size 40 by
		// 20 and anchor 0.5, the local point (0,0) maps to (80,40).
		float t_lx=t_x-m__width*m__anchorX;
		float t_ly=t_y-m__height*m__anchorY;
		float t_c=(float)Math.cos(m__angle*bb_std_lang.D2R);
		float t_s=(float)Math.sin(m__angle*bb_std_lang.D2R);
		float t_px=t_c*t_lx+t_s*t_ly+m__x;
		float t_py=-t_s*t_lx+t_c*t_ly+m__y;
		if(m__parent!=null){
			return m__parent.p_toScene(t_px,t_py);
		}
		return new c_Point().m_Point_new2(t_px,t_py);
	}
	/**
	 * Inverse of p_toScene: the parent is resolved first, then position, rotation and anchor are
	 * undone. With the same node, (80,40) maps back to (0,0).
	 */
	public final c_Point p_toLocal(float t_x,float t_y){
		float t_px=t_x;
		float t_py=t_y;
		if(m__parent!=null){
			c_Point t_p=m__parent.p_toLocal(t_x,t_y);
			t_px=t_p.m_x;
			t_py=t_p.m_y;
		}
		t_px-=m__x;
		t_py-=m__y;
		float t_c=(float)Math.cos(m__angle*bb_std_lang.D2R);
		float t_s=(float)Math.sin(m__angle*bb_std_lang.D2R);
		return new c_Point().m_Point_new2(t_c*t_px-t_s*t_py+m__width*m__anchorX,t_s*t_px+t_c*t_py+m__height*m__anchorY);
	}
	public final boolean p_containsPoint(float t_x,float t_y){
		return p_containsPoint2(t_x,t_y,0.0f,0.0f);
	}
	/**
	 * The rectangle is grown by the padding on each side.
	 */
	public final boolean p_containsPoint2(float t_x,float t_y,float t_padX,float t_padY){
		c_Point t_p=p_toLocal(t_x,t_y);
		// Both edges are inclusive. Width 40 with padding 5 accepts local x from -5 to 45.
		return t_p.m_x>=-t_padX && t_p.m_x<=m__width+t_padX && t_p.m_y>=-t_padY && t_p.m_y<=m__height+t_padY;
	}
	public final void p_addAction(c_Action t_action){
		// Clearing the flag lets a previously removed action be added again. p_onActivated runs
		// after it is in the list.
		t_action.m_isDead=false;
		m_actions.p_Add2(t_action);
		t_action.p_onActivated(this);
	}
	public final void p_removeAction(c_Action t_action){
		m_actions.p_Remove2(t_action);
		// The dead mark makes an update already in progress skip this action.
		t_action.m_isDead=true;
	}
	public final void p_removeAllActions(){
		Object[] t_old=m_actions.p_ToArray();
		// Actions are marked before the list is cleared, so an update in progress skips them.
		for(int t_i=0;t_i<t_old.length;t_i=t_i+1){
			((c_Action)t_old[t_i]).m_isDead=true;
		}
		m_actions.p_Clear();
	}
	/**
	 * A finished action is dropped; the others take a step. Actions removed by a callback during
	 * this update are skipped. Then the children are updated.
	 */
	public void p_update(int t_dt){
		// Works from a snapshot, so callbacks may change the list. Actions added during this
		// update wait until the next one.
		Object[] t_actions=m_actions.p_ToArray();
		for(int t_i=0;t_i<t_actions.length;t_i=t_i+1){
			c_Action t_a=(c_Action)t_actions[t_i];
			if(t_a.m_isDead){
				continue;
			}
			// An action takes no step on the update in which it reports done.
			if(t_a.p_isDone(this,t_dt)){
				m_actions.p_Remove2(t_a);
				t_a.m_isDead=true;
			}else{
				t_a.p_doStep(this,t_dt);
			}
		}
		// Children update after this node's actions, so changes those actions make to children
		// apply in the same update.
		Object[] t_children=m_children.p_ToArray();
		for(int t_i=0;t_i<t_children.length;t_i=t_i+1){
			((c_Node2d)t_children[t_i]).p_update(t_dt);
		}
	}
	public void p_draw(){
		// An invisible node hides its whole subtree and pushes no matrix.
		if(!p_visible()){
			return;
		}
		bb_graphics.g_PushMatrix();
		float t_alpha=bb_graphics.g_GetAlpha();
		// Alpha is set, not multiplied, so a child's alpha replaces its parent's. Use p_setAlpha
		// with applyToChildren to fade a subtree.
		bb_graphics.g_SetAlpha(p_alpha());
		bb_graphics.g_Translate(p_x(),p_y());
		bb_graphics.g_Rotate(p_angle());
		// After this the origin is the node's top-left corner, where children are placed from.
		bb_graphics.g_Translate(-p_width()*p_anchorX(),-p_height()*p_anchorY());
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_draw();
		}
		// Restored in reverse order of setup, so siblings drawn next are unaffected.
		bb_graphics.g_SetAlpha(t_alpha);
		bb_graphics.g_PopMatrix();
	}
}
