/*
 * Callback interface whose one method gets a c_Action and a c_Node2d.
 */
package com.valritor.sweets;

interface c_IActionCallback{
	void p_onActionComplete( c_Action action, c_Node2d node );
}
