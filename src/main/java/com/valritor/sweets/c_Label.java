/*
 * Lays out and draws a text node in a bitmap font. p_setText builds the shown text: it either
 * wraps the text by width into m__text, or, with no wrap width, keeps it on one line and cuts a
 * copy into m__truncatedText to fit m__maxNoWrapWidth. It then records the unscaled size in
 * m__width_noscale and m__height_noscale and calls p_setSize. The p_setSize override turns any
 * node size back into m__fontScaleX and m__fontScaleY, so size and scale stay linked. p_draw
 * applies position, scale, rotation, anchor and alignment, draws the text, then draws the
 * children.
 */
package com.valritor.sweets;

class c_Label extends c_Node2d{
	/**
	 * Shared font; p_draw sets its border and shadow flags for this label and puts the old ones
	 * back afterwards.
	 */
	c_BitmapFont m__font;
	float m__fontScaleX;
	float m__fontScaleY;
	boolean m_hasBorder;
	boolean m_hasShadow;
	/**
	 * Wrapping and truncating are exclusive, because the constructor sets m__maxNoWrapWidth only
	 * when this is zero. Both limits are in scaled units and are compared against unscaled widths
	 * times m__fontScaleX.
	 */
	float m__maxWrapWidth;
	float m__maxNoWrapWidth;
	String m__text;
	/**
	 * Unscaled size of the laid-out text; the node size equals these times the font scales.
	 */
	float m__width_noscale;
	float m__height_noscale;
	String m__truncatedText;
	int m__align;
	float m__alignOffset;
	boolean m__hasCustomColor;
	int[] m__color;
	public c_Label(){
		m__font=null;
		m__fontScaleX=0.0F;
		m__fontScaleY=0.0F;
		m_hasBorder=false;
		m_hasShadow=false;
		m__maxWrapWidth=0.0F;
		m__maxNoWrapWidth=0.0F;
		m__text="";
		m__width_noscale=0.0F;
		m__height_noscale=0.0F;
		m__truncatedText="";
		m__align=0;
		m__alignOffset=0.0F;
		m__hasCustomColor=false;
		m__color=new int[3];
	}
	/**
	 * Appends t_line to m__text with line breaks inserted, grows m__width_noscale to the widest
	 * line, and adds t_lineHeight to m__height_noscale per break. It never resets them, so
	 * p_setText clears them first. Chinese and Japanese may break between any two characters
	 * unless the punctuation lists forbid it; every other code breaks only at single spaces.
	 */
	public final void p_breakLine(String t_line,float t_lineHeight,String t_langCode){
		int t_lineLength=0;
		float t_wdt=0.0F;
		String t_prevWord="";
		if(t_langCode.compareTo("zh")==0){
			int t_i2=0;
			String t_chr="";
			String t_brokenLine="";
			while(t_i2<t_line.length()){
				int t_start=t_i2;
				t_i2=t_start+1;
				t_chr=bb_std_lang.slice(t_line,t_start,t_i2);
				// Length is taken before appending, so the break test skips the first character of
				// a line; a character too wide on its own stays alone on an overlong line instead
				// of leaving an empty one.
				t_lineLength=t_brokenLine.length();
				t_brokenLine=t_brokenLine+t_chr;
				t_wdt=m__font.p_GetTxtWidth2(t_brokenLine);
				// no break after an opening character, no break before a closing one
				if(m__fontScaleX*t_wdt>m__maxWrapWidth && t_lineLength!=0 && ("$(\u00a3\u00a5\u00b7\u2018\"\u3008\u300a\u300c\u300e\u3010\u3014\u3016\u301d\ufe59\ufe5b\uff04\uff08\uff0e\uff3b\uff5b\uffe1\uffe5").indexOf(t_prevWord,0)<0 && ("!%),.:;?]}\u00a2\u00b0\u00b7\u2019\"\u2020\u2021\u203a\u2103\u2236\u3001\u3002\u3003\u3006\u3015\u3017\u301e\ufe5a\ufe5c\uff01\uff02\uff05\uff07\uff09\uff0c\uff0e\uff1a\uff1b\uff1f\uff01\uff3d\uff5d\uff5e").indexOf(t_chr,0)<0){
					m__text=m__text+"\n"+t_chr;
					m__height_noscale+=t_lineHeight;
					// The new line holds only this character, so its width is measured again for
					// the widest-line check.
					t_wdt=m__font.p_GetTxtWidth2(t_chr);
					t_brokenLine=t_chr;
				}else{
					m__text=m__text+t_chr;
				}
				if(t_wdt>m__width_noscale){
					m__width_noscale=t_wdt;
				}
				t_prevWord=t_chr;
			}
		}else{
			if(t_langCode.compareTo("ja")==0){
				String t_chr2="";
				String t_line3="";
				int t_i3=0;
				while(t_i3<t_line.length()){
					int t_start=t_i3;
					t_i3=t_start+1;
					t_chr2=bb_std_lang.slice(t_line,t_start,t_i3);
					t_lineLength=t_line3.length();
					t_line3=t_line3+t_chr2;
					t_wdt=m__font.p_GetTxtWidth2(t_line3);
					// no break after an opening character, no break before a closing or small kana one
					if(m__fontScaleX*t_wdt>m__maxWrapWidth && t_lineLength!=0 && ("([\uff5b\u3014\u3008\u300a\u300c\u300e\u3010\u3018\u3016\u301d\u2018\"\uff5f\u00ab").indexOf(t_prevWord,0)<0 && (")]\uff5d\u3015\u3009\u300b\u300d\u300f\u3011\u3019\u3017\u301f\u2019\"\uff60\u00bb\u30fd\u30fe\u30fc\u30a1\u30a3\u30a5\u30a7\u30a9\u30c3\u30e3\u30e5\u30e7\u30ee\u30f5\u30f6\u3041\u3043\u3045\u3047\u3049\u3063\u3083\u3085\u3087\u308e\u3095\u3096\u31f0\u31f1\u31f2\u31f3\u31f4\u31f5\u31f6\u31f7\u31f8\u31f9\u31fa\u31fb\u31fc\u31fd\u31fe\u31ff\u3005\u303b\u2010\u30a0\u2013\u301c ?!\u203c\u2047\u2048\u2049\u30fb\u3001:;,\u3002.").indexOf(t_chr2,0)<0){
						m__text=m__text+"\n"+t_chr2;
						m__height_noscale+=t_lineHeight;
						t_wdt=m__font.p_GetTxtWidth2(t_chr2);
						t_line3=t_chr2;
					}else{
						m__text=m__text+t_chr2;
					}
					if(t_wdt>m__width_noscale){
						m__width_noscale=t_wdt;
					}
					t_prevWord=t_chr2;
				}
			}else{
				// Splitting on single spaces keeps empty words for runs of spaces, and each word
				// is joined back with one space, so the spacing survives. Example: if "ab cd ef"
				// is too wide but "ab cd" fits, the result is "ab cd\nef" plus one extra
				// lineHeight.
				String[] t_wordList2=bb_std_lang.split(t_line," ");
				String t_line4="";
				for(int t_i4=0;t_i4<bb_std_lang.length(t_wordList2);t_i4=t_i4+1){
					String t_space;
					String t_word2=t_wordList2[t_i4];
					if(t_i4>0){
						t_space=" ";
					}else{
						t_space="";
					}
					t_lineLength=t_line4.length();
					t_line4=t_line4+t_space+t_word2;
					t_wdt=m__font.p_GetTxtWidth2(t_line4);
					if(m__fontScaleX*t_wdt>m__maxWrapWidth && t_lineLength!=0){
						m__text=m__text+"\n"+t_word2;
						m__height_noscale+=t_lineHeight;
						t_wdt=m__font.p_GetTxtWidth2(t_word2);
						t_line4=t_word2;
					}else{
						m__text=m__text+t_space+t_word2;
					}
					if(t_wdt>m__width_noscale){
						m__width_noscale=t_wdt;
					}
				}
			}
		}
	}
	@Override
	public final void p_setSize(float t_x,float t_y,boolean t_resizeChildren,boolean t_repositionChildren){
		super.p_setSize(t_x,t_y,t_resizeChildren,t_repositionChildren);
		// Scales are derived from the requested size: unscaled 200 by 40 set to 100 by 20 gives
		// 0.5 for both. With a zero width, or zero unscaled width, the X scale copies the Y scale.
		m__fontScaleY=t_y/m__height_noscale;
		if(t_x!=0.0F && m__width_noscale!=0.0F){
			m__fontScaleX=t_x/m__width_noscale;
		}else{
			m__fontScaleX=m__fontScaleY;
		}
	}
	public final void p_setText(String t_text,String t_langCode){
		if(m__maxWrapWidth>0.0F){
			m__text="";
			m__width_noscale=0.0F;
			// Line pitch is font height plus vertical kerning. Height starts at one line, gains
			// one per break and per source newline, and loses one kerning at the end so the last
			// line has no gap below. Two source lines that both fit give 2 × fontHeight +
			// kerning.y.
			float t_lineHeight=m__font.p_GetFontHeight()+m__font.p_Kerning().m_y;
			m__height_noscale=t_lineHeight;
			String[] t_lines=bb_std_lang.split(t_text,"\n");
			for(int t_i2=0;t_i2<bb_std_lang.length(t_lines);t_i2=t_i2+1){
				// Each source line is trimmed before wrapping, so its leading and trailing spaces
				// are lost.
				String t_line=t_lines[t_i2].trim();
				p_breakLine(t_line,t_lineHeight,t_langCode);
				if(t_i2<bb_std_lang.length(t_lines)-1){
					m__text=m__text+"\n";
					m__height_noscale+=t_lineHeight;
				}
			}
			m__height_noscale-=m__font.p_Kerning().m_y;
		}else{
			m__text=t_text;
			float t_wdt=m__font.p_GetTxtWidth2(t_text);
			// Without wrapping, m__text keeps the text unbroken and the height comes from
			// measuring the whole text.
			m__height_noscale=m__font.p_GetTxtHeight(t_text);
			if(m__maxNoWrapWidth!=0.0F && !(m__fontScaleX*t_wdt<=m__maxNoWrapWidth)){
				// Characters are dropped from the end until the text plus "..." fits. If nothing
				// fits, the loop ends on the first character plus "...", which may still be too
				// wide; a one-character text is kept whole.
				m__truncatedText=t_text;
				for(int t_i3=t_text.length()-1;t_i3>0;t_i3=t_i3-1){
					m__truncatedText=bb_std_lang.slice(t_text,0,t_i3)+"...";
					t_wdt=m__font.p_GetTxtWidth2(m__truncatedText);
					if(m__fontScaleX*t_wdt<=m__maxNoWrapWidth){
						break;
					}
				}
				// Width follows the truncated text last measured, so the node size matches what
				// p_draw shows from m__truncatedText.
				m__width_noscale=t_wdt;
			}else{
				// Even when nothing is cut, the full text is copied into m__truncatedText, which
				// p_draw reads whenever m__maxNoWrapWidth is positive.
				m__truncatedText=t_text;
				m__width_noscale=t_wdt;
			}
		}
		// Both axes are sized with m__fontScaleY, so after the override m__fontScaleX equals
		// m__fontScaleY whenever the width is non-zero; a separate X scale from p_setFontScale
		// does not survive new text.
		p_setSize(m__width_noscale*m__fontScaleY,m__height_noscale*m__fontScaleY,true,true);
	}
	/**
	 * Alignments 1, 2 and 3 give offsets 0, 0.5 and 1, which p_draw uses to shift the text. Any
	 * other value is stored in m__align but keeps the old offset. A visible label sets the
	 * director's invalidated flag so it gets redrawn.
	 */
	public final void p_setAlign(int t_alignment){
		this.m__align=t_alignment;
		if(t_alignment==1){
			this.m__alignOffset=0.0F;
		}else{
			if(t_alignment==2){
				this.m__alignOffset=0.5F;
			}else{
				if(t_alignment==3){
					this.m__alignOffset=1.0F;
				}
			}
		}
		if(p_visible()){
			bb_director.g_invalidated=true;
		}
	}
	/**
	 * t_fontScaleX seeds both scales and must be set before p_setText, which measures widths with
	 * it. t_maxWidth turns on wrapping; t_maxLength truncates only when t_maxWidth is zero.
	 */
	public final c_Label m_Label_new(String t_text,c_BitmapFont t_font,float t_fontScaleX,int t_alignment,boolean t_hasBorder,boolean t_hasShadow,float t_maxWidth,float t_maxLength,String t_languageCode){
		super.m_Node2d_new();
		this.m__font=t_font;
		this.m__fontScaleX=t_fontScaleX;
		this.m__fontScaleY=t_fontScaleX;
		this.m_hasBorder=t_hasBorder;
		this.m_hasShadow=t_hasShadow;
		this.m__maxWrapWidth=t_maxWidth;
		if(t_maxWidth==0.0F){
			this.m__maxNoWrapWidth=t_maxLength;
		}
		p_setText(t_text,t_languageCode);
		p_setAlign(t_alignment);
		return this;
	}
	public final c_Label m_Label_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Stores an override colour that applies only while this label draws; p_clearColor drops it
	 * without setting the invalidated flag.
	 */
	@Override
	public final void p_setColor(int t_r,int t_g,int t_b){
		this.m__hasCustomColor=true;
		this.m__color[0]=t_r;
		this.m__color[1]=t_g;
		this.m__color[2]=t_b;
		if(p_visible()){
			bb_director.g_invalidated=true;
		}
	}
	public final void p_clearColor(){
		this.m__hasCustomColor=false;
	}
	@Override
	public final void p_setColor2(int[] t_color){
		// Any array whose length is not 3 clears the custom colour.
		if(bb_std_lang.length(t_color)==3){
			p_setColor(t_color[0],t_color[1],t_color[2]);
		}else{
			p_clearColor();
		}
	}
	public final String p_text(){
		return m__text;
	}
	public final float p_getFontScaleX(){
		return m__fontScaleX;
	}
	public final void p_setFontScale(float t_fontScaleX,float t_fontScaleY){
		// Scale is set through size: p_setFontScale(2,1) sizes the node to twice the unscaled
		// width and once the unscaled height, and p_setSize turns that back into scales 2 and 1.
		p_setSize(t_fontScaleX*m__width_noscale,t_fontScaleY*m__height_noscale,true,true);
	}
	public final void p_setFontScale2(float t_fontScale){
		p_setFontScale(t_fontScale,t_fontScale);
	}
	@Override
	public final void p_draw(){
		if(!p_visible()){
			return;
		}
		bb_graphics.g_PushMatrix();
		float t_alphaSave=bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha(p_alpha());
		bb_graphics.g_Translate(p_x(),p_y());
		// Scale comes before the inner translate, so the offsets there are in unscaled units.
		bb_graphics.g_Scale(m__fontScaleX,m__fontScaleY);
		bb_graphics.g_Rotate(p_angle());
		bb_graphics.g_PushMatrix();
		// Example: anchorX 0.5 with centre alignment (offset 0.5) gives no shift, so text drawn
		// centred at x 0 sits on the node's position; left alignment instead shifts by half the
		// unscaled width.
		bb_graphics.g_Translate(-m__width_noscale*(p_anchorX()-m__alignOffset),-m__height_noscale*p_anchorY());
		// The font is shared, so its border and shadow flags are saved here and restored after
		// drawing.
		boolean t_drawBorderSave=m__font.p_DrawBorder();
		boolean t_drawShadowSave=m__font.p_DrawShadow();
		m__font.p_DrawBorder2(m_hasBorder);
		m__font.p_DrawShadow2(m_hasShadow);
		if(m__hasCustomColor){
			bb_graphics.g_SetColor((float)(m__color[0]),(float)(m__color[1]),(float)(m__color[2]));
		}
		if(m__maxNoWrapWidth>0.0F){
			m__font.p_DrawText3(m__truncatedText,0.0F,0.0F,m__align);
		}else{
			m__font.p_DrawText3(m__text,0.0F,0.0F,m__align);
		}
		if(m__hasCustomColor){
			// Colour goes back to white, not to whatever colour was set before.
			bb_graphics.g_SetColor(255.0F,255.0F,255.0F);
		}
		m__font.p_DrawBorder2(t_drawBorderSave);
		m__font.p_DrawShadow2(t_drawShadowSave);
		bb_graphics.g_PopMatrix();
		// Children get the anchor shift but not the align offset, under the same scale and
		// rotation as the text.
		bb_graphics.g_Translate(-m__width_noscale*p_anchorX(),-m__height_noscale*p_anchorY());
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_draw();
		}
		bb_graphics.g_SetAlpha(t_alphaSave);
		bb_graphics.g_PopMatrix();
	}
}
