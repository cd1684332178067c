package com.valritor.sweets;

/**
 * An image: one or more equal frames on a surface, and a handle (m_tx, m_ty), the point of the
 * frame that drawing places at the given position.
 */
class c_Image{
	static int m_DefaultFlags;
	gxtkSurface m_surface=null;
	int m_width=0;
	int m_height=0;
	c_Frame[] m_frames=new c_Frame[0];
	int m_flags=0;
	float m_tx=.0f;
	float m_ty=.0f;
	public final c_Image m_Image_new(){
		return this;
	}
	/**
	 * The surface holds frameCount frames side by side, each as wide as the surface divided by
	 * their count.
	 */
	public final c_Image p_Init(gxtkSurface t_surf,int t_frameCount,int t_flags){
		m_surface=t_surf;
		m_flags=t_flags;
		// Integer division: a 100-wide surface with 3 frames gives 33-wide frames and leaves the
		// last column unused.
		m_width=t_surf.Width()/t_frameCount;
		m_height=t_surf.Height();
		m_frames=new c_Frame[t_frameCount];
		for(int t_i=0;t_i<t_frameCount;t_i=t_i+1){
			// Frames sit on row 0, each one frame width right of the one before.
			m_frames[t_i]=new c_Frame().m_Frame_new(t_i*m_width,0);
		}
		return this;
	}
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
	public final int p_SetHandle(float t_tx,float t_ty){
		this.m_tx=t_tx;
		this.m_ty=t_ty;
		return 0;
	}
	/**
	 * A new image on the same surface: frameCount frames of width x height, side by side from x,y
	 * of this image's first frame.
	 */
	public final c_Image p_GrabImage(int t_x,int t_y,int t_width,int t_height,int t_frameCount,int t_flags){
		c_Image t_img=new c_Image().m_Image_new();
		t_img.m_surface=m_surface;
		t_img.m_flags=t_flags;
		t_img.m_width=t_width;
		t_img.m_height=t_height;
		t_img.m_frames=new c_Frame[t_frameCount];
		for(int t_i=0;t_i<t_frameCount;t_i=t_i+1){
			// Measured from frame 0, so grabbing from a grabbed image works in that image's own
			// coordinates; e.g. frame 0 at 40,0 and x = 10 gives the first new frame at 50,0.
			t_img.m_frames[t_i]=new c_Frame().m_Frame_new(m_frames[0].m_x+t_x+t_i*t_width,m_frames[0].m_y+t_y);
		}
		return t_img;
	}
}
