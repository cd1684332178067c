/*
 * Splits one image into a 3x3 grid of sprites, using left, right, top and bottom border widths.
 * p_arrangeSlices lays the grid out again at every resize: the corners get one uniform scale and
 * the middle row and column absorb the remaining size. The p_setSize override calls it, so any
 * resize keeps the grid in step with the node size.
 */
package com.valritor.sweets;

// this can be used to scale graphic elements - like a texture that fills up the background of a box but the corners have to stay intact...
class c_NineSlice extends c_Node2d{
	boolean m_scaleCorners=false;
	c_Sprite[][] m_sprites=new c_Sprite[0][];
	c_Point m_origSize=null;
	float m_cornerScale=0.0f;
	int[] m_origSliceHeight=new int[3];
	int[] m_origSliceWidth=new int[3];
	float[] m_scaledWidth=new float[3];
	float[] m_scaledHeight=new float[3];
	public final void p_arrangeSlices(){
		// p_create resizes the node before the sprites exist, and this early return covers that
		// first call.
		if(bb_std_lang.length(m_sprites)==0){
			return;
		}
		if(m_scaleCorners){
			// With corner scaling the corners follow the smaller axis scale; a 200x100 source
			// drawn at 100x100 gives min(0.5, 1.0) = 0.5.
			m_cornerScale=bb_math.g_Min2(p_width()/m_origSize.m_x,p_height()/m_origSize.m_y);
		}else{
			m_cornerScale=1.0f;
		}
		// corners must never be larger than the node itself
		m_cornerScale=bb_math.g_Min2(m_cornerScale,p_height()/(m_origSliceHeight[0]+m_origSliceHeight[2]));
		m_cornerScale=bb_math.g_Min2(m_cornerScale,p_width()/(m_origSliceWidth[0]+m_origSliceWidth[2]));
		m_scaledWidth[0]=m_origSliceWidth[0]*m_cornerScale;
		m_scaledWidth[2]=m_origSliceWidth[2]*m_cornerScale;
		// The centre column takes what the corners leave. At width 100 with 20 and 30 pixel
		// corners at scale 1, it is 50 wide.
		m_scaledWidth[1]=p_width()-m_scaledWidth[0]-m_scaledWidth[2];
		m_scaledHeight[0]=m_origSliceHeight[0]*m_cornerScale;
		m_scaledHeight[2]=m_origSliceHeight[2]*m_cornerScale;
		m_scaledHeight[1]=p_height()-m_scaledHeight[0]-m_scaledHeight[2];
		float y=0.0f;
		for(int row=0;row<=2;row++){
			c_Sprite sprite=null;
			float x=0.0f;
			for(int col=0;col<=2;col++){
				sprite=m_sprites[row][col];
				sprite.p_setSize(m_scaledWidth[col],m_scaledHeight[row],true,true);
				sprite.p_setPosition(x,y);
				x+=sprite.p_width();
			}
			// The row advance uses the height of the row's last sprite; all sprites in a row share
			// one height.
			y+=sprite.p_height();
		}
	}
	@Override
	public void p_setSize(float width,float height,boolean resizeChildren,boolean repositionChildren){
		super.p_setSize(width,height,resizeChildren,repositionChildren);
		p_arrangeSlices();
	}
	public final void p_create(c_Image image,int left,int right,int top,int bottom,boolean scaleCorners){
		this.m_scaleCorners=scaleCorners;
		// The node takes the source image size first; the slices are built and arranged against
		// that size afterwards.
		p_setSize(image.p_Width(),image.p_Height(),true,true);
		m_origSize=new c_Point().m_Point_new2(image.p_Width(),image.p_Height());
		m_origSliceWidth[0]=left;
		// The middle source slice is whatever the two borders leave of the image width, and the
		// same holds for the height two lines below.
		m_origSliceWidth[1]=image.p_Width()-left-right;
		m_origSliceWidth[2]=right;
		m_origSliceHeight[0]=top;
		m_origSliceHeight[1]=image.p_Height()-top-bottom;
		m_origSliceHeight[2]=bottom;
		m_sprites=c_ArrayUtil.m_createArray(3,3);
		int y=0;
		for(int row=0;row<=2;row++){
			int x=0;
			for(int col=0;col<=2;col++){
				// Each sprite is cut from the image at the running offset, so the nine pieces tile
				// the source without gaps.
				m_sprites[row][col]=new c_Sprite().m_Sprite_new(image.p_GrabImage(x,y,m_origSliceWidth[col],m_origSliceHeight[row],1,c_Image.m_DefaultFlags));
				m_sprites[row][col].p_setAnchorPoint(0.0f,0.0f);
				p_addChild(m_sprites[row][col]);
				x+=m_origSliceWidth[col];
			}
			y+=m_origSliceHeight[row];
		}
		p_arrangeSlices();
	}
	public final c_NineSlice m_NineSlice_new(c_Image image,int[] offset,boolean scaleCorners){
		super.m_Node2d_new();
		p_create(image,offset[0],offset[1],offset[2],offset[3],scaleCorners);
		return this;
	}
	public final c_NineSlice m_NineSlice_new2(c_Image image,int left,int right,int top,int bottom,boolean scaleCorners){
		super.m_Node2d_new();
		p_create(image,left,right,top,bottom,scaleCorners);
		return this;
	}
	public final c_NineSlice m_NineSlice_new3(){
		super.m_Node2d_new();
		return this;
	}
	@Override
	public final void p_setColor2(int[] c){
		// Tinting goes to each slice, since the node itself draws nothing.
		for(int i=0;i<bb_std_lang.length(m_sprites);i++){
			for(int j=0;j<bb_std_lang.length(m_sprites[i]);j++){
				m_sprites[i][j].p_setColor2(c);
			}
		}
	}
}
