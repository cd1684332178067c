/*
 * Callback interface for dialog button presses and toggling the dialog shade.
 */
package com.valritor.sweets;

interface c_IDialogCallback{  
	
	void p_onButtonPressed( c_ModalDialog pDialog, String action );
	void p_showDialogShade( boolean enable );
}
