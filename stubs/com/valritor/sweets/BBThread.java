// Stands in for Monkey X's Android runtime: a thread the native code runs work on. The HTTP
// request's native part (BBHttpRequest) extends it: Start() runs Run__UNSAFE__() on a new Java
// thread, and IsRunning() is true until that returns.
package com.valritor.sweets;

class BBThread implements Runnable {
	private volatile boolean _running;

	public void Start() {
		_running = true;
		new Thread(this).start();
	}

	public boolean IsRunning() {
		return _running;
	}

	public void Run__UNSAFE__() {
	}

	public void run() {
		try {
			Run__UNSAFE__();
		} finally {
			_running = false;
		}
	}
}
