package com.valritor.sweets;

/**
 * The graphics module: a current device, a render device that is set only while a frame renders,
 * and one context (g_context) with the matrix, colour, alpha and scissor that drawing uses.
 * Matrices map a point (x,y) to (x*ix + y*jx + tx, x*iy + y*jy + ty).
 */
class bb_graphics{
	static gxtkGraphics g_device;
	static c_GraphicsContext g_context;
	static gxtkGraphics g_renderDevice;
	public static int g_SetGraphicsDevice(gxtkGraphics t_dev){
		g_device=t_dev;
		return 0;
	}
	/**
	 * The font image is only kept; text is drawn by c_BitmapFont.
	 */
	public static int g_SetFont(c_Image t_font,int t_firstChar){
		g_context.m_font=t_font;
		g_context.m_firstChar=t_firstChar;
		return 0;
	}
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
		gxtkSurface t_surf=g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
		if(t_surf!=null){
			return (new c_Image().m_Image_new()).p_Init(t_surf,t_frameCount,t_flags);
		}
		return null;
	}
	public static int g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		g_context.m_ix=t_ix;
		g_context.m_iy=t_iy;
		g_context.m_jx=t_jx;
		g_context.m_jy=t_jy;
		g_context.m_tx=t_tx;
		g_context.m_ty=t_ty;
		// Only the linear part decides m_tformed; a pure translation leaves it 0.
		g_context.m_tformed=(t_ix!=1.0f || t_iy!=0.0f || t_jx!=0.0f || t_jy!=1.0f) ? 1 : 0;
		// g_DrawImage calls p_Validate on the context before each draw, after any change made
		// here.
		g_context.m_matDirty=1;
		return 0;
	}
	/**
	 * Applies the given matrix inside the current one, so later drawing is first transformed by
	 * the new matrix and then by the old.
	 */
	public static int g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		c_GraphicsContext t_c=g_context;
		// New matrix times current: with the current matrix a translate by (5,0), a Transform by
		// scale (2,2) gives ix=jy=2, tx=5, so point (1,0) lands at x=7.
		float t_ix2=t_ix*t_c.m_ix+t_iy*t_c.m_jx;
		float t_iy2=t_ix*t_c.m_iy+t_iy*t_c.m_jy;
		float t_jx2=t_jx*t_c.m_ix+t_jy*t_c.m_jx;
		float t_jy2=t_jx*t_c.m_iy+t_jy*t_c.m_jy;
		float t_tx2=t_tx*t_c.m_ix+t_ty*t_c.m_jx+t_c.m_tx;
		float t_ty2=t_tx*t_c.m_iy+t_ty*t_c.m_jy+t_c.m_ty;
		g_SetMatrix(t_ix2,t_iy2,t_jx2,t_jy2,t_tx2,t_ty2);
		return 0;
	}
	public static int g_Translate(float t_x,float t_y){
		g_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
		return 0;
	}
	public static int g_Scale(float t_x,float t_y){
		g_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
		return 0;
	}
	/**
	 * Angle in degrees; positive angles turn counter-clockwise on the screen (y points down).
	 */
	public static int g_Rotate(float t_angle){
		float t_c=(float)Math.cos(t_angle*bb_std_lang.D2R);
		float t_s=(float)Math.sin(t_angle*bb_std_lang.D2R);
		// 90 degrees maps (1,0) to (0,-1), which is straight up on a screen whose y grows
		// downward.
		g_Transform(t_c,-t_s,t_s,t_c,0.0f,0.0f);
		return 0;
	}
	public static int g_PushMatrix(){
		c_GraphicsContext t_c=g_context;
		// Each push stores six floats; every g_PopMatrix needs an earlier push, or the index goes
		// negative.
		int t_sp=t_c.m_matrixSp;
		t_c.m_matrixStack[t_sp+0]=t_c.m_ix;
		t_c.m_matrixStack[t_sp+1]=t_c.m_iy;
		t_c.m_matrixStack[t_sp+2]=t_c.m_jx;
		t_c.m_matrixStack[t_sp+3]=t_c.m_jy;
		t_c.m_matrixStack[t_sp+4]=t_c.m_tx;
		t_c.m_matrixStack[t_sp+5]=t_c.m_ty;
		t_c.m_matrixSp=t_sp+6;
		return 0;
	}
	public static int g_PopMatrix(){
		c_GraphicsContext t_c=g_context;
		int t_sp=t_c.m_matrixSp-6;
		g_SetMatrix(t_c.m_matrixStack[t_sp+0],t_c.m_matrixStack[t_sp+1],t_c.m_matrixStack[t_sp+2],t_c.m_matrixStack[t_sp+3],t_c.m_matrixStack[t_sp+4],t_c.m_matrixStack[t_sp+5]);
		t_c.m_matrixSp=t_sp;
		return 0;
	}
	/**
	 * Channels from 0 to 255.
	 */
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		// Outside a frame only the context keeps the value, and g_BeginRender resets it to white.
		if(g_renderDevice!=null){
			g_renderDevice.SetColor(t_r,t_g,t_b);
		}
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g_context.m_alpha=t_alpha;
		if(g_renderDevice!=null){
			g_renderDevice.SetAlpha(t_alpha);
		}
		return 0;
	}
	public static float g_GetAlpha(){
		return g_context.m_alpha;
	}
	/**
	 * In device pixels, not transformed by the matrix.
	 */
	public static int g_SetScissor(float t_x,float t_y,float t_width,float t_height){
		g_context.m_scissor_x=t_x;
		g_context.m_scissor_y=t_y;
		g_context.m_scissor_width=t_width;
		g_context.m_scissor_height=t_height;
		if(g_renderDevice!=null){
			// The device gets whole pixels; fractions are truncated toward zero.
			g_renderDevice.SetScissor((int)t_x,(int)t_y,(int)t_width,(int)t_height);
		}
		return 0;
	}
	/**
	 * Starts a frame: the matrix stack empties and matrix, colour, alpha and scissor are reset to
	 * identity, white, opaque and the whole device.
	 */
	public static int g_BeginRender(){
		// The render device is set before the resets below, so they also reach the device.
		g_renderDevice=g_device;
		// Pushes left unpopped in one frame do not carry into the next.
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetScissor(0.0f,0.0f,(float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight());
		return 0;
	}
	public static int g_EndRender(){
		g_renderDevice=null;
		return 0;
	}
	/**
	 * Draws the frame with its handle at x,y.
	 */
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		// t_frame must be below the number of frames in the image.
		c_Frame t_f=t_image.m_frames[t_frame];
		g_context.p_Validate();
		// g_renderDevice is null outside g_BeginRender/g_EndRender, so drawing works only inside a
		// frame.
		g_renderDevice.DrawSurface2(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_f.m_x,t_f.m_y,t_image.m_width,t_image.m_height);
		return 0;
	}
	/**
	 * Draws the frame rotated (degrees) and scaled about its handle, which lands at x,y.
	 */
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		// The push and pop keep the caller's matrix unchanged.
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		// The image is scaled first, then rotated, then moved to x,y, because the last Transform
		// applies first.
		g_Scale(t_scaleX,t_scaleY);
		g_DrawImage(t_image,0.0f,0.0f,t_frame);
		g_PopMatrix();
		return 0;
	}
}
