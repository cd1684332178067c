package com.valritor.sweets;

/**
 * Loads each image once and hands out the same c_Image afterwards.
 */
class c_ImagePool{
	java.util.HashMap<String,c_Image> m_images=new java.util.HashMap<String,c_Image>();
	public final c_ImagePool m_ImagePool_new(){
		return this;
	}
	/**
	 * The image is kept under key, or under its path when key is "". A missing file gives null,
	 * and is tried again on the next call.
	 */
	public final c_Image p_getCached(String t_path,String t_key,int t_frameCount,int t_flags){
		if(t_key.length()==0){
			t_key=t_path;
		}
		// Looked up by key alone: the same key with a different frame count or flags returns the
		// image first loaded.
		c_Image t_img=m_images.get(t_key);
		if(t_img==null){
			t_img=bb_graphics.g_LoadImage(t_path,t_frameCount,t_flags);
			if(t_img!=null){
				m_images.put(t_key,t_img);
			}
		}
		return t_img;
	}
}
