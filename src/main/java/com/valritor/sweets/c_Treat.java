/*
 * A sprite that picks one of 21 treat images, preferring an image whose shared usage count is not
 * positive. It then falls toward a target along a parabola while rotating and moving a trail
 * emitter. The accelerate action is the one created with this treat as its callback. When it
 * completes, the emitter stops and the treat removes itself from its parent.
 */
package com.valritor.sweets;

class c_Treat extends c_Sprite implements c_IActionCallback{
	c_Emitter m_trailEmitter=null;
	public final c_Treat m_Treat_new(int[] p_counts,c_Emitter p_emitter) {
		super.m_Sprite_new3();
		m_trailEmitter=p_emitter;
		// Scans from a random index with wraparound for a count of 0 or less. If every count is
		// positive, it stops back at the start index. Each chosen image's count is then
		// incremented.
		int p_start=(int)(bb_random.g_Rnd3(21.0f));
		int p_i=p_start;
		do{
			if(p_counts[p_i]<=0){
				break;
			}
			p_i+=1;
			p_i=bb_utilities.g_wrapNumber(p_i,0,20);
		}while(!(p_start==p_i));
		p_counts[p_i]+=1;
		// Indices 0 to 20 map to images t1 to t21.
		String p_imgPath="images/t"+String.valueOf(p_i+1)+".png";
		p_setImage(bb_director.g_imagePool.p_getCached(p_imgPath,"",1,c_Image.m_DefaultFlags),true,true);
		return this;
	}
	public final c_Treat m_Treat_new2() {
		super.m_Sprite_new3();
		return this;
	}
	public final void p_startFallTo(float p_targetX,float p_targetY,float p_maxTime) {
		p_setZOrder(1);
		p_addAction((new c_ScaleAction().m_ScaleAction_new(1.2f,250,null,0)));
		m_speed.m_x=(p_targetX-p_x())/p_maxTime;
		float p_accel=(c_UIGraphics.m_SAFE_HEIGHT()*300.0f)/800.0f;
		// Solves y = v*t + a*t²/2 for v so the treat reaches targetY at p_maxTime. With dy 400,
		// accel 300 and t 2, v = (400 - 600)/2 = -100, an upward start.
		m_speed.m_y=(p_targetY-p_y()-p_accel*0.5f*p_maxTime*p_maxTime)/p_maxTime;
		c_AccelerateAction p_a=(new c_AccelerateAction().m_AccelerateAction_new(0.0f,p_accel,this));
		// Only the lower y bound is real; it stops the fall at the target.
		p_a.p_setPositionBounds(-999999.0f,-999999.0f,999999.0f,p_targetY);
		p_addAction(p_a);
		float p_dir;
		if(bb_random.g_Rnd()>0.5f){
			p_dir=-1.0f;
		}else{
			p_dir=1.0f;
		}
		p_addAction((new c_RotateAction().m_RotateAction_new(p_dir*(bb_random.g_Rnd3(30.0f)+10.0f))));
		if(m_trailEmitter!=null){
			m_trailEmitter.m_emitting=true;
		}
	}
	@Override
	public final void p_update(int p_delta) {
		super.p_update(p_delta);
		if(m_trailEmitter!=null){
			// The emitter follows the treat every frame.
			m_trailEmitter.p_setPosition(p_x(),p_y());
		}
	}
	@Override
	public final void p_onActionComplete(c_Action p_action,c_Node2d p_node) {
		if(m_trailEmitter!=null){
			m_trailEmitter.m_emitting=false;
		}
		p_parent2().p_removeChild(this);
	}
}
