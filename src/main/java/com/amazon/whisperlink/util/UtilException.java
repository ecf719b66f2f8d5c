/*
 * A checked exception carrying an optional message and nothing more.
 */
package com.amazon.whisperlink.util;

public class UtilException extends Exception {

	public UtilException(){
		super();
	}
	
	public UtilException(String s){
		super(s);
	}
}
