/*
 * Unchecked exception whose only constructor sets a fixed message.
 */
package com.valritor.sweets;

class ThrowableObject extends RuntimeException{
	ThrowableObject(){
		super( "Uncaught Monkey Exception" );
	}
}
