/*
 * Parses a comma-separated word list into word entries, where a trailing star marks a main word
 * and the first word must be one. Saved progress is restored from keys "s" for the puzzle and
 * "s<i>" and "o<i>" for each word. Solving is judged on the main words alone. Saves go through
 * c_Data, either one word at a time or as a whole solved puzzle.
 */
package com.valritor.sweets;

class c_PuzzleData{
	String m_id="";
	int m_status=0;
	c_ArrayList7 m_wordList=new c_ArrayList7().m_ArrayList_new();
	c_WordData m_rootWord=null;
	c_ArrayList7 m_mainWords=new c_ArrayList7().m_ArrayList_new();
	public final c_PuzzleData m_PuzzleData_new(String t_puzzleId,String t_words){
		this.m_id=t_puzzleId;
		c_JSONObject t_progress=c_Data.m_getPuzzleProgress(t_puzzleId);
		if(t_progress!=null){
			// Puzzle-level status; 1 means solved and short-circuits p_isSolved.
			this.m_status=t_progress.p_GetItem3("s",0);
		}
		String[] t_2=bb_std_lang.split(t_words,",");
		int t_3=0;
		while(t_3<bb_std_lang.length(t_2)){
			// The eszett-aware upper-casing is turned on only when the UI language id is 5.
			String t_w=bb_utilities.g_toUpperWithEszett(t_2[t_3].trim(),bb_director.g_uiLanguageId==5);
			if(t_w.length()>0){
				// a trailing star marks a main word
				boolean t_isExtraWord=true;
				if(t_w.endsWith("*")){
					// "STAR*" becomes "STAR".
					t_w=bb_std_lang.slice(t_w,0,t_w.length()-1);
					t_isExtraWord=false;
				}
				int t_status=0;
				c_JSONArray t_reveal=null;
				if(t_progress!=null){
					t_status=t_progress.p_GetItem3("s"+String.valueOf(t_3),0);
					String t_revealKey="o"+String.valueOf(t_3);
					if(t_progress.m_values.p_Contains(t_revealKey)){
						t_reveal=bb_std_lang.as(c_JSONArray.class,t_progress.p_GetItem(t_revealKey));
					}
				}
				c_WordData t_word=new c_WordData().m_WordData_new(String.valueOf(t_3),t_w,t_status,t_isExtraWord,t_reveal);
				// The first non-empty entry becomes the root word and must be starred, or loading
				// stops with an error.
				if(this.m_wordList.p_Size()==0){
					this.m_rootWord=t_word;
					if(t_word.m_isExtraWord){
						bb_std_lang.error("root word must have a star: "+this.m_rootWord.m_word);
					}
				}
				this.m_wordList.p_Add6(t_word);
				if(!t_isExtraWord){
					this.m_mainWords.p_Add6(t_word);
				}
			}
			t_3=t_3+1;
		}
		// Sorting affects only m_mainWords; m_wordList keeps the input order, and the saved ids
		// follow that order.
		this.m_mainWords.p_Sort(false,null);
		return this;
	}
	public final boolean p_isSolved(){
		// Once set to 1 the status stays cached until p_clearSolvedStatus, even if words change
		// later.
		if(this.m_status==1){
			return true;
		}
		int t_8=0;
		while(t_8<this.m_mainWords.p_Size()){
			if(!this.m_mainWords.p_Get2(t_8).p_isSolved()){
				return false;
			}
			t_8=t_8+1;
		}
		// An empty main-word list also counts as solved here.
		this.m_status=1;
		return true;
	}
	public final void p_clearSolvedStatus(){
		this.m_status=0;
		int t_10=0;
		while(t_10<this.m_wordList.p_Size()){
			c_WordData t_word=this.m_wordList.p_Get2(t_10);
			t_word.p_clearSolvedStatus();
			t_10=t_10+1;
		}
	}
	public final c_WordData p_getRandomUnsolvedWord(){
		c_ArrayList7 t_unsolvedWords=new c_ArrayList7().m_ArrayList_new();
		int t_12=0;
		while(t_12<this.m_mainWords.p_Size()){
			c_WordData t_word=this.m_mainWords.p_Get2(t_12);
			if(!t_word.p_isSolved()){
				t_unsolvedWords.p_Add6(t_word);
			}
			t_12=t_12+1;
		}
		if(t_unsolvedWords.p_Size()>0){
			// The random float in [0,size) is truncated to a valid index, for example 2.7 with 3
			// words picks index 2.
			return t_unsolvedWords.p_Get2((int)(bb_random.g_Rnd3((float)t_unsolvedWords.p_Size())));
		}
		return null;
	}
	/**
	 * Type 0 counts all words with status 1, type 1 only main words, type 2 only extra words;
	 * other values count none.
	 */
	public final int p_getSolvedCount(int t_type){
		int t_count=0;
		int t_16=0;
		while(t_16<this.m_wordList.p_Size()){
			c_WordData t_word=this.m_wordList.p_Get2(t_16);
			if(t_word.m_status==1){
				if(t_word.m_isExtraWord){
					if(t_type==0 || t_type==2){
						t_count+=1;
					}
				}else{
					if(t_type==0 || t_type==1){
						t_count+=1;
					}
				}
			}
			t_16=t_16+1;
		}
		return t_count;
	}
	public final c_WordData p_getWordWithRevealedLetters(){
		int t_18=0;
		while(t_18<this.m_mainWords.p_Size()){
			c_WordData t_word=this.m_mainWords.p_Get2(t_18);
			if(!t_word.p_isSolved() && t_word.p_revealedLetterCount()>0){
				return t_word;
			}
			t_18=t_18+1;
		}
		return null;
	}
	public final void p_save(c_WordData t_word,boolean t_preserveCommonWordStatus){
		// A solved puzzle is recorded as a whole; otherwise only this word's status and letter
		// state are updated.
		if(p_isSolved()){
			c_Data.m_markPuzzleAsSolved(this.m_id,this.m_wordList.p_Size());
		}else{
			c_Data.m_updateWordStatus(this.m_id,t_word.m_id,t_word.m_status,t_word.m_letterStatus);
		}
		// Data is written to storage only when the flag is true.
		if(t_preserveCommonWordStatus){
			c_Data.m_saveData();
		}
	}
	public final c_WordData p_getMatchFor(String t_buildString,boolean t_includeSolved){
		int t_20=0;
		while(t_20<this.m_wordList.p_Size()){
			c_WordData t_word=this.m_wordList.p_Get2(t_20);
			// Matching is an exact string comparison; the first match in input order is returned,
			// and solved words are skipped unless t_includeSolved is true.
			boolean t_isMatch=t_word.m_word.compareTo(t_buildString)==0;
			if(t_isMatch && (!t_word.p_isSolved() || t_includeSolved)){
				return t_word;
			}
			t_20=t_20+1;
		}
		return null;
	}
	public final c_PuzzleData m_PuzzleData_new2(){
		return this;
	}
}
