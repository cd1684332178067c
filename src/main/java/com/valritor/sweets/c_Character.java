package com.valritor.sweets;

//**************************************************************************************************
//  c_Character : handles a character in the game.
//  -Extends Node2d to integrate with other objects.
//  -A character is basically just a list of puppets which all have the same behavior.
//
//**************************************************************************************************
class c_Character extends c_Node2d implements c_IActionCallback, c_IUserInputReceiver{
	// ===== CONSTANTS ======
	// Pupil offset range as fractions of the pupil size: [min, max][x, y]
	static float[][] m_PUPIL_RANGE;
	
	// ==== MEMBERS =====
	// ---- Collections
	// List of puppets that will be added as children
	c_StringMap6 m_puppets;
	// Id of the current state
	int m_stateId;
	// Collection of timers used to drive the character
	c_ArrayList3 m_timers;

	// ---- Internal data
	// Id of the puppet currently selected
	String m_puppetId;
	// Object of puppet currently selected
	c_Puppet m_puppet;

	// A list keeping track of which ear is currently twitching
	c_StringMap8 m_isEarTwitching;
	// Tells if the eyes are currently closed due to blinking or not
	boolean m_isBlinkEyesClosed;
	// Toggles between looking straight ahead and looking somewhere else
	boolean m_isLookingStraight;

	// ==== METHODS =====

	c_Character(){
		super();
		m_puppets=new c_StringMap6().m_StringMap_new();
		m_stateId=-1;
		m_timers=new c_ArrayList3().m_ArrayList_new();
		m_puppetId=new String();
		m_puppet=null;
		m_isEarTwitching=new c_StringMap8().m_StringMap_new();
		m_isBlinkEyesClosed=false;
		m_isLookingStraight=false;
	}
	/** 
	 * Removes all timers added by this character.
	 */
	public final void p_removeTimers(){
		// Timers are removed from the end of the list until it is empty, and each one is also
		// detached from this node, so none of them can fire after a state change.
		while(m_timers.p_Size()>0){
			c_TimerAction timer=bb_std_lang.as(c_TimerAction.class,m_timers.p_RemoveLast());
			p_removeAction(timer);
		}
	}
	/**
	 * Sets the puppet currently selected by providing its id
	 * @param id
	 */
	public final void p_setPuppet(String id){
		if(m_puppetId.compareTo(id)==0){
			//puppet already correct
			return;
		}
		//else, hide the previous one - if any - and show the new one if it exists.
		m_puppet=this.m_puppets.p_Get(this.m_puppetId);
		if(m_puppet!=null){
			m_puppet.p_reset();
			m_puppet.p_visible2(false);
			// The id is cleared before the new lookup, so an unknown id leaves no puppet active
			// and the next call with any id does the full switch.
			m_puppetId="";//not currently active anymore
		}		
		m_puppet=this.m_puppets.p_Get(id);
		if(m_puppet!=null){
			m_puppet.p_visible2(true);
			m_puppetId=id;//activate it
		}
	}
	/**
	 * Close one or both eyes.
	 * @param left True to close left eye.
	 * @param right True to close right eye.
	 */
	public final void p_closeEyes(boolean left, boolean right){
		if(m_puppet==null){
			return;
		}
		//The eye lids are shown to close the eyes
		c_Node2d el;
		el=m_puppet.m_elements.p_Get("left_eye_lid");
		if(el!=null){
			el.p_visible2(left);
		}
		el=m_puppet.m_elements.p_Get("right_eye_lid");
		if(el!=null){
			el.p_visible2(right);
		}
	}
	/**
	 * Close mouth.
	 * @param closed
	 */
	public final void p_closeMouth(boolean closed){
		// Only the idle puppet is known to have mouth sprites; both lookups are used without a
		// null check, so the idle puppet must define both.
		if(m_puppetId.compareTo("idle")!=0){
			return;
		}
		c_Node2d opened=m_puppet.m_elements.p_Get("mouth_opened");
		c_Node2d closedSprite=m_puppet.m_elements.p_Get("mouth_closed");
		opened.p_visible2(!closed);
		closedSprite.p_visible2(closed);
	}
	/**
	 * Proceed to breathe.
	 * @param scaleX
	 * @param scaleY
	 * @param duration
	 */
	public final void p_breath(float scaleX, float scaleY, int duration){
		if(m_puppetId.compareTo("idle")!=0){
			return;
		}
		c_Node2d body=m_puppet.m_elements.p_Get("body");
		c_ScaleAction scaleTo;
		c_ScaleAction scaleBase;
		// The two scale actions point to each other as next action, so the body keeps breathing
		// until its actions are reset. Scaling by x and then by 1/x brings the size back, for
		// example 1.05 and then about 0.952.
		scaleTo=new c_ScaleAction().m_ScaleAction_new2(scaleX,scaleY,duration,null,13);//animate to this value then go back to normal
		scaleTo.p_setOptions(false,true);
		scaleBase=new c_ScaleAction().m_ScaleAction_new2(1.0f/scaleX,1.0f/scaleY,duration,null,14);//animate to normal, then go back to this value
		scaleBase.p_setOptions(false,true);
		scaleBase.p_setNextAction(scaleTo,body);
		scaleTo.p_setNextAction(scaleBase,body);
		body.p_addAction(scaleTo);
	}
	/**
	 * Sets the arms to the given angles.
	 * @param left
	 * @param right
	 */
	public final void p_setArmsAngle(float left, float right){
		if(m_puppetId.compareTo("idle")!=0){
			return;
		}
		c_Node2d arm;
		arm=m_puppet.m_elements.p_Get("left_arm");
		arm.p_setAngle(left);
		arm=m_puppet.m_elements.p_Get("right_arm");
		arm.p_setAngle(right);
	}
	/**
	 * Add a new timer and keep track of it.
	 * @param duration
	 * @param id
	 * @param repeat
	 */
	public final void p_addTimer(int duration, int id, boolean repeat){
		c_TimerAction timer;
		timer=new c_TimerAction().m_TimerAction_new(duration,id,this,repeat);//self callback
		this.p_addAction(timer);
		this.m_timers.p_Add2(timer);//keep track of our timers
	}
	/**
	 * Set character state to the one provided.
	 * IMPORTANT: all timers are removed at state change.
	 * @param stateId Id of the state to set.
	 */
	public final void p_setState(int stateId){
		// Setting the state it already has does nothing, so timers keep running and the puppet is
		// not reset.
		if(this.m_stateId==stateId){
			return;
		}
		//else, set as current
		this.m_stateId=stateId;
		//Remove all timers for the new state
		p_removeTimers();
		// Every known state selects a puppet first and then resets it, because actions and
		// visibility left by the previous state would otherwise stay. An unknown id only removes
		// the timers.
		if(stateId==0){
			//use normal puppet
			p_setPuppet("idle");
			m_puppet.p_reset();
		}else
		if(stateId==1){
			//Use normal puppet
			p_setPuppet("idle");
			m_puppet.p_reset();	
			//Close the eyes
			p_closeEyes(true,true);//true = close, false = open
			//Close the mouth
			p_closeMouth(true);
			//Breath a little bit
			p_breath(1.05f,1.1f,2000);
			//Arms : a little bit forward
			p_setArmsAngle(45,-45);
			//Twitching ears
			p_addTimer((int)(5000+bb_random.g_Rnd3(5000.0f)),1,false);
		}else
		if(stateId==2){
			//Use normal puppet
			p_setPuppet("idle");
			m_puppet.p_reset();	
			//Blinking
			p_addTimer((int)(5000+bb_random.g_Rnd3(10000.0f)),3,false);
			//Looking around
			p_addTimer((int)(5000+bb_random.g_Rnd3(2000.0f)),4,false);
			//Arm waving
			p_addTimer((int)(5000+bb_random.g_Rnd3(5000.0f)),5,false);
			//Breath
			p_breath(1.01f,1.02f,1000);
		}else
		if(stateId==3){
			//Use the eating puppet
			p_setPuppet("eating");
			m_puppet.p_reset();
		}else
		if(stateId==4){
			//Use normal puppet
			p_setPuppet("idle");
			m_puppet.p_reset();	
			//Close the eyes
			p_closeEyes(true,true);//true = close, false = open
			//Close the mouth
			p_closeMouth(true);
		}else
		if(stateId==5){
			//Use normal puppet
			p_setPuppet("idle");
			m_puppet.p_reset();
		}
	}
	/**
	 * Creates the character and loads its puppets from a JSON file.
	 * @param puppetsFile
	 * @param width
	 * @param height
	 * @return
	 */
	public final c_Character m_Character_new(String puppetsFile,float width,float height){
		super.m_Node2d_new();
		p_setSize(width,height,true,true);
		c_JSONObject collec;
		collec=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(bb_app.g_LoadString(puppetsFile)));
		c_JSONArray puppets;
		puppets=bb_std_lang.as(c_JSONArray.class,collec.p_GetItem("puppets"));
		c_Enumerator enumerator_puppets=puppets.m_values.p_ObjectEnumerator();
		String id;
		int count=0;
		while(enumerator_puppets.p_HasNext()){
			c_JSONObject entry;
			entry=bb_std_lang.as(c_JSONObject.class,enumerator_puppets.p_NextObject());
			// An entry with no "id" gets its position in the list as its key, for example "0" for
			// the first one. A duplicate id replaces the earlier map entry, but both puppets stay
			// as children.
			id=entry.p_GetItem2("id",String.valueOf(count));//default value
			c_Puppet puppet;
			puppet=new c_Puppet().m_Puppet_new(id,entry,width,height);
			//Anchor point is at the feet
			puppet.p_setAnchorPoint(0.5f,1.0f);
			//Placed at the bottom center of the character
			puppet.p_setPosition(this.p_width()*0.5f,this.p_height());
			this.p_addChild(puppet);
			puppet.p_visible2(false);
			this.m_puppets.p_Set9(id,puppet);
			count+=1;
		}
		//Give the character an initial state
		p_setState(0);
		return this;
	}
	public final c_Character m_Character_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * @return the current state id as a string
	 */
	public final String p_getState(){
		return (String.valueOf(m_stateId));
	}
	/**
	 * Makes the character jump.
	 * @param duration
	 * @param direction
	 */
	public final void p_jump(int duration,int direction){
		//Duration of a single jump, according to the total duration
		int jumpCount=bb_math.g_Max(1,duration/200);
		float jumpDurationAll=(float)duration/(float)jumpCount;
		//Set to jump mode
		this.p_setState(5);
		//Reset puppet because some actions may remain between states
		m_puppet.p_reset();
		//Voice volume at full
		bb_director.g_soundManager.p_setSoundVolumeLevel(GameGlobals.g_SOUND_FOR_JUMPING_CHARACTER,1.0f);
		//JUMP UP
		//Body going up and down
		c_Node2d body=m_puppet.m_elements.p_Get("body");
		c_MoveToWithTweenAction moveUp;
		c_MoveToWithTweenAction moveDown;
		moveUp=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(body.p_x(),body.p_y()-body.p_height()*0.2f,(int)(jumpDurationAll/2.0f),null,14,-1);
		// Only the down move has a callback. Each landing reaches the non-timer branch of
		// p_onActionComplete, which plays the jump sound.
		moveDown=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(body.p_x(),body.p_y(),(int)(jumpDurationAll/2.0f),this,13,-1);//only callback
		moveUp.p_setNextAction(moveDown,body);
		moveDown.p_setNextAction(moveUp,body);
		body.p_addAction(moveUp);
		//Body breathe a little bit
		p_breath(1.0f,1.1f,(int)(jumpDurationAll/2.0f));
		//Eyes : look in the jump direction, then move back
		c_Node2d pupil;
		float offX;
		float offY;
		pupil=m_puppet.m_elements.p_Get("left_eye_pupil");
		c_Node2d pupil1;
		pupil1=m_puppet.m_elements.p_Get("right_eye_pupil");
		//Horizontal pupil offset according to the direction
		offX=0.0f;
		// The three assignments leave offX at the minimum x range when direction is negative, at
		// the value stored in m_PUPIL_RANGE[1][0] when it is positive, and at 0 when it is zero.
		if(direction<0){
			offX=m_PUPIL_RANGE[0][0];
		}
		offY=offX;
		if(direction>0){
			offY=m_PUPIL_RANGE[1][0];
		}
		offX=offY;
		c_MoveToWithTweenAction leftPupilMove;
		// The move actions record the current pupil positions before the offset is applied, so the
		// pupils glide back there over duration milliseconds.
		leftPupilMove=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(pupil.p_x(),pupil.p_y(),duration,null,0,-1);
		c_MoveToWithTweenAction rightPupilMove;
		rightPupilMove=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(pupil1.p_x(),pupil1.p_y(),duration,null,0,-1);
		pupil.p_setPosition(pupil.p_x()+pupil.p_width()*offX,pupil.p_y()+pupil.p_height()*m_PUPIL_RANGE[0][1]);
		pupil1.p_setPosition(pupil1.p_x()+pupil1.p_width()*offX,pupil1.p_y()+pupil1.p_height()*m_PUPIL_RANGE[0][1]);
		pupil.p_addAction(leftPupilMove);
		pupil1.p_addAction(rightPupilMove);
		//Arms: go up and down 
		float movingAngle=40.0f+40.0f;
		// This duration grows as the jump gets shorter, for example 80/250*1000 = 320 for 250 ms
		// jumps. A duration of 0 gives a jumpDurationAll of 0 and an infinite duration.
		float movingDuration=movingAngle/jumpDurationAll*1000.0f;
		c_Node2d arm;
		c_RotateToAction swingForward;
		c_RotateToAction swingBack;
		arm=m_puppet.m_elements.p_Get("left_arm");
		arm.p_setAngle(-20.0f);
		swingForward=new c_RotateToAction().m_RotateToAction_new(20.0f,movingDuration,null,14);
		swingBack=new c_RotateToAction().m_RotateToAction_new(-20.0f,movingDuration,null,13);
		swingForward.p_setNextAction(swingBack,arm);
		swingBack.p_setNextAction(swingForward,arm);
		arm.p_addAction(swingForward);
		//NOTE : the right arm moves in the opposite direction.
		arm=m_puppet.m_elements.p_Get("right_arm");
		arm.p_setAngle(20.0f);
		swingForward=new c_RotateToAction().m_RotateToAction_new(-20.0f,movingDuration,null,14);
		swingBack=new c_RotateToAction().m_RotateToAction_new(20.0f,movingDuration,null,13);
		swingForward.p_setNextAction(swingBack,arm);
		swingBack.p_setNextAction(swingForward,arm);
		arm.p_addAction(swingForward);
		//Ears
		//Both ears start at 0, then they're sent up and then come back down
		float earAngle=10.0f;
		// This uses the same inverse relation as the arms: 20/250*1000 = 80 for 250 ms jumps.
		float earDuration=20.0f/jumpDurationAll*1000.0f;
		c_Node2d ear;
		c_RotateToAction earUp;
		c_RotateToAction earDown;
		ear=m_puppet.m_elements.p_Get("left_ear");
		earUp=new c_RotateToAction().m_RotateToAction_new(earAngle,earDuration,null,14);
		earDown=new c_RotateToAction().m_RotateToAction_new(0.0f,earDuration,null,13);
		earUp.p_setNextAction(earDown,ear);
		earDown.p_setNextAction(earUp,ear);
		ear.p_addAction(earUp);
		ear=m_puppet.m_elements.p_Get("right_ear");
		earUp=new c_RotateToAction().m_RotateToAction_new(-earAngle,earDuration,null,14);
		earDown=new c_RotateToAction().m_RotateToAction_new(0.0f,earDuration,null,13);
		earUp.p_setNextAction(earDown,ear);
		earDown.p_setNextAction(earUp,ear);
		ear.p_addAction(earUp);
	}
	/** 
	 * Swings an element between two angles, then back to 0.
	 * @param element
	 * @param angle1
	 * @param angle2
	 * @param movingDuration
	 * @param repeatCount
	 */
	public final void p_doSwingSequence(c_Node2d element,float angle1,float angle2,float movingDuration,int repeatCount){
		c_RotateToAction rotateTo=null;
		c_RotateToAction rotateToTo=null;
		// The chain is angle1, angle2, angle1, and so on, and it always ends at 0. A repeatCount
		// of 0 or less adds nothing. With 2 the chain is angle1, angle2, angle1, 0.
		for(int i=0;i<repeatCount;i=i+1){
			rotateTo=new c_RotateToAction().m_RotateToAction_new(angle1,movingDuration,null,0);
			if(i==0){
				element.p_addAction(rotateTo);//start rotation
			}
			if(rotateToTo!=null){
				rotateToTo.p_setNextAction(rotateTo,element);//swing up	
			}
			if(i<(repeatCount-1)){
				rotateToTo=new c_RotateToAction().m_RotateToAction_new(angle2,movingDuration,null,0);	
			}else{
				rotateToTo=new c_RotateToAction().m_RotateToAction_new(0.0f,movingDuration,null,0);//back to zero	
			}
			rotateTo.p_setNextAction(rotateToTo,element);//swing down
		}
	}
	/**
	 * Shakes the head with the eyes closed.
	 */
	public final void p_shakeHead(){
		// A sleeping character is woken first, which also starts the idle timers, and then it
		// shakes its head.
		if(m_stateId==1){
			p_setState(2);
		}
		if(m_puppetId.compareTo("idle")!=0){
			return;
		}
		//Head turns left and right 2 times
		c_Node2d head=m_puppet.m_elements.p_Get("head");
		float ANGLE=8.0f;
		int REPEATCOUNT=2;
		float duration=60.0f;//in ms
		p_doSwingSequence(head,ANGLE,-ANGLE,duration,REPEATCOUNT);
		//Eyes get closed and open again after the timer
		p_closeEyes(true,true);
		// Timer 2 opens the eyes again after 800 ms.
		p_addTimer((int)(12.0f/15.0f*1000.0f),2,false);
	}
	/**
	 * Swallowing animation.
	 * @param duration
	 */
	public final void p_swallow(int duration){
		p_setState(4);
		c_Node2d body=m_puppet.m_elements.p_Get("body");
		//Stretch the body, then scale it back
		body.p_setSize(body.p_width(),body.p_height()*1.1f,false,true);
		c_ScaleAction action;
		action=new c_ScaleAction().m_ScaleAction_new2(1.0f,0.90909094f,duration,null,0);
		action.p_setOptions(false,true);
		body.p_addAction(action);
		//Left arm rotates	
		c_Node2d el;
		c_RotateToAction rotate;
		el=m_puppet.m_elements.p_Get("left_arm");
		float angle=45.0f;
		// A longer duration gives a shorter rotation time here, for example 45/500*1000 = 90.
		float dur=angle/duration*1000.0f;
		rotate=new c_RotateToAction().m_RotateToAction_new(angle,dur,null,0);
		el.p_addAction(rotate);
		//Right arm rotates the other way
		el=m_puppet.m_elements.p_Get("right_arm");
		rotate=new c_RotateToAction().m_RotateToAction_new(-angle,dur,null,0);
		el.p_addAction(rotate);
	}
	@Override
	public final boolean p_receiveInput(){
		//Keyboard controls to adjust the idle puppet
		if(m_puppetId.compareTo("idle")!=0){
			return false;
		}
		float rotationSpeed=2.0f;
		float scaleSpeed=1.005f;
		float moveSpeed=1.0f;
		c_Node2d el;
		c_Puppet puppet;
		puppet=m_puppets.p_Get(m_puppetId);
		//HEAD (left / right arrow)
		el=puppet.m_elements.p_Get("head");
		if(bb_input.g_KeyHit(37)!=0){
			el.p_setAngle(el.p_angle()+rotationSpeed);
		}
		if(bb_input.g_KeyHit(39)!=0){
			el.p_setAngle(el.p_angle()-rotationSpeed);
		}
		//EYES (1 / 2)
		c_Node2d el2;
		el=puppet.m_elements.p_Get("right_eye_lid");
		el2=puppet.m_elements.p_Get("left_eye_lid");
		if(bb_input.g_KeyHit(49)!=0){
			el2.p_visible2(!el2.p_visible());
		}
		if(bb_input.g_KeyHit(50)!=0){
			el.p_visible2(!el.p_visible());
		}
		//BODY (up / down arrow)
		el=puppet.m_elements.p_Get("body");
		if(bb_input.g_KeyHit(38)!=0){
			el.p_setSize(el.p_width(),el.p_height()*scaleSpeed,false,true);
		}
		if(bb_input.g_KeyHit(40)!=0){
			// 0.995025 is about 1/1.005, so one up press and one down press cancel out.
			el.p_setSize(el.p_width(),el.p_height()*0.995025f,false,true);
		}
		//EYE PUPIL (A / D / W / S)
		el=puppet.m_elements.p_Get("left_eye_pupil");
		el2=puppet.m_elements.p_Get("right_eye_pupil");
		if(bb_input.g_KeyHit(65)!=0){
			el.p_setPosition(el.p_x()-moveSpeed,el.p_y());
			el2.p_setPosition(el2.p_x()-moveSpeed,el2.p_y());
		}
		if(bb_input.g_KeyHit(68)!=0){
			el.p_setPosition(el.p_x()+moveSpeed,el.p_y());
			el2.p_setPosition(el2.p_x()+moveSpeed,el2.p_y());
		}
		if(bb_input.g_KeyHit(87)!=0){
			el.p_setPosition(el.p_x(),el.p_y()-moveSpeed);
			el2.p_setPosition(el2.p_x(),el2.p_y()-moveSpeed);
		}
		if(bb_input.g_KeyHit(83)!=0){
			el.p_setPosition(el.p_x(),el.p_y()+moveSpeed);
			el2.p_setPosition(el2.p_x(),el2.p_y()+moveSpeed);
		}
		//EARS (U / I / O / P)
		el=puppet.m_elements.p_Get("left_ear");
		el2=puppet.m_elements.p_Get("right_ear");
		if(bb_input.g_KeyHit(85)!=0){
			el.p_setAngle(el.p_angle()+rotationSpeed);
		}
		if(bb_input.g_KeyHit(73)!=0){
			el.p_setAngle(el.p_angle()-rotationSpeed);
		}
		if(bb_input.g_KeyHit(79)!=0){
			el2.p_setAngle(el2.p_angle()+rotationSpeed);
		}
		if(bb_input.g_KeyHit(80)!=0){
			el2.p_setAngle(el2.p_angle()-rotationSpeed);
		}
		//ARMS (V / B / N / M)
		el=puppet.m_elements.p_Get("left_arm");
		el2=puppet.m_elements.p_Get("right_arm");
		if(bb_input.g_KeyHit(86)!=0){
			el.p_setAngle(el.p_angle()+rotationSpeed);
		}
		if(bb_input.g_KeyHit(66)!=0){
			el.p_setAngle(el.p_angle()-rotationSpeed);
		}
		if(bb_input.g_KeyHit(78)!=0){
			el2.p_setAngle(el2.p_angle()+rotationSpeed);
		}
		if(bb_input.g_KeyHit(77)!=0){
			el2.p_setAngle(el2.p_angle()-rotationSpeed);
		}
		//Shift + R
		if(bb_input.g_KeyHit(82)!=0 && bb_input.g_KeyDown(16)!=0){
			//Reset the puppet
			puppet.p_reset();
		}
		// False is returned in every case.
		return false;
	}
	/**
	 * Twitches the given ear
	 * @param id
	 * @param angle
	 */
	public final void p_twitchEar(String id,float angle){
		//Only for the idle puppet, and only in state 1
		if(m_puppet==null || m_puppetId.compareTo("idle")!=0 || m_stateId!=1){
			return;
		}
		c_Node2d ear;
		c_RotateToAction rotateTo;
		c_RotateToAction rotateToTo;
		ear=m_puppet.m_elements.p_Get(id);
		//The puppet may not have this ear
		if(ear==null){	
			return;
		}
		//Reset the ear 
		m_puppet.p_reset2(id);
		//Ear goes up to angle and back to its lowered position
		float movingDuration=1000.0f;
		rotateTo=new c_RotateToAction().m_RotateToAction_new(angle,movingDuration,null,0);
		rotateToTo=new c_RotateToAction().m_RotateToAction_new(0.0f,movingDuration,null,0);//back to zero
		rotateTo.p_setNextAction(rotateToTo,ear);
		//Start the action sequence
		ear.p_addAction(rotateTo);
		boolean alreadyTwitching;
		// The flag flips on each twitch, so a quick second twitch follows after 100 ms, and then
		// there is a pause of 5 to 15 seconds.
		alreadyTwitching=m_isEarTwitching.p_Get(id);
		if(alreadyTwitching==false){
			//Twitch again soon after
			p_addTimer(100,1,false);
		}else{
			p_addTimer((int)(5000+bb_random.g_Rnd3(10000.0f)),1,false);//repeat the movement after x sec
		}
		//Save the new state of the ear
		m_isEarTwitching.p_Set11(id,!alreadyTwitching);
	}
	/**
	 * Makes the eyes look to the same direction
	 * @param left
	 * @param top
	 */
	public final void p_look(float left,float top){
		if(m_puppetId.compareTo("idle")!=0){
			return;
		}
		//Makes sure left and top variables are actually within known pupil range
		left=bb_math.g_Clamp2(left,m_PUPIL_RANGE[0][0],m_PUPIL_RANGE[1][0]);
		top=bb_math.g_Clamp2(top,m_PUPIL_RANGE[0][1],m_PUPIL_RANGE[1][1]);
		//Set both pupils position accordingly
		c_Node2d pupil1;
		c_Node2d pupil2;
		pupil1=m_puppet.m_elements.p_Get("left_eye_pupil");
		pupil2=m_puppet.m_elements.p_Get("right_eye_pupil");
		//Reset the pupils before offsetting them
		m_puppet.p_reset2("left_eye_pupil");
		m_puppet.p_reset2("right_eye_pupil");
		pupil1.p_setPosition(pupil1.p_x()+pupil1.p_width()*left,pupil1.p_y()+pupil1.p_height()*top);
		pupil2.p_setPosition(pupil2.p_x()+pupil2.p_width()*left,pupil2.p_y()+pupil2.p_height()*top);
	}
	/**
	 * Makes the eyes look alternately somewhere random and straight ahead
	 */
	public final void p_lookSomewhere(){
		if(m_puppetId.compareTo("idle")!=0){
			return;
		}
		if(m_isLookingStraight){
			float left=bb_random.g_Rnd2(m_PUPIL_RANGE[0][0],m_PUPIL_RANGE[1][0]);
			float top=bb_random.g_Rnd2(m_PUPIL_RANGE[0][1],m_PUPIL_RANGE[1][1]);
			p_look(left,top);
		}else{
			p_look(0.0f,0.0f);
		}
		m_isLookingStraight=!m_isLookingStraight;
	}
	/**
	 * Makes one or both arms to wave a little bit
	 * @param left
	 * @param right
	 */
	public final void p_waveArm(boolean left,boolean right){
		if(m_puppetId.compareTo("idle")!=0){
			return;
		}
		c_Node2d arm;
		if(left==true){
			arm=m_puppet.m_elements.p_Get("left_arm");
			p_doSwingSequence(arm,-60.0f,-20.0f,180*2,4);
		}
		if(right==true){
			arm=m_puppet.m_elements.p_Get("right_arm");
			p_doSwingSequence(arm,60.0f,20.0f,180*2,4);
		}
	}
	/**
	 * Callback for the timers and the jump.
	 * @param action
	 * @param element
	 */
	@Override
	public final void p_onActionComplete(c_Action action,c_Node2d element){
		if(bb_std_lang.as(c_TimerAction.class,action)!=null){
			int id=bb_std_lang.as(c_TimerAction.class,action).p_getId();
			// A finished one-shot timer is dropped from the list; the handlers below add new ones.
			if(!bb_std_lang.as(c_TimerAction.class,action).m__isRepeated){
				m_timers.p_Remove2(action);
			}
			//Ears
			if(id==1){
				// The ear that is in the middle of a twitch pair is finished first. Otherwise one
				// of the two ears is picked at random.
				if(m_isEarTwitching.p_Get("right_ear") == true){
					p_twitchEar("right_ear",-45);
				}else if(m_isEarTwitching.p_Get("left_ear") == true){
					p_twitchEar("left_ear",10);
				}else{
					//at 50/50 - start with one or the other
					if(bb_random.g_Rnd()<0.5f){
						p_twitchEar("right_ear",-45);	
					}else{
						p_twitchEar("left_ear",10);		
					}
				}
			}else 
			if(id==2){
				//Open eyes again
				p_closeEyes(false,false);	
			}else 
			if(id==3){
				//Blinking
				m_isBlinkEyesClosed=!m_isBlinkEyesClosed;
				p_closeEyes(m_isBlinkEyesClosed,m_isBlinkEyesClosed);
				if(m_isBlinkEyesClosed){
					p_addTimer(250,3,false);//open again
				}else{
					p_addTimer((int)(5000+bb_random.g_Rnd3(10000.0f)),3,false);//repeat the movement after x sec
				}
			}else 
			if(id==4){
				//Looking around
				p_lookSomewhere();
				p_addTimer((int)(5000+bb_random.g_Rnd3(5000.0f)),4,false);//repeat the movement after x sec
			}else 
			if(id==5){
				//Waving left or right arm
				boolean toWave=bb_random.g_Rnd()<0.5f;
				p_waveArm(toWave,!toWave);
				p_addTimer((int)(5000+bb_random.g_Rnd3(5000.0f)),5,false);//repeat the movement after x sec
			}
			
		}else{
			//Landing of a jump
			bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_JUMPING_CHARACTER,-1,1.0f);
		}
	}
};
