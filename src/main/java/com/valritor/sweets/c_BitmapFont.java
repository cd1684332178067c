package com.valritor.sweets;

/**
 * A font drawn from one page image. The font file is UTF-8 text, one record a line, fields
 * separated by single spaces ('#' starts a comment line):
 *   page NAME                     the page image, in the same directory as the font file
 *   height H                      line height in pixels
 *   border W R G B                optional: outline W pixels wide, drawn when DrawBorder is on
 *   shadow DX DY R G B            optional: copy offset by DX,DY, drawn when DrawShadow is on
 *   char CODE X Y W H XOFF YOFF ADV   a glyph: its rectangle on the page, where that rectangle
 *                                 sits relative to the pen, and the pen's advance
 * Char records come in ascending code order. Glyph pixels are white, so g_SetColor tints them.
 * Characters the font lacks are skipped.
 */
class c_BitmapFont implements c_Font{
	int[] m_codes=new int[0];
	c_BitmapChar[] m_chars=new c_BitmapChar[0];
	float m_height=.0f;
	int m_borderWidth=0;
	/**
	 * The border colour starts as black (all zeros), while the shadow colour stays null, so no
	 * shadow is drawn until a shadow record sets it.
	 */
	float[] m_borderColor=new float[3];
	float m_shadowX=.0f;
	float m_shadowY=.0f;
	float[] m_shadowColor=null;
	boolean m__drawBorder=false;
	boolean m__drawShadow=false;
	c_DrawingPoint m__kerning=new c_DrawingPoint().m_DrawingPoint_new2();
	/**
	 * The page loads at once; with one page per font there is nothing to load later, so
	 * dynamicLoad changes nothing. Returns null when the font file is missing or empty.
	 */
	public static c_BitmapFont m_Load(String t_path,boolean t_dynamicLoad){
		String t_text=bb_app.g_LoadString(t_path);
		// An empty result also covers a file that could not be read.
		if(t_text.length()==0){
			return null;
		}
		// The directory keeps its trailing '/'. "fonts/a.txt" gives "fonts/", and a path without
		// '/' gives "", because lastIndexOf returns -1.
		return new c_BitmapFont().m_BitmapFont_new(t_text,bb_std_lang.slice(t_path,0,t_path.lastIndexOf("/")+1));
	}
	public final c_BitmapFont m_BitmapFont_new(String t_text,String t_dir){
		c_Image t_page=null;
		String[] t_lines=bb_std_lang.split(t_text,"\n");
		int t_count=0;
		// The line count is an upper bound on the char records, and both arrays are cut to t_count
		// below.
		m_codes=new int[t_lines.length];
		m_chars=new c_BitmapChar[t_lines.length];
		for(int t_i=0;t_i<t_lines.length;t_i=t_i+1){
			// Trimming also removes a '\r' left by CRLF line ends, which would otherwise spoil the
			// last number.
			String[] t_f=bb_std_lang.split(t_lines[t_i].trim()," ");
			if(t_f[0].compareTo("page")==0){
				t_page=bb_graphics.g_LoadImage(t_dir+t_f[1],1,c_Image.m_DefaultFlags);
			}else if(t_f[0].compareTo("height")==0){
				m_height=Float.parseFloat(t_f[1]);
			}else if(t_f[0].compareTo("border")==0){
				m_borderWidth=Integer.parseInt(t_f[1]);
				m_borderColor=new float[]{Float.parseFloat(t_f[2]),Float.parseFloat(t_f[3]),Float.parseFloat(t_f[4])};
			}else if(t_f[0].compareTo("shadow")==0){
				m_shadowX=Float.parseFloat(t_f[1]);
				m_shadowY=Float.parseFloat(t_f[2]);
				m_shadowColor=new float[]{Float.parseFloat(t_f[3]),Float.parseFloat(t_f[4]),Float.parseFloat(t_f[5])};
			}else if(t_f[0].compareTo("char")==0){
				int t_w=Integer.parseInt(t_f[4]);
				int t_h=Integer.parseInt(t_f[5]);
				c_Image t_img=null;
				// A zero-sized glyph, or one read before a loaded page record, keeps a null image
				// but still advances. The page record must therefore come before the char records.
				if(t_w>0 && t_h>0 && t_page!=null){
					t_img=t_page.p_GrabImage(Integer.parseInt(t_f[2]),Integer.parseInt(t_f[3]),t_w,t_h,1,c_Image.m_DefaultFlags);
				}
				m_codes[t_count]=Integer.parseInt(t_f[1]);
				m_chars[t_count]=new c_BitmapChar().m_BitmapChar_new(t_img,Float.parseFloat(t_f[6]),Float.parseFloat(t_f[7]),Float.parseFloat(t_f[8]));
				t_count+=1;
			}
		}
		// p_GetChar uses a binary search, so m_codes must stay ascending in file order. With
		// duplicate codes, either entry may be found.
		m_codes=java.util.Arrays.copyOf(m_codes,t_count);
		m_chars=java.util.Arrays.copyOf(m_chars,t_count);
		return this;
	}
	public final c_BitmapChar p_GetChar(int t_code){
		int t_i=java.util.Arrays.binarySearch(m_codes,t_code);
		if(t_i<0){
			return null;
		}
		return m_chars[t_i];
	}
	public final float p_GetFontHeight(){
		return m_height;
	}
	/**
	 * x is the extra gap between characters, y the extra gap between lines.
	 */
	public final c_DrawingPoint p_Kerning(){
		// This returns the live object, so changing its fields changes this font.
		return m__kerning;
	}
	public final void p_Kerning2(c_DrawingPoint t_kerning){
		// The caller's object is kept, not copied.
		m__kerning=t_kerning;
	}
	public final boolean p_DrawBorder(){
		return m__drawBorder;
	}
	public final void p_DrawBorder2(boolean t_value){
		m__drawBorder=t_value;
	}
	public final boolean p_DrawShadow(){
		return m__drawShadow;
	}
	public final void p_DrawShadow2(boolean t_value){
		m__drawShadow=t_value;
	}
	/**
	 * Advances of the line's characters plus kerning.x between each two of them.
	 */
	public final float p_GetLineWidth(String t_line){
		float t_w=.0f;
		int t_n=0;
		for(int t_i=0;t_i<t_line.length();t_i=t_i+1){
			// charAt gives UTF-16 units, so a character above U+FFFF is looked up as two halves.
			c_BitmapChar t_c=p_GetChar((int)t_line.charAt(t_i));
			if(t_c!=null){
				t_w+=t_c.m_xAdvance;
				t_n+=1;
			}
		}
		// Kerning goes only between counted characters. Three advances of 10, 12 and 8 with
		// kerning.x 2 give 30+2*2 = 34.
		if(t_n>1){
			t_w+=(t_n-1)*m__kerning.m_x;
		}
		return t_w;
	}
	/**
	 * The width of the widest line.
	 */
	public final float p_GetTxtWidth2(String t_text){
		float t_max=.0f;
		String[] t_lines=bb_std_lang.split(t_text,"\n");
		for(int t_i=0;t_i<t_lines.length;t_i=t_i+1){
			t_max=Math.max(t_max,p_GetLineWidth(t_lines[t_i]));
		}
		return t_max;
	}
	/**
	 * n lines measure n line heights plus n-1 times kerning.y.
	 */
	public final float p_GetTxtHeight(String t_text){
		int t_n=bb_std_lang.split(t_text,"\n").length;
		// For example, 3 lines of height 20 with kerning.y 4 give 60+8 = 68.
		return t_n*m_height+(t_n-1)*m__kerning.m_y;
	}
	public final void p_DrawLine(String t_line,float t_x,float t_y){
		for(int t_i=0;t_i<t_line.length();t_i=t_i+1){
			c_BitmapChar t_c=p_GetChar((int)t_line.charAt(t_i));
			// A character the font lacks neither draws nor moves the pen.
			if(t_c==null){
				continue;
			}
			if(t_c.m_image!=null){
				bb_graphics.g_DrawImage(t_c.m_image,t_x+t_c.m_xOffset,t_y+t_c.m_yOffset,0);
			}
			t_x+=t_c.m_xAdvance+m__kerning.m_x;
		}
	}
	/**
	 * Draws the line in the given colour at each offset, then restores the colour.
	 */
	public final void p_DrawLineTinted(String t_line,float t_x,float t_y,float[] t_color,float[] t_offsets){
		c_GraphicsContext t_ctx=bb_graphics.g_context;
		float t_r=t_ctx.m_color_r;
		float t_g=t_ctx.m_color_g;
		float t_b=t_ctx.m_color_b;
		// Glyph pixels are white, so this colour becomes the colour drawn. t_offsets holds x,y
		// pairs.
		bb_graphics.g_SetColor(t_color[0],t_color[1],t_color[2]);
		for(int t_i=0;t_i<t_offsets.length;t_i=t_i+2){
			p_DrawLine(t_line,t_x+t_offsets[t_i],t_y+t_offsets[t_i+1]);
		}
		// Restoring the colour lets the face be drawn in the caller's colour.
		bb_graphics.g_SetColor(t_r,t_g,t_b);
	}
	/**
	 * Draws each line with its top at y (lines kerning.y apart) aligned to x: 1 = starting at x,
	 * 2 = centred on x, 3 = ending at x. Shadow, then border, then the face.
	 */
	public final void p_DrawText3(String t_text,float t_x,float t_y,int t_align){
		String[] t_lines=bb_std_lang.split(t_text,"\n");
		for(int t_i=0;t_i<t_lines.length;t_i=t_i+1){
			String t_line=t_lines[t_i];
			float t_lx=t_x;
			if(t_align==2){
				t_lx=t_x-p_GetLineWidth(t_line)/2.0f;
			}else if(t_align==3){
				t_lx=t_x-p_GetLineWidth(t_line);
			}
			// Line i starts i*(height+kerning.y) below y.
			float t_ly=t_y+t_i*(m_height+m__kerning.m_y);
			// The shadow is drawn first, so the border and face cover it.
			if(m__drawShadow && m_shadowColor!=null){
				p_DrawLineTinted(t_line,t_lx,t_ly,m_shadowColor,new float[]{m_shadowX,m_shadowY});
			}
			if(m__drawBorder && m_borderWidth>0){
				float t_d=m_borderWidth;
				// The line is drawn at the eight neighbouring positions W away (corners and
				// sides); together they form the outline around the face.
				p_DrawLineTinted(t_line,t_lx,t_ly,m_borderColor,new float[]{-t_d,-t_d,0,-t_d,t_d,-t_d,-t_d,0,t_d,0,-t_d,t_d,0,t_d,t_d,t_d});
			}
			p_DrawLine(t_line,t_lx,t_ly);
		}
	}
}
