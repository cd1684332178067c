package com.valritor.sweets;

/**
 * Stand-in for the native store (Monkey X's BBMonkeyStore, the Android billing bridge). There is
 * no billing service here: opening succeeds and lists the products it is handed, none owned, and
 * every purchase ends in an error, not bought (result -1; 1 would be the player's own cancel,
 * which the puzzle scene leaves unanswered). Requests end at once; c_MonkeyStore picks the result
 * up on its next poll.
 */
class BBMonkeyStore{
	int _result=0;

	void OpenStoreAsync(BBProduct[] products){
		for(BBProduct p : products){
			p.valid=true;
			p.owned=false;
		}
		_result=0;
	}

	void BuyProductAsync(BBProduct product){
		_result=-1;
	}

	/**
	 * Never busy, unlike the real store's asynchronous requests.
	 */
	boolean IsRunning(){
		return false;
	}

	int GetResult(){
		return _result;
	}
}
