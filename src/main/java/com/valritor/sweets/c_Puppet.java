/*
 * Builds a tree of sprites and plain nodes from a JSON description, scaled uniformly to fit a
 * maximum size. Each element is stored by id together with a snapshot of its starting state.
 * p_reset later stops running actions and puts elements back to that snapshot.
 */
package com.valritor.sweets;

class c_Puppet extends c_Node2d{
	String m_id = "";
	c_StringMap4 m_elements = new c_StringMap4().m_StringMap_new();
	c_StringMap5 m_initialStates = new c_StringMap5().m_StringMap_new();
	/**
	 * Recursive step: creates one element, sizes and places it under t_parent, snapshots it, then
	 * does the same for each entry in "children".
	 */
	public final void p_createElement(c_JSONObject t_elementData,c_Node2d t_parent,float t_originX,float t_originY,String t_imagePath,float t_scale){
		c_Node2d t_e=null;
		if(t_elementData.m_values.p_Contains("image")){
			// Only entries that have an "image" key become sprites; the image file is t_imagePath
			// joined with that value.
			t_e=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached(t_imagePath+t_elementData.p_GetItem2("image",""),"",1,c_Image.m_DefaultFlags)));
		}else{
			t_e=(new c_Node2d().m_Node2d_new());
		}
		// Without an "id" key the element count at this moment becomes its id, for example "3"
		// when three elements already exist.
		String t_id=t_elementData.p_GetItem2("id",String.valueOf(m_elements.p_Count()));
		m_elements.p_Set7(t_id,t_e);
		t_e.p_setSize((float)t_elementData.p_GetItem3("width",1)*t_scale,(float)t_elementData.p_GetItem3("height",1)*t_scale,true,true);
		t_e.p_setAnchorPoint(t_elementData.p_GetItem4("pivotX",0.5f),t_elementData.p_GetItem4("pivotY",0.5f));
		float t_x=(float)t_elementData.p_GetItem3("x",0)*t_scale;
		float t_y=(float)t_elementData.p_GetItem3("y",0)*t_scale;
		// JSON x/y are top-left corners, so this converts them to anchor positions: with x=10,
		// scale 2, scaled width 40 and pivotX 0.5, the position is 20+20=40 when the origin is 0.
		t_e.p_setPosition(t_x-t_originX+t_e.p_width()*t_e.p_anchorX(),t_y-t_originY+t_e.p_height()*t_e.p_anchorY());
		t_parent.p_addChild2(t_e,t_elementData.p_GetItem3("z",0));
		t_e.p_visible2(t_elementData.p_GetItem5("visible",true));
		// The snapshot is taken after size, anchor, position, z and visibility are set, so a reset
		// restores exactly these values.
		m_initialStates.p_Set8(t_id,new c_Node2dState().m_Node2dState_new(t_e));
		if(t_elementData.m_values.p_Contains("children")){
			c_Enumerator t_=bb_std_lang.as(c_JSONArray.class,t_elementData.p_GetItem("children")).m_values.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_JSONObject t_childData=bb_std_lang.as(c_JSONObject.class,t_.p_NextObject());
				// Children receive this element's scaled x/y as their origin, so their JSON
				// coordinates are offset by the parent's.
				p_createElement(t_childData,t_e,t_x,t_y,t_imagePath,t_scale);
			}
		}
	}
	public final c_Puppet m_Puppet_new(String t_id,c_JSONObject t_data,float t_maxWidth,float t_maxHeight){
		super.m_Node2d_new();
		this.m_id=t_id;
		float t_w=(float)t_data.p_GetItem3("width",1);
		float t_h=(float)t_data.p_GetItem3("height",1);
		// Fits while keeping aspect ratio: a 200x100 puppet in a 400x400 box gets min(2,4)=2 and
		// becomes 400x200.
		float t_scale=bb_math.g_Min2(t_maxWidth/t_w,t_maxHeight/t_h);
		p_setSize(t_w*t_scale,t_h*t_scale,true,true);
		String t_imagePath=t_data.p_GetItem2("image_path","");
		c_Enumerator t_=bb_std_lang.as(c_JSONArray.class,t_data.p_GetItem("elements")).m_values.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONObject t_elementData=bb_std_lang.as(c_JSONObject.class,t_.p_NextObject());
			p_createElement(t_elementData,this,.0f,.0f,t_imagePath,t_scale);
		}
		return this;
	}
	public final c_Puppet m_Puppet_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Resets one element: stops its actions and reapplies its stored snapshot; unknown ids are
	 * ignored.
	 */
	public final void p_reset2(String t_id){
		c_Node2d t_e=m_elements.p_Get(t_id);
		if(t_e!=null){
			t_e.p_removeAllActions();
			c_Node2dState t_state=m_initialStates.p_Get(t_id);
			if(t_state!=null){
				t_state.p_applyToNode(t_e);
			}
		}
	}
	public final void p_reset(){
		// The puppet's own actions are stopped before each element is reset.
		p_removeAllActions();
		c_KeyEnumerator t_=m_elements.p_Keys().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			String t_id=t_.p_NextObject();
			p_reset2(t_id);
		}
	}
}
