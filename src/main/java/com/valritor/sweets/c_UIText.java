/*
 * Static tables of user-facing labels and messages, each an array of strings, with the bravo and
 * purchase messages held as arrays of string arrays.
 */
package com.valritor.sweets;

class c_UIText
{
	static String[] m_close;
	static String[] m_play;
	static String[] m_hint;
	static String[] m_solved;
	static String[] m_loading;
	static String[] m_coins;
	static String[] m_install;
	static String[] m_error;
	static String[] m_cancelled;
	static String[] m_settings;
	static String[] m_musicVolume;
	static String[] m_soundVolume;
	static String[] m_language;
	static String[] m_languageLabel;

	static String[] m_free;

	static String[] m_bonus;

	static String[] m_remind;
	static String[] m_rate;
	static String[] m_nextLevelUnlocked;
	static String[] m_level;
	static String[] m_of;
	static String[] m_thankYou;
	static String[] m_success;
	static String[] m_getCoins;
	static String[][] m_bravoText;
	static String[] m_pbPricePrefix;
	static String[][] m_iapMsg;

	/**
	 * Three pieces of the rate invitation: its opening and the versions with and without a coin
	 * reward.
	 */
	static String[] m_rateInvitationStart;
	static String[] m_rateInvitationWithCoins;
	static String[] m_rateInvitationFree;
}
