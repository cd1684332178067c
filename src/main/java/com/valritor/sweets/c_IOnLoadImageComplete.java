package com.valritor.sweets;

/**
 * t_source identifies which async source finished the load.
 */
interface c_IOnLoadImageComplete{
	/**
	 * Called on the game's thread once the image at path has loaded; image is null when it could
	 * not be loaded.
	 */
	public void p_OnLoadImageComplete(c_Image t_image,String t_path,c_IAsyncEventSource t_source);
}
