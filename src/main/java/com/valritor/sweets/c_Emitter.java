/*
 * Spawns particles and keeps them moving as time passes, for a 2D node tree. The setters store
 * rates per millisecond. p_update turns elapsed time into a number of particles to emit.
 * p_prepareParticle gives each particle a randomized size, life, fade, velocity, spin and colour.
 * Particles are added to the emitter's parent at the emitter's z-order, so a parent must be set
 * before p_update or p_cacheParticles runs. Particles come back through p_recycleParticle into a
 * pool, which p_update drains before it creates new ones.
 */
package com.valritor.sweets;

class c_Emitter extends c_Node2d
{
	/**
	 * When true, prepared particles are not tracked in m__activeParticles, and recycling skips
	 * removing them from it.
	 */
	boolean m__isPrimed;
	c_Image m_particleImage;
	float m_particleWidth;
	float m_particleHeight;
	int m__particleLife;
	float m_particleAlpha;
	float m__emissionRate;
	/**
	 * Hidden particles waiting to be reused; the constructor adopts a pool passed in by the
	 * caller, so several emitters can draw from one pool.
	 */
	c_ArrayList13 m__particlePool;
	c_Node2d m_pinToNode;
	c_List2 m__activeParticles;
	float m_sizeVarRelative;
	float m__fadeRate;
	float m__fadeRateVar;
	float m__emissionRateVar;
	int m_maxEmittedParticles;
	float m_emissionAngleVar;
	float m__particleSpeed;
	float m__speedVar;
	float m__friction;
	float m__particleAngularVelocity;
	float m__angularVelocityVar;
	float m__particleGrowthX;
	float m__particleGrowthY;
	int m__lifeVar;
	float m_particleAngleVar;
	boolean m__hasParticleBoundaries;
	float m__boundTop;
	float m__boundBottom;
	float m__boundLeft;
	float m__boundRight;
	float m_emissionAreaWidth;
	float m_emissionAngle;
	int m_maxLiveParticles;
	int m_emittedParticleCount;
	int m__startDelay;
	boolean m_emitting;
	int m_liveParticleCount;
	/**
	 * Milliseconds gathered toward the next emission; it is reset to zero whenever at least one
	 * particle is emitted, which drops any fractional remainder.
	 */
	int m__timeSinceLastEmittedParticle;
	float m_alphaVar;
	float m__gravityX;
	float m__particleAccelX;
	float m__particleAccelXVar;
	float m__gravityY;
	float m__particleAccelY;
	float m__particleAccelYVar;
	boolean m_isParticlesFaceDirection;
	float m_particleAngle;
	int[][] m__particleColors;
	float m_emissionAreaHeight;
	float m_emissionDistance;
	float m_distanceVar;
	public c_Emitter()
	{
		super();
		m__isPrimed = false;
		m_particleImage = null;
		m_particleWidth = 0.0F;
		m_particleHeight = 0.0F;
		m__particleLife = 0;
		m_particleAlpha = 0.0F;
		m__emissionRate = 0.0F;
		m__particlePool = null;
		m_pinToNode = null;
		m__activeParticles = null;
		m_sizeVarRelative = 0.0F;
		m__fadeRate = 0.0F;
		m__fadeRateVar = 0.0F;
		m__emissionRateVar = 0.0F;
		m_maxEmittedParticles = 0;
		m_emissionAngleVar = 0.0F;
		m__particleSpeed = 0.0F;
		m__speedVar = 0.0F;
		m__friction = 0.0F;
		m__particleAngularVelocity = 0.0F;
		m__angularVelocityVar = 0.0F;
		m__particleGrowthX = 0.0F;
		m__particleGrowthY = 0.0F;
		m__lifeVar = 0;
		m_particleAngleVar = 0.0F;
		m__hasParticleBoundaries = false;
		m__boundTop = 0.0F;
		m__boundBottom = 0.0F;
		m__boundLeft = 0.0F;
		m__boundRight = 0.0F;
		m_emissionAreaWidth = 0.0F;
		m_emissionAngle = 0.0F;
		m_maxLiveParticles = 0;
		m_emittedParticleCount = 0;
		m__startDelay = 0;
		m_emitting = false;
		m_liveParticleCount = 0;
		m__timeSinceLastEmittedParticle = 0;
		m_alphaVar = 0.0F;
		m__gravityX = 0.0F;
		m__particleAccelX = 0.0F;
		m__particleAccelXVar = 0.0F;
		m__gravityY = 0.0F;
		m__particleAccelY = 0.0F;
		m__particleAccelYVar = 0.0F;
		m_isParticlesFaceDirection = false;
		m_particleAngle = 0.0F;
		m__particleColors = new int[0][];
		m_emissionAreaHeight = 0.0F;
		m_emissionDistance = 0.0F;
		m_distanceVar = 0.0F;
	}
	/**
	 * The image must be non-null, since its width and height give the default particle size. The
	 * default rate of 0.01 is already per millisecond (10 per second), unlike the inputs to the
	 * setters. The emitter node itself is hidden.
	 */
	public final c_Emitter m_Emitter_new(c_Image t_particleImage,c_ArrayList13 t_particlePool,c_Node2d t_pin,boolean t_isPrimed)
	{
		super.m_Node2d_new();
		this.m__isPrimed = t_isPrimed;
		p_visible2(false);
		this.m_particleImage = t_particleImage;
		this.m_particleWidth = t_particleImage.p_Width();
		this.m_particleHeight = t_particleImage.p_Height();
		this.m__particleLife = 10000;
		this.m_particleAlpha = 1.0F;
		this.m__emissionRate = 0.01F;
		if (t_particlePool!=null)
		{
			this.m__particlePool = t_particlePool;
		} else
		{
			this.m__particlePool = (new c_ArrayList13()).m_ArrayList_new();
		}
		this.m_pinToNode = t_pin;
		this.m__activeParticles = (new c_List2()).m_List_new();
		return this;
	}
	public final c_Emitter m_Emitter_new2()
	{
		super.m_Node2d_new();
		return this;
	}
	public final void p_setParticleSize(float t_size,float t_sizeVarRelative)
	{
		this.m_particleWidth = t_size;
		this.m_particleHeight = t_size;
		this.m_sizeVarRelative = t_sizeVarRelative;
	}
	/**
	 * Inputs are per second; multiplying by 0.001 stores per-millisecond values to match the
	 * millisecond deltas that p_update works in.
	 */
	public final void p_setFadeRate(float t_alphaLoss,float t_alphaLossVar)
	{
		this.m__fadeRate = t_alphaLoss*0.001F;
		this.m__fadeRateVar = t_alphaLossVar*0.001F;
	}
	/**
	 * For example, a rate of 50 is stored as 0.05, so a 40 ms frame emits 2 particles.
	 */
	public final void p_setEmissionRate(float t_rate,float t_rateVar)
	{
		this.m__emissionRate = t_rate*0.001F;
		this.m__emissionRateVar = t_rateVar*0.001F;
	}
	public final void p_setParticleSpeed(float t_speed,float t_speedVar)
	{
		this.m__particleSpeed = t_speed*0.001F;
		this.m__speedVar = t_speedVar*0.001F;
	}
	public final void p_setFriction(float t_friction)
	{
		this.m__friction = t_friction*0.001F;
	}
	public final void p_setParticleAngularVelocity(float t_av,float t_avVar)
	{
		this.m__particleAngularVelocity = t_av*0.001F;
		this.m__angularVelocityVar = t_avVar*0.001F;
	}
	public final void p_setParticleGrowthRate(float t_x,float t_y)
	{
		this.m__particleGrowthX = t_x*0.001F;
		this.m__particleGrowthY = t_y*0.001F;
	}
	public final void p_setParticleGrowthRate2(float t_rate)
	{
		p_setParticleGrowthRate(t_rate,t_rate);
	}
	/**
	 * Seconds become whole milliseconds by truncation: 1.5 s gives 1500, and 0.0004 s gives 0.
	 */
	public final void p_setParticleLifespan(float t_seconds,float t_lifeVar)
	{
		this.m__particleLife = (int)(t_seconds*1000.0F);
		this.m__lifeVar = (int)(t_lifeVar*1000.0F);
	}
	public final c_Node2d p_parent2()
	{
		return super.p_parent2();
	}
	/**
	 * Before reparenting, particles still owned by this emitter, or recycled into its pool, are
	 * removed from the old parent and dropped from the pool, because they live in the parent's
	 * child list and not under the emitter.
	 */
	public final void p_parent(c_Node2d t_value)
	{
		if (p_parent2()!=null)
		{
			for (int t_i=0; t_i<p_parent2().m_children.p_Size(); t_i=t_i+1)
			{
				c_Particle t_p=bb_std_lang.as(c_Particle.class,p_parent2().m_children.p_Get2(t_i));
				if (t_p!=null)
				{
					// For an unowned particle, the pool removal inside the condition does the
					// work. Short-circuit evaluation skips that removal for owned particles, so
					// the removal below handles them.
					if (t_p.m_emitter==this || t_p.m_emitter==null && this.m__particlePool.p_Remove5(t_p))
					{
						p_parent2().p_removeChild(t_p);
						this.m__particlePool.p_Remove5(t_p);
						t_p.m_emitter=null;
						// Removing a child shifted the later children down one slot, so the index
						// steps back to visit the child now in this slot.
						t_i=t_i-1;
					}
				}
			}
		}
		super.p_parent(t_value);
	}
	/**
	 * Attaches the new hidden particles to the parent at the emitter's z-order, so emissions reuse
	 * them instead of creating nodes; the parent must already be set.
	 */
	public final void p_cacheParticles(int t_quantity)
	{
		for (int t_i=0; t_i<t_quantity; t_i=t_i+1)
		{
			c_Particle t_p=(new c_Particle()).m_Particle_new(this.m_particleImage,this);
			if (this.m__hasParticleBoundaries)
			{
				t_p.p_setBoundaries(this.m__boundTop,this.m__boundBottom,this.m__boundLeft,this.m__boundRight);
			}
			t_p.p_visible2(false);
			p_parent2().p_addChild2(t_p,p_zOrder());
			this.m__particlePool.p_Add10(t_p);
		}
	}
	public final void p_setStartDelay(float t_seconds)
	{
		this.m__startDelay=(int)(t_seconds*1000.0F);
	}
	// Random variation within +/- the given range
	public static float m_getVar(float t_range)
	{
		// A zero range always yields 0, so variances that are never set give fixed values.
		return t_range*(1.0F-bb_random.g_Rnd3(2.0F));
	}
	public final void p_prepareParticle(c_Particle t_particle)
	{
		// A single factor scales both sides, so the aspect ratio is kept; a variance of 0.2 gives
		// 1 plus jitter within that range.
		float t_size=(1.0F+m_getVar(this.m_sizeVarRelative));
		t_particle.p_setSize(this.m_particleWidth*t_size,this.m_particleHeight*t_size,true,true);
		t_particle.m_growthX=this.m__particleGrowthX;
		t_particle.m_growthY=this.m__particleGrowthY;
		t_particle.m_elapsed=0;
		t_particle.m_lifeSpan=(int)((float)this.m__particleLife+m_getVar((float)this.m__lifeVar));
		t_particle.p_setAlpha(this.m_particleAlpha+m_getVar(this.m_alphaVar),true);
		t_particle.m_fadeRate=this.m__fadeRate+m_getVar(this.m__fadeRateVar);
		float t_angle=this.p_angle()+this.m_emissionAngle+m_getVar(this.m_emissionAngleVar);
		float t_speed=this.m__particleSpeed+m_getVar(this.m__speedVar);
		t_particle.m_speed.m_x=(float)Math.cos(bb_std_lang.D2R*t_angle)*t_speed;
		// The sine term is negated, so 90 degrees with speed 0.2 gives a velocity of about (0,
		// -0.2), toward smaller y.
		t_particle.m_speed.m_y=-t_speed*(float)Math.sin(bb_std_lang.D2R*t_angle);
		t_particle.m_accelX=this.m__gravityX+this.m__particleAccelX+m_getVar(this.m__particleAccelXVar);
		t_particle.m_accelY=this.m__gravityY+this.m__particleAccelY+m_getVar(this.m__particleAccelYVar);
		t_particle.m_friction=this.m__friction;
		// Particles that face their direction point along their launch angle and do not spin; the
		// others get their own angle and angular velocity.
		if (this.m_isParticlesFaceDirection)
		{
			t_particle.p_setAngle(t_angle);
			t_particle.m_angularVelocity=0.0F;
		} else
		{
			t_particle.p_setAngle(this.p_angle()+this.m_particleAngle+m_getVar(this.m_particleAngleVar));
			t_particle.m_angularVelocity=this.m__particleAngularVelocity+m_getVar(this.m__angularVelocityVar);
		}
		if (bb_std_lang.length(this.m__particleColors)!=0)
		{
			t_particle.p_setColor2(this.m__particleColors[(int)bb_random.g_Rnd3((float)bb_std_lang.length(this.m__particleColors))]);
		}
		if (!this.m__isPrimed)
		{
			this.m__activeParticles.p_AddLast2(t_particle);
		}
	}
	public final void p_update(int t_deltaTime)
	{
		super.p_update(t_deltaTime);
		if (!this.m_emitting)
		{
			return;
		}
		// A delay of 0 still holds back one update, because it is counted down first: after a 16
		// ms frame it becomes -16, and emission starts on the next call.
		if (this.m__startDelay>=0)
		{
			this.m__startDelay=this.m__startDelay-t_deltaTime;
			return;
		}
		// At the live cap the whole frame is skipped, and no time accumulates.
		if (this.m_maxLiveParticles>0 && this.m_liveParticleCount>=this.m_maxLiveParticles)
		{
			return;
		}
		if (this.m_maxEmittedParticles>0 && this.m_emittedParticleCount>=this.m_maxEmittedParticles)
		{
			this.m_emitting=false;
			return;
		}
		this.m__timeSinceLastEmittedParticle+=t_deltaTime;
		float t_emissionRate=this.m__emissionRate+m_getVar(this.m__emissionRateVar);
		// Only whole particles are emitted: at 0.05 per ms after 30 ms, 1.5 truncates to 1. While
		// the product stays below 1, time keeps building up across frames. The variance is drawn
		// once per frame, not once per particle.
		int t_particlesToEmit=(int)((float)this.m__timeSinceLastEmittedParticle*t_emissionRate);
		if (t_particlesToEmit>0)
		{
			this.m__timeSinceLastEmittedParticle=0;
			for (int t_i=0; t_i<t_particlesToEmit; t_i=t_i+1)
			{
				c_Particle t_particle=null;
				// Pooled particles are already children of the parent, so they only need to be
				// re-owned and shown.
				if (this.m__particlePool.p_Size()>0)
				{
					t_particle=this.m__particlePool.p_RemoveLast();
					t_particle.m_emitter=this;
					t_particle.p_visible2(true);
				} else
				{
					t_particle=(new c_Particle()).m_Particle_new(this.m_particleImage,this);
					if (this.m__hasParticleBoundaries)
					{
						t_particle.p_setBoundaries(this.m__boundTop,this.m__boundBottom,this.m__boundLeft,this.m__boundRight);
					}
					p_parent2().p_addChild2(t_particle,p_zOrder());
				}
				p_prepareParticle(t_particle);
				float t_x=p_x()-0.5F*this.m_emissionAreaWidth+bb_random.g_Rnd3(this.m_emissionAreaWidth);
				float t_y=p_y()-0.5F*this.m_emissionAreaHeight+bb_random.g_Rnd3(this.m_emissionAreaHeight);
				if (this.m_emissionDistance==0.0F)
				{
					t_particle.p_setPosition(t_x,t_y);
				} else
				{
					float t_distance=this.m_emissionDistance+m_getVar(this.m_distanceVar);
					// This angle gets fresh jitter, so with a nonzero variance the offset
					// direction can differ from the velocity direction chosen in
					// p_prepareParticle.
					float t_angle=this.p_angle()+this.m_emissionAngle+m_getVar(this.m_emissionAngleVar);
					t_x=t_x+(float)Math.cos(bb_std_lang.D2R*t_angle)*t_distance;
					t_y=t_y-t_distance*(float)Math.sin(t_angle*bb_std_lang.D2R);
					t_particle.p_setPosition(t_x,t_y);
				}
				// The emitted total is counted only when a cap is set; reaching the cap turns
				// emission off and leaves the loop.
				if (this.m_maxEmittedParticles>0)
				{
					this.m_emittedParticleCount+=1;
					if (this.m_emittedParticleCount>=this.m_maxEmittedParticles)
					{
						this.m_emitting=false;
						break;
					}
				}
				this.m_liveParticleCount+=1;
				// Reaching the live cap ends this frame's batch early; the remaining count is
				// lost, because the timer has already been reset.
				if (this.m_maxLiveParticles>0)
				{
					if (this.m_liveParticleCount>=this.m_maxLiveParticles)
					{
						return;
					}
				}
			}
		}
	}
	/**
	 * Frees one live slot for p_update and releases ownership, so p_parent and p_hideParticles no
	 * longer treat the particle as this emitter's.
	 */
	public final void p_recycleParticle(c_Particle t_particle)
	{
		if (!this.m__isPrimed)
		{
			this.m__activeParticles.p_Remove5(t_particle);
		}
		this.m__particlePool.p_Add10(t_particle);
		this.m_liveParticleCount-=1;
		t_particle.m_emitter=null;
	}
	/**
	 * Retires every shown particle this emitter owns among its parent's children; the hidden ones
	 * already wait in the pool.
	 */
	public final void p_hideParticles()
	{
		if (p_parent2()!=null)
		{
			for (int t_i=0; t_i<p_parent2().m_children.p_Size(); t_i=t_i+1)
			{
				c_Particle t_p=bb_std_lang.as(c_Particle.class,p_parent2().m_children.p_Get2(t_i));
				if (t_p!=null)
				{
					if (t_p.m_emitter==this && t_p.p_visible())
					{
						t_p.p_retire();
					}
				}
			}
		}
	}
}
