/*
 * Tracks one word's solved status and a per-letter reveal flag, 1 revealed and 0 hidden. Revealing
 * letters marks the word solved once every letter is shown, and words compare by length.
 */
package com.valritor.sweets;

class c_WordData implements c_IComparable
{
	String m_id="";
	String m_word="";
	/**
	 * 1 means solved; p_clearSolvedStatus resets it to 0 along with every letter flag.
	 */
	int m_status;
	boolean m_isExtraWord;
	int[] m_letterStatus=bb_std_lang.emptyIntArray;
	public final c_WordData m_WordData_new(String id,String word,int status_,boolean isExtraWord_,c_JSONArray alreadyRevealed){
		this.m_id=id;
		this.m_word=word;
		this.m_status=status_;
		this.m_isExtraWord=isExtraWord_;
		this.m_letterStatus=new int[word.length()];
		// When this is null, every letter stays hidden, since a new int array starts at zero.
		if(alreadyRevealed!=null){
			for(int i=0;i<bb_std_lang.length(m_letterStatus);i=i+1){
				if(alreadyRevealed.p_Contains3(i)){
					m_letterStatus[i]=1;
				}else{
					m_letterStatus[i]=0;
				}
			}
		}
		return this;
	}
	public final c_WordData m_WordData_new2(){
		return this;
	}
	@Override
	public final int p_Compare4(Object other){
		c_WordData o=bb_std_lang.as(c_WordData.class,other);
		if(o!=null){
			return m_word.length()-o.m_word.length();
		}else{
			return 0;
		}
	}
	public final boolean p_isSolved(){
		return m_status==1;
	}
	public final void p_clearSolvedStatus(){
		m_status=0;
		for(int i=0;i<bb_std_lang.length(m_letterStatus);i=i+1){
			m_letterStatus[i]=0;
		}
	}
	public final int p_revealedLetterCount(){
		int cnt=0;
		for(int i=0;i<bb_std_lang.length(m_letterStatus);i=i+1){
			if(m_letterStatus[i]==1){
				cnt+=1;
			}
		}
		return cnt;
	}
	public final void p_revealLetter(int idx){
		// Sets the status to solved only after a scan finds every flag at 1.
		m_letterStatus[idx]=1;
		int allRevealed=1;
		for(int i=0;i<bb_std_lang.length(m_letterStatus);i=i+1){
			if(m_letterStatus[i]!=1){
				allRevealed=0;
				break;
			}
		}
		if(allRevealed!=0){
			m_status=1;
		}
	}
	public final void p_revealNextLetter(){
		// Reveals the first hidden letter and does nothing when all letters are shown.
		for(int i=0;i<bb_std_lang.length(m_letterStatus);i=i+1){
			if(m_letterStatus[i]!=1){
				p_revealLetter(i);
				break;
			}
		}
	}
}
