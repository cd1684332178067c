/*
 * A particle sprite that moves, grows, spins and fades each update, scaled by the elapsed time. It
 * has a fixed lifespan. When it dies it hides itself and hands itself back to its emitter for
 * reuse. Once boundaries are set, it also dies on leaving that rectangle.
 */
package com.valritor.sweets;

class c_Particle extends c_Sprite{
	c_Emitter m_emitter = null;
	boolean m_canBeOutsideBoundaries = true;
	float m_boundTop = .0f;
	float m_boundBottom = .0f;
	float m_boundLeft = .0f;
	float m_boundRight = .0f;
	float m_growthX = .0f;
	float m_growthY = .0f;
	int m_elapsed = 0;
	int m_lifeSpan = 0;
	float m_fadeRate = .0f;
	float m_accelX = .0f;
	float m_accelY = .0f;
	float m_friction = .0f;
	float m_angularVelocity = .0f;
	public final c_Particle m_Particle_new(c_Image t_image,c_Emitter t_emitter){
		super.m_Sprite_new(t_image);
		this.m_emitter=t_emitter;
		return this;
	}
	public final c_Particle m_Particle_new2(){
		super.m_Sprite_new3();
		return this;
	}
	/**
	 * Calling this turns on the boundary check in p_update; there is no call here that turns it
	 * off again.
	 */
	public final void p_setBoundaries(float t_top,float t_bottom,float t_left,float t_right){
		this.m_canBeOutsideBoundaries=false;
		this.m_boundTop=t_top;
		this.m_boundBottom=t_bottom;
		this.m_boundLeft=t_left;
		this.m_boundRight=t_right;
	}
	public final void p_retire(){
		this.p_visible2(false);
		this.m_emitter.p_recycleParticle(this);
	}
	@Override
	public final void p_update(int t_elapsed){
		super.p_update(t_elapsed);
		// Retired particles are hidden, so this early return keeps them frozen until the emitter
		// reuses them.
		if(!p_visible()){
			return;
		}
		this.m_elapsed+=t_elapsed;
		// Age accumulates across updates, for example with a lifespan of 1000 and steps of 16, the
		// 63rd update reaches 1008 and retires.
		if(this.m_elapsed>this.m_lifeSpan){
			p_retire();
			return;
		}
		if(this.m_growthX!=.0f || this.m_growthY!=.0f){
			float t_newWidth=p_width()+this.m_growthX*(float)t_elapsed;
			float t_newHeight=p_height()+this.m_growthY*(float)t_elapsed;
			// Negative growth that shrinks either side to zero or below retires the particle
			// instead of setting an invalid size.
			if(t_newWidth<=.0f || t_newHeight<=.0f){
				p_retire();
				return;
			}
			p_setSize(t_newWidth,t_newHeight,true,true);
		}
		if(this.m_angularVelocity!=.0f){
			float t_newAngle=p_angle()+this.m_angularVelocity*(float)t_elapsed;
			p_setAngle(t_newAngle);
		}
		if(this.m_fadeRate!=.0f){
			float t_newAlpha=p_alpha()+this.m_fadeRate*(float)t_elapsed;
			// A negative fade rate retires the particle once alpha reaches zero.
			if(t_newAlpha<=.0f){
				p_retire();
				return;
			}
			p_setAlpha(t_newAlpha,true);
		}
		this.m_speed.m_x+=this.m_accelX*(float)t_elapsed;
		this.m_speed.m_y+=this.m_accelY*(float)t_elapsed;
		if(this.m_friction>.0f){
			// Friction removes a share of speed proportional to elapsed time, for example 0.001
			// over 16 ms cuts each component by 1.6%.
			this.m_speed.m_x-=this.m_speed.m_x*this.m_friction*(float)t_elapsed;
			this.m_speed.m_y-=this.m_speed.m_y*this.m_friction*(float)t_elapsed;
		}
		// The position uses the speed already updated by acceleration and friction in this same
		// step.
		p_setPosition(p_x()+this.m_speed.m_x*(float)t_elapsed,p_y()+this.m_speed.m_y*(float)t_elapsed);
		if(!this.m_canBeOutsideBoundaries){
			// The bounds are tested after the move, so the particle dies on the first frame its
			// new position lies outside.
			if(p_x()<this.m_boundLeft || p_x()>this.m_boundRight || p_y()<this.m_boundTop || p_y()>this.m_boundBottom){
				p_retire();
				return;
			}
		}
	}
}
