/*
 * Adds a text label, with an optional shadow label, on top of a nine-slice background to make a
 * button. The label is placed by relative height. p_scaleLabel fits it within a share of the
 * button height and 80% of its width. The p_setSize override scales the label again after every
 * resize of the slices.
 */
package com.valritor.sweets;

class c_NineSliceButton extends c_NineSlice{
	float m_lblRelHeight=0.0f;
	c_Label m_lblShadow=null;
	c_Label m_lbl=null;
	String m_id="";
	public final void p_scaleLabel(){
		// The smaller of the two ratios wins. For a 50 high button with relative height 0.5 and a
		// 20 high label, the height ratio is 1.25; if 80% of the width only allows 1.0, 1.0 is
		// used.
		float scale=bb_math.g_Min2(p_height()*m_lblRelHeight/m_lbl.p_height(),p_width()*0.8f/m_lbl.p_width());
		m_lbl.p_resizeBy2(scale,true,true);
		if(m_lblShadow!=null){
			m_lblShadow.p_resizeBy2(scale,true,true);
		}
	}
	public final void p_addLabel(String text,c_BitmapFont font,int[] labelColor,int[] shadowColor,float relPosHeight){
		// A shadow is created only when a three-component colour is given; any other length skips
		// it.
		if(bb_std_lang.length(shadowColor)==3){
			m_lblShadow=new c_Label().m_Label_new(text,font,1.0f,1,false,false,0.0f,0.0f,"");
			// The shadow sits 3% of the button height below the main label.
			m_lblShadow.p_setPosition(p_width()*0.5f,p_height()*(relPosHeight+0.03f));
			// White is the label's untinted look, so setting it is skipped.
			if(!c_ArrayUtil2.m_areEqual(shadowColor,c_UIGraphics.m_COLOR_WHITE)){
				m_lblShadow.p_setColor2(shadowColor);
			}
			p_addChild(m_lblShadow);
		}
		m_lbl=new c_Label().m_Label_new(text,font,1.0f,1,false,false,0.0f,0.0f,"");
		m_lbl.p_setPosition(p_width()*0.5f,p_height()*relPosHeight);
		if(bb_std_lang.length(labelColor)==3 && !c_ArrayUtil2.m_areEqual(labelColor,c_UIGraphics.m_COLOR_WHITE)){
			m_lbl.p_setColor2(labelColor);
		}
		p_addChild(m_lbl);
		p_scaleLabel();
	}
	public final c_NineSliceButton m_NineSliceButton_new(String text,c_BitmapFont font,int[] labelColor,int[] shadowColor,c_Image image,int[] slice,boolean scaleCorners,float relPosHeight,float relLabelHeight){
		super.m_NineSlice_new2(image,slice[0],slice[1],slice[2],slice[3],scaleCorners);
		this.m_lblRelHeight=relLabelHeight;
		p_addLabel(text,font,labelColor,shadowColor,relPosHeight);
		return this;
	}
	public final c_NineSliceButton m_NineSliceButton_new2(String text,c_BitmapFont font,int[] labelColor,int[] shadowColor,c_Image image,int left,int right,int top,int bottom,boolean scaleCorners,float relPosHeight,float relLabelHeight){
		super.m_NineSlice_new2(image,left,right,top,bottom,scaleCorners);
		this.m_lblRelHeight=relLabelHeight;
		p_addLabel(text,font,labelColor,shadowColor,relPosHeight);
		return this;
	}
	public final c_NineSliceButton m_NineSliceButton_new3(c_Label lbl,c_Image image,int[] offset,boolean scaleCorners,float relPosHeight,float relLabelHeight){
		super.m_NineSlice_new2(image,offset[0],offset[1],offset[2],offset[3],scaleCorners);
		this.m_lblRelHeight=relLabelHeight;
		this.m_lbl=lbl;
		// A label passed in is positioned and scaled the same way as one built here, but it gets
		// no shadow.
		lbl.p_setPosition(p_width()*0.5f,p_height()*relPosHeight);
		p_addChild(this.m_lbl);
		p_scaleLabel();
		return this;
	}
	public final c_NineSliceButton m_NineSliceButton_new4(){
		super.m_NineSlice_new3();
		return this;
	}
	@Override
	public final void p_setSize(float width,float height,boolean resizeChildren,boolean repositionChildren){
		// resizeChildren is always passed on as false. The label is null while the base
		// constructor sizes the slices, so the check is required.
		super.p_setSize(width,height,false,repositionChildren);
		if(m_lbl!=null){
			p_scaleLabel();
		}
	}
}
